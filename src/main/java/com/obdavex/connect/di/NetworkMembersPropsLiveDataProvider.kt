/*
 * Supplies LiveData<NetworkMembersProps> by resolving Core and returning the props of its network
 * members presenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.members_list.ui.NetworkMembersProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object NetworkMembersPropsLiveDataProvider :
    (NoArgBindingKodein<out Any>) -> LiveData<NetworkMembersProps> {
  /**
   * No tag is passed, so the lookup key is the plain Core type, exactly as it is for the other
   * props providers.
   */
  override fun invoke(kodeinBinding: NoArgBindingKodein<out Any>): LiveData<NetworkMembersProps> =
      kodeinBinding.dkodein.Instance(
          TT(NetworkMembersCoreTypeReference()),
          null
      ).networkMembersPresenter.props
}
