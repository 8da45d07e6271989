/*
 * Builds the NavDirections values that Jetpack Navigation's NavController.navigate accepts for the
 * app's global actions, each pairing an R.id action id with a Bundle of arguments. Callers use
 * only the companion factory methods, since the private constructor blocks instances of the outer
 * class. Actions without arguments return ActionOnlyNavDirections, whose argument Bundle is empty.
 * The five actions that carry arguments use private data classes that fill a fresh Bundle under
 * fixed string keys each time getArguments runs, and those keys are the names the destination
 * reads the values back by.
 */
package com.obdavex.connect

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType
import java.io.Serializable

class MainRoutesDirections private constructor() {
  /**
   * As a data class, two instances with the same auth0userId are equal and hash alike, so repeated
   * navigate calls with one id compare as the same direction.
   */
  private data class OpenUserProfile(
    val auth0userId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openUserProfile

    /**
     * A new Bundle is built on every call, so a caller that edits the returned Bundle does not
     * change what later calls return.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The id string is stored as given, with no check for blank text, so an empty id reaches the
      // destination unchanged.
      result.putString("auth0userId", this.auth0userId)
      return result
    }
  }

  private data class OpenReactedUsersList(
    val entityId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openReactedUsersList

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Stored under the key "entityId", which is the name the reacted-users destination must look
      // up.
      result.putString("entityId", this.entityId)
      return result
    }
  }

  /**
   * Data class equality compares the array field by reference, so two instances holding arrays
   * with the same contents are not equal.
   */
  private data class OpenEventReview(
    val transitionName: Array<String>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openEventReview

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key uses an underscore while the property is camel case, and putStringArray accepts
      // null, so when no array was given the Bundle still holds "transition_name" mapped to null.
      result.putStringArray("transition_name", this.transitionName)
      return result
    }
  }

  private data class OpenComments(
    val commentsType: CommentsType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openComments

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared class at runtime, and Parcelable is tried first, so a type
      // implementing both interfaces is stored as a Parcelable. A Kotlin enum is Serializable, so
      // an enum CommentsType takes the second branch.
      if (Parcelable::class.java.isAssignableFrom(CommentsType::class.java)) {
        result.putParcelable("commentsType", this.commentsType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CommentsType::class.java)) {
        result.putSerializable("commentsType", this.commentsType as Serializable)
      } else {
        // This is thrown from getArguments, when navigation asks for the arguments, not when
        // openComments builds the direction.
        throw UnsupportedOperationException(CommentsType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class OpenMutltipleSelection(
    val type: MultipleSelectionType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openMutltipleSelection

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Same Parcelable-then-Serializable order as OpenComments, here under the key "type".
      if (Parcelable::class.java.isAssignableFrom(MultipleSelectionType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MultipleSelectionType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(MultipleSelectionType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections, and instances with the same action id
     * compare equal.
     */
    public fun openPostDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.openPostDetailsFragment)

    public fun openFriendRequests(): NavDirections =
        ActionOnlyNavDirections(R.id.openFriendRequests)

    public fun openChatsList(): NavDirections = ActionOnlyNavDirections(R.id.openChatsList)

    public fun openMyProfile(): NavDirections = ActionOnlyNavDirections(R.id.openMyProfile)

    public fun openNewEventFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.openNewEventFragment)

    public fun openEventDetails(): NavDirections = ActionOnlyNavDirections(R.id.openEventDetails)

    public fun openMembersList(): NavDirections = ActionOnlyNavDirections(R.id.openMembersList)

    public fun openSearchMembers(): NavDirections = ActionOnlyNavDirections(R.id.openSearchMembers)

    /**
     * The action id is fixed inside OpenUserProfile, so the caller supplies only the user id that
     * goes into the Bundle.
     */
    public fun openUserProfile(auth0userId: String): NavDirections =
        OpenUserProfile(auth0userId)

    public fun openEditStatus(): NavDirections = ActionOnlyNavDirections(R.id.openEditStatus)

    public fun openSearchFriends(): NavDirections =
        ActionOnlyNavDirections(R.id.openSearchFriends)

    /**
     * entityId is passed through unchanged into the "entityId" key.
     */
    public fun openReactedUsersList(entityId: String): NavDirections =
        OpenReactedUsersList(entityId)

    public fun openMembers(): NavDirections = ActionOnlyNavDirections(R.id.openMembers)

    public fun openEventUsers(): NavDirections = ActionOnlyNavDirections(R.id.openEventUsers)

    public fun openSearchUsersForChat(): NavDirections =
        ActionOnlyNavDirections(R.id.openSearchUsersForChat)

    public fun openInvitees(): NavDirections = ActionOnlyNavDirections(R.id.openInvitees)

    public fun openEventDetailsNoHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.openEventDetailsNoHistory)

    public fun openEventDetailNoHistoryExceptFeed(): NavDirections =
        ActionOnlyNavDirections(R.id.openEventDetailNoHistoryExceptFeed)

    public fun openWelcome(): NavDirections = ActionOnlyNavDirections(R.id.openWelcome)

    public fun openAppAccess(): NavDirections = ActionOnlyNavDirections(R.id.openAppAccess)

    public fun openInstagram(): NavDirections = ActionOnlyNavDirections(R.id.openInstagram)

    public fun openLinkedin(): NavDirections = ActionOnlyNavDirections(R.id.openLinkedin)

    public fun openNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.openNotificationsFragment)

    public fun openImageSourcePicker(): NavDirections =
        ActionOnlyNavDirections(R.id.openImageSourcePicker)

    /**
     * Omitting the argument yields a direction whose Bundle maps "transition_name" to null rather
     * than leaving the key out.
     */
    public fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        OpenEventReview(transitionName)

    /**
     * Whether CommentsType can be stored in a Bundle is checked only when the arguments are read,
     * so an unsupported type still builds here.
     */
    public fun openComments(commentsType: CommentsType): NavDirections =
        OpenComments(commentsType)

    public fun openEventReviews(): NavDirections = ActionOnlyNavDirections(R.id.openEventReviews)

    public fun openFeed(): NavDirections = ActionOnlyNavDirections(R.id.openFeed)

    public fun openUnsplashConfirm(): NavDirections =
        ActionOnlyNavDirections(R.id.openUnsplashConfirm)

    public fun openEditPhotos(): NavDirections = ActionOnlyNavDirections(R.id.openEditPhotos)

    public fun openWhatsNew(): NavDirections = ActionOnlyNavDirections(R.id.openWhatsNew)

    public fun openAnnouncementDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.openAnnouncementDetails)

    /**
     * The method name matches the R.id.openMutltipleSelection spelling, so renaming one without
     * the other breaks the link to the action.
     */
    public fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
        OpenMutltipleSelection(type)

    public fun openAddProfession(): NavDirections =
        ActionOnlyNavDirections(R.id.openAddProfession)

    public fun openEditJobTitle(): NavDirections = ActionOnlyNavDirections(R.id.openEditJobTitle)

    public fun openNetworkDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.openNetworkDetails)

    /**
     * Spelled to match R.id.openAuidenceSelection, the action id it wraps.
     */
    public fun openAuidenceSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.openAuidenceSelection)

