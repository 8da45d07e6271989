/*
 * Builds the networks screen props, which hold the tab list of network types and a command that
 * passes tab changes to tabChanged.
 */
package com.obdavex.connect.features.networks.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.networks.ui.NetworksProps
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.utils.CommandWith

class NetworksPresenter(
  val core: Core
) : BasePresenter<NetworksProps>(core) {

  override fun build() = with(me.networks) {
    // With zero or one type only the all tab shows; with types [A, B] the tabs become [all, A, B].
    val networksTypes = if (networksTypes.size < 2) listOf(NetworksType.all)
    else listOf(NetworksType.all) + networksTypes
    NetworksProps(networksTypes, CommandWith(::tabChanged))
  }
}
