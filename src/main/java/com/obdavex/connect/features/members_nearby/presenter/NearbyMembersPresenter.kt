/*
 * Builds the props for the nearby-members screen from core state and wires the screen's user
 * actions back to core. build() returns a NoPermission state holding a permission command until
 * location permission is granted. Once permission is granted, it assembles four sections in fixed
 * order from the current user's membersNear: availability settings, radius settings, location
 * summary and member list. Toggle and radius edits are only dispatched as actions. The two save
 * paths call network operations, then dispatch either an update carrying the returned location or
 * a failure action followed by error handling.
 */
package com.obdavex.connect.features.members_nearby.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.graph.Network
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.data.MemberPropsItem
import com.obdavex.connect.features.members.actions.LocationPermissionRequested
import com.obdavex.connect.features.members.actions.MembersMeetChangingSettingsFailed
import com.obdavex.connect.features.members.actions.MembersMeetFriendsChanged
import com.obdavex.connect.features.members.actions.MembersMeetLocationSettingsUpdated
import com.obdavex.connect.features.members.actions.MembersMeetNetworkChanged
import com.obdavex.connect.features.members.actions.MembersMeetSettingsOpened
import com.obdavex.connect.features.members_nearby.action.NearbyRadiusChanged
import com.obdavex.connect.features.members_nearby.ui.NearbyMembersProps
import com.obdavex.connect.features.members_nearby.ui.NearbyMembersProps.LocationSettingsProps
import com.obdavex.connect.features.members_nearby.ui.NearbyMembersProps.LocationSettingsProps.NetworkProps
import com.obdavex.connect.features.members_nearby.ui.NearbyMembersProps.LocationSettingsProps.ToggleProps
import com.obdavex.connect.features.members_nearby.ui.NearbyMembersProps.MembersMeetData
import com.obdavex.connect.features.members_nearby.ui.NearbyMembersProps.NearbySectionItems
import com.obdavex.connect.features.members_nearby.ui.NearbyMembersProps.NearbySectionItems.Items.PropsState
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class NearbyMembersPresenter(private val core: Core) : BasePresenter<NearbyMembersProps>(core) {
  override fun build(): NearbyMembersProps =
    NearbyMembersProps(
      data = when {
        // The permission check comes first, so membersNear is not read at all while permission is
        // missing.
        !core.locationOperations.isLocationPermissionGranted ->
          MembersMeetData.NoPermission(Command(this::getPermission))
        else -> {
          // Read once here and reused by every section below.
          val nearby = core.system.currentUser.membersNear
          MembersMeetData.Loaded(
            buildList {
              add(
                NearbySectionItems.AvailabilitySettings(
                  settings = LocationSettingsProps(
                    opened = Command(this@NearbyMembersPresenter::settingsOpened),
                    save = Command(this@NearbyMembersPresenter::saveSettings),
                    mainToggle = ToggleProps(
                      nearby.settings.isGloballyAvailable,
                      Command(this@NearbyMembersPresenter::mainSwitchChanged)
                    ),
                    closeFriendsToggle = ToggleProps(
                      nearby.settings.isFriendsAvailable,
                      Command(this@NearbyMembersPresenter::closeFriendsSwitchChanged)
                    ),
                    networks = buildNetworks(me.networks.items)
                  )
                )
              )
              add(
                NearbySectionItems.RadiusSettings(
                  currentUserRadius = nearby.currentUserRadius,
                  settingsRadius = nearby.settingsRadius,
                  radiusChanged = CommandWith {
                    core.dispatch(NearbyRadiusChanged(it))
                  },
                  radiusOpened = Command(nearby::radiusOpened),
                  save = Command(nearby::saveRadius)
                )
              )
              add(
                NearbySectionItems.Location(
                  location = nearby.userLocation ?: "",
                  amount = nearby.members.size
                )
              )
              add(
                NearbySectionItems.Items(
                  propsState = when {
                    nearby.isLoading -> PropsState.Loading
                    nearby.members.isEmpty() -> PropsState.Empty(Command(core::popCurrentScreen))
                    nearby.members.isNotEmpty() ->
                      PropsState.Loaded(
                        pagination = PaginationData2(
                          list = buildUsers(nearby.members),
                          loadMore = nearby.loadMoreIfCan
                        )
                      )
                    else -> PropsState.Empty(Command(core::popCurrentScreen))
                  }
                )
              )
            },
            refresh = Command(nearby::refresh)
          )
        }
      },
      back = Command(core::popCurrentScreen)
    )

  // Requests the opposite of the current global location availability
  private suspend fun mainSwitchChanged() {
    // The target value comes from read state at call time, not from the toggle prop, so a state of
    // true sends false.
    val result = core.networkOperations.changeLocationAvailability(
      isGloballyAvailable = !core.readState.members.isLocationAvailable()
    )
    // On Data with a null location nothing is dispatched and state is left as is; any non-Data
    // result dispatches the failure action before handleErrors runs.
    when (result) {
      is NetworkOperations.Result.Data ->
        result.value.setLocationAvailability.location?.let {
          core.dispatch(MembersMeetLocationSettingsUpdated(it))
        }
      else -> {
        core.dispatch(MembersMeetChangingSettingsFailed())
        core.handleErrors(result)
      }
    }
  }

  private fun settingsOpened() = core.dispatch(MembersMeetSettingsOpened())

  private fun closeFriendsSwitchChanged() = core.dispatch(MembersMeetFriendsChanged())

  private fun networkAvailabilitySwitched(id: String) = core.dispatch(MembersMeetNetworkChanged(id))

  /**
   * Both values are read from read state when save runs, not taken from the props built earlier,
   * so the friends toggle and network toggles only reach the request through whatever state holds
   * at that moment.
   */
  private suspend fun saveSettings() {
    val result = core.networkOperations.changeLocationSettings(
      isAvailableToFriends = core.readState.members.currentIsLocationAvailableToFriends(),
      availableToNetworksIds = core.readState.members.currentIsAvailableToNetworksIds()
    )
    // Results are handled the same way as in mainSwitchChanged.
    when (result) {
      is NetworkOperations.Result.Data ->
        result.value.setLocationAvailability.location?.let {
          core.dispatch(MembersMeetLocationSettingsUpdated(it))
        }
      else -> {
        core.dispatch(MembersMeetChangingSettingsFailed())
        core.handleErrors(result)
      }
    }
  }

  /**
   * The request action is dispatched before getLocation is called.
   */
  private fun getPermission() {
    core.dispatch(LocationPermissionRequested())
    core.locationOperations.getLocation()
  }

  /**
   * Profession and company are null when a user has no primary profession, and each item's
   * openProfile is bound to that user's own open.
   */
  private fun buildUsers(members: List<User>) = members.map {
    MemberPropsItem(
      id = it.id,
      avatar = it.avatar,
      auth0UserId = it.auth0UserId,
      fullName = it.fullname,
      isFriend = it.isFriend,
      status = it.status,
      profession = it.primaryProfession?.profession?.name,
      company = it.primaryProfession?.company,
      openProfile = Command(it::open)
    )
  }

  /**
   * isOn is true when the network's id appears in read state's available network ids, which are
   * fetched again for each network. The toggle is bound to that id, so a tap dispatches
   * MembersMeetNetworkChanged for that network only.
   */
  private fun buildNetworks(networks: List<Network>) =
    networks.map {
      NetworkProps(
        networkName = it.name,
        isOn = core.readState.members.currentIsAvailableToNetworksIds().contains(it.id),
        toggle = CommandWith(::networkAvailabilitySwitched).bind(it.id)
      )
    }
}
