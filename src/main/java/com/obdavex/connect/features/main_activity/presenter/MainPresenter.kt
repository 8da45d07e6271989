/*
 * Builds MainProps for the main screen from Core's state and turns the screen's commands back into
 * Core calls. BasePresenter gets placeholder props from initial() and live props from build(),
 * which reads core.readState and the current user. Each command wraps one private handler. A
 * screen change dispatches NewScreenOpened and then loads data for the chosen tab. A push tap
 * opens the matching details or comments through core.system. A new location goes through
 * networkOperations before its result is dispatched, and a refresh re-applies stored credentials
 * before asking for main data.
 */
package com.obdavex.connect.features.main_activity.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.AppMainDataRefreshCalled
import com.obdavex.connect.core.actions.CurrentUserDetailsOpened
import com.obdavex.connect.core.actions.NetworksOpened
import com.obdavex.connect.core.actions.NewScreenOpened
import com.obdavex.connect.core.actions.UserLocationUpdated
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.data.CoordinatesResponse
import com.obdavex.connect.features.main_activity.state.EVENTS
import com.obdavex.connect.features.main_activity.state.MEMBERS
import com.obdavex.connect.features.main_activity.state.NETWORKS
import com.obdavex.connect.features.main_activity.ui.MainProps
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.features.profile.member_details.state.GlobalMemberDetailsState
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileFragment
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

/**
 * Destination key for the profile tab, compared with the same strings as NETWORKS, MEMBERS and
 * EVENTS; the !! holds because a named class always has a simple name.
 */
val PROFILE = CurrentUserProfileFragment::class.simpleName!!

class MainPresenter(
  private val core: Core
) : BasePresenter<MainProps>(core) {

  init {
    // core is already assigned when this runs, because constructor properties are set before init
    // blocks, so build() can read it.
    present()
  }

  /**
   * Placeholder props: no avatar, no update badge and a hidden bottom bar, but the same commands
   * as build(), so the screen can act before any state is read.
   */
  override fun initial() =
    MainProps(
      avatar = null,
      isNetworksHasNewUpdates = false,
      onNewDestination = CommandWith(::newDestinationOpened),
      onRefresh = Command(::refreshAppMainData),
      onNetworkInvitedUserNotificationOpened = CommandWith(::friendRequestNotificationClicked),
      onEventPushReceived = CommandWith(::eventNotificationClicked),
      onEventCommentPush = CommandWith(::eventCommentPushClicked),
      onPostPush = CommandWith(::postNotificationClicked),
      onPostCommentPush = CommandWith(::postCommentPushClicked),
      onAnnouncementPush = CommandWith(::announcementNotificationClicked),
      onAnnouncementCommentPush = CommandWith(::announcementCommentPushClicked),
      onNewLocation = CommandWith(::newLocation),
      isBottomBarShown = false
    )

  /**
   * avatar is null while no user is loaded; the two flags come from the main state slice on each
   * build.
   */
  override fun build() =
    MainProps(
      avatar = core.system.currentUser.user?.avatar,
      isNetworksHasNewUpdates = core.readState.main.isNetworksHasNewUpdates(),
      onNewDestination = CommandWith(::newDestinationOpened),
      onRefresh = Command(::refreshAppMainData),
      onNetworkInvitedUserNotificationOpened = CommandWith(::friendRequestNotificationClicked),
      onEventPushReceived = CommandWith(::eventNotificationClicked),
      onEventCommentPush = CommandWith(::eventCommentPushClicked),
      onPostPush = CommandWith(::postNotificationClicked),
      onPostCommentPush = CommandWith(::postCommentPushClicked),
      onAnnouncementPush = CommandWith(::announcementNotificationClicked),
      onAnnouncementCommentPush = CommandWith(::announcementCommentPushClicked),
      onNewLocation = CommandWith(::newLocation),
      isBottomBarShown = core.readState.main.isBottomBarShown()
    )

  private suspend fun newDestinationOpened(destination: String) {
    // Dispatched first, so the opened screen is recorded even for destinations that match no
    // branch below.
    core.dispatch(NewScreenOpened(destination))

    when (destination) {
      // Unit.also runs the loader and yields Unit, so every branch of the when has the same type.
      NETWORKS -> Unit.also { loadNetworks() }
      MEMBERS -> Unit.also { loadMembers() }
      EVENTS -> Unit.also { loadEvents() }
      PROFILE -> {
        // With no current user or no id, the details can't be opened, so the chain falls through
        // to refreshAppMainData() to reload the main data.
        core.system.currentUser.user
          ?.id
          ?.let {
            core.dispatch(
              CurrentUserDetailsOpened(
                userId = it,
                isMutualEventsLoading = true,
                openedPage = core.system.currentUser.user?.currentlyOpenedDetailsPage
                  ?: GlobalMemberDetailsState.MemberDetailsState.MemberDetailsPage.PERSONAL
              )
            )
          }
          ?: refreshAppMainData()
      }
    }
  }

  private suspend fun friendRequestNotificationClicked(userId: String) {
    core.system.currentUser.openMember(userId)
  }

  private fun eventNotificationClicked(eventId: String) {
    core.system.events.loadEventDetails(eventId)
  }

  private fun eventCommentPushClicked(eventId: String) {
    core.system.eventComments.openCommentsFromNotification(eventId)
  }

  private suspend fun postNotificationClicked(postId: String) {
    core.system.feed.loadPostDetails(postId)
  }

  private fun postCommentPushClicked(postId: String) {
    core.system.postComments.openCommentsFromNotification(postId)
  }

  private fun announcementNotificationClicked(postId: String) {
    core.system.feed.notifications.announcements.openAnnouncementFromPush(postId)
  }

  private fun announcementCommentPushClicked(postId: String) {
    core.system.announcementComments.openCommentsFromNotification(postId)
  }

  private fun loadNetworks() {
    // The new-updates flag is read before NetworksOpened is dispatched and is passed inside it.
    core.dispatch(NetworksOpened(core.readState.main.isNetworksHasNewUpdates()))
    core.system.networksList(NetworksType.all).refreshIfNeeded()
  }

  private fun loadEvents() {
    val events = core.system.events

    // Categories load only while the list is empty, so repeat visits don't fetch them again.
    if (events.discoverEventsTab.categories.isEmpty()) {
      events.discoverEventsTab.loadCategories()
    }
  }

  private suspend fun loadMembers() {
    val networksWithNewMembers = core.readState.members.networksWithNewMembers()
    // The members screen loads only when no network reports new members, whether that list is null
    // or empty.
    if (networksWithNewMembers.isNullOrEmpty()) {
      core.system.people.loadMembersScreen()
    }
  }

  private suspend fun newLocation(coordinates: CoordinatesResponse) {
    // Only a Data result updates the state and refreshes the nearby members; every other result
    // goes to handleErrors, and the nearby list is not refreshed.
    when (val result = core.networkOperations.updateCurrentUserLocation(coordinates.latitude,coordinates.longitude)) {
      is NetworkOperations.Result.Data -> {
        core.dispatch(UserLocationUpdated(result.value))
        core.system.currentUser.membersNear.refresh()
      }
      else -> core.handleErrors(result)
    }
  }

  private fun refreshAppMainData() {
    // Stored credentials are applied to requests on every refresh, and the refresh is dispatched
    // only if the user counts as authorized after that.
    core.networkOperations.authorizeRequests(core.storageOperations.getUserCredentials())

    if (core.isUserAuthorized()) {
      core.dispatch(AppMainDataRefreshCalled())
    }
  }
}
