/*
 * Resolves Core for a no-argument Kodein binding and returns the props LiveData of its networks
 * presenter, so callers observe that presenter's state.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.networks.ui.NetworksProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object NetworksPropsBinding : (NoArgBindingKodein<*>) -> LiveData<NetworksProps> {

  override fun invoke(bindingKodein: NoArgBindingKodein<*>): LiveData<NetworksProps> {
    val dKodeinAware: DKodeinAware = bindingKodein
    val core: Core = dKodeinAware.dkodein.Instance(TT(object : TypeReference<Core>() {}))
    // Only a reference is handed out; Core owns the presenter.
    return core.networksPresenter.props
  }
}
