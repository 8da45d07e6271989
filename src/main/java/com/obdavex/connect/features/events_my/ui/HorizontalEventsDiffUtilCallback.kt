/*
 * DiffUtil callback that compares two snapshots of event items. Items match by id. Their contents
 * match by id, the started and finished flags, the RSVP kind, date, image URL and host name.
 * DiffUtil reads both sizes first and calls areContentsTheSame only for pairs that areItemsTheSame
 * has matched.
 */
package com.obdavex.connect.features.events_my.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.events_discover.ui.DiscoverEventsProps.DiscoverEventItem

class HorizontalEventsDiffUtilCallback(
  private val oldList: List<DiscoverEventItem> = listOf(),
  private val newList: List<DiscoverEventItem> = listOf()
) : DiffUtil.Callback() {

  override fun getOldListSize() = oldList.size

  override fun getNewListSize() = newList.size

  override fun areItemsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ) = oldList[oldItemPosition].id == newList[newItemPosition].id

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldList[oldItemPosition]
    val newItem = newList[newItemPosition]

    // RSVP is compared by subtype only, so two Going values holding different data count as equal,
    // while null against any RSVP counts as a change.
    return oldItem.id == newItem.id &&
        oldItem.isFinished == newItem.isFinished &&
        oldItem.isStarted == newItem.isStarted &&
        (
            (oldItem.rsvp is EventProps.RSVP.Pending && newItem.rsvp is EventProps.RSVP.Pending) ||
                (oldItem.rsvp is EventProps.RSVP.NotGoing && newItem.rsvp is EventProps.RSVP.NotGoing) ||
                (oldItem.rsvp is EventProps.RSVP.Going && newItem.rsvp is EventProps.RSVP.Going) ||
                (oldItem.rsvp == null && newItem.rsvp == null)
            ) &&
        oldItem.date == newItem.date &&
        oldItem.image.url == newItem.image.url &&
        oldItem.hostName == newItem.hostName &&
        oldItem.id == newItem.id
  }
}
