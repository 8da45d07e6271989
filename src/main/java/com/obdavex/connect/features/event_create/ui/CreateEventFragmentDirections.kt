/*
 * Gathers, as NavDirections factories, the navigation routes that can be taken from the event
 * creation screen. The class has a private constructor, so it is used only through its companion
 * object. openSearchPlaces is the only action built here, from the R.id.openSearchPlaces id with
 * no arguments. Every other function forwards to the function of the same name in
 * MainRoutesDirections, passes its arguments on unchanged and returns what that call builds.
 */
package com.obdavex.connect.features.event_create.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.R
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * No instance can be made; callers write CreateEventFragmentDirections.openSearchPlaces() and the
 * like directly on the class.
 */
class CreateEventFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and empty arguments, so the search places
     * destination gets no extras from this screen.
     */
    fun openSearchPlaces(): NavDirections = ActionOnlyNavDirections(R.id.openSearchPlaces)

    /**
     * From here on each function is a pure pass-through, so a change to a route's parameters in
     * MainRoutesDirections needs the matching signature here changed too, or this file stops
     * compiling.
     */
    fun openPostDetailsFragment() = MainRoutesDirections.openPostDetailsFragment()

    fun openFriendRequests() = MainRoutesDirections.openFriendRequests()

    fun openChatsList() = MainRoutesDirections.openChatsList()

    fun openMyProfile() = MainRoutesDirections.openMyProfile()

    fun openNewEventFragment() = MainRoutesDirections.openNewEventFragment()

    fun openEventDetails() = MainRoutesDirections.openEventDetails()

    fun openMembersList() = MainRoutesDirections.openMembersList()

    fun openSearchMembers() = MainRoutesDirections.openSearchMembers()

    /**
     * The auth0userId string is handed on as given, with no check made here.
     */
    fun openUserProfile(auth0userId: String) = MainRoutesDirections.openUserProfile(auth0userId)

    fun openEditStatus() = MainRoutesDirections.openEditStatus()

    fun openSearchFriends() = MainRoutesDirections.openSearchFriends()

    /**
     * entityId is forwarded unchanged to build the route.
     */
    fun openReactedUsersList(entityId: String) = MainRoutesDirections.openReactedUsersList(entityId)

    fun openMembers() = MainRoutesDirections.openMembers()

    fun openEventUsers() = MainRoutesDirections.openEventUsers()

    fun openSearchUsersForChat() = MainRoutesDirections.openSearchUsersForChat()

    fun openInvitees() = MainRoutesDirections.openInvitees()

    fun openEventDetailsNoHistory() = MainRoutesDirections.openEventDetailsNoHistory()

    fun openEventDetailNoHistoryExceptFeed() =
      MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    fun openWelcome() =
      MainRoutesDirections.openWelcome()

    fun openAppAccess() =
      MainRoutesDirections.openAppAccess()

    fun openInstagram() =
      MainRoutesDirections.openInstagram()

    fun openLinkedin() =
      MainRoutesDirections.openLinkedin()

    fun openNotificationsFragment() =
      MainRoutesDirections.openNotificationsFragment()

    fun openImageSourcePicker() =
      MainRoutesDirections.openImageSourcePicker()

    /**
     * transitionName defaults to null, so callers may leave it out; the array is passed on as
     * given.
     */
    fun openEventReview(transitionName: Array<String>? = null) =
      MainRoutesDirections.openEventReview(transitionName)

    /**
     * The CommentsType value picks nothing here; it is handed straight to MainRoutesDirections.
     */
    fun openComments(commentsType: CommentsType) =
      MainRoutesDirections.openComments(
        commentsType)

    fun openEventReviews() =
      MainRoutesDirections.openEventReviews()

    fun openFeed() =
      MainRoutesDirections.openFeed()

    fun openUnsplashConfirm() =
      MainRoutesDirections.openUnsplashConfirm()

    fun openEditPhotos() =
      MainRoutesDirections.openEditPhotos()

    fun openWhatsNew() =
      MainRoutesDirections.openWhatsNew()

    fun openAnnouncementDetails() =
      MainRoutesDirections.openAnnouncementDetails()

    /**
     * The spelling of openMutltipleSelection, and of openAuidenceSelection further down, has to
     * match the functions in MainRoutesDirections exactly, because each call resolves by that
     * name.
     */
    fun openMutltipleSelection(type : MultipleSelectionType) =
      MainRoutesDirections.openMutltipleSelection(type)

    fun openAddProfession() =
      MainRoutesDirections.openAddProfession()

    fun openEditJobTitle() =
      MainRoutesDirections.openEditJobTitle()

    fun openNetworkDetails() =
      MainRoutesDirections.openNetworkDetails()

    fun openAuidenceSelection() =
      MainRoutesDirections.openAuidenceSelection()

    fun openNetworkSelection() =
      MainRoutesDirections.openNetworkSelection()

    fun openNewPost() =
      MainRoutesDirections.openNewPost()

    fun openNewPostFromHome() =
      MainRoutesDirections.openNewPostFromHome()

    fun openTopicDetails() =
      MainRoutesDirections.openTopicDetails()

    fun openSelectTopic() =
      MainRoutesDirections.openSelectTopic()

    fun openFullscreenVideo() =
      MainRoutesDirections.openFullscreenVideo()

    fun openTopicCreation() =
      MainRoutesDirections.openTopicCreation()

    fun openFragment404() =
      MainRoutesDirections.openFragment404()

    fun openConnectTelegram() =
      MainRoutesDirections.openConnectTelegram()

    fun openNewNetworks() =
      MainRoutesDirections.openNewNetworks()

    fun openLocationChange() =
      MainRoutesDirections.openLocationChange()

    fun openNetworkInfo() =
      MainRoutesDirections.openNetworkInfo()

    fun openOnboardingWelcome() =
      MainRoutesDirections.openOnboardingWelcome()

    fun openNearby() =
      MainRoutesDirections.openNearby()

    fun openFriends() =
      MainRoutesDirections.openFriends()

    /**
     * This is the last forwarded route; a new route for this screen goes into the companion object
     * beside these in the same one-line form.
     */
    fun openIntroductions() =
      MainRoutesDirections.openIntroductions()
  }
}
