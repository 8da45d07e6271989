package com.obdavex.connect.features.event_members.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of different subtypes never match, so a Member turning into a Network at the same spot is a
 * remove plus an insert, not a rebind. A Header's only identity is isNetworkHeader.
 */
private val INVITED_ITEMS_CALLBACK = object : DiffUtil.ItemCallback<EventMembersProps.InvitedItemsProps>() {
  override fun areItemsTheSame(
    oldItem: EventMembersProps.InvitedItemsProps,
    newItem: EventMembersProps.InvitedItemsProps
  ): Boolean {
    return when {
      oldItem is EventMembersProps.InvitedItemsProps.Member &&
        newItem is EventMembersProps.InvitedItemsProps.Member -> oldItem.id == newItem.id
      oldItem is EventMembersProps.InvitedItemsProps.Network &&
        newItem is EventMembersProps.InvitedItemsProps.Network -> oldItem.id == newItem.id
      oldItem is EventMembersProps.InvitedItemsProps.Header &&
        newItem is EventMembersProps.InvitedItemsProps.Header -> {
        oldItem.isNetworkHeader == newItem.isNetworkHeader
      }
      else -> false
    }
  }

  // Called only for pairs already matched by id or header kind, so id is not compared again. A
  // Header has nothing else to change, so it never rebinds.
  override fun areContentsTheSame(
    oldItem: EventMembersProps.InvitedItemsProps,
    newItem: EventMembersProps.InvitedItemsProps
  ): Boolean {
    return when {
      oldItem is EventMembersProps.InvitedItemsProps.Member &&
        newItem is EventMembersProps.InvitedItemsProps.Member -> {
        // Any other Member fields are ignored here; a change only to them leaves the row as drawn.
        oldItem.avatar == newItem.avatar &&
          oldItem.fullName == newItem.fullName &&
          oldItem.isFriend == newItem.isFriend
      }
      oldItem is EventMembersProps.InvitedItemsProps.Network &&
        newItem is EventMembersProps.InvitedItemsProps.Network -> {
        oldItem.name == newItem.name &&
          oldItem.image == newItem.image
      }
      oldItem is EventMembersProps.InvitedItemsProps.Header &&
        newItem is EventMembersProps.InvitedItemsProps.Header -> {
        oldItem.isNetworkHeader == newItem.isNetworkHeader
      }
      else -> false
    }
  }
}
