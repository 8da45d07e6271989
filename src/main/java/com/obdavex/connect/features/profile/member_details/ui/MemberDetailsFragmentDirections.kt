/*
 * Builds NavDirections for routes out of the member details screen. Three routes belong to this
 * screen: openEditProfile and openEditBioFragment send only an action id, and openMutualFriends
 * wraps the user id in a private data class that writes it to the bundle under "auth0userId".
 * Every other factory forwards to the MainRoutesDirections method of the same name, so its action
 * id and bundle come from there.
 */
package com.obdavex.connect.features.profile.member_details.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.R
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * With a private constructor no instance is made; all access goes through the companion object's
 * factories.
 */
class MemberDetailsFragmentDirections private constructor() {
  /**
   * Equality and hashCode come from auth0userId alone, so two directions built for the same user
   * compare equal.
   */
  private data class OpenMutualFriends(val auth0userId: String) : NavDirections {
    override fun getActionId(): Int = R.id.openMutualFriends
    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("auth0userId", this.auth0userId)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections holds only the action id and returns an empty bundle, so the edit
     * profile and edit bio routes pass no arguments.
     */
    fun openEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.openEditProfile)

    fun openEditBioFragment(): NavDirections = ActionOnlyNavDirections(R.id.openEditBioFragment)

    /**
     * The non-null String parameter keeps null out at compile time for Kotlin callers.
     */
    fun openMutualFriends(auth0userId: String): NavDirections = OpenMutualFriends(auth0userId)

    /**
     * From here on, each factory is a one-line forward to MainRoutesDirections that passes any
     * argument through untouched, so a shared route's action or bundle is changed there.
     */
    fun openPostDetailsFragment(): NavDirections = MainRoutesDirections.openPostDetailsFragment()

    fun openFriendRequests(): NavDirections = MainRoutesDirections.openFriendRequests()

    fun openChatsList(): NavDirections = MainRoutesDirections.openChatsList()

    fun openMyProfile(): NavDirections = MainRoutesDirections.openMyProfile()

    fun openNewEventFragment(): NavDirections = MainRoutesDirections.openNewEventFragment()

    fun openEventDetails(): NavDirections = MainRoutesDirections.openEventDetails()

    fun openMembersList(): NavDirections = MainRoutesDirections.openMembersList()

    fun openSearchMembers(): NavDirections = MainRoutesDirections.openSearchMembers()

    /**
     * The user id is forwarded as given, and its contents are not checked here.
     */
    fun openUserProfile(auth0userId: String): NavDirections =
        MainRoutesDirections.openUserProfile(auth0userId)

    fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

    fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

    fun openReactedUsersList(entityId: String): NavDirections =
        MainRoutesDirections.openReactedUsersList(entityId)

    fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

    fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

    fun openSearchUsersForChat(): NavDirections = MainRoutesDirections.openSearchUsersForChat()

    fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

    /**
     * openEventDetails, openEventDetailsNoHistory and openEventDetailNoHistoryExceptFeed are three
     * separate forwards, each to its own MainRoutesDirections method.
     */
    fun openEventDetailsNoHistory(): NavDirections =
        MainRoutesDirections.openEventDetailsNoHistory()

    fun openEventDetailNoHistoryExceptFeed(): NavDirections =
        MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome()

    fun openAppAccess(): NavDirections = MainRoutesDirections.openAppAccess()

    fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram()

    fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin()

    fun openNotificationsFragment(): NavDirections = MainRoutesDirections.openNotificationsFragment()

    fun openImageSourcePicker(): NavDirections = MainRoutesDirections.openImageSourcePicker()

    /**
     * transitionName defaults to null so callers can leave it out; a supplied array is passed on
     * as the same reference, not copied.
     */
    fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        MainRoutesDirections.openEventReview(transitionName)

    /**
     * The CommentsType value is not inspected here and is forwarded as given.
     */
    fun openComments(commentsType: CommentsType): NavDirections =
        MainRoutesDirections.openComments(commentsType)

    fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews()

    fun openFeed(): NavDirections = MainRoutesDirections.openFeed()

    fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.openUnsplashConfirm()

    fun openEditPhotos(): NavDirections = MainRoutesDirections.openEditPhotos()

    fun openWhatsNew(): NavDirections = MainRoutesDirections.openWhatsNew()

    fun openAnnouncementDetails(): NavDirections = MainRoutesDirections.openAnnouncementDetails()

    /**
     * The MultipleSelectionType value is forwarded as given, under the same method name as in
     * MainRoutesDirections.
     */
    fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
        MainRoutesDirections.openMutltipleSelection(type)

    fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession()

    fun openEditJobTitle(): NavDirections = MainRoutesDirections.openEditJobTitle()

    fun openNetworkDetails(): NavDirections = MainRoutesDirections.openNetworkDetails()

    fun openAuidenceSelection(): NavDirections = MainRoutesDirections.openAuidenceSelection()

    fun openNetworkSelection(): NavDirections = MainRoutesDirections.openNetworkSelection()

    fun openNewPost(): NavDirections = MainRoutesDirections.openNewPost()

    fun openNewPostFromHome(): NavDirections = MainRoutesDirections.openNewPostFromHome()

    fun openTopicDetails(): NavDirections = MainRoutesDirections.openTopicDetails()

    fun openSelectTopic(): NavDirections = MainRoutesDirections.openSelectTopic()

    fun openFullscreenVideo(): NavDirections = MainRoutesDirections.openFullscreenVideo()

    fun openTopicCreation(): NavDirections = MainRoutesDirections.openTopicCreation()

    fun openFragment404(): NavDirections = MainRoutesDirections.openFragment404()

    fun openConnectTelegram(): NavDirections = MainRoutesDirections.openConnectTelegram()

    fun openNewNetworks(): NavDirections = MainRoutesDirections.openNewNetworks()

    fun openLocationChange(): NavDirections = MainRoutesDirections.openLocationChange()

    fun openNetworkInfo(): NavDirections = MainRoutesDirections.openNetworkInfo()

    fun openOnboardingWelcome(): NavDirections = MainRoutesDirections.openOnboardingWelcome()

    fun openNearby(): NavDirections = MainRoutesDirections.openNearby()

    fun openFriends(): NavDirections = MainRoutesDirections.openFriends()

    /**
     * This is the last forward in the list, and a route added to MainRoutesDirections can only be
     * reached through this class once a matching factory is added here.
     */
    fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
  }
}
