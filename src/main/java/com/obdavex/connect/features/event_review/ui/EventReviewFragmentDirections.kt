/*
 * Supplies the event review screen with navigation actions. Each one calls the
 * MainRoutesDirections function of the same name and returns its NavDirections unchanged. Nothing
 * is built or checked here: user ids, entity ids, comment and selection types and the transition
 * name array are passed straight through. A change to a route's arguments therefore has to be
 * matched in both places. The returned NavDirections is the object the navigation library's
 * NavController navigates with.
 */
package com.obdavex.connect.features.event_review.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * With a private constructor no instance can exist, so every action is reached through the
 * companion, as in EventReviewFragmentDirections.openFeed().
 */
class EventReviewFragmentDirections private constructor() {
  companion object {
    fun openPostDetailsFragment(): NavDirections =
        MainRoutesDirections.openPostDetailsFragment()

    fun openFriendRequests(): NavDirections = MainRoutesDirections.openFriendRequests()

    fun openChatsList(): NavDirections = MainRoutesDirections.openChatsList()

    fun openMyProfile(): NavDirections = MainRoutesDirections.openMyProfile()

    fun openNewEventFragment(): NavDirections = MainRoutesDirections.openNewEventFragment()

    fun openEventDetails(): NavDirections = MainRoutesDirections.openEventDetails()

    fun openMembersList(): NavDirections = MainRoutesDirections.openMembersList()

    fun openSearchMembers(): NavDirections = MainRoutesDirections.openSearchMembers()

    /**
     * The user id string is forwarded exactly as given, with no check for empty or malformed text
     * before it reaches the route.
     */
    fun openUserProfile(auth0userId: String): NavDirections =
        MainRoutesDirections.openUserProfile(auth0userId)

    fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

    fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

    /**
     * entityId is forwarded unchanged; an empty string is passed on like any other.
     */
    fun openReactedUsersList(entityId: String): NavDirections =
        MainRoutesDirections.openReactedUsersList(entityId)

    fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

    fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

    fun openSearchUsersForChat(): NavDirections = MainRoutesDirections.openSearchUsersForChat()

    fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

    /**
     * This no-history variant and the one below take no arguments and call their own
     * MainRoutesDirections functions, separate from openEventDetails.
     */
    fun openEventDetailsNoHistory(): NavDirections =
        MainRoutesDirections.openEventDetailsNoHistory()

    fun openEventDetailNoHistoryExceptFeed(): NavDirections =
        MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome()

    fun openAppAccess(): NavDirections = MainRoutesDirections.openAppAccess()

    fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram()

    fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin()

    fun openNotificationsFragment(): NavDirections =
        MainRoutesDirections.openNotificationsFragment()

    fun openImageSourcePicker(): NavDirections = MainRoutesDirections.openImageSourcePicker()

    /**
     * The null default mirrors EventReviewFragmentArgs.transitionName, so calling
     * openEventReview() with no argument passes null on to MainRoutesDirections.
     */
    fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        MainRoutesDirections.openEventReview(transitionName)

    /**
     * commentsType has no default, so every caller must choose the CommentsType value that is
     * forwarded.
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
     * type is required and is handed to MainRoutesDirections unchanged.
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
     * This list is written by hand, so a route added to MainRoutesDirections is not reachable from
     * here until a matching forwarding function is added.
     */
    fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
  }
}
