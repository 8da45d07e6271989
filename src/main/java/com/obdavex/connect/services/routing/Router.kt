/*
 * Router implements RoutingOperations by turning each open* request into a Navigation component
 * NavDirections and dispatching it on the main thread through navigate. The NavController is
 * looked up once, at construction, from the activity's navHostMainFragment view, so the activity's
 * content view must already hold that view when a Router is created. openEventReview also reads
 * shared views from the currently shown fragment and passes them as transition extras.
 * popCurrentScreen and popCurrentScreenIfNeeded share previousScreenWasPopped, so a failed
 * asynchronous pop can be retried later. Two top-level extensions give the same fragment lookup
 * and main-thread navigation without a Router.
 */
package com.obdavex.connect.services.routing

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.obdavex.connect.MainRoutesDirections
import com.obdavex.connect.R
import com.obdavex.connect.core.operations.RoutingOperations
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.event_create.ui.CreateEventFragmentDirections
import com.obdavex.connect.features.event_details.ui.EventDetailsFragmentDirections
import com.obdavex.connect.features.event_reviews.ui.EventReviewsFragment
import com.obdavex.connect.features.events.ui.EventsFragmentDirections
import com.obdavex.connect.features.feed.ui.FeedFragmentDirections
import com.obdavex.connect.features.login_auth.ui.LoginFragmentDirections
import com.obdavex.connect.features.main_activity.ui.MainActivity
import com.obdavex.connect.features.post_create.ui.CreatePostFragmentDirections
import com.obdavex.connect.features.post_details.ui.PostDetailsFragmentDirections
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsFragmentDirections
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileFragmentDirections
import com.obdavex.connect.features.welcome.ui.WelcomeFragmentDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Router(private val activity: Activity) : RoutingOperations {

    /**
     * Starts true, so popCurrentScreenIfNeeded does nothing until a pop reports failure. Example:
     * popCurrentScreen gets false from popBackStack, the flag becomes false, the next
     * popCurrentScreenIfNeeded pops again and stores that result, and if it is true later calls
     * are no-ops again.
     */
    private var previousScreenWasPopped: Boolean = true

    /**
     * Work launched here runs on the main thread, so navigation may be requested from any thread.
     * When the caller is already on the main thread, the launched block still runs later, not
     * inline.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val navigationController =
        Navigation.findNavController(this.activity, R.id.navHostMainFragment)

    /**
     * Lazy, so the cast to AppCompatActivity is checked only on first use in getCurrentFragment or
     * openEventReview, not when the Router is built.
     */
    private val fragmentManager: FragmentManager by lazy {
        (activity as AppCompatActivity).supportFragmentManager
    }

    /**
     * These public overrides forward to private navigate* helpers further down; the effect is the
     * same as calling navigate with the matching direction.
     */
    override fun openEventDetailsNoHistoryExceptFeed() {
        navigateEventDetailsNoHistoryExceptFeed()
    }

    override fun openFullscreenVideo() {
        navigateFullscreenVideo()
    }

    override fun openInvitees() {
        navigateInvitees()
    }

    override fun openLogin() {
        navigateLogin()
    }

    override fun openResetPassword() {
        navigateResetPassword()
    }

    /**
     * Navigation happens asynchronously, so code that runs right after this call still sees the
     * old destination and back stack.
     */
    fun navigate(directions: NavDirections) {
        coroutineScope.launch {
            navigationController.navigate(directions)
        }
    }

    /**
     * The nav host keeps the displayed destination in its child fragment manager, and index 0 is
     * taken as that screen. Throws if the nav host fragment is missing or has no children yet.
     */
    fun getCurrentFragment(): Fragment {
        val navContainer = fragmentManager.findFragmentById(R.id.navHostMainFragment)
        return navContainer!!.childFragmentManager.fragments[0]
    }

    override fun openCreateEditPost() {
        navigate(MainRoutesDirections.openNewPost())
    }

    override fun openCreateEditPostFromHome() {
        navigate(MainRoutesDirections.openNewPostFromHome())
    }

    /**
     * Directions generated for a specific fragment hold actions declared on that destination, and
     * the NavController resolves them from the current destination, so these calls are meant to
     * run while that screen is showing.
     */
    override fun openChooseNetwork() {
        navigate(CreatePostFragmentDirections.openChooseNetwork())
    }

    override fun openCreateEditEvent() {
        navigate(MainRoutesDirections.openNewEventFragment())
    }

    /**
     * Uses the same direction as openUserProfile, so a push-started open lands on the same screen
     * with the same back-stack behavior.
     */
    override fun openUserProfileFromPush(auth0UserId: String) {
        navigate(MainRoutesDirections.openUserProfile(auth0UserId))
    }

    override fun openUserProfile(auth0UserId: String) {
        navigate(MainRoutesDirections.openUserProfile(auth0UserId))
    }

    override fun openMyProfile() {
        navigate(MainRoutesDirections.openMyProfile())
    }

    override fun openMembersList() {
        navigate(MainRoutesDirections.openMembersList())
    }

    override fun openReactedMembers(entityId: String) {
        navigate(MainRoutesDirections.openReactedUsersList(entityId))
    }

    override fun openFriends() {
        navigate(MainRoutesDirections.openFriends())
    }

    override fun openFriendRequests() {
        navigate(MainRoutesDirections.openFriendRequests())
    }

    override fun openEditStatus() {
        navigate(MainRoutesDirections.openEditStatus())
    }

    override fun openSearchMembers() {
        navigate(MainRoutesDirections.openSearchMembers())
    }

    override fun openSearchFriends() {
        navigate(MainRoutesDirections.openSearchFriends())
    }

    override fun openSearchPlaces() {
        navigate(CreateEventFragmentDirections.openSearchPlaces())
    }

    override fun openMembers() {
        navigate(MainRoutesDirections.openMembers())
    }

    override fun openEventDetails() {
        navigate(MainRoutesDirections.openEventDetails())
    }

    override fun openEventDetailsNoHistory() {
        navigate(MainRoutesDirections.openEventDetailsNoHistory())
    }

    private fun navigateEventDetailsNoHistoryExceptFeed() {
        navigate(MainRoutesDirections.openEventDetailNoHistoryExceptFeed())
    }

    override fun openEventMembers() {
        navigate(MainRoutesDirections.openEventUsers())
    }

    override fun openFeed() {
        navigate(MainRoutesDirections.openFeed())
    }

    override fun openNotifications() {
        navigate(FeedFragmentDirections.openNotificationsFragment())
    }

    override fun openSearchMembersForChat() {
        navigate(MainRoutesDirections.openSearchUsersForChat())
    }

    override fun openPostDetails() {
        navigate(MainRoutesDirections.openPostDetailsFragment())
    }

    override fun openAppAccess() {
        navigate(LoginFragmentDirections.openAppAccess())
    }

    private fun navigateInvitees() {
        navigate(MainRoutesDirections.openInvitees())
    }

    override fun open404() {
        navigate(PostDetailsFragmentDirections.openFragment404())
    }

    override fun openEventsList() {
        navigate(EventsFragmentDirections.openEventsListFragment())
    }

    override fun openMultipleSelection(type: MultipleSelectionType) {
        navigate(MainRoutesDirections.openMutltipleSelection(type))
    }

    override fun openWelcome() {
        navigate(MainRoutesDirections.openWelcome())
    }

    private fun navigateLogin() {
        navigate(WelcomeFragmentDirections.openLogin())
    }

    override fun openMutualFriends(auth0UserId: String) {
        navigate(MemberDetailsFragmentDirections.openMutualFriends(auth0UserId))
    }

    override fun openEditProfile() {
        navigate(CurrentUserProfileFragmentDirections.openEditProfile())
    }

    override fun openEditBio() {
        navigate(MemberDetailsFragmentDirections.openEditBioFragment())
    }

    private fun navigateFullscreenVideo() {
        navigate(MainRoutesDirections.openFullscreenVideo())
    }

    private fun navigateResetPassword() {
        navigate(LoginFragmentDirections.openResetPassword())
    }

    override fun openComments(commentsType: CommentsType) {
        navigate(EventDetailsFragmentDirections.openComments(commentsType))
    }

    /**
     * Unlike popCurrentScreen this pops synchronously on the calling thread, and it only tries
     * when the last recorded pop failed.
     */
    override fun popCurrentScreenIfNeeded() {
        if (previousScreenWasPopped.not()) {
            previousScreenWasPopped = navigationController.popBackStack()
        }
    }

    override fun openInstagram() {
        navigate(MainRoutesDirections.openInstagram())
    }

    override fun openEditJobTitle() {
        navigate(MainRoutesDirections.openEditJobTitle())
    }

    override fun openClearChatHistory(chatUrl: String) {
    }

    override fun openLinkedin() {
        navigate(MainRoutesDirections.openLinkedin())
    }

    override fun openImageSourcePicker() {
        navigate(MainRoutesDirections.openImageSourcePicker())
    }

    override fun openEventReview() {
        // Finds the current screen the same way as getCurrentFragment; shared views are used only
        // when that screen is an EventReviewsFragment.
        val sharedView = try {
            val navHostFragment = fragmentManager.findFragmentById(R.id.navHostMainFragment)
            val eventDetails = navHostFragment!!.childFragmentManager.fragments[0]
            if (eventDetails is EventReviewsFragment) {
                eventDetails.sharedView
            } else {
                null
            }
        } catch (e: Exception) {
            (activity as? MainActivity)?.showToast("Transition failed")
            null
        }

        // Each shared view is paired with its own transitionName for the shared-element
        // transition, and the same names are passed as the argument so the destination can give
        // its views matching names. Example: views named a and b produce extras {viewA→a, viewB→b}
        // and the argument [a, b].
        if (sharedView != null) {
            val extras = FragmentNavigatorExtras(
                *sharedView.map {
                    it to it.transitionName
                }.toTypedArray()
            )
            // Launched directly instead of through navigate because the extras need the
            // two-argument navigate overload.
            coroutineScope.launch {
                navigationController.navigate(
                    MainRoutesDirections
                        .openEventReview(
                            sharedView
                                .map { it.transitionName }
                                .toTypedArray()
                        ),
                    extras
                )
            }
        } else {
            // Without shared views the direction is built with no argument, so the destination
            // gets the argument's default.
            navigate(MainRoutesDirections.openEventReview())
        }
    }

    override fun openEventReviews() {
        navigate(MainRoutesDirections.openEventReviews())
    }

    override fun openWhatsNew() {
        navigate(MainRoutesDirections.openWhatsNew())
    }

    override fun openUnsplashConfirm() {
        navigate(MainRoutesDirections.openUnsplashConfirm())
    }

    override fun openEditPhotos() {
        navigate(MainRoutesDirections.openEditPhotos())
    }

    override fun openAnnouncementDetails() {
        navigate(MainRoutesDirections.openAnnouncementDetails())
    }

    override fun openAddProfession() {
        navigate(MainRoutesDirections.openAddProfession())
    }

    override fun openNetworkDetails() {
        navigate(MainRoutesDirections.openNetworkDetails())
    }

    override fun openAudienceSelection() {
        navigate(MainRoutesDirections.openAuidenceSelection())
    }

    override fun openNetworksAudiences() {
        navigate(MainRoutesDirections.openNetworkSelection())
    }

    override fun openTopicDetails() {
        navigate(MainRoutesDirections.openTopicDetails())
    }

    override fun openTopicSelection() {
        navigate(MainRoutesDirections.openSelectTopic())
    }

    override fun openTopicCreation() {
        navigate(MainRoutesDirections.openTopicCreation())
    }

    override fun openConnectTelegram() {
        navigate(MainRoutesDirections.openConnectTelegram())
    }

    override fun openNewNetworks() {
        navigate(MainRoutesDirections.openNewNetworks())
    }

    override fun openLocationChange() {
        navigate(MainRoutesDirections.openLocationChange())
    }

    override fun openNetworkInfo() {
        navigate(MainRoutesDirections.openNetworkInfo())
    }

    override fun openOnboardingWelcome() {
        navigate(MainRoutesDirections.openOnboardingWelcome())
    }

    override fun openNearby() {
        navigate(MainRoutesDirections.openNearby())
    }

    override fun openIntroductions() {
        navigate(MainRoutesDirections.openIntroductions())
    }

    /**
     * The pop runs later on the main thread, and the flag is set only then; popBackStack returns
     * false when nothing could be popped, which makes the next popCurrentScreenIfNeeded retry.
     */
    override fun popCurrentScreen() {
        coroutineScope.launch {
            previousScreenWasPopped = navigationController.popBackStack()
        }
    }
}

/**
 * The primary navigation fragment is taken as the nav host, and its first child is the shown
 * destination. Yields null when there is no primary fragment or it is not added, but first()
 * throws if the host has no children.
 */
val FragmentManager.currentNavigationFragment: Fragment?
    get() = if (primaryNavigationFragment?.isAdded == true) {
        primaryNavigationFragment
            ?.childFragmentManager
            ?.fragments
            ?.first()
    } else {
        null
    }

fun NavController.navigateUiThread(directions: NavDirections) {
    // A new scope is created for each call, so this navigation is not tied to any Router's
    // coroutineScope.
    CoroutineScope(Dispatchers.Main).launch {
        navigate(directions)
    }
}
