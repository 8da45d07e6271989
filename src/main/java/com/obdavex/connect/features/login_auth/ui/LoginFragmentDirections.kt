/*
 * Builds the navigation directions for moves out of the login screen, and its private constructor
 * leaves the companion's factory functions as the only way in. Two of them, openAppAccess and
 * openResetPassword, wrap this screen's own action ids in ActionOnlyNavDirections, which carries
 * an id and an empty argument bundle. Every other function hands off to the matching
 * MainRoutesDirections factory and passes any argument straight through. The route definitions
 * therefore stay in that one place.
 */
package com.obdavex.connect.features.login_auth.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.R
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

class LoginFragmentDirections private constructor() {
  companion object {
    /**
     * Resolves against R.id.openAppAccess; NavController throws IllegalArgumentException when
     * navigating with it if the current destination cannot find that action.
     */
    public fun openAppAccess(): NavDirections = ActionOnlyNavDirections(R.id.openAppAccess)

    /**
     * Has the same form as openAppAccess, so no bundle values travel with this move.
     */
    public fun openResetPassword(): NavDirections = ActionOnlyNavDirections(R.id.openResetPassword)

    /**
     * From here down, each call returns whatever MainRoutesDirections builds, so changing a
     * route's action or arguments there changes it here as well.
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
     * The user id is passed on unchanged, and no check is made here for empty or malformed values.
     */
    public fun openUserProfile(auth0userId: String): NavDirections =
        MainRoutesDirections.openUserProfile(auth0userId)

    public fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

    public fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

    /**
     * entityId passes through as given, in the same way as auth0userId.
     */
    public fun openReactedUsersList(entityId: String): NavDirections =
        MainRoutesDirections.openReactedUsersList(entityId)

    public fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

    public fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

    public fun openSearchUsersForChat(): NavDirections =
        MainRoutesDirections.openSearchUsersForChat()

    public fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

    /**
     * This and the next function differ from openEventDetails only in which MainRoutesDirections
     * factory they call, so any history handling is decided there.
     */
    public fun openEventDetailsNoHistory(): NavDirections =
        MainRoutesDirections.openEventDetailsNoHistory()

    public fun openEventDetailNoHistoryExceptFeed(): NavDirections =
        MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    public fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome()

    public fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram()

    public fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin()

    public fun openNotificationsFragment(): NavDirections =
        MainRoutesDirections.openNotificationsFragment()

    public fun openImageSourcePicker(): NavDirections =
        MainRoutesDirections.openImageSourcePicker()

    /**
     * transitionName defaults to null, so callers may omit it; the null is forwarded rather than
     * replaced, which leaves MainRoutesDirections to decide how an absent value is stored.
     */
    public fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        MainRoutesDirections.openEventReview(transitionName)

    /**
     * Unlike the routes that take no argument, this one needs a CommentsType, which is forwarded
     * as given.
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
     * Takes a MultipleSelectionType and forwards it unchanged, in the same way as openComments.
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

    public fun openNearby(): NavDirections = MainRoutesDirections.openNearby()

    public fun openFriends(): NavDirections = MainRoutesDirections.openFriends()

    /**
     * This is the last of the delegating factories; a new shared route needs a matching function
     * both here and in MainRoutesDirections before it can be reached through this class.
     */
    public fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
  }
}
