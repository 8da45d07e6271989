/*
 * Gives the signed-in member's view of the app, based on the member id held in main state. User
 * lookups yield null when no id is stored. Most feature graphs are built anew on each access from
 * the system, while home and writePost return instances held by the system. Suspending methods
 * call network operations and then either dispatch the result or pass it to the shared error
 * handler.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.actions.EditProfileOpened
import com.obdavex.connect.core.actions.LanguagesLoaded
import com.obdavex.connect.core.actions.MemberDetailsOpened
import com.obdavex.connect.core.actions.UserProfileUpdated
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Networks
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.feed.graph.HomeFeed
import com.obdavex.connect.features.friends.graph.FriendRequests
import com.obdavex.connect.features.friends.graph.Friends
import com.obdavex.connect.features.members_nearby.graph.Nearby
import com.obdavex.connect.features.post_create.graph.CreatePost
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosOpened
import com.obdavex.connect.features.profile.edit_photo.graph.EditPhoto
import com.obdavex.connect.features.video.graph.PlayingVideo

class CurrentUser(
  val system: ConnectSystem,
) {

  private val id: String?
    get() = system.state.main.currentMemberId()

  val hasAppAccess: Boolean
    get() = system.state.main.currentMemberHasAppAccess()

  /**
   * Resolved on every access; null whenever main state holds no current member id.
   */
  val user: User?
    get() = id?.let { system.user(it) }

  val maybeUser: User?
    get() = id?.let { system.user(it) }

  val friends: Friends
    get() = Friends(system)

  val friendRequests: FriendRequests
    get() = FriendRequests(system)

  val networks: Networks
    get() = Networks(system)

  val membersNear: Nearby
    get() = Nearby(system)

  val home: HomeFeed
    get() = system.feed

  val writePost: CreatePost
    get() = system.createPost

  val playingVideo: PlayingVideo
    get() = PlayingVideo(system)

  val status: CurrentUserStatus
    get() = CurrentUserStatus(system)

  /**
   * Captures the user at the time of access, which may be null.
   */
  val bio: CurrentUserBio
    get() = CurrentUserBio(user, system)

  val isInstagramExpired: Boolean
    get() = system.state.main.isInstagramExpired()

  val editPhoto: EditPhoto
    get() = EditPhoto(system)

  /**
   * The edit screen opens and is recorded before the languages request runs, so the screen can
   * appear while languages are still loading.
   */
  suspend fun openEditInfo() {
    system.core.editProfilePresenter.openEditProfile()
    system.core.dispatch(EditProfileOpened())
    getAvailableLanguages()
  }

  fun openEditPhotos() {
    // With no user or no images, an empty list is dispatched rather than skipping the action.
    val items = user?.images?.items ?: emptyList()
    system.dispatch(EditPhotosOpened(items))
  }

  internal suspend fun getAvailableLanguages() {
    val result = system.core.networkOperations.getAvailableLanguages()
    // Unlike Networks.refresh there is no separate no-connection branch; every non-data result
    // goes to handleErrors.
    if (result is NetworkOperations.Result.Data) {
      system.core.dispatch(LanguagesLoaded(result.value))
    } else {
      system.core.handleErrors(result)
    }
  }

  suspend fun updateQuestsVisibility(showQuests: Boolean) {
    when (val result = system.core.networkOperations.updateQuestsVisibility(showQuests)) {
      is NetworkOperations.Result.Data -> system.dispatch(UserProfileUpdated(result.value))
      else -> system.core.handleErrors(result)
    }
  }

  fun openMember(userId: String) {
    system.dispatch(MemberDetailsOpened(userId, true))
  }
}
