/*
 * Resolves audience-selection props for Kodein by reading the audienceSelectorPresenter of the
 * container's Core object.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.audience_selection.ui.AudienceSelectionProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object AudienceSelectionPropsProvider : (NoArgBindingKodein<*>) -> LiveData<AudienceSelectionProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<AudienceSelectionProps> {
    val kodein = (bind as DKodeinAware).dkodein
    // A null tag means the untagged Core binding is used, and no wrapping is applied to the
    // LiveData returned.
    return kodein.Instance(TT(CoreTypeReference()), null).audienceSelectorPresenter.props
  }
}
