/*
 * Gives the friend requests screen named navigation targets: each function in the companion
 * forwards to the function of the same name on MainRoutesDirections and returns the NavDirections
 * it builds. Arguments pass through unchanged, so the destinations and arguments stay defined in
 * one place and this class only exposes them from this screen.
 */
package com.obdavex.connect.features.friends.friend_requests.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions, for example FriendRequestsFragmentDirections.openFeed().
 */
class FriendRequestsFragmentDirections private constructor() {
    /**
     * No function here checks or changes its input or adds state, so any change to a destination
     * or its arguments belongs in MainRoutesDirections, and this class then only needs a matching
     * signature.
     */
    companion object {
        fun openPostDetailsFragment(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openPostDetailsFragment()
        fun openFriendRequests(): NavDirections = com.obdavex.connect.MainRoutesDirections.openFriendRequests()
        fun openChatsList(): NavDirections = com.obdavex.connect.MainRoutesDirections.openChatsList()
        fun openMyProfile(): NavDirections = com.obdavex.connect.MainRoutesDirections.openMyProfile()
        fun openNewEventFragment(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openNewEventFragment()
        fun openEventDetails(): NavDirections = com.obdavex.connect.MainRoutesDirections.openEventDetails()
        fun openMembersList(): NavDirections = com.obdavex.connect.MainRoutesDirections.openMembersList()
        fun openSearchMembers(): NavDirections = com.obdavex.connect.MainRoutesDirections.openSearchMembers()
        /**
         * The user id string is forwarded unchanged, so an empty or unknown id reaches
         * MainRoutesDirections.openUserProfile exactly as given.
         */
        fun openUserProfile(auth0userId: String): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openUserProfile(auth0userId)
        fun openEditStatus(): NavDirections = com.obdavex.connect.MainRoutesDirections.openEditStatus()
        fun openSearchFriends(): NavDirections = com.obdavex.connect.MainRoutesDirections.openSearchFriends()
        /**
         * entityId is passed through without checks; the kind of entity it names is decided by
         * MainRoutesDirections.openReactedUsersList, not here.
         */
        fun openReactedUsersList(entityId: String): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openReactedUsersList(entityId)
        fun openMembers(): NavDirections = com.obdavex.connect.MainRoutesDirections.openMembers()
        fun openEventUsers(): NavDirections = com.obdavex.connect.MainRoutesDirections.openEventUsers()
        fun openSearchUsersForChat(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openSearchUsersForChat()
        fun openInvitees(): NavDirections = com.obdavex.connect.MainRoutesDirections.openInvitees()
        /**
         * This target and the one below are separate functions from openEventDetails, so callers
         * choose among the three variants by name rather than by an argument.
         */
        fun openEventDetailsNoHistory(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openEventDetailsNoHistory()
        fun openEventDetailNoHistoryExceptFeed(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openEventDetailNoHistoryExceptFeed()
        fun openWelcome(): NavDirections = com.obdavex.connect.MainRoutesDirections.openWelcome()
        fun openAppAccess(): NavDirections = com.obdavex.connect.MainRoutesDirections.openAppAccess()
        fun openInstagram(): NavDirections = com.obdavex.connect.MainRoutesDirections.openInstagram()
        fun openLinkedin(): NavDirections = com.obdavex.connect.MainRoutesDirections.openLinkedin()
        fun openNotificationsFragment(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openNotificationsFragment()
        fun openImageSourcePicker(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openImageSourcePicker()
        /**
         * transitionName defaults to null, so a call with no argument forwards null to
         * MainRoutesDirections.openEventReview; a non-null array is forwarded as the same
         * reference.
         */
        fun openEventReview(transitionName: Array<String>? = null): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openEventReview(transitionName)
        /**
         * The CommentsType value is required and has no default, so every caller must say which
         * kind of comments to open.
         */
        fun openComments(commentsType: CommentsType): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openComments(commentsType)
        fun openEventReviews(): NavDirections = com.obdavex.connect.MainRoutesDirections.openEventReviews()
        fun openFeed(): NavDirections = com.obdavex.connect.MainRoutesDirections.openFeed()
        fun openUnsplashConfirm(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openUnsplashConfirm()
        fun openEditPhotos(): NavDirections = com.obdavex.connect.MainRoutesDirections.openEditPhotos()
        fun openWhatsNew(): NavDirections = com.obdavex.connect.MainRoutesDirections.openWhatsNew()
        fun openAnnouncementDetails(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openAnnouncementDetails()
        /**
         * The MultipleSelectionType argument is forwarded as is; the name openMutltipleSelection
         * must match the MainRoutesDirections function exactly for this call to compile.
         */
        fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openMutltipleSelection(type)
        fun openAddProfession(): NavDirections = com.obdavex.connect.MainRoutesDirections.openAddProfession()
        fun openEditJobTitle(): NavDirections = com.obdavex.connect.MainRoutesDirections.openEditJobTitle()
        fun openNetworkDetails(): NavDirections = com.obdavex.connect.MainRoutesDirections.openNetworkDetails()
        fun openAuidenceSelection(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openAuidenceSelection()
        fun openNetworkSelection(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openNetworkSelection()
        fun openNewPost(): NavDirections = com.obdavex.connect.MainRoutesDirections.openNewPost()
        fun openNewPostFromHome(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openNewPostFromHome()
        fun openTopicDetails(): NavDirections = com.obdavex.connect.MainRoutesDirections.openTopicDetails()
        fun openSelectTopic(): NavDirections = com.obdavex.connect.MainRoutesDirections.openSelectTopic()
        fun openFullscreenVideo(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openFullscreenVideo()
        fun openTopicCreation(): NavDirections = com.obdavex.connect.MainRoutesDirections.openTopicCreation()
        fun openFragment404(): NavDirections = com.obdavex.connect.MainRoutesDirections.openFragment404()
        fun openConnectTelegram(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openConnectTelegram()
        fun openNewNetworks(): NavDirections = com.obdavex.connect.MainRoutesDirections.openNewNetworks()
        fun openLocationChange(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openLocationChange()
        fun openNetworkInfo(): NavDirections = com.obdavex.connect.MainRoutesDirections.openNetworkInfo()
        fun openOnboardingWelcome(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openOnboardingWelcome()
        fun openNearby(): NavDirections = com.obdavex.connect.MainRoutesDirections.openNearby()
        fun openFriends(): NavDirections = com.obdavex.connect.MainRoutesDirections.openFriends()
        /**
         * Adding a destination to MainRoutesDirections does not add it here; a new target must get
         * its own forwarding function in this companion.
         */
        fun openIntroductions(): NavDirections =
                com.obdavex.connect.MainRoutesDirections.openIntroductions()
    }
}
