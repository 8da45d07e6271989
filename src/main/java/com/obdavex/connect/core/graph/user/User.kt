/*
 * Wraps the member with a given id from the shared ConnectSystem state and turns its fields into
 * profile values and user actions. The member record is looked up once, when the object is built,
 * so most getters read that snapshot. A few values are read from live state on every access: the
 * report confirmation, the loading flags, the open details page and whether this is the current
 * user. Page switches and opening the profile only dispatch actions. The suspend methods call a
 * network operation, then either dispatch a result action with the returned value or pass the
 * failed result to handleErrors.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.actions.MemberApprovedFriendRequest
import com.obdavex.connect.core.actions.MemberCanceledFriendRequest
import com.obdavex.connect.core.actions.MemberDetailsCurrentUserPostsPageOpened
import com.obdavex.connect.core.actions.MemberDetailsOpened
import com.obdavex.connect.core.actions.MemberDetailsPersonalPageOpened
import com.obdavex.connect.core.actions.MemberDetailsPostsPageOpened
import com.obdavex.connect.core.actions.MemberDetailsWorkPageOpened
import com.obdavex.connect.core.actions.MemberFriendRequestWasSent
import com.obdavex.connect.core.actions.MemberRejectedFriendRequest
import com.obdavex.connect.core.actions.MemberRemovedFromFriends
import com.obdavex.connect.core.actions.MemberReportPopupWasShown
import com.obdavex.connect.core.actions.MemberReported
import com.obdavex.connect.core.actions.UserTelegramOpened
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.features.instagram.actions.InstagramProfileDisconnected
import com.obdavex.connect.features.instagram.actions.InstagramStartedLoading
import com.obdavex.connect.features.profile.add_profession.actions.AddProfessionOpened
import com.obdavex.connect.features.profile.member_details.state.GlobalMemberDetailsState
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustriesOpened
import com.obdavex.connect.network.api.MemberResponse

class User(val id: String, private val system: ConnectSystem) {
    /**
     * Read once at construction, so later state changes to this member are not seen through this
     * object; an id missing from state throws IllegalStateException here.
     */
    private val model: MemberResponse =
        system.state.members.member(id) ?: error("Didn't expect no user in global state with id: $id")

    /**
     * A null admin list is treated as empty, so isAdminInNetwork simply returns false.
     */
    private val adminInSuchNetworks: List<MemberResponse.AdminNetworkId>
        get() = model.adminNetworks.orEmpty()

    val auth0UserId
        get() = model.auth0UserId

    val status
        get() = model.status

    val avatar
        get() = model.avatar

    val images
        get() = UserImages(id, system)

    val bio
        get() = model.bio

    val workBio
        get() = model.workBio

    /**
     * Returns the first role whose networkId matches; a null id or no match gives null.
     */
    fun roleInNetwork(networkId: String?): MemberResponse.Role? {
        if (networkId == null) return null
        return model.roles.find { it.networkId == networkId }
    }

    fun isAdminInNetwork(networkId: String?): Boolean {
        if (networkId == null) return false
        return adminInSuchNetworks.any { it.id == networkId }
    }

    val city
        get() = model.city

    val country
        get() = model.country

    /**
     * Joins whichever parts exist, e.g. "Lisbon" and "Portugal" give "Lisbon, Portugal", only
     * "Portugal" gives "Portugal", and neither gives null.
     */
    val locationRaw
        get() = when {
            model.city != null && model.country != null -> "${model.city}, ${model.country}"

            model.city == null && model.country != null -> model.country

            model.city != null && model.country == null -> model.city

            else -> null
        }

    val birthDate
        get() = model.dateOfBirth

    /**
     * A null lastName still leaves the separating space, so "Ann" with no last name gives "Ann ".
     */
    val fullname
        get() = "${model.firstName} ${model.lastName ?: ""}"

    /**
     * These four flags read primaryStatus: "accepted", "incoming", "outcoming" or null. Any other
     * value leaves all four false.
     */
    val isFriend
        get() = model.primaryStatus == "accepted"

    val isTryingToFriendMe
        get() = model.primaryStatus == "incoming"

    val iAmTryingToFriend
        get() = model.primaryStatus == "outcoming"

    val isNotFriend
        get() = model.primaryStatus == null

    /**
     * Unlike the fields above, this reads live state on each access.
     */
    val shouldShowConfirmation
        get() = system.core.readState.members.showUserReportConfirmation(id)

    /**
     * A null auth0UserId gives false instead of throwing.
     */
    val isFake
        get() = auth0UserId?.contains("fake") == true

    /**
     * False when there is no current user.
     */
    val isCurrentUser
        get() = system.currentUser.user?.id == id

    val mutualFriendsAvatars
        get() = model.mutualFriendsAvatars

    val mutualFriendsCount
        get() = model.mutualFriendsCount

    val mutualFriends
        get() = MutualFriends(model.id, system)

    val mutualEvents
        get() = MutualEvents(model.id, system)

    val quests
        get() = ObdavexQuests(model.id, system)

    val isShowingAge: Boolean
        get() = model.showAge ?: false

    val isShowingQuests: Boolean
        get() = model.showQuests ?: false

    val mutualEventsCount
        get() = model.mutualEventsCount

    val languages: List<MemberResponse.LanguageResponse>?
        get() = model.languages

    val telegram
        get() = model.telegram

    val instagram
        get() = model.instagram

    val linkedIn: String?
        get() = null

    val instagramMedia: List<MemberResponse.InstagramMediaResponse>?
        get() = model.instagramUploads

    val isInstagramLoading: Boolean
        get() = system.core.readState.main.isInstagramLoading

    val isLinkedinLoading: Boolean
        get() = system.core.readState.main.isLinkedinLoading

    val gcalId
        get() = model.gcalId

    /**
     * Falls back to PERSONAL when state holds no page for this member.
     */
    val currentlyOpenedDetailsPage: GlobalMemberDetailsState.MemberDetailsState.MemberDetailsPage
        get() = system.state.members.memberDetailsIsPersonalPageOpened(id)
            ?: GlobalMemberDetailsState.MemberDetailsState.MemberDetailsPage.PERSONAL

    /**
     * Each raw entry is wrapped together with the system, so the wrappers can reach shared state.
     */
    val industries: List<EditProfile.Industry>
        get() = model.industries.map { EditProfile.Industry(it, system) }

    val professions: List<Profession>
        get() = model.jobs.map { Profession(it, system) }

    val primaryProfession: MemberResponse.ProfessionResponse?
        get() = model.primaryJob

    val posts
        get() = UserPosts(id, system)

    fun switchToWorkProfile() {
        system.dispatch(MemberDetailsWorkPageOpened(id))
    }

    fun switchToPersonalProfile() {
        system.dispatch(MemberDetailsPersonalPageOpened(id))
    }

    fun switchToPostsOnProfile() {
        system.dispatch(MemberDetailsPostsPageOpened(id))
    }

    fun switchToPostsOnMyProfile() {
        // Passes the current post count, taken from a fresh UserPosts.
        system.dispatch(MemberDetailsCurrentUserPostsPageOpened(id, posts.size))
    }

    fun open() {
        // The flag is true only when this member has at least one mutual event.
        system.core.dispatch(MemberDetailsOpened(id, mutualEventsCount > 0))
    }

    fun startMessaging() {
        // The action is dispatched before the link opens; a null telegram becomes an empty string
        // in the action.
        system.dispatch(UserTelegramOpened(auth0UserId, telegram.orEmpty()))
        system.core.activityOperations.openLink("https://telegram.me/$telegram")
    }

    suspend fun disconnectInstagram() {
        // Dispatched first so the loading flag is set while the request runs.
        system.core.dispatch(InstagramStartedLoading())
        // Passing null asks the server to drop the Instagram link.
        val result = system.core.networkOperations.updateInstagram(null)

        if (result is NetworkOperations.Result.Data) {
            // The stored access token is cleared before the disconnect action, so no handler for
            // that action can still see the old token.
            system.core.storageOperations.setInstagramAccessToken(null)
            system.core.dispatch(InstagramProfileDisconnected(result.value))
        } else {
            system.core.handleErrors(result)
        }
    }

    // Currently does nothing.
    suspend fun disconnectLinkedIn() {
    }

    suspend fun sendFriendRequest() {
        // The friend-request methods below all follow this pattern: call the server with this id,
        // dispatch an action with the response on Data, otherwise hand the result to handleErrors.
        val result = system.core.networkOperations.addFriend(id)

        if (result is NetworkOperations.Result.Data) {
            system.core.dispatch(MemberFriendRequestWasSent(result.value))
        } else {
            system.core.handleErrors(result)
        }
    }

    suspend fun removeFromFriends() {
        val result = system.core.networkOperations.removeFriend(id)

        if (result is NetworkOperations.Result.Data) {
            system.core.dispatch(MemberRemovedFromFriends(result.value))
        } else {
            system.core.handleErrors(result)
        }
    }

    suspend fun approveFriendRequest() {
        val result = system.core.networkOperations.approveFriendRequest(id)

        if (result is NetworkOperations.Result.Data) {
            system.core.dispatch(MemberApprovedFriendRequest(result.value))
        } else {
            system.core.handleErrors(result)
        }
    }

    suspend fun rejectFriendRequest() {
        val result = system.core.networkOperations.rejectFriendRequest(id)

        if (result is NetworkOperations.Result.Data) {
            system.core.dispatch(MemberRejectedFriendRequest(result.value))
        } else {
            system.core.handleErrors(result)
        }
    }

    suspend fun cancelFriendRequest() {
        val result = system.core.networkOperations.cancelFriendRequest(id)

        if (result is NetworkOperations.Result.Data) {
            system.core.dispatch(MemberCanceledFriendRequest(result.value))
        } else {
            system.core.handleErrors(result)
        }
    }

    suspend fun report(reportModel: ReportModel) {
        // The request uses the id and reason from reportModel, while the success action carries
        // this user's id.
        val result = system.core.networkOperations.reportMember(reportModel.entityId, reportModel.reason)

        if (result is NetworkOperations.Result.Data) {
            system.core.dispatch(MemberReported(id))
        } else {
            system.core.handleErrors(result)
        }
    }

    fun showReportMemberSuccessPopup() {
        // Only records that the popup was shown; nothing is sent to the network.
        system.core.dispatch(MemberReportPopupWasShown(id))
    }

    fun addJobTitle() {
        // The second argument tells the add-profession screen whether this user already has at
        // least one profession.
        system.dispatch(AddProfessionOpened(null, professions.isNotEmpty(), null, null))
    }

    fun editIndustries() {
        system.core.dispatch(IndustriesOpened())
    }
}
