/*
 * Supplies LiveData<MembersProps> by resolving Core and returning the props of its members
 * presenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.members.ui.MembersProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object MembersPropsLiveDataProvider :
    (NoArgBindingKodein<out Any>) -> LiveData<MembersProps> {
  /**
   * This reference captures Core with no tag, which is the same lookup key that CoreTypeReference
   * gives.
   */
  override fun invoke(kodeinBinding: NoArgBindingKodein<out Any>): LiveData<MembersProps> =
      kodeinBinding.dkodein.Instance(
          TT(MembersCoreTypeReference()),
          null
      ).membersPresenter.props
}
