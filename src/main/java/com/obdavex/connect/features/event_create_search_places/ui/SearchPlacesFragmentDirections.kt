/*
 * Provides navigation actions for the place-search screen. Every function forwards to the
 * same-named function of MainRoutesDirections and returns its result unchanged, so this class adds
 * no routes or arguments of its own. Only the companion is usable, because the private constructor
 * prevents instances. Functions that take arguments pass them through as given.
 */
package com.obdavex.connect.features.event_create_search_places.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * Construction is blocked, so callers use the companion functions, as in
 * SearchPlacesFragmentDirections.openFeed().
 */
class SearchPlacesFragmentDirections private constructor() {
  companion object {
    /**
     * Forwarders with an explicit NavDirections type fix the return type here. Those without one,
     * like openFeed, return whatever type the MainRoutesDirections function declares.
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
     * The user id string is passed through as given, with no checking here, so an empty id reaches
     * MainRoutesDirections as is.
     */
    fun openUserProfile(auth0userId: String): NavDirections = MainRoutesDirections.openUserProfile(auth0userId)
    fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()
    fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()
    /**
     * entityId is likewise forwarded untouched.
     */
    fun openReactedUsersList(entityId: String): NavDirections = MainRoutesDirections.openReactedUsersList(entityId)
    fun openMembers(): NavDirections = MainRoutesDirections.openMembers()
    fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()
    fun openSearchUsersForChat(): NavDirections = MainRoutesDirections.openSearchUsersForChat()
    fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()
    /**
     * The NoHistory variants take no arguments here, so anything that sets them apart from
     * openEventDetails happens inside MainRoutesDirections.
     */
    fun openEventDetailsNoHistory() = MainRoutesDirections.openEventDetailsNoHistory()
    fun openEventDetailNoHistoryExceptFeed() = MainRoutesDirections.openEventDetailNoHistoryExceptFeed()
    fun openWelcome() = MainRoutesDirections.openWelcome()
    fun openAppAccess() = MainRoutesDirections.openAppAccess()
    fun openInstagram() = MainRoutesDirections.openInstagram()
    fun openLinkedin() = MainRoutesDirections.openLinkedin()
    fun openNotificationsFragment(): NavDirections = MainRoutesDirections.openNotificationsFragment()
    fun openImageSourcePicker(): NavDirections = MainRoutesDirections.openImageSourcePicker()
    /**
     * transitionName defaults to null, so calling openEventReview() with no argument forwards a
     * null array rather than an empty one.
     */
    fun openEventReview(transitionName: Array<String>? = null): NavDirections = MainRoutesDirections.openEventReview(transitionName)
    /**
     * commentsType is relayed unchanged.
     */
    fun openComments(commentsType: CommentsType): NavDirections = MainRoutesDirections.openComments(commentsType)
    fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews()
    fun openFeed() = MainRoutesDirections.openFeed()
    fun openUnsplashConfirm() = MainRoutesDirections.openUnsplashConfirm()
    fun openEditPhotos() = MainRoutesDirections.openEditPhotos()
    fun openWhatsNew() = MainRoutesDirections.openWhatsNew()
    fun openAnnouncementDetails() = MainRoutesDirections.openAnnouncementDetails()
    /**
     * The MultipleSelectionType argument is relayed unchanged, and the function name keeps the
     * same spelling as in MainRoutesDirections.
     */
    fun openMutltipleSelection(type: MultipleSelectionType) = MainRoutesDirections.openMutltipleSelection(type)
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
    /**
     * New routes are not picked up automatically, so each one needs its own forwarder in this
     * companion.
     */
    fun openIntroductions() = MainRoutesDirections.openIntroductions()
  }
}
