/*
 * Builds the audience picker's props: one row per available network, each carrying its image URL,
 * name, a selected flag and a command that makes it the audience, plus a close command that pops
 * the current screen.
 */
package com.obdavex.connect.features.audience_networks.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.audience_networks.ui.AudienceNetworksProps
import com.obdavex.connect.utils.Command

class AudienceNetworksPresenter(
  val core: Core
) : BasePresenter<AudienceNetworksProps>(core) {

  override fun build(): AudienceNetworksProps {
    val audience = core.system.feed.createPostAudience.networkAudience

    return AudienceNetworksProps(
      networks = audience.items.map { network ->
        AudienceNetworksProps.NetworkPropsItem(
          id = network.id,
          image = network.image?.url,
          name = network.name,
          isSelected = network.id == audience.selectedNetworkId,
          choose = Command(network::chooseAsAudience)
        )
      },
      close = Command(core::popCurrentScreen)
    )
  }
}
