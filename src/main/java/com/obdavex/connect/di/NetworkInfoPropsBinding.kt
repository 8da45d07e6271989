/*
 * Resolves Core for a no-argument Kodein binding and returns the props LiveData of Core's network
 * info presenter, giving callers that screen's state stream.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.network_info.ui.NetworkInfoProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object NetworkInfoPropsBinding : (NoArgBindingKodein<*>) -> LiveData<NetworkInfoProps> {

  override fun invoke(bindingKodein: NoArgBindingKodein<*>): LiveData<NetworkInfoProps> {
    val dKodeinAware: DKodeinAware = bindingKodein
    val core: Core = dKodeinAware.dkodein.Instance(TT(object : TypeReference<Core>() {}))
    // The presenter is read from Core, not built here.
    return core.networkInfoPresenter.props
  }
}
