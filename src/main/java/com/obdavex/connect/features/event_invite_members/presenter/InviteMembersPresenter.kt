/*
 * Builds the event member invite screen from core.system.eventInvites and the read state, and
 * turns user input into dispatched actions. build() picks one list mode (loading, empty, no
 * results, search results or friend suggestions) and wraps each member with commands bound to that
 * member. Typing dispatches the query at once but searches only after SEARCH_DELAY_MILLIS, through
 * the shared core.system.jobForDelays, which a newer query or a clear cancels. Invite and uninvite
 * clicks go through core.dispatch.
 */
package com.obdavex.connect.features.event_invite_members.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps
import com.obdavex.connect.features.event_invite_members.actions.MemberAddedToInvitation
import com.obdavex.connect.features.event_invite_members.actions.MemberRemovedFromInvitation
import com.obdavex.connect.features.event_invite_members.ui.EventMemberPropsItem
import com.obdavex.connect.features.event_invite_members.ui.InviteMembersProps
import com.obdavex.connect.features.event_members.actions.InviteMembersQueryCleared
import com.obdavex.connect.features.event_members.actions.InviteMembersQueryUpdated
import com.obdavex.connect.features.friends_search.presenter.MIN_SEARCH_SYMBOLS_COUNT
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.network.api.EventMember
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.fullname
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class InviteMembersPresenter(private val core: Core) : BasePresenter<InviteMembersProps>(core) {

    override fun build(): InviteMembersProps {
        val eventInvites = core.system.eventInvites
        // Branch order decides the mode. Loading wins over everything, and search results win over
        // friends. For example, query "ann" with no search results and five friends gives
        // NoSearchResults, not the friends list.
        val type = when {
            eventInvites.isLoading -> InviteMembersProps.InviteUsersTypeProps.Loading
            eventInvites.searchResults.isEmpty() && eventInvites.friends.isEmpty() && eventInvites.query.isNullOrBlank() -> InviteMembersProps.InviteUsersTypeProps.Empty
            eventInvites.query.isNullOrBlank().not() && eventInvites.searchResults.isEmpty() -> InviteMembersProps.InviteUsersTypeProps.NoSearchResults
            eventInvites.searchResults.isNotEmpty() -> InviteMembersProps.InviteUsersTypeProps.SearchResultsProps(
                PaginationData2(
                    buildMemberModel(eventInvites.searchResults),
                    eventInvites.searchLoadMoreIfCan
                )
            )
            eventInvites.friends.isNotEmpty() -> InviteMembersProps.InviteUsersTypeProps.FriendsSuggestionsProps(
                PaginationData2(buildMemberModel(eventInvites.friends), eventInvites.friendsLoadMoreIfCan)
            )
            else -> InviteMembersProps.InviteUsersTypeProps.Empty
        }

        return InviteMembersProps(
            inviteUsers = type,
            query = eventInvites.query,
            queryChanged = CommandWith(::onQueryChanged),
            clearQuery = Command(::clearQuery),
            alreadyInvitedUsers = buildAlreadyInvitedMember(core.readState.events.invitedMembersItems()),
            back = Command { core.popCurrentScreen() }
        )
    }

    private fun onQueryChanged(query: String?) {
        // Cancelling first stops a search for an earlier query from still firing after new input.
        core.system.jobForDelays?.cancel()
        Timber.d("newQuery = $query")

        if (query.isNullOrBlank()) {
            clearQuery()
        } else if (query.length >= MIN_SEARCH_SYMBOLS_COUNT) {
            // The query is stored before the delay, so the field shows it while the search is
            // still waiting.
            core.dispatch(InviteMembersQueryUpdated(query))

            // Debounce: search only after the delay, unless a newer query cancels this job
            core.system.jobForDelays = core.system.coroutineScope.launch {
                delay(SEARCH_DELAY_MILLIS)

                core.system.eventInvites.searchMembers(query)
            }
        }
    }

    private fun clearQuery() {
        // Cancelling here keeps a pending delayed search from running after the query has been
        // cleared.
        core.system.jobForDelays?.cancel()
        core.dispatch(InviteMembersQueryCleared())
    }

    private fun addToInvitations(member: MemberResponse) = core.dispatch(MemberAddedToInvitation(member))

    private fun removeFromInvitations(member: MemberResponse) = core.dispatch(MemberRemovedFromInvitation(member))

    /**
     * Each member already picked for invitation becomes a chip showing its first name. Its remove
     * command dispatches the same removal as the Uninvite button.
     */
    private fun buildAlreadyInvitedMember(invitedUsers: List<MemberResponse>) =
        invitedUsers.map {
            CreateChatProps.SelectedMemberProps(
                name = it.firstName,
                avatar = it.avatar,
                remove = CommandWith(::removeFromInvitations).bind(it),
                openProfile = CommandWith(core.system.currentUser::openMember).bind(it.id)
            )
        }

    private fun buildMemberModel(memberResponse: List<EventMember>) = memberResponse.map {
        // Membership is checked against the locally selected invitees in the read state. This is
        // separate from the server-side status below.
        val isMemberInvited = core.readState.events.invitedMembersIds().contains(it.user.id)
        val isMemberSentInvitation = it.status == "pending"
        val invitation =
            when {
                // A status of "pending" or "accepted" hides the invite control. Otherwise a member
                // already selected gets Uninvite and any other member gets Invite, e.g. status
                // null and id in invitedMembersIds gives Uninvite.
                isMemberSentInvitation || it.status == "accepted" -> null
                isMemberInvited -> EventMemberPropsItem.Invitation.Uninvite(CommandWith(::removeFromInvitations).bind(it.user))
                else -> EventMemberPropsItem.Invitation.Invite(CommandWith(::addToInvitations).bind(it.user))
            }

        EventMemberPropsItem(
            id = it.user.id,
            avatar = it.user.avatar,
            auth0UserId = it.user.auth0UserId,
            fullName = it.user.fullname(),
            isFriend = "accepted" == it.user.primaryStatus,
            additionalInfo = it.user.primaryJob?.profession?.name,
            openProfile = CommandWith(core.system.currentUser::openMember).bind(it.user.id),
            invitation = invitation
        )
    }
}
