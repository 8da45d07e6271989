/*
 * Holds the read-only model the fragment renders: the chosen members, the current friend
 * suggestions with their paging cursor, and a Command for each screen action. The nested types
 * describe single rows, and each carries its own commands.
 */
package com.obdavex.connect.features.chats.create.create_chat.ui

import com.obdavex.connect.utils.Command

class CreateChatProps(
  val selectedMembers: List<SelectedMemberProps>,
  val friendsSuggestions: List<MemberProps>,
  val friendsEndCursor: String?,
  val loadMoreFriends: Command,
  val search: Command,
  val startChat: Command,
  val back: Command
) {

  class SelectedMemberProps(
    val name: String,
    val avatar: String?,
    val remove: Command,
    val openProfile: Command
  )

  class MemberProps(
    val id: String,
    val fullname: String,

    val avatar: String?,
    val isFriend: Boolean,
    val status: String?,
    val action: Action,
    val openProfile: Command
  ) {
    /**
     * Both variants pass their command to the base, so callers can run action without checking
     * which variant they have.
     */
    sealed class Action(val action: Command) {
      class Add(val add: Command) : Action(add)
      class Remove(val remove: Command) : Action(remove)
    }
  }

  class ChatMemberProps(
    val isYou: Boolean,
    val isAdmin: Boolean,
    val name: String,
    val avatar: String?,
    val openProfile: Command,
    val sendMessage: Command,
    val remove: Command
  )
}
