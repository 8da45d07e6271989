/*
 * Gives the topic feed screen its navigation actions, and each one hands off to
 * MainRoutesDirections. Every companion function takes the same arguments as its
 * MainRoutesDirections counterpart, passes them through unchanged and returns the NavDirections it
 * gets back. No state is kept and calls can come in any order. To change a destination or its
 * arguments, change MainRoutesDirections, then keep these wrapper signatures matching it.
 */
package com.obdavex.connect.features.topic_feed.ui

import androidx.navigation.NavDirections
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

/**
 * The private constructor means no instance can be created, so the companion functions are the
 * only way to use this type.
 */
public class TopicFeedFragmentDirections private constructor() {
  /**
   * Each function is a one-line delegate that adds no checks, defaults or logic of its own, so its
   * result is exactly what MainRoutesDirections returns for the same call.
   */
  public companion object {
    public fun openPostDetailsFragment(): NavDirections =
        MainRoutesDirections.openPostDetailsFragment()

    public fun openFriendRequests(): NavDirections = MainRoutesDirections.openFriendRequests()

    public fun openChatsList(): NavDirections = MainRoutesDirections.openChatsList()

    public fun openMyProfile(): NavDirections = MainRoutesDirections.openMyProfile()

    public fun openNewEventFragment(): NavDirections = MainRoutesDirections.openNewEventFragment()

    public fun openEventDetails(): NavDirections = MainRoutesDirections.openEventDetails()

    public fun openMembersList(): NavDirections = MainRoutesDirections.openMembersList()

    public fun openSearchMembers(): NavDirections = MainRoutesDirections.openSearchMembers()

    /**
     * auth0userId is passed on without any check, so which profile opens depends only on
     * MainRoutesDirections.openUserProfile.
     */
    public fun openUserProfile(auth0userId: String): NavDirections =
        MainRoutesDirections.openUserProfile(auth0userId)

    public fun openEditStatus(): NavDirections = MainRoutesDirections.openEditStatus()

    public fun openSearchFriends(): NavDirections = MainRoutesDirections.openSearchFriends()

    /**
     * entityId goes through as given, and this layer does not check whether it refers to an
     * existing entity.
     */
    public fun openReactedUsersList(entityId: String): NavDirections =
        MainRoutesDirections.openReactedUsersList(entityId)

    public fun openMembers(): NavDirections = MainRoutesDirections.openMembers()

    public fun openEventUsers(): NavDirections = MainRoutesDirections.openEventUsers()

    public fun openSearchUsersForChat(): NavDirections =
        MainRoutesDirections.openSearchUsersForChat()

    public fun openInvitees(): NavDirections = MainRoutesDirections.openInvitees()

    /**
     * openEventDetails, this no-history variant and the next one are separate routes in
     * MainRoutesDirections, and nothing here chooses between them, so the caller must pick the
     * right one.
     */
    public fun openEventDetailsNoHistory(): NavDirections =
        MainRoutesDirections.openEventDetailsNoHistory()

    public fun openEventDetailNoHistoryExceptFeed(): NavDirections =
        MainRoutesDirections.openEventDetailNoHistoryExceptFeed()

    public fun openWelcome(): NavDirections = MainRoutesDirections.openWelcome()

    public fun openAppAccess(): NavDirections = MainRoutesDirections.openAppAccess()

    public fun openInstagram(): NavDirections = MainRoutesDirections.openInstagram()

    public fun openLinkedin(): NavDirections = MainRoutesDirections.openLinkedin()

    public fun openNotificationsFragment(): NavDirections =
        MainRoutesDirections.openNotificationsFragment()

    public fun openImageSourcePicker(): NavDirections = MainRoutesDirections.openImageSourcePicker()

    /**
     * transitionName defaults to null, so calling openEventReview() with no arguments passes null
     * through rather than an array, and callers that want transition names must supply the array
     * themselves.
     */
    public fun openEventReview(transitionName: Array<String>? = null): NavDirections =
        MainRoutesDirections.openEventReview(transitionName)

    /**
     * commentsType has no default, so every caller has to decide which CommentsType the comments
     * screen receives.
     */
    public fun openComments(commentsType: CommentsType): NavDirections =
        MainRoutesDirections.openComments(commentsType)

    public fun openEventReviews(): NavDirections = MainRoutesDirections.openEventReviews()

    public fun openFeed(): NavDirections = MainRoutesDirections.openFeed()

    public fun openUnsplashConfirm(): NavDirections = MainRoutesDirections.openUnsplashConfirm()

    public fun openEditPhotos(): NavDirections = MainRoutesDirections.openEditPhotos()

    public fun openWhatsNew(): NavDirections = MainRoutesDirections.openWhatsNew()

    public fun openAnnouncementDetails(): NavDirections =
        MainRoutesDirections.openAnnouncementDetails()

    /**
     * The MultipleSelectionType value is forwarded unchanged, and the route name is kept exactly
     * as MainRoutesDirections spells it so the delegate call still resolves.
     */
    public fun openMutltipleSelection(type: MultipleSelectionType): NavDirections =
        MainRoutesDirections.openMutltipleSelection(type)

    public fun openAddProfession(): NavDirections = MainRoutesDirections.openAddProfession()

    public fun openEditJobTitle(): NavDirections = MainRoutesDirections.openEditJobTitle()

    public fun openNetworkDetails(): NavDirections = MainRoutesDirections.openNetworkDetails()

    public fun openAuidenceSelection(): NavDirections = MainRoutesDirections.openAuidenceSelection()

    public fun openNetworkSelection(): NavDirections = MainRoutesDirections.openNetworkSelection()

    public fun openNewPost(): NavDirections = MainRoutesDirections.openNewPost()

    /**
     * openNewPost and openNewPostFromHome lead to separate MainRoutesDirections routes, so
     * swapping one for the other changes which destination is used.
     */
    public fun openNewPostFromHome(): NavDirections = MainRoutesDirections.openNewPostFromHome()

    public fun openTopicDetails(): NavDirections = MainRoutesDirections.openTopicDetails()

    public fun openSelectTopic(): NavDirections = MainRoutesDirections.openSelectTopic()

    public fun openFullscreenVideo(): NavDirections = MainRoutesDirections.openFullscreenVideo()

    public fun openTopicCreation(): NavDirections = MainRoutesDirections.openTopicCreation()

    public fun openFragment404(): NavDirections = MainRoutesDirections.openFragment404()

    public fun openConnectTelegram(): NavDirections = MainRoutesDirections.openConnectTelegram()

    public fun openNewNetworks(): NavDirections = MainRoutesDirections.openNewNetworks()

    public fun openLocationChange(): NavDirections = MainRoutesDirections.openLocationChange()

    public fun openNetworkInfo(): NavDirections = MainRoutesDirections.openNetworkInfo()

    public fun openOnboardingWelcome(): NavDirections = MainRoutesDirections.openOnboardingWelcome()

    public fun openNearby(): NavDirections = MainRoutesDirections.openNearby()

    public fun openFriends(): NavDirections = MainRoutesDirections.openFriends()

    public fun openIntroductions(): NavDirections = MainRoutesDirections.openIntroductions()
  }
}
