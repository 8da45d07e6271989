/*
 * Gives Kodein a factory for the add-profession props LiveData by finding the Core object in the
 * container and returning its presenter's props.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.profile.add_profession.ui.AddProfessionProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object AddProfessionPropsProvider : (NoArgBindingKodein<*>) -> LiveData<AddProfessionProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<AddProfessionProps> {
    // Throws ClassCastException if the binding context is not DKodeinAware.
    val kodein = (bind as DKodeinAware).dkodein
    return kodein.Instance(TT(CoreTypeReference()), null).addProfessionPresenter.props
  }
}
