/*
 * Builds the location change screen props from the edit profile's LocationChange. Each network
 * becomes an item with its image URL, name and member count. Commands remove the networks and
 * close the screen.
 */
package com.obdavex.connect.features.location_change.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.location_change.ui.LocationChangeProps
import com.obdavex.connect.utils.Command

class LocationChangePresenter(val core: Core) : BasePresenter<LocationChangeProps>(core) {

    override fun build(): LocationChangeProps {
        val locationChange = core.system.editProfile.locationChange

        return LocationChangeProps(
            networkItems = locationChange.networks.map {
                LocationChangeProps.CountryNetworkPops(
                    image = it.image?.url,
                    name = it.name,
                    membersAmount = it.usersAmount
                )
            },
            removeNetworks = Command(locationChange::removeNetworks),
            close = Command(core::popCurrentScreen)
        )
    }
}
