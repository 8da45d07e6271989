/*
 * Holds the main screen's session and reference data, changed in place rather than copied. reduce
 * checks the action type in order and updates the matching fields. Login and main-data refresh
 * both set the access flag, member ids, job titles, industries and the networks-update flag, then
 * mark the app initialized. Other actions set or reset the search queries, the pending deeplinked
 * event id and the networks flag. The setter helpers and clear change the same fields outside
 * reduce.
 */
package com.obdavex.connect.features.main_activity.state

import com.obdavex.connect.core.actions.AppDeeplinkedToEvent
import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.actions.MarkedNetworksPageAsSeen
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_details.actions.EventDetailsFromDeeplinkLoaded
import com.obdavex.connect.features.events.ui.EventsFragment
import com.obdavex.connect.features.events_list.ui.EventsListFragment
import com.obdavex.connect.features.feed.ui.FeedFragment
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.members.ui.MembersFragment
import com.obdavex.connect.features.networks.ui.NetworksFragment
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustriesOpened
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustriesQueryChanged
import com.obdavex.connect.features.profile.multiple_selection.actions.LanguagesOpened
import com.obdavex.connect.features.profile.multiple_selection.actions.LanguagesQueryChanged
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.MemberResponse.IndustryResponse
import com.obdavex.connect.network.api.MemberResponse.JobTitleResponse
import com.obdavex.connect.network.api.MemberResponse.LanguageResponse
import com.obdavex.connect.type.AccessStateEnum
import com.obdavex.connect.user.RefreshAppMainDataQuery

/**
 * Defaults describe a user with no app access, no identity and no pending deeplink.
 */
class MainState(
    var isCurrentUserHasAppAccess: Boolean = false,
    var jobTitles: List<JobTitleResponse> = emptyList(),
    var isBottomAppBarShowing: Boolean = false,
    var currentMemberId: String? = null,
    var currentUserAuth0UserId: String? = null,
    var currentUserFirebaseToken: String? = null,
    var isInstagramTokenExpired: Boolean = true,
    var languagesSearchQuery: String? = null,
    val availableLanguages: MutableList<LanguageResponse> = mutableListOf(),
    var industriesSearchQuery: String? = null,
    val availableIndustries: MutableList<IndustryResponse> = mutableListOf(),
    var deeplinkedEventId: String? = null,
    var isAppInitialized: Boolean = false,
    var isNetworksPageHasUpdates: Boolean = false
) : BaseState {
    fun bottomBarShown(isShown: Boolean) {
        isBottomAppBarShowing = isShown
    }

    fun currentMemberId(memberResponse: MemberResponse) {
        currentMemberId = memberResponse.id
    }

    fun currentUserAuth0UserId(auth0Id: String?) {
        currentUserAuth0UserId = auth0Id
    }

    fun currentUserFirebaseToken(firebaseToken: String?) {
        currentUserFirebaseToken = firebaseToken
    }

    /**
     * Resets only the three identity fields; access flag, lists, queries and the initialized flag
     * keep their values.
     */
    fun clear() {
        currentMemberId = null
        currentUserAuth0UserId = null
        currentUserFirebaseToken = null
    }

    /**
     * The first matching branch runs; any other action leaves the state unchanged.
     */
    override fun reduce(action: ReduxAction) {
       // Opening the industries or languages picker sets its query back to null, so the previous
       // search does not carry over.
       if (action is IndustriesOpened) {
                industriesSearchQuery = null
        } else if (action is LanguagesOpened) {
                languagesSearchQuery = null
        } else if (action is AppMainDataRefreshed) {
               action.apply {

                   // True only when a profile exists and its state is OK; a null profile yields
                   // false.
                   isCurrentUserHasAppAccess =
                       queryResult.profile?.accessState == AccessStateEnum.OK
                   currentMemberId = memberResponse.id
                   currentUserAuth0UserId = memberResponse.auth0UserId
                   jobTitles = queryResult.jobs.map {
                       JobTitleResponse(it.fragments.jobTitleFragment)
                   }
                   // Cleared before refilling so that repeated refreshes replace the list instead
                   // of adding duplicates.
                   availableIndustries.clear()
                   queryResult.industries.forEach {
                      availableIndustries.add(IndustryResponse(it.code.rawValue, it.name))
                   }

                   // isSeen false gives true and isSeen true gives false; a null syncRequests or
                   // newNetworks falls back to true, which gives false.
                   isNetworksPageHasUpdates = !(queryResult.syncRequests?.newNetworks?.isSeen ?: true)

                   // Set only after every other field in this branch has been filled.
                   isAppInitialized = true
               }
        } else if (action is UserLoggedIn) {
                // Sets the same fields from the login result as the refresh branch, in a slightly
                // different order with the same final values.
                action.apply {
                    isCurrentUserHasAppAccess =
                        queryResult.profile?.accessState == AccessStateEnum.OK
                    currentMemberId = memberResponse.id
                    currentUserAuth0UserId = memberResponse.auth0UserId
                    availableIndustries.clear()
                    queryResult.industries.forEach {
                       availableIndustries.add(IndustryResponse(it.code.rawValue, it.name))
                    }
                    jobTitles = queryResult.jobs.map {
                        JobTitleResponse(it.fragments.jobTitleFragment)
                    }
                    isNetworksPageHasUpdates = !(queryResult.syncRequests?.newNetworks?.isSeen ?: true)

                    isAppInitialized = true
                }
        } else if (action is IndustriesQueryChanged) {
                industriesSearchQuery = action.newQuery
        } else if (action is LanguagesQueryChanged) {
                languagesSearchQuery = action.newQuery
        } else if (action is AppDeeplinkedToEvent) {
                // Holds the event id until the deeplinked event details have loaded, when the next
                // branch clears it.
                deeplinkedEventId = action.eventId
        } else if (action is EventDetailsFromDeeplinkLoaded) {
                deeplinkedEventId = null
        } else if (action is MarkedNetworksPageAsSeen) {
                // Clears the networks badge flag until a later refresh or login sets it again.
                isNetworksPageHasUpdates = false
        }
    }
}

/**
 * Class simple names of the fragments, read by reflection; !! throws if a name is null, which does
 * not happen for these named classes.
 */
val FEED = FeedFragment::class.simpleName!!
val MEMBERS = MembersFragment::class.simpleName!!
val EVENTS = EventsFragment::class.simpleName!!
val EVENTS_LIST = EventsListFragment::class.simpleName!!
val NETWORKS = NetworksFragment::class.simpleName!!
