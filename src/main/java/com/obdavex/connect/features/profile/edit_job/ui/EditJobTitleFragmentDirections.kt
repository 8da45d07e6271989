/*
 * Supplies NavDirections for the routes reachable from the job-title editing screen. Each call is
 * forwarded, with its arguments unchanged, to the function of the same name in
 * MainRoutesDirections. Nothing here holds state, so the functions can be called in any order and
 * any number of times. Callers reach them only through the companion object.
 */
package com.obdavex.connect.features.profile.edit_job.ui

import androidx.navigation.NavDirections

import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * With the constructor private, the companion functions are the only way to use this class.
 */
class EditJobTitleFragmentDirections private constructor() {
  /**
   * Each function is a one-line delegation. A route added to MainRoutesDirections needs a matching
   * forwarder here before it can be reached through this class.
   */
  companion object {

    /**
     * Routes without arguments build their whole NavDirections inside MainRoutesDirections, and
     * this layer adds nothing to them.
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
     * The user id is passed straight through. This layer does no check for empty or malformed ids.
     */
    fun openUserProfile(auth0userId: String): NavDirections = MainRoutesDirections.openUserProfile(auth0userId)

    fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

    fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

    /**
     * entityId is forwarded unchanged, so the caller must supply the id that the target route
     * expects.
     */
    fun openReactedUsersList(entityId: String): NavDirections = MainRoutesDirections.openReactedUsersList(entityId)

    fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

    fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

    fun openSearchUsersForChat(): NavDirections = MainRoutesDirections.openSearchUsersForChat()

    fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

    fun openEventDetailsNoHistory(): NavDirections = MainRoutesDirections.openEventDetailsNoHistory()

    fun openEventDetailNoHistoryExceptFeed(): NavDirections = MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome()

    fun openAppAccess(): NavDirections = MainRoutesDirections.openAppAccess()

    fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram()

    fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin()

    fun openNotificationsFragment(): NavDirections = MainRoutesDirections.openNotificationsFragment()

    fun openImageSourcePicker(): NavDirections = MainRoutesDirections.openImageSourcePicker()

    /**
     * transitionName defaults to null, so callers may omit it. Whatever is given, including null,
     * is handed on as is.
     */
    fun openEventReview(transitionName: Array<String>? = null): NavDirections = MainRoutesDirections.openEventReview(transitionName)

    /**
     * The caller's CommentsType goes unchanged into the route built by MainRoutesDirections.
     */
    fun openComments(commentsType: CommentsType): NavDirections = MainRoutesDirections.openComments(commentsType)

    fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews()

    fun openFeed(): NavDirections = MainRoutesDirections.openFeed()

    fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.openUnsplashConfirm()

    fun openEditPhotos(): NavDirections = MainRoutesDirections.openEditPhotos()

    fun openWhatsNew(): NavDirections = MainRoutesDirections.openWhatsNew()

    fun openAnnouncementDetails(): NavDirections = MainRoutesDirections.openAnnouncementDetails()

    /**
     * The selection type is forwarded as given, and the function name matches the
     * MainRoutesDirections function it calls.
     */
    fun openMutltipleSelection(type: MultipleSelectionType): NavDirections = MainRoutesDirections.openMutltipleSelection(type)

    fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession()

    /**
     * This returns the same directions that MainRoutesDirections gives for openEditJobTitle, with
     * no arguments.
     */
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

    fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
  }
}
