/*
 * Tells a RecyclerView diff how to match and compare chat history rows, so list updates rebind
 * only the rows that changed.
 */
package com.obdavex.connect.features.chats.history.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps.CompanionMessageProps
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps.MyMessageProps

val MESSAGE_CALLBACK = object : DiffUtil.ItemCallback<MessageTypeProps>() {
  // Identity needs both id and view type to match, so a message whose view type changes from
  // SINGLE to ON_TOP is treated as a new item.
  override fun areItemsTheSame(
    oldItem: MessageTypeProps,
    newItem: MessageTypeProps
  ) = oldItem.id == newItem.id
      && oldItem.messageViewType == newItem.messageViewType

  // For DateHeader rows both casts yield null, so only view type decides.
  override fun areContentsTheSame(
    oldItem: MessageTypeProps,
    newItem: MessageTypeProps
  ) = oldItem.messageViewType == newItem.messageViewType
      && (oldItem as? MyMessageProps)?.url == (newItem as? MyMessageProps)?.url
      && (oldItem as? MyMessageProps)?.linkPreview == (newItem as? MyMessageProps)?.linkPreview
      && (oldItem as? CompanionMessageProps)?.url == (newItem as? CompanionMessageProps)?.url
      && (oldItem as? CompanionMessageProps)?.linkPreview == (newItem as? CompanionMessageProps)?.linkPreview
}
