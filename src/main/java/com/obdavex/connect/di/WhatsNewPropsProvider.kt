/*
 * Gives Kodein a factory for the whats-new props LiveData, read from the presenter on the
 * container's Core object.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.whats_new.ui.WhatsNewProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object WhatsNewPropsProvider : (NoArgBindingKodein<*>) -> LiveData<WhatsNewProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<WhatsNewProps> {
    // Throws ClassCastException when the binding context is not DKodeinAware.
    val kodein = (bind as DKodeinAware).dkodein
    return kodein.Instance(TT(CoreTypeReference()), null).whatsNewPresenter.props
  }
}
