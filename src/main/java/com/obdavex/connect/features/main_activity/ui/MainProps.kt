package com.obdavex.connect.features.main_activity.ui

import com.obdavex.connect.data.CoordinatesResponse
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

/**
 * Screen props for the main screen. The bottom app bar stays hidden unless the caller passes true
 * for isBottomBarShown, because it defaults to false.
 */
class MainProps(
  val avatar: String?,
  val isNetworksHasNewUpdates: Boolean,

  val onNewDestination: CommandWith<String>,
  val onRefresh: Command,

  val onNetworkInvitedUserNotificationOpened: CommandWith<String>,
  val onEventPushReceived: CommandWith<String>,
  val onEventCommentPush: CommandWith<String>,
  val onPostPush: CommandWith<String>,
  val onPostCommentPush: CommandWith<String>,
  val onAnnouncementPush: CommandWith<String>,
  val onAnnouncementCommentPush: CommandWith<String>,
  val onNewLocation: CommandWith<CoordinatesResponse>,

  val isBottomBarShown: Boolean = false
)
