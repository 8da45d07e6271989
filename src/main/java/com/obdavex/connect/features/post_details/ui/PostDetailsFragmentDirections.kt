/*
 * Gives the post details screen a local set of navigation direction factories. Almost all of them
 * forward straight to the same-named factory in MainRoutesDirections, so the graph-wide route
 * definitions stay in one place. Only openFragment404 builds its directions itself, as an
 * ActionOnlyNavDirections carrying the openFragment404 action id and no arguments. Factories that
 * take arguments pass them through unchanged.
 */
package com.obdavex.connect.features.post_details.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.R
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor leaves the companion object as the only way to use this class, so it
 * acts as a namespace of static-like factories.
 */
class PostDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * Builds action-only directions from the generated R.id.openFragment404, which carry just
         * the action id and an empty arguments bundle; its return type is declared as
         * NavDirections, unlike the others, whose types are inferred from MainRoutesDirections.
         */
        fun openFragment404(): NavDirections = ActionOnlyNavDirections(R.id.openFragment404)
        /**
         * Each forwarding factory returns whatever MainRoutesDirections returns for the same-named
         * route; if a route there gains a required argument, the matching call here stops
         * compiling until the argument is added.
         */
        fun openPostDetailsFragment() = com.obdavex.connect.MainRoutesDirections.openPostDetailsFragment()
        fun openFriendRequests() = com.obdavex.connect.MainRoutesDirections.openFriendRequests()
        fun openChatsList() = com.obdavex.connect.MainRoutesDirections.openChatsList()
        fun openMyProfile() = com.obdavex.connect.MainRoutesDirections.openMyProfile()
        fun openNewEventFragment() = com.obdavex.connect.MainRoutesDirections.openNewEventFragment()
        fun openEventDetails() = com.obdavex.connect.MainRoutesDirections.openEventDetails()
        fun openMembersList() = com.obdavex.connect.MainRoutesDirections.openMembersList()
        fun openSearchMembers() = com.obdavex.connect.MainRoutesDirections.openSearchMembers()
        /**
         * The auth0userId string is passed through as the route's only argument, and no check for
         * an empty id happens here.
         */
        fun openUserProfile(auth0userId: String) = com.obdavex.connect.MainRoutesDirections.openUserProfile(auth0userId)
        fun openEditStatus() = com.obdavex.connect.MainRoutesDirections.openEditStatus()
        fun openSearchFriends() = com.obdavex.connect.MainRoutesDirections.openSearchFriends()
        /**
         * entityId is forwarded unchanged to the reacted users route.
         */
        fun openReactedUsersList(entityId: String) = com.obdavex.connect.MainRoutesDirections.openReactedUsersList(entityId)
        fun openMembers() = com.obdavex.connect.MainRoutesDirections.openMembers()
        fun openEventUsers() = com.obdavex.connect.MainRoutesDirections.openEventUsers()
        fun openSearchUsersForChat() = com.obdavex.connect.MainRoutesDirections.openSearchUsersForChat()
        fun openInvitees() = com.obdavex.connect.MainRoutesDirections.openInvitees()
        /**
         * The NoHistory variants are separate routes in MainRoutesDirections, and what back stack
         * they keep is decided there, not here.
         */
        fun openEventDetailsNoHistory() = com.obdavex.connect.MainRoutesDirections.openEventDetailsNoHistory()
        fun openEventDetailNoHistoryExceptFeed() = com.obdavex.connect.MainRoutesDirections.openEventDetailNoHistoryExceptFeed()
        fun openWelcome() = com.obdavex.connect.MainRoutesDirections.openWelcome()
        fun openAppAccess() = com.obdavex.connect.MainRoutesDirections.openAppAccess()
        fun openInstagram() = com.obdavex.connect.MainRoutesDirections.openInstagram()
        fun openLinkedin() = com.obdavex.connect.MainRoutesDirections.openLinkedin()
        fun openNotificationsFragment() = com.obdavex.connect.MainRoutesDirections.openNotificationsFragment()
        fun openImageSourcePicker() = com.obdavex.connect.MainRoutesDirections.openImageSourcePicker()
        /**
         * transitionName defaults to null, so callers may omit it; a given array is passed on with
         * no checks here.
         */
        fun openEventReview(transitionName: Array<String>? = null) = com.obdavex.connect.MainRoutesDirections.openEventReview(transitionName)
        /**
         * The CommentsType value is forwarded as the route's argument.
         */
        fun openComments(commentsType: CommentsType) = com.obdavex.connect.MainRoutesDirections.openComments(commentsType)
        fun openEventReviews() = com.obdavex.connect.MainRoutesDirections.openEventReviews()
        fun openFeed() = com.obdavex.connect.MainRoutesDirections.openFeed()
        fun openUnsplashConfirm() = com.obdavex.connect.MainRoutesDirections.openUnsplashConfirm()
        fun openEditPhotos() = com.obdavex.connect.MainRoutesDirections.openEditPhotos()
        fun openWhatsNew() = com.obdavex.connect.MainRoutesDirections.openWhatsNew()
        fun openAnnouncementDetails() = com.obdavex.connect.MainRoutesDirections.openAnnouncementDetails()
        /**
         * The MultipleSelectionType is forwarded unchanged; the function name matches the
         * MainRoutesDirections function exactly, so renaming one side alone breaks the build.
         */
        fun openMutltipleSelection(type: MultipleSelectionType) = com.obdavex.connect.MainRoutesDirections.openMutltipleSelection(type)
        fun openAddProfession() = com.obdavex.connect.MainRoutesDirections.openAddProfession()
        fun openEditJobTitle() = com.obdavex.connect.MainRoutesDirections.openEditJobTitle()
        fun openNetworkDetails() = com.obdavex.connect.MainRoutesDirections.openNetworkDetails()
        fun openAuidenceSelection() = com.obdavex.connect.MainRoutesDirections.openAuidenceSelection()
        fun openNetworkSelection() = com.obdavex.connect.MainRoutesDirections.openNetworkSelection()
        fun openNewPost() = com.obdavex.connect.MainRoutesDirections.openNewPost()
        fun openNewPostFromHome() = com.obdavex.connect.MainRoutesDirections.openNewPostFromHome()
        fun openTopicDetails() = com.obdavex.connect.MainRoutesDirections.openTopicDetails()
        fun openSelectTopic() = com.obdavex.connect.MainRoutesDirections.openSelectTopic()
        fun openFullscreenVideo() = com.obdavex.connect.MainRoutesDirections.openFullscreenVideo()
        fun openTopicCreation() = com.obdavex.connect.MainRoutesDirections.openTopicCreation()
        fun openConnectTelegram() = com.obdavex.connect.MainRoutesDirections.openConnectTelegram()
        fun openNewNetworks() = com.obdavex.connect.MainRoutesDirections.openNewNetworks()
        fun openLocationChange() = com.obdavex.connect.MainRoutesDirections.openLocationChange()
        fun openNetworkInfo() = com.obdavex.connect.MainRoutesDirections.openNetworkInfo()
        fun openOnboardingWelcome() = com.obdavex.connect.MainRoutesDirections.openOnboardingWelcome()
        fun openNearby() = com.obdavex.connect.MainRoutesDirections.openNearby()
        fun openFriends() = com.obdavex.connect.MainRoutesDirections.openFriends()
        fun openIntroductions() = com.obdavex.connect.MainRoutesDirections.openIntroductions()
    }
}
