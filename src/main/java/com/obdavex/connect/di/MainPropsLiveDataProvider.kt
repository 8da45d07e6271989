/*
 * Answers a LiveData<MainProps> request through Core. Every invoke looks Core up again and returns
 * the props its presenter holds, constructing nothing itself.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.main_activity.ui.MainProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Exposes the main presenter's props from the bound Core.
internal object MainPropsLiveDataProvider : (NoArgBindingKodein<out Any>) -> LiveData<MainProps> {
  /**
   * Fails the same way as any direct lookup when Core is not bound.
   */
  override fun invoke(kodeinBinding: NoArgBindingKodein<out Any>): LiveData<MainProps> =
      kodeinBinding.dkodein.Instance(
          TT(CoreTypeReference()),
          null
      ).mainPresenter.props
}
