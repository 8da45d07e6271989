/*
 * Collects every navigation action reachable from the current user's profile screen as factory
 * calls on a companion object. Two actions are built here as argument-free ActionOnlyNavDirections
 * from their own action ids. Every other call forwards to MainRoutesDirections, so those shared
 * routes, and their arguments, are defined in one place.
 */
package com.obdavex.connect.features.profile.my_profile.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.R
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor means no instance can be made; only the companion's functions are used.
 */
class CurrentUserProfileFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id with an empty argument bundle, so
         * these routes take no parameters. The id must be an action that the navigation graph can
         * reach from the current destination, or NavController.navigate throws at runtime.
         */
        fun openEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.openEditProfile)
        fun openEditBioFragment(): NavDirections = ActionOnlyNavDirections(R.id.openEditBioFragment)
        /**
         * These are plain forwards: the return type is inferred from the MainRoutesDirections call
         * rather than declared as NavDirections.
         */
        fun openPostDetailsFragment() = MainRoutesDirections.openPostDetailsFragment()
        fun openFriendRequests() = MainRoutesDirections.openFriendRequests()
        fun openChatsList() = MainRoutesDirections.openChatsList()
        fun openMyProfile() = MainRoutesDirections.openMyProfile()
        fun openNewEventFragment() = MainRoutesDirections.openNewEventFragment()
        fun openEventDetails() = MainRoutesDirections.openEventDetails()
        fun openMembersList() = MainRoutesDirections.openMembersList()
        fun openSearchMembers() = MainRoutesDirections.openSearchMembers()
        /**
         * The user id string is passed straight through as the route argument, and nothing here
         * checks for empty or malformed ids.
         */
        fun openUserProfile(auth0userId: String) = MainRoutesDirections.openUserProfile(auth0userId)
        fun openEditStatus() = MainRoutesDirections.openEditStatus()
        fun openSearchFriends() = MainRoutesDirections.openSearchFriends()
        fun openReactedUsersList(entityId: String) = MainRoutesDirections.openReactedUsersList(entityId)
        fun openMembers() = MainRoutesDirections.openMembers()
        fun openEventUsers() = MainRoutesDirections.openEventUsers()
        fun openSearchUsersForChat() = MainRoutesDirections.openSearchUsersForChat()
        fun openInvitees() = MainRoutesDirections.openInvitees()

        /**
         * These use their own action ids, separate from openEventDetails, so how the back stack is
         * handled comes from those actions and not from this class.
         */
        fun openEventDetailsNoHistory() = MainRoutesDirections.openEventDetailsNoHistory()

        fun openEventDetailNoHistoryExceptFeed() = MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

        fun openWelcome() = MainRoutesDirections.openWelcome()
        fun openAppAccess() = MainRoutesDirections.openAppAccess()
        fun openInstagram() = MainRoutesDirections.openInstagram()
        fun openLinkedin() = MainRoutesDirections.openLinkedin()

        fun openNotificationsFragment() = MainRoutesDirections.openNotificationsFragment()
        fun openImageSourcePicker() = MainRoutesDirections.openImageSourcePicker()
        /**
         * transitionName defaults to null, so callers may omit it. The array, or the null, is
         * forwarded unchanged.
         */
        fun openEventReview(transitionName: Array<String>? = null) = MainRoutesDirections.openEventReview(transitionName)

        /**
         * The CommentsType value is forwarded unchanged as the route argument.
         */
        fun openComments(commentsType: CommentsType) = MainRoutesDirections.openComments(commentsType)

        fun openEventReviews() = MainRoutesDirections.openEventReviews()

        fun openFeed() = MainRoutesDirections.openFeed()

        fun openUnsplashConfirm() = MainRoutesDirections.openUnsplashConfirm()

        fun openEditPhotos() = MainRoutesDirections.openEditPhotos()
        fun openWhatsNew() = MainRoutesDirections.openWhatsNew()
        fun openAnnouncementDetails() = MainRoutesDirections.openAnnouncementDetails()

        /**
         * The type is forwarded unchanged. The function name matches the MainRoutesDirections name
         * exactly, so renaming one means renaming the other too.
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
        fun openLocationChange() = MainRoutesDirections.openLocationChange()
        fun openNetworkInfo() = MainRoutesDirections.openNetworkInfo()
        fun openOnboardingWelcome() = MainRoutesDirections.openOnboardingWelcome()
        fun openNearby() = MainRoutesDirections.openNearby()
        fun openFriends() = MainRoutesDirections.openFriends()

        fun openIntroductions() = MainRoutesDirections.openIntroductions()
    }
}
