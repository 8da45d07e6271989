/*
 * Holds the state and callbacks the nearby-members screen renders: a choice between a
 * missing-permission state and a loaded list of sections, plus a back action. Loaded sections form
 * a sealed set of availability settings, radius settings, a location heading and member items,
 * whose own state is empty, loading or paginated. User actions travel back only through Command or
 * CommandWith values, so the props carry no logic themselves.
 */
package com.obdavex.connect.features.members_nearby.ui

import com.obdavex.connect.data.MemberPropsItem
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class NearbyMembersProps(
  val data: MembersMeetData,
  val back: Command
) {
  /**
   * Exactly one of the two states is shown; NoPermission carries only the action that requests
   * permission, so sections exist only once Loaded is used.
   */
  sealed class MembersMeetData {
    class NoPermission(val getPermission: Command) : MembersMeetData()
    class Loaded(val nearbySectionItems: List<NearbySectionItems>, val refresh: Command) :
        MembersMeetData()
  }

  class LocationSettingsProps(
    val opened: Command,
    val save: Command,
    val mainToggle: ToggleProps,
    val closeFriendsToggle: ToggleProps,
    val networks: List<NetworkProps>
  ) {
    class ToggleProps(val isOn: Boolean, val toggle: Command)
    class NetworkProps(val networkName: String, val isOn: Boolean, val toggle: Command)
  }

  sealed class NearbySectionItems {
    class AvailabilitySettings(val settings: LocationSettingsProps) : NearbySectionItems()
    /**
     * Holds two separate radius ints; radiusChanged receives each new Int value, while
     * radiusOpened and save take no argument.
     */
    class RadiusSettings(
      val currentUserRadius: Int,
      val settingsRadius: Int,
      val radiusChanged: CommandWith<Int>,
      val radiusOpened: Command,
      val save: Command
    ) : NearbySectionItems()

    class Location(val location: String, val amount: Int) : NearbySectionItems()
    class Items(val propsState: PropsState) : NearbySectionItems() {
      sealed class PropsState {
        class Empty(val discoverPeople: Command) : PropsState()
        class Loaded(val pagination: PaginationData2<MemberPropsItem>) : PropsState()
        /**
         * Loading is a singleton object because it carries no data.
         */
        object Loading : PropsState()
      }
    }
  }
}
