package com.obdavex.connect.features.location_change.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.location_change.ui.LocationChangeProps
import com.obdavex.connect.utils.Command

class LocationChangePresenter(val core: Core) : BasePresenter<LocationChangeProps>(core) {

    override fun build(): LocationChangeProps {
        val locationChange = core.system.editProfile.locationChange

        // Leaving all networks saves the edited profile, while the other choice only closes this
        // screen.
        return LocationChangeProps(
            networks = locationChange.networks.map {
                LocationChangeProps.CountryNetworkPops(
                    logoUrl = it.image?.url,
                    name = it.name,
                    membersCount = it.usersAmount
                )
            },
            onLeaveNetworks = Command(locationChange::removeNetworks),
            onLeaveOnlyThisNetwork = Command(core::popCurrentScreen)
        )
    }
}
