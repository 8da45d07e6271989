/*
 * Supplies navigation actions for the choose-network screen by passing each request on to
 * CreatePostGraphDirections. Each function in the companion calls the graph-level function of the
 * same name, passes its arguments through unchanged and adds no logic of its own. What comes back
 * is a NavDirections object, which a NavController from the Navigation library can navigate with.
 * Nothing is stored between calls, so the functions can be called in any order and any number of
 * times. Adding a destination here needs a matching function on CreatePostGraphDirections first,
 * because each wrapper compiles only against a name that exists there.
 */
package com.obdavex.connect.features.post_choose_network.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.CreatePostGraphDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor stops any instance from being made, so callers reach the functions only
 * through the companion, as in ChooseNetworkFragmentDirections.openFeed().
 */
class ChooseNetworkFragmentDirections private constructor() {
  /**
   * None of these functions holds state here, so the result of each is whatever the matching graph
   * function returns.
   */
  companion object {
    /**
     * No-argument wrappers like this one have nothing to forward, so the graph function they call
     * fixes what they return.
     */
    public fun openPostDetailsFragment(): NavDirections =
        CreatePostGraphDirections.openPostDetailsFragment()

    public fun openFriendRequests(): NavDirections = CreatePostGraphDirections.openFriendRequests()

    public fun openChatsList(): NavDirections = CreatePostGraphDirections.openChatsList()

    public fun openMyProfile(): NavDirections = CreatePostGraphDirections.openMyProfile()

    public fun openNewEventFragment(): NavDirections = CreatePostGraphDirections.openNewEventFragment()

    public fun openEventDetails(): NavDirections = CreatePostGraphDirections.openEventDetails()

    public fun openMembersList(): NavDirections = CreatePostGraphDirections.openMembersList()

    public fun openSearchMembers(): NavDirections = CreatePostGraphDirections.openSearchMembers()

    /**
     * The user id string is passed through unchanged, so an empty or unknown id is not checked
     * here and reaches the graph function as it is.
     */
    public fun openUserProfile(auth0userId: String): NavDirections =
        CreatePostGraphDirections.openUserProfile(auth0userId)

    public fun openEditStatus(): NavDirections = CreatePostGraphDirections.openEditStatus()

    public fun openSearchFriends(): NavDirections = CreatePostGraphDirections.openSearchFriends()

    /**
     * entityId is passed on as given with no checks, so the caller must supply the id that the
     * destination expects.
     */
    public fun openReactedUsersList(entityId: String): NavDirections =
        CreatePostGraphDirections.openReactedUsersList(entityId)

    public fun openMembers(): NavDirections = CreatePostGraphDirections.openMembers()

    public fun openEventUsers(): NavDirections = CreatePostGraphDirections.openEventUsers()

    public fun openSearchUsersForChat(): NavDirections =
        CreatePostGraphDirections.openSearchUsersForChat()

    public fun openInvitees(): NavDirections = CreatePostGraphDirections.openInvitees()

    public fun openEventDetailsNoHistory(): NavDirections =
        CreatePostGraphDirections.openEventDetailsNoHistory()

    public fun openEventDetailNoHistoryExceptFeed(): NavDirections =
        CreatePostGraphDirections.openEventDetailNoHistoryExceptFeed()

    public fun openWelcome(): NavDirections = CreatePostGraphDirections.openWelcome()

    public fun openAppAccess(): NavDirections = CreatePostGraphDirections.openAppAccess()

    public fun openInstagram(): NavDirections = CreatePostGraphDirections.openInstagram()

    public fun openLinkedin(): NavDirections = CreatePostGraphDirections.openLinkedin()

    public fun openNotificationsFragment(): NavDirections =
        CreatePostGraphDirections.openNotificationsFragment()

    public fun openImageSourcePicker(): NavDirections =
        CreatePostGraphDirections.openImageSourcePicker()

    /**
     * The null default lets callers leave out the transition names. An explicit array, even an
     * empty one, is passed through exactly as given, so null and an empty array reach the graph
     * function as different values.
     */
    public fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        CreatePostGraphDirections.openEventReview(transitionName)

    /**
     * The CommentsType is passed on without inspection, so any branching on it happens beyond this
     * wrapper.
     */
    public fun openComments(commentsType: CommentsType): NavDirections =
        CreatePostGraphDirections.openComments(commentsType)

    public fun openEventReviews(): NavDirections = CreatePostGraphDirections.openEventReviews()

    public fun openFeed(): NavDirections = CreatePostGraphDirections.openFeed()

    public fun openUnsplashConfirm(): NavDirections = CreatePostGraphDirections.openUnsplashConfirm()

    public fun openEditPhotos(): NavDirections = CreatePostGraphDirections.openEditPhotos()

    public fun openWhatsNew(): NavDirections = CreatePostGraphDirections.openWhatsNew()

    public fun openAnnouncementDetails(): NavDirections =
        CreatePostGraphDirections.openAnnouncementDetails()

    /**
     * The selection type is passed on as given. This function's name matches the graph function's
     * spelling exactly, so renaming only one side breaks the call.
     */
    public fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
        CreatePostGraphDirections.openMutltipleSelection(type)

    public fun openAddProfession(): NavDirections = CreatePostGraphDirections.openAddProfession()

    public fun openEditJobTitle(): NavDirections = CreatePostGraphDirections.openEditJobTitle()

    public fun openNetworkDetails(): NavDirections = CreatePostGraphDirections.openNetworkDetails()

    public fun openAuidenceSelection(): NavDirections =
        CreatePostGraphDirections.openAuidenceSelection()

    public fun openNetworkSelection(): NavDirections =
        CreatePostGraphDirections.openNetworkSelection()

    public fun openNewPost(): NavDirections = CreatePostGraphDirections.openNewPost()

    public fun openNewPostFromHome(): NavDirections =
        CreatePostGraphDirections.openNewPostFromHome()

    public fun openTopicDetails(): NavDirections = CreatePostGraphDirections.openTopicDetails()

    public fun openSelectTopic(): NavDirections = CreatePostGraphDirections.openSelectTopic()

    public fun openFullscreenVideo(): NavDirections = CreatePostGraphDirections.openFullscreenVideo()

    public fun openTopicCreation(): NavDirections = CreatePostGraphDirections.openTopicCreation()

    public fun openFragment404(): NavDirections = CreatePostGraphDirections.openFragment404()

    public fun openConnectTelegram(): NavDirections = CreatePostGraphDirections.openConnectTelegram()

    public fun openNewNetworks(): NavDirections = CreatePostGraphDirections.openNewNetworks()

    public fun openLocationChange(): NavDirections = CreatePostGraphDirections.openLocationChange()

    public fun openNetworkInfo(): NavDirections = CreatePostGraphDirections.openNetworkInfo()

    public fun openOnboardingWelcome(): NavDirections =
        CreatePostGraphDirections.openOnboardingWelcome()

    public fun openNearby(): NavDirections = CreatePostGraphDirections.openNearby()

    public fun openFriends(): NavDirections = CreatePostGraphDirections.openFriends()

    public fun openIntroductions(): NavDirections = CreatePostGraphDirections.openIntroductions()
  }
}
