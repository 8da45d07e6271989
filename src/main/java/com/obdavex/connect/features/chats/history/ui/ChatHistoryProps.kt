/*
 * Models the chat history screen as immutable values plus Command callbacks for the view to
 * invoke. Messages are empty, loading or loaded, and only the loaded state carries rows and a
 * loadMore callback, which the trailing extension functions unwrap as nullables. Each row is a
 * date header, an own message or a companion message.
 */
package com.obdavex.connect.features.chats.history.ui

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class ChatHistoryProps(
  val type: ChatTypeProps?,
  val participantsCount: Int?,
  val messages: ChatMessagesProps,
  val chatName: String,
  val memberImageUrl: String?,
  val currentMessage: String,
  val messageChanged: CommandWith<String>,
  val sendMessage: Command?,
  val markAsRead: Command?,
  val back: Command
) {

  /**
   * Empty and Loading are singletons with no data; only Loaded holds rows and the pagination
   * callback.
   */
  sealed class ChatMessagesProps {
    object Empty : ChatMessagesProps()
    object Loading : ChatMessagesProps()
    class Loaded(
      val messages: List<MessageTypeProps>,
      val loadMore: Command
    ) : ChatMessagesProps()
  }

  sealed class MessageTypeProps(
    open val id: String,
    open val messageViewType: MessageViewType
  ) {

    /**
     * Feeds both checks in MESSAGE_CALLBACK, so changing a row's value changes its diff identity.
     */
    enum class MessageViewType {
      SINGLE,
      ON_TOP,
      IN_MIDDLE,
      AT_BOTTOM
    }

    /**
     * Date headers are always SINGLE, so the diff callback compares them only by id and that fixed
     * type.
     */
    data class DateHeader(
      override val id: String,
      val date: String
    ) : MessageTypeProps(id, MessageViewType.SINGLE)

    data class MyMessageProps(
      override val id: String,
      val text: String?,
      override val messageViewType: MessageViewType,
      val url: String?,
      val linkPreview: LinkPreview?,
      val removeMessage: Command
    ) : MessageTypeProps(id, messageViewType)

    data class CompanionMessageProps(
      override val id: String,
      val author: AuthorProps?,
      val text: String?,
      override val messageViewType: MessageViewType,
      val url: String?,
      val linkPreview: LinkPreview?
    ) : MessageTypeProps(id, messageViewType)

    class AuthorProps(
      val name: String,
      val avatar: String?,
      val openProfile: Command
    )
  }

  sealed class ChatTypeProps {

    class Single(
      val memberStatus: String?,
      val isFriend: Boolean,
      val blockUnblock: BlockUnblockAction,
      val delete: Command
    ) : ChatTypeProps()

    class Group(
      val isCurrentMemberAdmin: Boolean,
      val openGroupInfo: Command,
      val muteUnmute: MuteUnmute,
      val leaveGroup: Command,
    ) : ChatTypeProps() {

      sealed class MuteUnmute(open val action: Command) {
        class Mute(override val action: Command) : MuteUnmute(action)
        class Unmute(override val action: Command) : MuteUnmute(action)
      }
    }
  }

  /**
   * The subclass carries which way the toggle goes, while both expose their Command under the same
   * action property, so callers can invoke it without checking the subclass.
   */
  sealed class BlockUnblockAction(open val action: Command) {
    class Block(override val action: Command) : BlockUnblockAction(action)
    class Unblock(override val action: Command) : BlockUnblockAction(action)
  }
}

/**
 * Returns the message list only for Loaded; Empty and Loading yield null rather than an empty
 * list.
 */
fun /* ktlint-disable parameter-list-wrapping */
ChatHistoryProps.ChatMessagesProps.items() =
    /* ktlint-disable parameter-list-wrapping */
    when (this) {
        is ChatHistoryProps.ChatMessagesProps.Loaded -> messages
        else -> null
    }

/**
 * Unwraps the pagination callback the same way, null unless messages are Loaded.
 */
fun /* ktlint-disable parameter-list-wrapping */
ChatHistoryProps.ChatMessagesProps.loadMore() =
    /* ktlint-disable parameter-list-wrapping */
    when (this) {
        is ChatHistoryProps.ChatMessagesProps.Loaded -> loadMore
        else -> null
    }
