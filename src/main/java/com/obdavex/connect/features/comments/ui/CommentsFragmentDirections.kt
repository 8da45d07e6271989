/*
 * Supplies the NavDirections that a comments screen can hand to a NavController. One action,
 * openFragment404, is built here from its own action id with no arguments. Every other method
 * forwards to the method of the same name on MainRoutesDirections and passes any argument through
 * unchanged, so those routes are defined in one shared place and this class only exposes them from
 * the comments screen. The methods hold no state and can be called in any order.
 */
package com.obdavex.connect.features.comments.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.R
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor leaves the companion object as the only entry point, and the class
 * itself is never instantiated.
 */
class CommentsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only R.id.openFragment404 and no arguments. That action id
     * must be reachable from the current destination, or NavController rejects the navigation.
     */
    fun openFragment404(): NavDirections = ActionOnlyNavDirections(R.id.openFragment404)

    /**
     * From here down, each method returns exactly what MainRoutesDirections returns. Changing a
     * route's target or arguments therefore means changing it there, not here.
     */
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
     * auth0userId is forwarded as given, and nothing here checks it for empty or malformed values.
     */
    fun openUserProfile(auth0userId: String): NavDirections =
        MainRoutesDirections.openUserProfile(auth0userId)

    fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

    fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

    fun openReactedUsersList(entityId: String): NavDirections =
        MainRoutesDirections.openReactedUsersList(entityId)

    fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

    fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

    fun openSearchUsersForChat(): NavDirections =
        MainRoutesDirections.openSearchUsersForChat()

    fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

    /**
     * openEventDetailsNoHistory and openEventDetailNoHistoryExceptFeed, the method after it, are
     * separate actions from openEventDetails. Each one resolves through its own
     * MainRoutesDirections method.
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
     * transitionName defaults to null, so calling openEventReview() with no argument forwards a
     * null array.
     */
    fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        MainRoutesDirections.openEventReview(transitionName)

    /**
     * commentsType has the same type that CommentsFragmentArgs requires for its non-null
     * commentsType argument, and it is forwarded unchanged.
     */
    fun openComments(commentsType: CommentsType): NavDirections =
        MainRoutesDirections.openComments(commentsType)

    fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews()

    fun openFeed(): NavDirections = MainRoutesDirections.openFeed()

    fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.openUnsplashConfirm()

    fun openEditPhotos(): NavDirections = MainRoutesDirections.openEditPhotos()

    fun openWhatsNew(): NavDirections = MainRoutesDirections.openWhatsNew()

    fun openAnnouncementDetails(): NavDirections =
        MainRoutesDirections.openAnnouncementDetails()

    /**
     * type is forwarded unchanged as the MultipleSelectionType for this route.
     */
    fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
        MainRoutesDirections.openMutltipleSelection(type)

    fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession()

    fun openEditJobTitle(): NavDirections = MainRoutesDirections.openEditJobTitle()

    fun openNetworkDetails(): NavDirections = MainRoutesDirections.openNetworkDetails()

    fun openAuidenceSelection(): NavDirections = MainRoutesDirections.openAuidenceSelection()

    fun openNetworkSelection(): NavDirections = MainRoutesDirections.openNetworkSelection()

    fun openNewPost(): NavDirections = MainRoutesDirections.openNewPost()

    /**
     * openNewPostFromHome is a separate action from openNewPost above, and each maps to its own
     * MainRoutesDirections method.
     */
    fun openNewPostFromHome(): NavDirections = MainRoutesDirections.openNewPostFromHome()

    fun openTopicDetails(): NavDirections = MainRoutesDirections.openTopicDetails()

    fun openSelectTopic(): NavDirections = MainRoutesDirections.openSelectTopic()

    fun openFullscreenVideo(): NavDirections = MainRoutesDirections.openFullscreenVideo()

    fun openTopicCreation(): NavDirections = MainRoutesDirections.openTopicCreation()

    fun openConnectTelegram(): NavDirections = MainRoutesDirections.openConnectTelegram()

    fun openNewNetworks(): NavDirections = MainRoutesDirections.openNewNetworks()

    fun openLocationChange(): NavDirections = MainRoutesDirections.openLocationChange()

    fun openNetworkInfo(): NavDirections = MainRoutesDirections.openNetworkInfo()

    fun openOnboardingWelcome(): NavDirections = MainRoutesDirections.openOnboardingWelcome()

    fun openNearby(): NavDirections = MainRoutesDirections.openNearby()

    fun openFriends(): NavDirections = MainRoutesDirections.openFriends()

    /**
     * Like the other no-argument methods here, this needs no input, so any caller on the comments
     * screen can reach the route directly.
     */
    fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
  }
}
