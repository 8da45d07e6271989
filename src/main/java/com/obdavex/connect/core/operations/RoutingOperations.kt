/*
 * Declares every screen transition the app can request, plus popping the current screen. Nearly
 * all methods take no arguments, so whatever data a destination needs does not travel through
 * these calls. The exceptions pass a user id, a comments or selection type, a reaction-type string
 * or a chat URL.
 */
package com.obdavex.connect.core.operations

import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

interface RoutingOperations {
    fun openOnboardingWelcome()
    fun openWelcome()
    /**
     * Returns Unit? rather than Unit, as do openResetPassword,
     * openEventDetailsNoHistoryExceptFeed, openFullscreenVideo and openInvitees, so an
     * implementation may return null. Callers that ignore the result are unaffected.
     */
    fun openLogin(): Unit?
    fun openResetPassword(): Unit?
    fun openFeed()
    fun openWhatsNew()
    fun openIntroductions()
    fun popCurrentScreen()
    fun popCurrentScreenIfNeeded()
    fun openCreateEditPost()
    fun openCreateEditPostFromHome()
    fun openImageSourcePicker()
    fun openNetworkDetails()
    fun openAudienceSelection()
    fun openNetworkInfo()
    fun openChooseNetwork()
    fun openCreateEditEvent()
    fun openEventDetails()
    fun open404()
    fun openEventDetailsNoHistory()
    fun openEventDetailsNoHistoryExceptFeed(): Unit?
    fun openEventReview()
    fun openEventReviews()
    fun openFullscreenVideo(): Unit?
    fun openEventsList()
    fun openInvitees(): Unit?
    fun openNewNetworks()
    fun openPostDetails()
    fun openSearchMembers()
    fun openMembersList()
    fun openTopicCreation()
    fun openTopicSelection()
    fun openSearchMembersForChat()
    fun openNetworksAudiences()
    fun openTopicDetails()
    fun openEventMembers()
    fun openNotifications()
    fun openMyProfile()
    /**
     * Profile and mutual-friends screens are addressed by auth0UserId, and a separate entry point
     * exists for opening a profile from a push.
     */
    fun openUserProfile(auth0UserId: String)
    fun openUserProfileFromPush(auth0UserId: String)
    fun openMembers()
    fun openEditProfile()
    fun openEditPhotos()
    fun openEditJobTitle()
    fun openAddProfession()
    fun openEditBio()
    fun openEditStatus()
    fun openLocationChange()
    fun openSearchPlaces()
    fun openLinkedin()
    fun openInstagram()
    fun openConnectTelegram()
    fun openNearby()
    fun openSearchFriends()
    fun openFriendRequests()
    fun openMutualFriends(auth0UserId: String)
    fun openFriends()
    fun openUnsplashConfirm()
    fun openAppAccess()
    /**
     * Comments and multiple selection take typed values, while openReactedMembers takes its type
     * as a raw String.
     */
    fun openComments(commentsType: CommentsType)
    fun openMultipleSelection(type: MultipleSelectionType)
    fun openReactedMembers(reactedMembersType: String)
    fun openClearChatHistory(chatUrl: String)
    fun openAnnouncementDetails()
}
