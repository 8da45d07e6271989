@file:JvmName("MemberForChatAdapterKt")

package com.obdavex.connect.features.chats.create.create_chat.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps.MemberProps.Action

val INVITE_MEMBERS_CALLBACK = object : DiffUtil.ItemCallback<CreateChatProps.MemberProps>() {
    override fun areItemsTheSame(
        oldItem: CreateChatProps.MemberProps,
        newItem: CreateChatProps.MemberProps
    ): Boolean {
        // Rows are matched by id alone, so one member keeps its row when other fields change.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: CreateChatProps.MemberProps,
        newItem: CreateChatProps.MemberProps
    ): Boolean {
        // Avatar and the action lambdas are not compared. Only the action kind is
        // checked, so a changed avatar alone does not rebind the row.
        return oldItem.fullname == newItem.fullname
            && oldItem.status == newItem.status
            && oldItem.isFriend == newItem.isFriend
            && (oldItem.action is Action.Add && newItem.action is Action.Add
            || oldItem.action is Action.Remove && newItem.action is Action.Remove)
    }
}
