/*
 * Provides the navigation actions the network-details screen can trigger. Each one passes its call
 * and arguments unchanged to the function of the same name on MainRoutesDirections. The class
 * holds no state or logic of its own, so every destination reached from here is whatever
 * MainRoutesDirections builds for that name. Each function has an expression body and no declared
 * type, so its return type is inferred from the call it wraps, and any change to those signatures
 * reaches callers of this class directly.
 */
package com.obdavex.connect.features.network_details.ui

import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor stops the class from being instantiated, so callers use only the
 * companion functions, as in NetworkDetailsFragmentDirections.openFeed().
 */
class NetworkDetailsFragmentDirections private constructor() {
    companion object {
        fun openPostDetailsFragment() = MainRoutesDirections.openPostDetailsFragment()

        fun openFriendRequests() = MainRoutesDirections.openFriendRequests()

        fun openChatsList() = MainRoutesDirections.openChatsList()

        fun openMyProfile() = MainRoutesDirections.openMyProfile()

        fun openNewEventFragment() = MainRoutesDirections.openNewEventFragment()

        fun openEventDetails() = MainRoutesDirections.openEventDetails()

        fun openMembersList() = MainRoutesDirections.openMembersList()

        fun openSearchMembers() = MainRoutesDirections.openSearchMembers()

        /**
         * The user id string is passed on exactly as given, with no check here for empty or blank
         * values.
         */
        fun openUserProfile(auth0userId: String) =
            MainRoutesDirections.openUserProfile(auth0userId)

        fun openEditStatus() = MainRoutesDirections.openEditStatus()

        fun openSearchFriends() = MainRoutesDirections.openSearchFriends()

        /**
         * entityId is forwarded unchanged, and this wrapper plays no part in choosing which
         * entity's reactions are listed.
         */
        fun openReactedUsersList(entityId: String) =
            MainRoutesDirections.openReactedUsersList(entityId)

        fun openMembers() = MainRoutesDirections.openMembers()

        fun openEventUsers() = MainRoutesDirections.openEventUsers()

        fun openSearchUsersForChat() = MainRoutesDirections.openSearchUsersForChat()

        fun openInvitees() = MainRoutesDirections.openInvitees()

        fun openEventDetailsNoHistory() = MainRoutesDirections.openEventDetailsNoHistory()

        fun openEventDetailNoHistoryExceptFeed() =
            MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

        fun openWelcome() = MainRoutesDirections.openWelcome()

        fun openAppAccess() = MainRoutesDirections.openAppAccess()

        fun openInstagram() = MainRoutesDirections.openInstagram()

        fun openLinkedin() = MainRoutesDirections.openLinkedin()

        fun openNotificationsFragment() = MainRoutesDirections.openNotificationsFragment()

        fun openImageSourcePicker() = MainRoutesDirections.openImageSourcePicker()

        /**
         * transitionName defaults to null, so openEventReview() can be called with no argument and
         * MainRoutesDirections then receives null. A non-null array is passed on as the same
         * reference, not a copy.
         */
        fun openEventReview(transitionName: Array<String>? = null) =
            MainRoutesDirections.openEventReview(transitionName)

        /**
         * The CommentsType chosen by the caller is passed on as it is, and this function adds no
         * default.
         */
        fun openComments(commentsType: CommentsType) =
            MainRoutesDirections.openComments(commentsType)

        fun openEventReviews() = MainRoutesDirections.openEventReviews()

        fun openFeed() = MainRoutesDirections.openFeed()

        fun openUnsplashConfirm() = MainRoutesDirections.openUnsplashConfirm()

        fun openEditPhotos() = MainRoutesDirections.openEditPhotos()

        fun openWhatsNew() = MainRoutesDirections.openWhatsNew()

        fun openAnnouncementDetails() = MainRoutesDirections.openAnnouncementDetails()

        /**
         * The MultipleSelectionType from the caller is forwarded without any change.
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
