/*
 * Gives the event reviews screen a set of navigation actions, each a companion method returning
 * the NavDirections built by the same-named MainRoutesDirections method. Nothing is added or
 * changed on the way. Arguments are passed through as given, so callers see the same behaviour as
 * calling MainRoutesDirections directly.
 */
package com.obdavex.connect.features.event_reviews.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor blocks instances; everything is reached through the companion object.
 */
class EventReviewsFragmentDirections private constructor() {
  companion object {
    /**
     * Each no-argument method forwards straight to MainRoutesDirections and returns its result
     * unchanged.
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
     * The auth0userId string goes to MainRoutesDirections as it is, with no check or conversion
     * here.
     */
    fun openUserProfile(auth0userId: String): NavDirections =
        MainRoutesDirections.openUserProfile(auth0userId)

    fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

    fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

    /**
     * The entityId is forwarded unchanged, so its meaning is set by the receiving route.
     */
    fun openReactedUsersList(entityId: String): NavDirections =
        MainRoutesDirections.openReactedUsersList(entityId)

    fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

    fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

    fun openSearchUsersForChat(): NavDirections = MainRoutesDirections.openSearchUsersForChat()

    fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

    /**
     * Has its own MainRoutesDirections method, so it returns a different NavDirections from
     * openEventDetails.
     */
    fun openEventDetailsNoHistory(): NavDirections = MainRoutesDirections.openEventDetailsNoHistory()

    /**
     * Separate again from openEventDetails and openEventDetailsNoHistory; each of the three
     * forwards to its own method.
     */
    fun openEventDetailNoHistoryExceptFeed(): NavDirections =
        MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome()

    fun openAppAccess(): NavDirections = MainRoutesDirections.openAppAccess()

    fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram()

    fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin()

    fun openNotificationsFragment(): NavDirections = MainRoutesDirections.openNotificationsFragment()

    fun openImageSourcePicker(): NavDirections = MainRoutesDirections.openImageSourcePicker()

    /**
     * Called with no argument, null is passed through as the transition names; a given array is
     * forwarded unchanged.
     */
    fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        MainRoutesDirections.openEventReview(transitionName)

    /**
     * The CommentsType value is required and forwarded unchanged to
     * MainRoutesDirections.openComments.
     */
    fun openComments(commentsType: CommentsType): NavDirections =
        MainRoutesDirections.openComments(commentsType)

    /**
     * Forwards to MainRoutesDirections.openEventReviews, a different method from openEventReview
     * above.
     */
    fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews()

    fun openFeed(): NavDirections = MainRoutesDirections.openFeed()

    fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.openUnsplashConfirm()

    fun openEditPhotos(): NavDirections = MainRoutesDirections.openEditPhotos()

    fun openWhatsNew(): NavDirections = MainRoutesDirections.openWhatsNew()

    fun openAnnouncementDetails(): NavDirections = MainRoutesDirections.openAnnouncementDetails()

    /**
     * The spelling matches the MainRoutesDirections method it calls; renaming it here alone would
     * break the delegation.
     */
    fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
        MainRoutesDirections.openMutltipleSelection(type)

    fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession()

    fun openEditJobTitle(): NavDirections = MainRoutesDirections.openEditJobTitle()

    fun openNetworkDetails(): NavDirections = MainRoutesDirections.openNetworkDetails()

    /**
     * Spelled as the MainRoutesDirections method it forwards to, so both must be renamed together.
     */
    fun openAuidenceSelection(): NavDirections = MainRoutesDirections.openAuidenceSelection()

    fun openNetworkSelection(): NavDirections = MainRoutesDirections.openNetworkSelection()

    fun openNewPost(): NavDirections = MainRoutesDirections.openNewPost()

    /**
     * A separate route from openNewPost, each forwarding to its own MainRoutesDirections method.
     */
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
