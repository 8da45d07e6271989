/*
 * Gathers navigation actions reachable from the events screen behind one static entry point.
 * `openEventsListFragment` builds its own action from a local action id. Every other function
 * forwards, with the same arguments, to the matching function on `MainRoutesDirections`, so these
 * shared routes are defined in one place and reused here. Callers pass the result to the
 * navigation controller rather than building actions themselves.
 */
package com.obdavex.connect.features.events.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.R
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor blocks instances, so the companion functions are the only way to use
 * this class.
 */
class EventsFragmentDirections private constructor() {
  companion object {
    /**
     * This is the only action here that is not taken from `MainRoutesDirections`. It carries no
     * arguments and has only the id `R.id.openEventsListFragment`.
     */
    fun openEventsListFragment(): NavDirections = ActionOnlyNavDirections(R.id.openEventsListFragment)
    
    fun openPostDetailsFragment() = MainRoutesDirections.openPostDetailsFragment()
    
    fun openFriendRequests() = MainRoutesDirections.openFriendRequests()
    
    fun openChatsList() = MainRoutesDirections.openChatsList()
    
    fun openMyProfile() = MainRoutesDirections.openMyProfile()
    
    fun openNewEventFragment() = MainRoutesDirections.openNewEventFragment()
    
    fun openEventDetails() = MainRoutesDirections.openEventDetails()
    
    fun openMembersList() = MainRoutesDirections.openMembersList()
    
    fun openSearchMembers() = MainRoutesDirections.openSearchMembers()
    
    /**
     * The user id is passed through unchanged as the destination's argument.
     */
    fun openUserProfile(auth0userId: String) = MainRoutesDirections.openUserProfile(auth0userId)
    
    fun openEditStatus() = MainRoutesDirections.openEditStatus()
    
    fun openSearchFriends() = MainRoutesDirections.openSearchFriends()
    
    /**
     * `entityId` is forwarded as-is to pick which entity's reactions are listed.
     */
    fun openReactedUsersList(entityId: String) = MainRoutesDirections.openReactedUsersList(entityId)
    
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
     * `transitionName` defaults to null, so callers without shared-element names can call this
     * with no arguments.
     */
    fun openEventReview(transitionName: Array<String>? = null) =
        MainRoutesDirections.openEventReview(transitionName)
    
    /**
     * The `CommentsType` value is forwarded as the destination argument.
     */
    fun openComments(commentsType: CommentsType) = MainRoutesDirections.openComments(commentsType)
    
    fun openEventReviews() = MainRoutesDirections.openEventReviews()
    
    fun openFeed() = MainRoutesDirections.openFeed()
    
    fun openUnsplashConfirm() = MainRoutesDirections.openUnsplashConfirm()
    
    fun openEditPhotos() = MainRoutesDirections.openEditPhotos()
    
    fun openWhatsNew() = MainRoutesDirections.openWhatsNew()
    
    fun openAnnouncementDetails() = MainRoutesDirections.openAnnouncementDetails()
    
    /**
     * The `MultipleSelectionType` is forwarded so the selection screen knows which list to show.
     * The function name is kept as declared in `MainRoutesDirections`.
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
