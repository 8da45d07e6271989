/*
 * Immutable snapshot of everything the chat details screen renders. The Command fields are the
 * only way the screen reports user actions back. Photo tells where the avatar comes from, and
 * ChatType decides which members and actions exist.
 */
package com.obdavex.connect.features.chats.details.chat_details.ui

import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import java.io.File

class ChatDetailsProps(
  val type: ChatType,
  val name: String?,
  val avatar: Photo,
  val description: String?,
  val isChatMuted: Boolean,
  val muteUnmuteChat: Command,
  val back: Command
) {

  sealed class Photo {
    class ByUrl(val url: String) : Photo()
    /**
     * The file may be null.
     */
    class ByFile(val file: File?) : Photo()
    object Empty : Photo()
  }

  sealed class ChatType {
    class Admin(
      val members: List<CreateChatProps.ChatMemberProps>,
      val inviteNewMembers: Command,
      val changeName: Command,
      val changeImage: CommandWith<String>,
      val changeDescription: Command,
      val leave: Command
    ) : ChatType()

    class User(
      val members: List<CreateChatProps.ChatMemberProps>,
      val leave: Command
    ) : ChatType()

    /**
     * Selected members use a different props type than existing chat members. startGroupChat may
     * be null.
     */
    class ChatCreate(
      val members: List<CreateChatProps.SelectedMemberProps>,
      val addMembers: Command,
      val changeName: Command,
      val addAvatar: CommandWith<String>,
      val changeDescription: Command,
      val startGroupChat: Command?
    ) : ChatType()
  }

}