    public fun openNetworkSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.openNetworkSelection)

    public fun openNewPost(): NavDirections = ActionOnlyNavDirections(R.id.openNewPost)

    public fun openNewPostFromHome(): NavDirections =
        ActionOnlyNavDirections(R.id.openNewPostFromHome)

    public fun openTopicDetails(): NavDirections = ActionOnlyNavDirections(R.id.openTopicDetails)

    public fun openSelectTopic(): NavDirections = ActionOnlyNavDirections(R.id.openSelectTopic)

    public fun openFullscreenVideo(): NavDirections =
        ActionOnlyNavDirections(R.id.openFullscreenVideo)

    public fun openTopicCreation(): NavDirections =
        ActionOnlyNavDirections(R.id.openTopicCreation)

    public fun openFragment404(): NavDirections = ActionOnlyNavDirections(R.id.openFragment404)

    public fun openConnectTelegram(): NavDirections =
        ActionOnlyNavDirections(R.id.openConnectTelegram)

    public fun openNewNetworks(): NavDirections = ActionOnlyNavDirections(R.id.openNewNetworks)

    public fun openLocationChange(): NavDirections =
        ActionOnlyNavDirections(R.id.openLocationChange)

    public fun openNetworkInfo(): NavDirections = ActionOnlyNavDirections(R.id.openNetworkInfo)

    public fun openOnboardingWelcome(): NavDirections =
        ActionOnlyNavDirections(R.id.openOnboardingWelcome)

    public fun openNearby(): NavDirections = ActionOnlyNavDirections(R.id.openNearby)

    public fun openFriends(): NavDirections = ActionOnlyNavDirections(R.id.openFriends)

    /**
     * Like every argument-free factory here, this only names the action, and any data the
     * destination needs must reach it another way.
     */
    public fun openIntroductions(): NavDirections = ActionOnlyNavDirections(R.id.openIntroductions)
  }
}
