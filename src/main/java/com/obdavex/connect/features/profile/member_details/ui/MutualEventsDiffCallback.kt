package com.obdavex.connect.features.profile.member_details.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Events are the same item when their ids match. Their contents are compared by what a card shows;
 * the open command is left out.
 */
class MutualEventsDiffCallback(
    private val oldItems: List<MemberDetailsProps.MutualEventProps>,
    private val newItems: List<MemberDetailsProps.MutualEventProps>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem.image == newItem.image &&
            oldItem.date == newItem.date &&
            oldItem.name == newItem.name &&
            oldItem.address == newItem.address &&
            oldItem.hostName == newItem.hostName &&
            oldItem.isPremium == newItem.isPremium &&
            oldItem.isMyEvent == newItem.isMyEvent
    }
}
