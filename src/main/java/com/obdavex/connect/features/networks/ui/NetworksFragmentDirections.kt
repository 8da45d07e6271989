/*
 * Exposes the app's shared navigation routes from the networks screen: every function in the
 * companion forwards to the MainRoutesDirections function of the same name with the same
 * arguments, and returns its result unchanged. The private constructor leaves the companion as the
 * only way in, so callers write NetworksFragmentDirections.openFeed() and similar. Any change to a
 * route's name or arguments in MainRoutesDirections has to be mirrored here, or the forwarding
 * call no longer matches. No route logic lives here; the functions only pass values through.
 */
package com.obdavex.connect.features.networks.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

class NetworksFragmentDirections private constructor() {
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
     * The profile id is passed straight through as the route argument, without any check or
     * change.
     */
    fun openUserProfile(auth0userId: kotlin.String) =
      MainRoutesDirections.openUserProfile(auth0userId)

    fun openEditStatus() = MainRoutesDirections.openEditStatus()
    fun openSearchFriends() = MainRoutesDirections.openSearchFriends()
    /**
     * entityId is handed on as given; nothing here checks it.
     */
    fun openReactedUsersList(entityId: kotlin.String) =
      MainRoutesDirections.openReactedUsersList(entityId)

    fun openMembers() = MainRoutesDirections.openMembers()
    fun openEventUsers() = MainRoutesDirections.openEventUsers()
    fun openSearchUsersForChat() = MainRoutesDirections.openSearchUsersForChat()
    fun openInvitees() = MainRoutesDirections.openInvitees()
    /**
     * These two are separate routes in MainRoutesDirections, and both forward without arguments,
     * like openEventDetails.
     */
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
     * The default of null lets callers omit transitionName, and that null is passed on to the
     * route unchanged.
     */
    fun openEventReview(transitionName: Array<kotlin.String>? = null) =
      MainRoutesDirections.openEventReview(transitionName)

    /**
     * commentsType selects the comments variant and is forwarded as is.
     */
    fun openComments(commentsType: CommentsType) = MainRoutesDirections.openComments(commentsType)
    fun openEventReviews() = MainRoutesDirections.openEventReviews()
    fun openFeed() = MainRoutesDirections.openFeed()
    fun openUnsplashConfirm() = MainRoutesDirections.openUnsplashConfirm()
    fun openEditPhotos() = MainRoutesDirections.openEditPhotos()
    fun openWhatsNew() = MainRoutesDirections.openWhatsNew()
    fun openAnnouncementDetails() = MainRoutesDirections.openAnnouncementDetails()
    /**
     * The function name is kept exactly as MainRoutesDirections spells it, so the forwarding call
     * matches.
     */
    fun openMutltipleSelection(type: MultipleSelectionType) =
      MainRoutesDirections.openMutltipleSelection(type)

    fun openAddProfession() = MainRoutesDirections.openAddProfession()
    fun openEditJobTitle() = MainRoutesDirections.openEditJobTitle()
    fun openNetworkDetails() = MainRoutesDirections.openNetworkDetails()
    /**
     * Spelled to match the target function in MainRoutesDirections.
     */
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
