package com.obdavex.connect.features.main_activity.ui

import com.obdavex.connect.data.CoordinatesResponse
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

/**
 * Screen props for the main screen. The bottom app bar stays hidden unless the caller passes true
 * for isBottomAppBarVisible, because it defaults to false.
 */
class MainProps(
  val userAvatarUrl: String?,
  val isNetworksPageHasUpdates: Boolean,

  val destinationChanged: CommandWith<String>,
  val refreshAppMainData: Command,

  val friendRequestPushClicked: CommandWith<String>,
  val eventNotificationClicked: CommandWith<String>,
  val eventCommentPushClicked: CommandWith<String>,
  val postNotificationClicked: CommandWith<String>,
  val postCommentPushClicked: CommandWith<String>,
  val announcementClicked: CommandWith<String>,
  val announcementCommentPushClicked: CommandWith<String>,
  val updateCoordinates: CommandWith<CoordinatesResponse>,

  val isBottomAppBarVisible: Boolean = false
)
