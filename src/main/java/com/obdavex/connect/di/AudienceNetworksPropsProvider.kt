/*
 * Binding factory for the audience-networks props LiveData: it looks up Core through the binding
 * context and hands out that presenter's props.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.audience_networks.ui.AudienceNetworksProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object AudienceNetworksPropsProvider : (NoArgBindingKodein<*>) -> LiveData<AudienceNetworksProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<AudienceNetworksProps> {
    // The DKodein view is needed to call Instance with an explicit type token; other contexts fail
    // the cast.
    val kodein = (bind as DKodeinAware).dkodein
    return kodein.Instance(TT(CoreTypeReference()), null).audienceNetworksPresenter.props
  }
}
