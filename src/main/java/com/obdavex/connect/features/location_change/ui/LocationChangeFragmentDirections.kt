/*
 * Exposes the navigation actions available from the location change screen by forwarding to the
 * app-wide MainRoutesDirections. Callers can write LocationChangeFragmentDirections.openX() and
 * get the same directions the main routes produce. No state is held: each function is a one-line
 * delegate, and the few that take arguments pass them on unchanged.
 */
package com.obdavex.connect.features.location_change.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor means the class is never instantiated. Every member lives in the
 * companion object and calls the function of the same name on MainRoutesDirections.
 */
class LocationChangeFragmentDirections private constructor() {
  companion object {
    fun openPostDetailsFragment(): NavDirections = MainRoutesDirections.openPostDetailsFragment()
    fun openFriendRequests(): NavDirections = MainRoutesDirections.openFriendRequests()
    fun openChatsList(): NavDirections = MainRoutesDirections.openChatsList()
    fun openMyProfile(): NavDirections = MainRoutesDirections.openMyProfile()
    fun openNewEventFragment(): NavDirections = MainRoutesDirections.openNewEventFragment()
    fun openEventDetails(): NavDirections = MainRoutesDirections.openEventDetails()
    fun openMembersList(): NavDirections = MainRoutesDirections.openMembersList()
    fun openSearchMembers(): NavDirections = MainRoutesDirections.openSearchMembers()
    /**
     * The user id string is forwarded as the route argument without any checks.
     */
    fun openUserProfile(auth0userId: String): NavDirections =
            MainRoutesDirections.openUserProfile(auth0userId)
    fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()
    fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()
    /**
     * No return type is declared here, so it is inferred from MainRoutesDirections, unlike the
     * NavDirections-typed entries above it.
     */
    fun openReactedUsersList(entityId: String) = MainRoutesDirections.openReactedUsersList(entityId)
    fun openMembers(): NavDirections = MainRoutesDirections.openMembers()
    fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()
    fun openSearchUsersForChat(): NavDirections = MainRoutesDirections.openSearchUsersForChat()
    fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()
    /**
     * This entry and most of those after it leave the return type to inference from the delegate.
     */
    fun openEventDetailsNoHistory() = MainRoutesDirections.openEventDetailsNoHistory()

    fun openEventDetailNoHistoryExceptFeed() =
            MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    fun openWelcome() = MainRoutesDirections.openWelcome()
    fun openAppAccess() = MainRoutesDirections.openAppAccess()
    fun openInstagram() = MainRoutesDirections.openInstagram()
    fun openLinkedin() = MainRoutesDirections.openLinkedin()
    fun openNotificationsFragment() = MainRoutesDirections.openNotificationsFragment()
    fun openImageSourcePicker() = MainRoutesDirections.openImageSourcePicker()
    /**
     * transitionName defaults to null, so callers may omit it, and whatever value is given reaches
     * the route unchanged.
     */
    fun openEventReview(transitionName: Array<String>? = null) =
            MainRoutesDirections.openEventReview(transitionName)
    /**
     * The caller's CommentsType is passed to the route as is.
     */
    fun openComments(commentsType: CommentsType) = MainRoutesDirections.openComments(commentsType)
    fun openEventReviews() = MainRoutesDirections.openEventReviews()
    fun openFeed() = MainRoutesDirections.openFeed()
    fun openUnsplashConfirm() = MainRoutesDirections.openUnsplashConfirm()
    fun openEditPhotos() = MainRoutesDirections.openEditPhotos()
    fun openWhatsNew() = MainRoutesDirections.openWhatsNew()
    fun openAnnouncementDetails() = MainRoutesDirections.openAnnouncementDetails()
    /**
     * The selection type chosen by the caller becomes the route argument.
     */
    fun openMutltipleSelection(type: MultipleSelectionType) =
            MainRoutesDirections.openMutltipleSelection(type)

    fun openAddProfession() = MainRoutesDirections.openAddProfession()
    fun openEditJobTitle() = MainRoutesDirections.openEditJobTitle()
    fun openNetworkDetails() = MainRoutesDirections.openNetworkDetails()
    fun openAuidenceSelection() = MainRoutesDirections.openAuidenceSelection()
    fun openNetworkSelection() = MainRoutesDirections.openNetworkSelection()
    fun openNewPost() = MainRoutesDirections.openNewPost()
    fun openNewPostFromHome() = MainRoutesDirections.openNewPostFromHome()
    fun openTopicDetails() = MainRoutesDirections.openTopicDetails()
    fun openSelectTopic() = MainRoutesDirections.openSelectTopic()
    fun openFullscreenVideo() = MainRoutesDirections.openFullscreenVideo()
    fun openTopicCreation() = MainRoutesDirections.openTopicCreation()
    fun openFragment404() = MainRoutesDirections.openFragment404()
    fun openConnectTelegram() = MainRoutesDirections.openConnectTelegram()
    fun openNewNetworks() = MainRoutesDirections.openNewNetworks()
    /**
     * This list also includes the route that opens the location change screen itself.
     */
    fun openLocationChange() = MainRoutesDirections.openLocationChange()
    fun openNetworkInfo() = MainRoutesDirections.openNetworkInfo()
    fun openOnboardingWelcome() = MainRoutesDirections.openOnboardingWelcome()
    fun openNearby() = MainRoutesDirections.openNearby()
    /**
     * Like the first group, these two declare NavDirections explicitly.
     */
    fun openFriends(): NavDirections = MainRoutesDirections.openFriends()
    fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
  }
}
