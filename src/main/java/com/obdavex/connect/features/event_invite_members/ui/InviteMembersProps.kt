/*
 * Immutable state for the invite-members screen: the current list state, the search query with its
 * change and clear commands, the already-invited members and a back command.
 */
package com.obdavex.connect.features.event_invite_members.ui

import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class InviteMembersProps(
    val inviteUsers: InviteUsersTypeProps,

    val query: String?,
    val queryChanged: CommandWith<String>,
    val clearQuery: Command,

    val alreadyInvitedUsers: List<CreateChatProps.SelectedMemberProps>,
    val back: Command
) {
  /**
   * Each variant selects which views the fragment shows; only the two paginated variants carry
   * list data.
   */
  sealed class InviteUsersTypeProps() {
    class SearchResultsProps(val pagination: PaginationData2<EventMemberPropsItem>) : InviteUsersTypeProps()
    class FriendsSuggestionsProps(val pagination: PaginationData2<EventMemberPropsItem>) : InviteUsersTypeProps()

    object Loading : InviteUsersTypeProps()
    object NoSearchResults : InviteUsersTypeProps()
    object Empty : InviteUsersTypeProps()
  }
}
