/*
 * Gives the image source picker screen the app's shared navigation actions by forwarding each call
 * to MainRoutesDirections with its arguments unchanged. Each function returns whatever directions
 * object MainRoutesDirections builds, and nothing here navigates or keeps state. Parameterless
 * actions infer their return type from the forwarded call, while the ones taking arguments declare
 * NavDirections explicitly.
 */
package com.obdavex.connect.features.event_image_source_picker.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor means the class is never instantiated, so callers use only the companion
 * functions.
 */
class ImageSourcePickerFragmentDirections private constructor() {
  /**
   * Adding a route here also requires a matching function in MainRoutesDirections, since every
   * entry only delegates to it.
   */
  companion object {

    /**
     * The return type is inferred, so it follows whatever type
     * MainRoutesDirections.openPostDetailsFragment declares.
     */
    public fun openPostDetailsFragment() = MainRoutesDirections.openPostDetailsFragment()

    public fun openFriendRequests() = MainRoutesDirections.openFriendRequests()

    public fun openChatsList() = MainRoutesDirections.openChatsList()

    public fun openMyProfile() = MainRoutesDirections.openMyProfile()

    public fun openNewEventFragment() = MainRoutesDirections.openNewEventFragment()

    public fun openEventDetails() = MainRoutesDirections.openEventDetails()

    public fun openMembersList() = MainRoutesDirections.openMembersList()

    public fun openSearchMembers() = MainRoutesDirections.openSearchMembers()

    /**
     * The user id is passed through as given, and no check for empty or malformed ids happens
     * here.
     */
    public fun openUserProfile(auth0userId: String): NavDirections =
        MainRoutesDirections.openUserProfile(auth0userId)

    public fun openEditStatus() = MainRoutesDirections.openEditStatus()

    public fun openSearchFriends() = MainRoutesDirections.openSearchFriends()

    /**
     * The entity id goes through unchanged, so its meaning is set entirely by the receiving route.
     */
    public fun openReactedUsersList(entityId: String): NavDirections =
        MainRoutesDirections.openReactedUsersList(entityId)

    public fun openMembers() = MainRoutesDirections.openMembers()

    public fun openEventUsers() = MainRoutesDirections.openEventUsers()

    public fun openSearchUsersForChat() = MainRoutesDirections.openSearchUsersForChat()

    public fun openInvitees() = MainRoutesDirections.openInvitees()

    public fun openEventDetailsNoHistory() = MainRoutesDirections.openEventDetailsNoHistory()

    public fun openEventDetailNoHistoryExceptFeed() =
        MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    public fun openWelcome() = MainRoutesDirections.openWelcome()

    public fun openAppAccess() = MainRoutesDirections.openAppAccess()

    public fun openInstagram() = MainRoutesDirections.openInstagram()

    public fun openLinkedin() = MainRoutesDirections.openLinkedin()

    public fun openNotificationsFragment() = MainRoutesDirections.openNotificationsFragment()

    public fun openImageSourcePicker() = MainRoutesDirections.openImageSourcePicker()

    /**
     * Calling with no argument passes null through as the transition names, the same as passing
     * null explicitly.
     */
    public fun openEventReview(transitionName: Array<String>? = null): NavDirections =
       MainRoutesDirections.openEventReview(transitionName)

    /**
     * The comments type selects which comments the route opens and is forwarded unchanged.
     */
    public fun openComments(commentsType: CommentsType): NavDirections =
        MainRoutesDirections.openComments(commentsType)

    public fun openEventReviews() = MainRoutesDirections.openEventReviews()

    public fun openFeed() = MainRoutesDirections.openFeed()

    public fun openUnsplashConfirm() = MainRoutesDirections.openUnsplashConfirm()

    public fun openEditPhotos() = MainRoutesDirections.openEditPhotos()

    public fun openWhatsNew() = MainRoutesDirections.openWhatsNew()

    public fun openAnnouncementDetails() = MainRoutesDirections.openAnnouncementDetails()

    /**
     * The selection type is handed straight to MainRoutesDirections, and the function name is
     * spelled the same as the one it calls.
     */
    public fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
        MainRoutesDirections.openMutltipleSelection(type)

    public fun openAddProfession() = MainRoutesDirections.openAddProfession()

    public fun openEditJobTitle() = MainRoutesDirections.openEditJobTitle()

    public fun openNetworkDetails() = MainRoutesDirections.openNetworkDetails()

    public fun openAuidenceSelection() = MainRoutesDirections.openAuidenceSelection()

    public fun openNetworkSelection() = MainRoutesDirections.openNetworkSelection()

    public fun openNewPost() = MainRoutesDirections.openNewPost()

    public fun openNewPostFromHome() = MainRoutesDirections.openNewPostFromHome()

    public fun openTopicDetails() = MainRoutesDirections.openTopicDetails()

    public fun openSelectTopic() = MainRoutesDirections.openSelectTopic()

    public fun openFullscreenVideo() = MainRoutesDirections.openFullscreenVideo()

    public fun openTopicCreation() = MainRoutesDirections.openTopicCreation()

    public fun openFragment404() = MainRoutesDirections.openFragment404()

    public fun openConnectTelegram() = MainRoutesDirections.openConnectTelegram()

    public fun openNewNetworks() = MainRoutesDirections.openNewNetworks()

    public fun openLocationChange() = MainRoutesDirections.openLocationChange()

    public fun openNetworkInfo() = MainRoutesDirections.openNetworkInfo()

    public fun openOnboardingWelcome() = MainRoutesDirections.openOnboardingWelcome()

    public fun openNearby() = MainRoutesDirections.openNearby()

    public fun openFriends() = MainRoutesDirections.openFriends()

    public fun openIntroductions() = MainRoutesDirections.openIntroductions()
  }
}
