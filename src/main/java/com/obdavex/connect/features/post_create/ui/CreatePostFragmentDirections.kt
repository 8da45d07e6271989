/*
 * Gathers the navigation actions reachable from the create-post screen into one companion object,
 * each returning a NavDirections that a caller hands to a NavController. Apart from
 * openChooseNetwork, every function forwards to the function of the same name on
 * CreatePostGraphDirections, so actions shared across the create-post graph are defined once there
 * and only re-exposed here. Functions that take arguments pass them on unchanged, and the rest
 * carry none. Changing a signature on CreatePostGraphDirections means changing the matching
 * wrapper here.
 */
package com.obdavex.connect.features.post_create.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdavex.connect.CreatePostGraphDirections
import com.obdavex.connect.R
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor stops the class from being instantiated. Callers use the companion
 * functions as if they were static, for example CreatePostFragmentDirections.openFeed().
 */
class CreatePostFragmentDirections private constructor() {
  companion object {
    /**
     * This is the only action built here rather than forwarded. It comes straight from the
     * R.id.openChooseNetwork action id, and ActionOnlyNavDirections supplies an empty argument
     * bundle, so the destination receives no arguments. If that id is removed from the navigation
     * resources, this line no longer compiles.
     */
    fun openChooseNetwork(): NavDirections = ActionOnlyNavDirections(R.id.openChooseNetwork)

    fun openPostDetailsFragment(): NavDirections =
        CreatePostGraphDirections.openPostDetailsFragment()

    fun openFriendRequests(): NavDirections = CreatePostGraphDirections.openFriendRequests()

    fun openChatsList(): NavDirections = CreatePostGraphDirections.openChatsList()

    fun openMyProfile(): NavDirections = CreatePostGraphDirections.openMyProfile()

    fun openNewEventFragment(): NavDirections = CreatePostGraphDirections.openNewEventFragment()

    fun openEventDetails(): NavDirections = CreatePostGraphDirections.openEventDetails()

    fun openMembersList(): NavDirections = CreatePostGraphDirections.openMembersList()

    fun openSearchMembers(): NavDirections = CreatePostGraphDirections.openSearchMembers()

    /**
     * The user id string is forwarded as-is, and no check for an empty or malformed id happens
     * here, so any validation has to happen elsewhere.
     */
    fun openUserProfile(auth0userId: String): NavDirections =
        CreatePostGraphDirections.openUserProfile(auth0userId)

    fun openEditStatus(): NavDirections = CreatePostGraphDirections.openEditStatus()

    fun openSearchFriends(): NavDirections = CreatePostGraphDirections.openSearchFriends()

    /**
     * entityId is passed straight through, just like the user id above.
     */
    fun openReactedUsersList(entityId: String): NavDirections =
        CreatePostGraphDirections.openReactedUsersList(entityId)

    fun openMembers(): NavDirections = CreatePostGraphDirections.openMembers()

    fun openEventUsers(): NavDirections = CreatePostGraphDirections.openEventUsers()

    fun openSearchUsersForChat(): NavDirections =
        CreatePostGraphDirections.openSearchUsersForChat()

    fun openInvitees(): NavDirections = CreatePostGraphDirections.openInvitees()

    fun openEventDetailsNoHistory(): NavDirections =
        CreatePostGraphDirections.openEventDetailsNoHistory()

    fun openEventDetailNoHistoryExceptFeed(): NavDirections =
        CreatePostGraphDirections.openEventDetailNoHistoryExceptFeed()

    fun openWelcome(): NavDirections = CreatePostGraphDirections.openWelcome()

    fun openAppAccess(): NavDirections = CreatePostGraphDirections.openAppAccess()

    fun openInstagram(): NavDirections = CreatePostGraphDirections.openInstagram()

    fun openLinkedin(): NavDirections = CreatePostGraphDirections.openLinkedin()

    fun openNotificationsFragment(): NavDirections =
        CreatePostGraphDirections.openNotificationsFragment()

    fun openImageSourcePicker(): NavDirections = CreatePostGraphDirections.openImageSourcePicker()

    /**
     * transitionName is nullable and defaults to null, so openEventReview() can be called with no
     * argument and null is passed on. This differs from CreatePostFragmentArgs.transitionNames,
     * which rejects null.
     */
    fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        CreatePostGraphDirections.openEventReview(transitionName)

    /**
     * The CommentsType value is the only argument and is passed on unchanged.
     */
    fun openComments(commentsType: CommentsType): NavDirections =
        CreatePostGraphDirections.openComments(commentsType)

    fun openEventReviews(): NavDirections = CreatePostGraphDirections.openEventReviews()

    fun openFeed(): NavDirections = CreatePostGraphDirections.openFeed()

    fun openUnsplashConfirm(): NavDirections = CreatePostGraphDirections.openUnsplashConfirm()

    fun openEditPhotos(): NavDirections = CreatePostGraphDirections.openEditPhotos()

    fun openWhatsNew(): NavDirections = CreatePostGraphDirections.openWhatsNew()

    fun openAnnouncementDetails(): NavDirections =
        CreatePostGraphDirections.openAnnouncementDetails()

    /**
     * This follows the same pass-through pattern. The name matches the one on
     * CreatePostGraphDirections exactly, so renaming either side requires renaming the other.
     */
    fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
        CreatePostGraphDirections.openMutltipleSelection(type)

    fun openAddProfession(): NavDirections = CreatePostGraphDirections.openAddProfession()

    fun openEditJobTitle(): NavDirections = CreatePostGraphDirections.openEditJobTitle()

    fun openNetworkDetails(): NavDirections = CreatePostGraphDirections.openNetworkDetails()

    fun openAuidenceSelection(): NavDirections = CreatePostGraphDirections.openAuidenceSelection()

    fun openNetworkSelection(): NavDirections = CreatePostGraphDirections.openNetworkSelection()

    fun openNewPost(): NavDirections = CreatePostGraphDirections.openNewPost()

    fun openNewPostFromHome(): NavDirections = CreatePostGraphDirections.openNewPostFromHome()

    fun openTopicDetails(): NavDirections = CreatePostGraphDirections.openTopicDetails()

    fun openSelectTopic(): NavDirections = CreatePostGraphDirections.openSelectTopic()

    fun openFullscreenVideo(): NavDirections = CreatePostGraphDirections.openFullscreenVideo()

    fun openTopicCreation(): NavDirections = CreatePostGraphDirections.openTopicCreation()

    fun openFragment404(): NavDirections = CreatePostGraphDirections.openFragment404()

    fun openConnectTelegram(): NavDirections = CreatePostGraphDirections.openConnectTelegram()

    fun openNewNetworks(): NavDirections = CreatePostGraphDirections.openNewNetworks()

    fun openLocationChange(): NavDirections = CreatePostGraphDirections.openLocationChange()

    fun openNetworkInfo(): NavDirections = CreatePostGraphDirections.openNetworkInfo()

    fun openOnboardingWelcome(): NavDirections =
        CreatePostGraphDirections.openOnboardingWelcome()

    fun openNearby(): NavDirections = CreatePostGraphDirections.openNearby()

    fun openFriends(): NavDirections = CreatePostGraphDirections.openFriends()

    fun openIntroductions(): NavDirections = CreatePostGraphDirections.openIntroductions()
  }
}
