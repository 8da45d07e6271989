/*
 * Collects, as companion-object factory functions, the navigation actions available from this
 * screen. Each function returns the NavDirections produced by the MainRoutesDirections function of
 * the same name. Arguments, where there are any, are passed on unchanged, and none of the
 * functions builds its own NavDirections. Callers write NewNetworksFragmentDirections.openX()
 * without an instance.
 */
package com.obdavex.connect.features.networks_new.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor leaves the companion object as the only entry point, so the class acts
 * purely as a namespace.
 */
class NewNetworksFragmentDirections private constructor() {
    companion object {
        /**
         * Argument-free routes like this one return exactly what MainRoutesDirections builds. Any
         * change to a destination or its arguments is made there, and these wrappers only follow
         * its signatures.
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
         * The string is forwarded as the only argument. No check for empty or blank values happens
         * at this level.
         */
        fun openUserProfile(auth0userId: String): NavDirections = MainRoutesDirections.openUserProfile(auth0userId)

        fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

        fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

        /**
         * Like openUserProfile, the id is passed through unchecked. Its meaning is decided by the
         * destination that reads it.
         */
        fun openReactedUsersList(entityId: String): NavDirections = MainRoutesDirections.openReactedUsersList(entityId)

        fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

        fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

        fun openSearchUsersForChat(): NavDirections = MainRoutesDirections.openSearchUsersForChat()

        fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

        fun openEventDetailsNoHistory(): NavDirections = MainRoutesDirections.openEventDetailsNoHistory()

        fun openEventDetailNoHistoryExceptFeed(): NavDirections = MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

        fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome()

        fun openAppAccess(): NavDirections = MainRoutesDirections.openAppAccess()

        fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram()

        fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin()

        fun openNotificationsFragment(): NavDirections = MainRoutesDirections.openNotificationsFragment()

        fun openImageSourcePicker(): NavDirections = MainRoutesDirections.openImageSourcePicker()

        /**
         * The array defaults to null, so openEventReview() can be called with no arguments. A
         * supplied array is handed on as is.
         */
        fun openEventReview(
            transitionName: Array<String>? = null,
        ): NavDirections = MainRoutesDirections.openEventReview(transitionName)

        /**
         * Unlike openEventReview, this function has no default, so every caller must choose a
         * CommentsType.
         */
        fun openComments(
            commentsType: CommentsType,
        ): NavDirections = MainRoutesDirections.openComments(commentsType)

        fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews()

        fun openFeed(): NavDirections = MainRoutesDirections.openFeed()

        fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.openUnsplashConfirm()

        fun openEditPhotos(): NavDirections = MainRoutesDirections.openEditPhotos()

        fun openWhatsNew(): NavDirections = MainRoutesDirections.openWhatsNew()

        fun openAnnouncementDetails(): NavDirections = MainRoutesDirections.openAnnouncementDetails()

        /**
         * The spelling must stay identical to the MainRoutesDirections function it calls. Renaming
         * only one side breaks compilation.
         */
        fun openMutltipleSelection(
            type: MultipleSelectionType,
        ): NavDirections = MainRoutesDirections.openMutltipleSelection(type)

        fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession()

        fun openEditJobTitle(): NavDirections = MainRoutesDirections.openEditJobTitle()

        fun openNetworkDetails(): NavDirections = MainRoutesDirections.openNetworkDetails()

        /**
         * The same rule applies here: the name mirrors the called function exactly.
         */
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
         * Routes added to MainRoutesDirections are not picked up automatically. Each one needs a
         * matching forwarding function in this companion object before callers can reach it
         * through this class.
         */
        fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
    }
}
