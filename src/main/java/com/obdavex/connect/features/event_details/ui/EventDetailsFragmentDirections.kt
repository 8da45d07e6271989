/*
 * Provides the navigation directions that the event details screen can use, as a static-only
 * holder of NavDirections factories. Every factory except openFragment404 delegates to the
 * MainRoutesDirections method of the same name. Arguments are passed through unchanged, so each
 * result is exactly what MainRoutesDirections builds for that route.
 */
package com.obdavex.connect.features.event_details.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.R
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor and the companion object mean callers use the factories without creating
 * an instance.
 */
class EventDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * This is the one route built here instead of taken from MainRoutesDirections. It carries no
     * arguments, just the R.id.openFragment404 action id.
     */
    fun openFragment404(): NavDirections = ActionOnlyNavDirections(R.id.openFragment404)
    /**
     * The zero-argument factories from here down add nothing of their own; each returns the
     * matching MainRoutesDirections result.
     */
    fun openPostDetailsFragment(): NavDirections = MainRoutesDirections.
        openPostDetailsFragment()
    fun openFriendRequests(): NavDirections = MainRoutesDirections.
        openFriendRequests()
    fun openChatsList(): NavDirections = MainRoutesDirections.
        openChatsList()
    fun openMyProfile(): NavDirections = MainRoutesDirections.
        openMyProfile()
    fun openNewEventFragment(): NavDirections = MainRoutesDirections.
        openNewEventFragment()
    fun openEventDetails(): NavDirections = MainRoutesDirections.
        openEventDetails()
    fun openMembersList(): NavDirections = MainRoutesDirections.
        openMembersList()
    fun openSearchMembers(): NavDirections = MainRoutesDirections.
        openSearchMembers()
    /**
     * The auth0userId string is forwarded as is, with no checking done at this level.
     */
    fun openUserProfile(auth0userId: String): NavDirections = MainRoutesDirections.
        openUserProfile(auth0userId)
    fun openEditStatus(): NavDirections = MainRoutesDirections.
        openEditStatus()
    fun openSearchFriends(): NavDirections = MainRoutesDirections.
        openSearchFriends()
    /**
     * The entityId is forwarded unchanged, the same way as in openUserProfile.
     */
    fun openReactedUsersList(entityId: String): NavDirections = MainRoutesDirections.
        openReactedUsersList(entityId)
    fun openMembers(): NavDirections = MainRoutesDirections.
        openMembers()
    fun openEventUsers(): NavDirections = MainRoutesDirections.
        openEventUsers()
    fun openSearchUsersForChat(): NavDirections = MainRoutesDirections.
        openSearchUsersForChat()
    fun openInvitees(): NavDirections = MainRoutesDirections.
        openInvitees()
    /**
     * This route and the one below have separate action ids from openEventDetails, so choosing
     * between them is up to the caller.
     */
    fun openEventDetailsNoHistory(): NavDirections =  MainRoutesDirections.
        openEventDetailsNoHistory()
    fun openEventDetailNoHistoryExceptFeed(): NavDirections = MainRoutesDirections.
        openEventDetailNoHistoryExceptFeed()
    fun openWelcome(): NavDirections = MainRoutesDirections.
        openWelcome()
    fun openAppAccess(): NavDirections = MainRoutesDirections.
        openAppAccess()
    fun openInstagram(): NavDirections = MainRoutesDirections.
        openInstagram()
    fun openLinkedin(): NavDirections = MainRoutesDirections.
        openLinkedin()
    fun openNotificationsFragment(): NavDirections = MainRoutesDirections.
        openNotificationsFragment()
    fun openImageSourcePicker(): NavDirections = MainRoutesDirections.
        openImageSourcePicker()
    /**
     * The transitionName argument may be null and defaults to null when omitted; either way it is
     * handed straight to MainRoutesDirections.
     */
    fun openEventReview(transitionName: Array<String>? = null): NavDirections = MainRoutesDirections.
        openEventReview(transitionName)
    /**
     * The CommentsType value decides which comments route variant MainRoutesDirections receives.
     */
    fun openComments(commentsType: CommentsType): NavDirections = MainRoutesDirections.
        openComments(commentsType)
    fun openEventReviews(): NavDirections = MainRoutesDirections.
        openEventReviews()
    fun openFeed(): NavDirections = MainRoutesDirections.
        openFeed()
    fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.
        openUnsplashConfirm()
    fun openEditPhotos(): NavDirections = MainRoutesDirections.
        openEditPhotos()
    fun openWhatsNew(): NavDirections = MainRoutesDirections.
        openWhatsNew()
    fun openAnnouncementDetails(): NavDirections = MainRoutesDirections.
        openAnnouncementDetails()
    /**
     * The method name keeps its spelling so that it matches the MainRoutesDirections method it
     * calls; renaming one side alone would not compile.
     */
    fun openMutltipleSelection(type : MultipleSelectionType): NavDirections = MainRoutesDirections.
        openMutltipleSelection(type)
    fun openAddProfession(): NavDirections = MainRoutesDirections.
        openAddProfession()
    fun openEditJobTitle(): NavDirections = MainRoutesDirections.
        openEditJobTitle()
    fun openNetworkDetails(): NavDirections = MainRoutesDirections.
        openNetworkDetails()
    /**
     * The name is spelled the same as its MainRoutesDirections counterpart, which it must match to
     * compile.
     */
    fun openAuidenceSelection(): NavDirections = MainRoutesDirections.
        openAuidenceSelection()
    fun openNetworkSelection(): NavDirections = MainRoutesDirections.
        openNetworkSelection()
    fun openNewPost(): NavDirections = MainRoutesDirections.
        openNewPost()
    fun openNewPostFromHome(): NavDirections = MainRoutesDirections.
        openNewPostFromHome()
    fun openTopicDetails(): NavDirections = MainRoutesDirections.
        openTopicDetails()
    fun openSelectTopic(): NavDirections = MainRoutesDirections.
        openSelectTopic()
    fun openFullscreenVideo(): NavDirections = MainRoutesDirections.
        openFullscreenVideo()
    fun openTopicCreation(): NavDirections = MainRoutesDirections.
        openTopicCreation()
    fun openConnectTelegram(): NavDirections = MainRoutesDirections.
        openConnectTelegram()
    fun openNewNetworks(): NavDirections = MainRoutesDirections.
        openNewNetworks()
    fun openLocationChange(): NavDirections = MainRoutesDirections.
        openLocationChange()
    fun openNetworkInfo(): NavDirections = MainRoutesDirections.
        openNetworkInfo()
    fun openOnboardingWelcome(): NavDirections = MainRoutesDirections.
        openOnboardingWelcome()
    fun openNearby(): NavDirections = MainRoutesDirections.
        openNearby()
    fun openFriends(): NavDirections = MainRoutesDirections.
        openFriends()
    /**
     * Like the others, this returns whatever MainRoutesDirections.openIntroductions builds, with
     * no arguments.
     */
    fun openIntroductions(): NavDirections = MainRoutesDirections.
        openIntroductions()
  }
}
