/*
 * Exposes the create-post graph's navigation actions as NavDirections values, each built by
 * forwarding the call to the MainRoutesDirections method of the same name with the same arguments.
 * A NavDirections value pairs an action id with an arguments Bundle, which NavController.navigate
 * consumes. The class holds no state and calls need no particular order, so any change to a
 * destination or its arguments shows up here only through what MainRoutesDirections returns.
 */
package com.obdavex.connect

import androidx.navigation.NavDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor stops instances from being made, so callers reach every action through
 * the companion as CreatePostGraphDirections.openX().
 */
class CreatePostGraphDirections private constructor() {
  companion object {
    /**
     * Each method is a one-line forward: the returned object is exactly what MainRoutesDirections
     * builds, and no argument is added, dropped or altered here.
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
     * The id is passed on unchanged; this method does no check for empty or blank strings.
     */
    public fun openUserProfile(auth0userId: String): NavDirections =
        MainRoutesDirections.openUserProfile(
        auth0userId)

    public fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

    public fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

    /**
     * The entityId reaches MainRoutesDirections as given, with no checking here.
     */
    public fun openReactedUsersList(entityId: String): NavDirections =
        MainRoutesDirections.openReactedUsersList(entityId)

    public fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

    public fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

    public fun openSearchUsersForChat(): NavDirections
        = MainRoutesDirections.openSearchUsersForChat()

    public fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

    /**
     * This action and the one below are separate from openEventDetails even though none of them
     * takes arguments. Swapping one for another changes which MainRoutesDirections action is
     * returned.
     */
    public fun openEventDetailsNoHistory(): NavDirections = MainRoutesDirections.openEventDetailsNoHistory()

    public fun openEventDetailNoHistoryExceptFeed(): NavDirections =
        MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    public fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome()

    public fun openAppAccess(): NavDirections = MainRoutesDirections.openAppAccess()

    public fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram()

    public fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin()

    public fun openNotificationsFragment(): NavDirections =
        MainRoutesDirections.openNotificationsFragment()

    public fun openImageSourcePicker(): NavDirections = MainRoutesDirections.openImageSourcePicker()

    /**
     * The null default lets callers omit the array. Null, or the same array reference, is
     * forwarded without a copy, so any handling of a missing transition name lies with
     * MainRoutesDirections.
     */
    public fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        MainRoutesDirections.openEventReview(transitionName)

    /**
     * The CommentsType value is forwarded as is; this method does not branch on it.
     */
    public fun openComments(commentsType: CommentsType): NavDirections =
        MainRoutesDirections.openComments(commentsType)

    public fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews()

    public fun openFeed(): NavDirections = MainRoutesDirections.openFeed()

    public fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.openUnsplashConfirm()

    public fun openEditPhotos(): NavDirections = MainRoutesDirections.openEditPhotos()

    public fun openWhatsNew(): NavDirections = MainRoutesDirections.openWhatsNew()

    public fun openAnnouncementDetails(): NavDirections = MainRoutesDirections.openAnnouncementDetails()

    /**
     * The method name is spelled as it stands and must match the MainRoutesDirections method it
     * calls, so renaming one means renaming both.
     */
    public fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
        MainRoutesDirections.openMutltipleSelection(type)

    public fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession()

    public fun openEditJobTitle(): NavDirections = MainRoutesDirections.openEditJobTitle()

    public fun openNetworkDetails(): NavDirections = MainRoutesDirections.openNetworkDetails()

    public fun openAuidenceSelection(): NavDirections = MainRoutesDirections.openAuidenceSelection()

    public fun openNetworkSelection(): NavDirections = MainRoutesDirections.openNetworkSelection()

    public fun openNewPost(): NavDirections = MainRoutesDirections.openNewPost()

    /**
     * This action is distinct from openNewPost just above, and each forwards to its own
     * MainRoutesDirections method.
     */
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

    public fun openOnboardingWelcome(): NavDirections =
        MainRoutesDirections.openOnboardingWelcome()

    public fun openNearby(): NavDirections = MainRoutesDirections.openNearby()

    public fun openFriends(): NavDirections = MainRoutesDirections.openFriends()

    /**
     * Like every method in the companion, this takes no state from the class and can be called at
     * any time.
     */
    public fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
  }
}
