/*
 * Gives the topic customization screen its navigation routes by forwarding each call to the
 * same-named function on MainRoutesDirections and returning that NavDirections unchanged. No
 * function adds arguments, checks or state of its own. Parameters, where present, pass straight
 * through, so the destination and its arguments are whatever MainRoutesDirections builds.
 */
package com.obdavex.connect.features.topic_customization.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor stops the class from being instantiated from outside, so the companion
 * functions are the only way to use it.
 */
public class TopicCustomizationFragmentDirections private constructor() {
    /**
     * Every body here is a single delegating call with no state, so a new route needs a matching
     * function on MainRoutesDirections before a forwarder can be added here.
     */
    public companion object {
        /**
         * No argument is passed, so the returned directions carry only what
         * MainRoutesDirections.openPostDetailsFragment puts in them.
         */
        public fun openPostDetailsFragment(): NavDirections =
            MainRoutesDirections.openPostDetailsFragment()

        public fun openFriendRequests(): NavDirections =
            MainRoutesDirections.openFriendRequests()

        public fun openChatsList(): NavDirections = MainRoutesDirections.openChatsList()

        public fun openMyProfile(): NavDirections = MainRoutesDirections.openMyProfile()

        public fun openNewEventFragment(): NavDirections =
            MainRoutesDirections.openNewEventFragment()

        public fun openEventDetails(): NavDirections = MainRoutesDirections.openEventDetails()

        public fun openMembersList(): NavDirections = MainRoutesDirections.openMembersList()

        public fun openSearchMembers(): NavDirections = MainRoutesDirections.openSearchMembers()

        /**
         * The id string is forwarded as is, with no check here for an empty or malformed value, so
         * whatever the caller passes reaches MainRoutesDirections.
         */
        public fun openUserProfile(auth0userId: String): NavDirections =
            MainRoutesDirections.openUserProfile(auth0userId)

        public fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

        public fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

        /**
         * entityId is forwarded unchanged; this function neither reads nor transforms it.
         */
        public fun openReactedUsersList(entityId: String): NavDirections =
            MainRoutesDirections.openReactedUsersList(entityId)

        public fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

        public fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

        public fun openSearchUsersForChat(): NavDirections =
            MainRoutesDirections.openSearchUsersForChat()

        public fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

        /**
         * This is a separate route from openEventDetails and openEventDetailNoHistoryExceptFeed,
         * and each forwards to its own MainRoutesDirections function, so the caller must choose
         * the one it needs.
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
         * transitionName defaults to null, so callers may omit it; either null or the caller's
         * array is forwarded, and no copy of the array is made here.
         */
        public fun openEventReview(transitionName: Array<String>? = null): NavDirections =
            MainRoutesDirections.openEventReview(transitionName)

        /**
         * The CommentsType value is passed through without inspection, so the caller alone decides
         * which comments variant is opened.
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
         * The name must stay spelled exactly as on MainRoutesDirections, because the body calls
         * the identically named function; type is forwarded as is.
         */
        public fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
            MainRoutesDirections.openMutltipleSelection(type)

        public fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession()

        public fun openEditJobTitle(): NavDirections = MainRoutesDirections.openEditJobTitle()

        public fun openNetworkDetails(): NavDirections = MainRoutesDirections.openNetworkDetails()

        /**
         * Like openMutltipleSelection, this name has to match the MainRoutesDirections function it
         * calls, or the call will not compile.
         */
        public fun openAuidenceSelection(): NavDirections =
            MainRoutesDirections.openAuidenceSelection()

        public fun openNetworkSelection(): NavDirections =
            MainRoutesDirections.openNetworkSelection()

        public fun openNewPost(): NavDirections = MainRoutesDirections.openNewPost()

        /**
         * openNewPostFromHome is a different route from openNewPost, because each forwards to its
         * own MainRoutesDirections function.
         */
        public fun openNewPostFromHome(): NavDirections =
            MainRoutesDirections.openNewPostFromHome()

        public fun openTopicDetails(): NavDirections = MainRoutesDirections.openTopicDetails()

        public fun openSelectTopic(): NavDirections = MainRoutesDirections.openSelectTopic()

        public fun openFullscreenVideo(): NavDirections =
            MainRoutesDirections.openFullscreenVideo()

        public fun openTopicCreation(): NavDirections = MainRoutesDirections.openTopicCreation()

        public fun openFragment404(): NavDirections = MainRoutesDirections.openFragment404()

        public fun openConnectTelegram(): NavDirections =
            MainRoutesDirections.openConnectTelegram()

        public fun openNewNetworks(): NavDirections = MainRoutesDirections.openNewNetworks()

        public fun openLocationChange(): NavDirections = MainRoutesDirections.openLocationChange()

        public fun openNetworkInfo(): NavDirections = MainRoutesDirections.openNetworkInfo()

        public fun openOnboardingWelcome(): NavDirections =
            MainRoutesDirections.openOnboardingWelcome()

        public fun openNearby(): NavDirections = MainRoutesDirections.openNearby()

        public fun openFriends(): NavDirections = MainRoutesDirections.openFriends()

        public fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
    }
}
