/*
 * Exposes a fixed set of navigation actions for the onboarding welcome screen as NavDirections
 * values, which a caller can pass to NavController.navigate. Each factory in the companion object
 * forwards straight to the same-named factory in MainRoutesDirections and passes any argument
 * along unchanged. The destination and argument handling therefore live in MainRoutesDirections,
 * and this class keeps no state or logic of its own. Most actions take no arguments. A few carry
 * an id string, an enum-like type or an optional array.
 */
package com.obdavex.connect.features.onboarding_welcome.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor means the class is never instantiated, so every action is reached
 * through the class name, for example OnboardingWelcomeFragmentDirections.openFeed().
 */
class OnboardingWelcomeFragmentDirections private constructor() {
    companion object {

        /**
         * The result is returned exactly as MainRoutesDirections builds it, with no wrapping. The
         * empty parentheses pass no argument, so any defaults come from the MainRoutesDirections
         * declaration.
         */
        fun openPostDetailsFragment(): NavDirections = MainRoutesDirections.openPostDetailsFragment(

            )

        fun openFriendRequests(): NavDirections = MainRoutesDirections.openFriendRequests(

            )

        fun openChatsList(): NavDirections = MainRoutesDirections.openChatsList(

            )

        fun openMyProfile(): NavDirections = MainRoutesDirections.openMyProfile(

            )

        fun openNewEventFragment(): NavDirections = MainRoutesDirections.openNewEventFragment(

            )

        fun openEventDetails(): NavDirections = MainRoutesDirections.openEventDetails(

            )

        fun openMembersList(): NavDirections = MainRoutesDirections.openMembersList(

            )

        fun openSearchMembers(): NavDirections = MainRoutesDirections.openSearchMembers(

            )

        /**
         * auth0userId is forwarded as the single argument with no check for blank or malformed
         * values here, so a bad id only surfaces at the destination.
         */
        fun openUserProfile(auth0userId: String): NavDirections = MainRoutesDirections.openUserProfile(
                auth0userId
            )

        fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus(

            )

        fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends(

            )

        /**
         * entityId is passed through unchanged; this layer does not interpret which kind of entity
         * the id belongs to.
         */
        fun openReactedUsersList(entityId: String): NavDirections = MainRoutesDirections.openReactedUsersList(
                entityId
            )

        fun openMembers(): NavDirections = MainRoutesDirections.openMembers(

            )

        fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers(

            )

        fun openSearchUsersForChat(): NavDirections = MainRoutesDirections.openSearchUsersForChat(

            )

        fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees(

            )

        fun openEventDetailsNoHistory(): NavDirections = MainRoutesDirections.openEventDetailsNoHistory(

            )

        fun openEventDetailNoHistoryExceptFeed(): NavDirections = MainRoutesDirections.openEventDetailNoHistoryExceptFeed(

            )

        fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome(

            )

        fun openAppAccess(): NavDirections = MainRoutesDirections.openAppAccess(

            )

        fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram(

            )

        fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin(

            )

        fun openNotificationsFragment(): NavDirections = MainRoutesDirections.openNotificationsFragment(

            )

        fun openImageSourcePicker(): NavDirections = MainRoutesDirections.openImageSourcePicker(

            )

        /**
         * transitionName defaults to null, so openEventReview() with no arguments forwards null. A
         * non-null array is handed over as the same reference, not copied here.
         */
        fun openEventReview(transitionName: Array<String>? = null): NavDirections = MainRoutesDirections.openEventReview(
                transitionName
            )

        /**
         * commentsType has no default, so every caller must choose a CommentsType value
         * explicitly.
         */
        fun openComments(commentsType: CommentsType): NavDirections = MainRoutesDirections.openComments(
                commentsType
            )

        fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews(

            )

        fun openFeed(): NavDirections = MainRoutesDirections.openFeed(

            )

        fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.openUnsplashConfirm(

            )

        fun openEditPhotos(): NavDirections = MainRoutesDirections.openEditPhotos(

            )

        fun openWhatsNew(): NavDirections = MainRoutesDirections.openWhatsNew(

            )

        fun openAnnouncementDetails(): NavDirections = MainRoutesDirections.openAnnouncementDetails(

            )

        /**
         * type is required and forwarded as is, so the selection mode is decided entirely by the
         * caller's MultipleSelectionType value.
         */
        fun openMutltipleSelection(type: MultipleSelectionType): NavDirections = MainRoutesDirections.openMutltipleSelection(
                type
            )

        fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession(

            )

        fun openEditJobTitle(): NavDirections = MainRoutesDirections.openEditJobTitle(

            )

        fun openNetworkDetails(): NavDirections = MainRoutesDirections.openNetworkDetails(

            )

        fun openAuidenceSelection(): NavDirections = MainRoutesDirections.openAuidenceSelection(

            )

        fun openNetworkSelection(): NavDirections = MainRoutesDirections.openNetworkSelection(

            )

        fun openNewPost(): NavDirections = MainRoutesDirections.openNewPost(

            )

        fun openNewPostFromHome(): NavDirections = MainRoutesDirections.openNewPostFromHome(

            )

        fun openTopicDetails(): NavDirections = MainRoutesDirections.openTopicDetails(

            )

        fun openSelectTopic(): NavDirections = MainRoutesDirections.openSelectTopic(

            )

        fun openFullscreenVideo(): NavDirections = MainRoutesDirections.openFullscreenVideo(

            )

        fun openTopicCreation(): NavDirections = MainRoutesDirections.openTopicCreation(

            )

        fun openFragment404(): NavDirections = MainRoutesDirections.openFragment404(

            )

        fun openConnectTelegram(): NavDirections = MainRoutesDirections.openConnectTelegram(

            )

        fun openNewNetworks(): NavDirections = MainRoutesDirections.openNewNetworks(

            )

        fun openLocationChange(): NavDirections = MainRoutesDirections.openLocationChange(

            )

        fun openNetworkInfo(): NavDirections = MainRoutesDirections.openNetworkInfo(

            )

        fun openOnboardingWelcome(): NavDirections = MainRoutesDirections.openOnboardingWelcome(

            )

        fun openNearby(): NavDirections = MainRoutesDirections.openNearby(

            )

        fun openFriends(): NavDirections = MainRoutesDirections.openFriends(

            )

        /**
         * Like every other factory here, this is a plain pass-through. If a MainRoutesDirections
         * signature gains or changes a parameter, the matching forwarder must change too, or this
         * class stops compiling.
         */
        fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions(

            )
    }
}
