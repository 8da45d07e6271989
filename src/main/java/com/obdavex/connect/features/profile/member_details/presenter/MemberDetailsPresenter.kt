/*
 * Builds the props for a member's profile screen from the user record that core.system returns for
 * userId. It turns that user's state into Command and CommandWith objects bound to the user's own
 * methods. build() is the single entry point, overriding BasePresenter. It returns null when no
 * user id is set or the lookup throws IllegalStateException. A MutualFriendsPresenter is created
 * alongside it from the same core and id.
 */
package com.obdavex.connect.features.profile.member_details.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.features.profile.mutual_friends.MutualFriendsPresenter
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class MemberDetailsPresenter(
  private val core: Core,
  var userId: String?
) : BasePresenter<MemberDetailsProps>(core) {

  val mutualFriendsPresenter: MutualFriendsPresenter = MutualFriendsPresenter(core, userId)

  override fun build(): MemberDetailsProps? {
    return if (userId != null) {
      // The lookup may throw IllegalStateException, and the early return inside catch makes
      // build() yield null instead of propagating it.
      val user: User = try {
        core.system.user(userId!!)
      } catch (e: IllegalStateException) {
        return null
      }

      // Messaging is offered only when the user has a telegram value and is not the current user;
      // otherwise message stays null.
      val userTelegram: Command? =
        userId?.let { if (user.telegram != null && !user.isCurrentUser) Command(user::startMessaging) else null }

      val friendShipType: MemberDetailsProps.FriendStatusProps? =
          when {
            user.isFake -> null
            user.isNotFriend -> MemberDetailsProps.FriendStatusProps.NotFriend(
                Command(user::sendFriendRequest),
                Command(user::cancelFriendRequest)
            )
            user.isFriend -> MemberDetailsProps.FriendStatusProps.Friend
            user.isTryingToFriendMe -> {
              MemberDetailsProps.FriendStatusProps.UserFriendRequestPending(
                  Command(user::approveFriendRequest),
                  Command(user::rejectFriendRequest)
              )
            }
            user.iAmTryingToFriend -> {
              MemberDetailsProps.FriendStatusProps.MyFriendRequestPending(
                  Command(user::cancelFriendRequest)
              )
            }
            else -> MemberDetailsProps.FriendStatusProps.NotFriend(
                Command(user::sendFriendRequest),
                Command(user::cancelFriendRequest)
            )
          }


      // Each image gets swipe commands only when there are two or more images, so a single image
      // has both set to null. openEditPhotos is bound to the current user, not the viewed one.
      // showConfirmationPopup is set only when shouldShowConfirmation is exactly true, so null
      // counts as false.
      MemberDetailsProps(
          name = user.fullname,
          userId = user.id,
          isCurrentUser = user.isCurrentUser,
          images = MemberDetailsProps.ProfileImages(
              items = user.images.items.map { response ->
                CurrentUserProfileProps.ProfileImageProps(
                    id = response.id,
                    url = response.url,
                    swipeNext = if (user.images.items.size > 1) Command(user.images::swipeNext) else null,
                    swipePrev = if (user.images.items.size > 1) Command(user.images::swipePrev) else null
                )
              },
              openEditPhotos = Command(core.system.currentUser::openEditPhotos),
              position = user.images.position,
              positionChanged = CommandWith(user.images::positionChanged)
          ),
          report = CommandWith(user::report),
          message = userTelegram,
          friendStatus = friendShipType,
          profileDataPagination = PaginationData2(
            buildMemberDetailsProps(user, core),
              loadMore = user.posts.loadMoreIfCan
          ),
          isMorePostsLoading = user.posts.isLoadingMore,
          back = Command(core::popCurrentScreen),
          logout = Command(core::logout),
          showConfirmationPopup = if (user.shouldShowConfirmation == true) Command(user::showReportMemberSuccessPopup) else null
      )
    } else {
      // Without a user id there is nothing to render, so no props are produced.
      null
    }
  }
}
