/*
 * Builds navigation directions for leaving the announcement details screen. One action uses an id
 * local to this screen, and every other method passes its arguments unchanged to the matching
 * method on MainRoutesDirections, so routes shared across screens are defined once there. Each
 * method only returns a NavDirections value, and navigating with it is left to the caller.
 */
package com.obdavex.connect.features.announcement_details.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.R
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor blocks instances, so the methods are reached through the companion
 * object.
 */
public class AnnouncementDetailsFragmentDirections private constructor() {
  public companion object {
    /**
     * The only method here that does not delegate: an action-only direction carries the action id
     * and no arguments.
     */
    public fun openFragment404(): NavDirections = ActionOnlyNavDirections(R.id.openFragment404)

    /**
     * Destinations without parameters delegate with no arguments, so what they carry is decided by
     * MainRoutesDirections.
     */
    public fun openPostDetailsFragment(): NavDirections = MainRoutesDirections.openPostDetailsFragment()

    public fun openFriendRequests(): NavDirections = MainRoutesDirections.openFriendRequests()

    public fun openChatsList(): NavDirections = MainRoutesDirections.openChatsList()

    public fun openMyProfile(): NavDirections = MainRoutesDirections.openMyProfile()

    public fun openNewEventFragment(): NavDirections = MainRoutesDirections.openNewEventFragment()

    public fun openEventDetails(): NavDirections = MainRoutesDirections.openEventDetails()

    public fun openMembersList(): NavDirections = MainRoutesDirections.openMembersList()

    public fun openSearchMembers(): NavDirections = MainRoutesDirections.openSearchMembers()

    /**
     * The id string is forwarded unchanged, and this method adds no check on it.
     */
    public fun openUserProfile(auth0userId: String): NavDirections = MainRoutesDirections.openUserProfile(auth0userId)

    public fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

    public fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

    /**
     * The entity id is passed straight through, as with the other parameterised routes.
     */
    public fun openReactedUsersList(entityId: String): NavDirections = MainRoutesDirections.openReactedUsersList(entityId)

    public fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

    public fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

    public fun openSearchUsersForChat(): NavDirections = MainRoutesDirections.openSearchUsersForChat()

    public fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

    /**
     * These two variants differ from openEventDetails only in which MainRoutesDirections method
     * they call.
     */
    public fun openEventDetailsNoHistory(): NavDirections = MainRoutesDirections.openEventDetailsNoHistory()

    public fun openEventDetailNoHistoryExceptFeed(): NavDirections = MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    public fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome()

    public fun openAppAccess(): NavDirections = MainRoutesDirections.openAppAccess()

    /**
     * Social account routes delegate like the others, and no account data passes through here.
     */
    public fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram()

    public fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin()

    public fun openNotificationsFragment(): NavDirections = MainRoutesDirections.openNotificationsFragment()

    public fun openImageSourcePicker(): NavDirections = MainRoutesDirections.openImageSourcePicker()

    /**
     * Defaults the transition names to null so callers may omit them, and the array is handed over
     * as given.
     */
    public fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        MainRoutesDirections.openEventReview(transitionName)

    /**
     * The comments type comes from the comments feature and is forwarded unchanged.
     */
    public fun openComments(commentsType: CommentsType): NavDirections = MainRoutesDirections.openComments(commentsType)

    public fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews()

    public fun openFeed(): NavDirections = MainRoutesDirections.openFeed()

    public fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.openUnsplashConfirm()

    public fun openEditPhotos(): NavDirections = MainRoutesDirections.openEditPhotos()

    public fun openWhatsNew(): NavDirections = MainRoutesDirections.openWhatsNew()

    /**
     * Returns a route to this same screen type, taken from the shared routes.
     */
    public fun openAnnouncementDetails(): NavDirections = MainRoutesDirections.openAnnouncementDetails()

    /**
     * The selection type is forwarded unchanged to the shared route of the same name.
     */
    public fun openMutltipleSelection(type: MultipleSelectionType): NavDirections = MainRoutesDirections.openMutltipleSelection(type)

    public fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession()

    public fun openEditJobTitle(): NavDirections = MainRoutesDirections.openEditJobTitle()

    public fun openNetworkDetails(): NavDirections = MainRoutesDirections.openNetworkDetails()

    public fun openAuidenceSelection(): NavDirections = MainRoutesDirections.openAuidenceSelection()

    public fun openNetworkSelection(): NavDirections = MainRoutesDirections.openNetworkSelection()

    public fun openNewPost(): NavDirections = MainRoutesDirections.openNewPost()

    /**
     * Separate from openNewPost because it calls a different shared route method.
     */
    public fun openNewPostFromHome(): NavDirections = MainRoutesDirections.openNewPostFromHome()

    public fun openTopicDetails(): NavDirections = MainRoutesDirections.openTopicDetails()

    public fun openSelectTopic(): NavDirections = MainRoutesDirections.openSelectTopic()

    public fun openFullscreenVideo(): NavDirections = MainRoutesDirections.openFullscreenVideo()

    public fun openTopicCreation(): NavDirections = MainRoutesDirections.openTopicCreation()

    public fun openConnectTelegram(): NavDirections = MainRoutesDirections.openConnectTelegram()

    public fun openNewNetworks(): NavDirections = MainRoutesDirections.openNewNetworks()

    public fun openLocationChange(): NavDirections = MainRoutesDirections.openLocationChange()

    public fun openNetworkInfo(): NavDirections = MainRoutesDirections.openNetworkInfo()

    public fun openOnboardingWelcome(): NavDirections = MainRoutesDirections.openOnboardingWelcome()

    public fun openNearby(): NavDirections = MainRoutesDirections.openNearby()

    public fun openFriends(): NavDirections = MainRoutesDirections.openFriends()

    /**
     * Like the rest, this returns the shared route directly with no local id.
     */
    public fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
  }
}
