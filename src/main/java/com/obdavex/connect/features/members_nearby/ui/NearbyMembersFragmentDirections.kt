/*
 * Gives the nearby-members screen its navigation actions, each returning the NavDirections that
 * the same-named function of MainRoutesDirections builds. Callers hand the result to a navigation
 * controller, so any destination in the main routes can be opened from this screen through one
 * entry point. Arguments, where present, pass through unchanged, and no state is kept between
 * calls.
 */
package com.obdavex.connect.features.members_nearby.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor leaves the companion object as the only way to use this type, and
 * because every member is a stateless call, calls can come in any order.
 */
class NearbyMembersFragmentDirections private constructor() {
  companion object {
    /**
     * Each function without parameters simply returns what MainRoutesDirections gives for that
     * route, so any change to a route's arguments or defaults has to be made there and mirrored
     * here.
     */
    public fun openPostDetailsFragment(): NavDirections =
        MainRoutesDirections.openPostDetailsFragment()

    public fun openFriendRequests(): NavDirections = MainRoutesDirections.openFriendRequests()

    public fun openChatsList(): NavDirections = MainRoutesDirections.openChatsList()

    public fun openMyProfile(): NavDirections = MainRoutesDirections.openMyProfile()

    public fun openNewEventFragment(): NavDirections = MainRoutesDirections.openNewEventFragment()

    public fun openEventDetails(): NavDirections = MainRoutesDirections.openEventDetails()

    public fun openMembersList(): NavDirections = MainRoutesDirections.openMembersList()

    public fun openSearchMembers(): NavDirections = MainRoutesDirections.openSearchMembers()

    /**
     * The user id string is forwarded as is; nothing here checks for an empty or malformed value.
     */
    public fun openUserProfile(auth0userId: String): NavDirections =
        MainRoutesDirections.openUserProfile(auth0userId)

    public fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

    public fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

    /**
     * entityId goes straight through to the reacted-users route without checks.
     */
    public fun openReactedUsersList(entityId: String): NavDirections =
        MainRoutesDirections.openReactedUsersList(entityId)

    public fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

    public fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

    public fun openSearchUsersForChat(): NavDirections =
        MainRoutesDirections.openSearchUsersForChat()

    public fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

    /**
     * This and the next route are separate entries from openEventDetails, each mapping one-to-one
     * to its MainRoutesDirections counterpart, so choosing one here only chooses which main route
     * is used.
     */
    public fun openEventDetailsNoHistory(): NavDirections =
        MainRoutesDirections.openEventDetailsNoHistory()

    public fun openEventDetailNoHistoryExceptFeed(): NavDirections =
        MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    public fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome()

    public fun openAppAccess(): NavDirections = MainRoutesDirections.openAppAccess()

    public fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram()

    public fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin()

    public fun openNotificationsFragment(): NavDirections =
        MainRoutesDirections.openNotificationsFragment()

    public fun openImageSourcePicker(): NavDirections =
        MainRoutesDirections.openImageSourcePicker()

    /**
     * transitionName defaults to null, so callers without shared-element names can call this with
     * no arguments; when an array is given, this function hands on the same reference without
     * copying it.
     */
    public fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        MainRoutesDirections.openEventReview(transitionName)

    /**
     * The CommentsType value is passed on untouched; this layer never reads it.
     */
    public fun openComments(commentsType: CommentsType): NavDirections =
        MainRoutesDirections.openComments(commentsType)

    public fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews()

    public fun openFeed(): NavDirections = MainRoutesDirections.openFeed()

    public fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.openUnsplashConfirm()

    public fun openEditPhotos(): NavDirections = MainRoutesDirections.openEditPhotos()

    public fun openWhatsNew(): NavDirections = MainRoutesDirections.openWhatsNew()

    public fun openAnnouncementDetails(): NavDirections =
        MainRoutesDirections.openAnnouncementDetails()

    /**
     * type is forwarded unchanged to the matching main route.
     */
    public fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
        MainRoutesDirections.openMutltipleSelection(type)

    public fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession()

    public fun openEditJobTitle(): NavDirections = MainRoutesDirections.openEditJobTitle()

    public fun openNetworkDetails(): NavDirections = MainRoutesDirections.openNetworkDetails()

    public fun openAuidenceSelection(): NavDirections = MainRoutesDirections.openAuidenceSelection()

    public fun openNetworkSelection(): NavDirections = MainRoutesDirections.openNetworkSelection()

    public fun openNewPost(): NavDirections = MainRoutesDirections.openNewPost()

    public fun openNewPostFromHome(): NavDirections = MainRoutesDirections.openNewPostFromHome()

    public fun openTopicDetails(): NavDirections = MainRoutesDirections.openTopicDetails()

    public fun openSelectTopic(): NavDirections = MainRoutesDirections.openSelectTopic()

    public fun openFullscreenVideo(): NavDirections = MainRoutesDirections.openFullscreenVideo()

    public fun openTopicCreation(): NavDirections = MainRoutesDirections.openTopicCreation()

    public fun openFragment404(): NavDirections = MainRoutesDirections.openFragment404()

    public fun openConnectTelegram(): NavDirections = MainRoutesDirections.openConnectTelegram()

    public fun openNewNetworks(): NavDirections = MainRoutesDirections.openNewNetworks()

    public fun openLocationChange(): NavDirections = MainRoutesDirections.openLocationChange()

    public fun openNetworkInfo(): NavDirections = MainRoutesDirections.openNetworkInfo()

    public fun openOnboardingWelcome(): NavDirections = MainRoutesDirections.openOnboardingWelcome()

    /**
     * Returns the main-routes direction for the nearby destination even though this type belongs
     * to the nearby screen itself.
     */
    public fun openNearby(): NavDirections = MainRoutesDirections.openNearby()

    public fun openFriends(): NavDirections = MainRoutesDirections.openFriends()

    public fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
  }
}
