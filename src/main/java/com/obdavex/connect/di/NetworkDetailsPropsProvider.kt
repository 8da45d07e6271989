/*
 * Binding factory for the network-details props LiveData, read from the network details presenter
 * of the Core found in the container.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.network_details.ui.NetworkDetailsProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object NetworkDetailsPropsProvider : (NoArgBindingKodein<*>) -> LiveData<NetworkDetailsProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<NetworkDetailsProps> {
    val kodein = (bind as DKodeinAware).dkodein
    // The null tag picks the untagged Core binding, and the props are returned unwrapped.
    return kodein.Instance(TT(CoreTypeReference()), null).networkDetailsPresenter.props
  }
}
