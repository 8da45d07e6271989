/*
 * Resolves Core from the Kodein container for a no-argument binding and returns the props LiveData
 * that Core's location change presenter exposes.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.location_change.ui.LocationChangeProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object LocationChangePropsBinding : (NoArgBindingKodein<*>) -> LiveData<LocationChangeProps> {

  override fun invoke(bindingKodein: NoArgBindingKodein<*>): LiveData<LocationChangeProps> {
    val dKodeinAware: DKodeinAware = bindingKodein
    // The type of core comes from the TypeReference rather than from a declaration.
    val core = dKodeinAware.dkodein.Instance(TT(object : TypeReference<Core>() {}))
    return core.locationChangePresenter.props
  }
}
