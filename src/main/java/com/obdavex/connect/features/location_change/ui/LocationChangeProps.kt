/*
 * Bundles the networks to list with the remove and close commands that the location change sheet
 * calls.
 */
package com.obdavex.connect.features.location_change.ui

import com.obdavex.connect.utils.Command

class LocationChangeProps(
  val networkItems: List<CountryNetworkPops>,
  val removeNetworks: Command,
  val close: Command
) {
  class CountryNetworkPops(
    val image: String?,
    val name: String,
    val membersAmount: Int
  )
}
