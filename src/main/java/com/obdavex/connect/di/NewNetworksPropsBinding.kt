/*
 * Resolves Core for a no-argument Kodein binding and returns the props LiveData of its new
 * networks presenter, exposing that screen's state to observers.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.networks_new.ui.NewNetworksProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object NewNetworksPropsBinding : (NoArgBindingKodein<*>) -> LiveData<NewNetworksProps> {

  override fun invoke(bindingKodein: NoArgBindingKodein<*>): LiveData<NewNetworksProps> {
    val dKodeinAware: DKodeinAware = bindingKodein
    val core: Core = dKodeinAware.dkodein.Instance(TT(object : TypeReference<Core>() {}))
    // The presenter comes from Core; nothing is constructed here.
    return core.newNetworksPresenter.props
  }
}
