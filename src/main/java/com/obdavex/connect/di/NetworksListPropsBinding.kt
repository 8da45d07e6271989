/*
 * Answers a Kodein binding taking a NetworksType argument by returning the props LiveData of a
 * presenter kept per type in Core's networksListPresenters map; repeat requests for one type reach
 * the cached presenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.features.networks_list.presenter.NetworksListPresenter
import com.obdavex.connect.features.networks_list.ui.NetworksListProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.BindingKodein

internal object NetworksListPropsBinding : (BindingKodein<*>, NetworksType) -> LiveData<NetworksListProps> {

  override fun invoke(bindingKodein: BindingKodein<*>, type: NetworksType): LiveData<NetworksListProps> {
    // The cast throws ClassCastException if the binding context is not DKodeinAware.
    val dKodeinAware = bindingKodein as DKodeinAware
    val core: Core = dKodeinAware.dkodein.Instance(TT(object : TypeReference<Core>() {}))

    // One presenter per networks type, created on first request and cached in Core
    return core.networksListPresenters
      .getOrPut(type, {
        // The new presenter receives Core and the requested type.
        NetworksListPresenter(dKodeinAware.dkodein.Instance(TT(object : TypeReference<Core>() {})), type)
      })
      .props
  }
}
