/*
 * Turns app-level Redux actions into screen routing and background network work. A refresh request
 * fetches the main data on the IO dispatcher and dispatches AppMainDataRefreshed or
 * AppRefreshFailed, and this same middleware handles those actions too. A refresh result and a
 * login both pass through handleScreensOpenOrder, which checks the access state and picks the
 * first screen before running a follow-up block. That block loads the feed, refreshes Instagram
 * media and registers the device token, each started without waiting for the others.
 */
package com.obdavex.connect.features.main_activity.middlewares

import com.google.firebase.iid.FirebaseInstanceId
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.AppDeeplinkedToEvent
import com.obdavex.connect.core.actions.AppMainDataRefreshCalled
import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.actions.AppRefreshFailed
import com.obdavex.connect.core.actions.UserDeviceIdReceived
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.event_details.actions.EventDetailsOpenedFromDeeplink
import com.obdavex.connect.features.instagram.actions.InstagramMediaRefreshed
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.onboarding_welcome.actions.OpenOnboardingWelcome
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.type.AccessStateEnum
import com.obdavex.connect.user.RefreshAppMainDataQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is AppMainDataRefreshCalled -> refreshMainData()

      is AppMainDataRefreshed -> handleScreensOpenOrder(action.queryResult) {
        loadFeedAndRefreshMemberData()
      }

      is UserLoggedIn -> handleScreensOpenOrder(action.queryResult) {
        core.routingOperations.openFeed()

        // The == true check means a missing profile or member fragment skips onboarding.
        if (action.queryResult.profile?.fragments?.memberFragment?.hasNeverLoggedIn == true) {
          core.dispatch(OpenOnboardingWelcome())
        }

        loadFeedAndRefreshMemberData()
      }

      is AppDeeplinkedToEvent -> {
        // Before the app is initialized nothing is opened here; handleScreensOpenOrder later opens
        // whatever deeplinkedEventId() returns.
        if (core.readState.main.isAppInitialized()) {
          core.dispatch(EventDetailsOpenedFromDeeplink(action.eventId))
        }
      }

      is AppRefreshFailed -> core.routingOperations.openAppAccess()
    }
  }

  private fun loadFeedAndRefreshMemberData() {
    core.feedPresenter.loadFeed()
    refreshInstagramMedia()
    registerUserDeviceId()
  }

  /**
   * A null profile counts as not OK, so the wall opens and handleAfter never runs, and the feed is
   * not loaded.
   */
  private fun handleScreensOpenOrder(queryResult: RefreshAppMainDataQuery.Data, handleAfter: () -> Unit) {
    // open access wall fragment and stop if user status is not OK
    if (queryResult.profile?.accessState != AccessStateEnum.OK) {
      core.routingOperations.openAppAccess()
      return
    }

    when {
      // open review events fragment if user has some events to review else handle other things
      queryResult.eventsToReview?.isNotEmpty() == true -> core.routingOperations.openEventReviews()

      // open what's new fragment if user has newly added version features
      queryResult.eventsToReview?.isEmpty() == true && queryResult.getAppVersionFeatures?.isNotEmpty() == true -> {
        // Reached only when eventsToReview is a non-null empty list. Pending reviews win over new
        // features, and a null list skips both screens.
        core.routingOperations.openWhatsNew()
        markNewFeaturesAsSeen()
      }
    }

    // Runs after either screen choice, so the deeplinked event opens on top of it.
    core.readState.main.deeplinkedEventId()?.let { core.dispatch(EventDetailsOpenedFromDeeplink(it)) }

    handleAfter()
  }

  private fun refreshMainData() {
    // Only the access wall's retry refreshes while offline; once it finds access, the Feed
    // replaces the wall.
    val isRetryOnTheWall = core.readState.networks.appAccessNoConnection()
    // The flag is read before the coroutine starts, so it reflects the state at the moment of the
    // call.
    launch(Dispatchers.IO) {
      val result = core.networkOperations.refreshMainData()
      if (result is NetworkOperations.Result.Data) {
        // If the member fragment is null, neither AppMainDataRefreshed nor AppRefreshFailed is
        // dispatched.
        result.value.profile?.fragments?.memberFragment?.let {
          if (isRetryOnTheWall && result.value.profile?.accessState == AccessStateEnum.OK) {
            core.routingOperations.openFeed()
          }
          core.dispatch(AppMainDataRefreshed(MemberResponse(it), result.value))
        }
      } else {
        // The failure action is dispatched before handleErrors runs, so the access wall opens
        // first.
        core.dispatch(AppRefreshFailed())
        core.handleErrors(result)
      }
    }
  }

  private fun markNewFeaturesAsSeen() {
    launch(Dispatchers.IO) {
      // A successful result needs no follow-up; only failures are passed on.
      when (val result = core.networkOperations.markNewFeaturesAsSeen()) {
        is NetworkOperations.Result.Data -> {}
        else -> core.handleErrors(result)
      }
    }
  }

  private fun refreshInstagramMedia() {
    // With no stored token, nothing is launched.
    core.storageOperations.getInstagramAccessToken()?.let { accessCode ->
      launch(Dispatchers.IO) {

        // If the refresh returns null or has no access_token, the stored value is used unchanged.
        val accessToken = core.instagramOperations.refreshToken(accessCode)?.access_token
                ?: accessCode

        val images = core.instagramOperations.refreshMedia(accessToken)

        when (val result = core.networkOperations.updateInstagramPhotos(images)) {
          is NetworkOperations.Result.Data -> core.dispatch(InstagramMediaRefreshed(result.value))
          else -> core.handleErrors(result)
        }
      }
    }
  }

  private fun registerUserDeviceId() {
    // Only a successful token lookup registers the device. UserDeviceIdReceived is dispatched
    // after registerDevice returns, whatever its result.
    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
      launch(Dispatchers.IO) {
        core.networkOperations.registerDevice(it.token)
        core.dispatch(UserDeviceIdReceived(it.token))
      }
    }
  }

}
