/*
 * Shows a flat list of header rows and notification rows in a RecyclerView through a ListAdapter,
 * which diffs each newly submitted list against the current one. The class of each item picks a
 * view type. That view type picks the layout in onCreateViewHolder and the cast and bind call in
 * onBindViewHolder, so the three methods must stay in step. DIFF_CALLBACK decides which rows are
 * kept, moved or rebound when a new list arrives: notifications match by id, headers by kind.
 */
package com.obdavex.connect.features.notifications_list.ui

import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.notifications_list.ui.NotificationsAdapter.NotificationsViewHolder
import com.obdavex.connect.features.notifications_list.ui.NotificationsAdapter.NotificationsViewHolder.HeaderViewHolder
import com.obdavex.connect.features.notifications_list.ui.NotificationsAdapter.NotificationsViewHolder.ItemViewHolder
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationHeaderItemType
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationItemType
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import kotlinx.android.synthetic.main.layout_notification_list_item.view.*

class NotificationsAdapter : ListAdapter<NotificationItemType, NotificationsViewHolder>(DIFF_CALLBACK) {

  // View type constants; their values only need to differ from each other.
  private val HEADER = 1
  private val ITEM = 2

  // The else branch fails fast if a new subtype of NotificationItemType is added without a view
  // type here.
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is NotificationItemType.HeaderItem -> HEADER
      is NotificationItemType.NotificationItem -> ITEM
      else -> error("Didn't expect another type of my events item")
    }
  }

  // viewType always comes from getItemViewType, so any value other than HEADER or ITEM is an
  // error.
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
    return when (viewType) {
      HEADER -> HeaderViewHolder(parent.inflate(R.layout.layout_notification_list_header_item))
      ITEM -> ItemViewHolder(parent.inflate(R.layout.layout_notification_list_item))
      else -> error("")
    }
  }

  override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
    // The view type is derived again from the item at this position, so the holder cast below
    // matches the holder RecyclerView created for that same view type.
    val viewType = getItemViewType(position)

    if (viewType == HEADER) {
      val headerViewHolder = holder as HeaderViewHolder
      val header = getItem(position) as NotificationItemType.HeaderItem
      headerViewHolder.bind(header.header)
    } else if (viewType == ITEM) {
      val itemViewHolder = holder as ItemViewHolder
      val item = getItem(position) as NotificationItemType.NotificationItem
      itemViewHolder.bind(item.value)
    }
  }

  open class NotificationsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class HeaderViewHolder(private val view: View) : NotificationsViewHolder(view) {

      /**
       * The when over the sealed header type is exhaustive, so adding a header kind won't compile
       * until it gets a title string here.
       */
      fun bind(header: NotificationHeaderItemType) {
        view.title.setTextWithPrefetch(
          when (header) {
            is NotificationHeaderItemType.New -> view.context.getString(R.string.notifications_new)
            is NotificationHeaderItemType.Earlier -> view.context.getString(R.string.notifications_earlier)
          }
        )
      }
    }

    class ItemViewHolder(private val view: View) : NotificationsViewHolder(view) {

      fun bind(notification: NotificationPropsItem) {
        // The background is set for read and unread rows alike because holders are recycled;
        // setting it only for one case would let a reused row keep the previous notification's
        // colour.
        view.notificationItemLayout.setBackgroundColor(
          if (notification.isRead) {
            Color.WHITE
          } else {
            ContextCompat.getColor(view.context, R.color.ice_blue)
          }
        )

        view.image.loadCircularImage(notification.imageUrl, R.drawable.ic_user_placeholder)
        // Null text becomes an empty string before it is parsed as HTML.
        view.title.setTextWithPrefetch(Html.fromHtml(notification.text ?: ""))
        view.date.setTextWithPrefetch(notification.date)
        // The click listener is rebound on every bind, so a recycled row runs the command of the
        // notification it now shows.
        view.notificationItemLayout.click(notification.open)
      }
    }
  }
}

/**
 * Two headers count as the same item with the same contents only when they are of the same kind,
 * so a New header never matches an Earlier one.
 */
internal val DIFF_CALLBACK: DiffUtil.ItemCallback<NotificationItemType> = object : DiffUtil.ItemCallback<NotificationItemType>() {

  // A notification and a header never count as the same item, so switching kinds at a position is
  // treated as a remove plus an insert.
  override fun areItemsTheSame(
    oldItem: NotificationItemType,
    newItem: NotificationItemType
  ): Boolean {
    return if (oldItem is NotificationItemType.NotificationItem && newItem is NotificationItemType.NotificationItem) {
      oldItem.value.id == newItem.value.id
    } else if (oldItem is NotificationItemType.HeaderItem && newItem is NotificationItemType.HeaderItem) {
      oldItem.header == newItem.header
    } else {
      false
    }
  }

  // DiffUtil calls this only for pairs that areItemsTheSame matched, and a false result makes the
  // row rebind.
  override fun areContentsTheSame(
    oldItem: NotificationItemType,
    newItem: NotificationItemType
  ): Boolean {
    // id, isRead, text, entityId, date and imageUrl are compared, so a change to any of them
    // rebinds the row.
    if (oldItem is NotificationItemType.NotificationItem && newItem is NotificationItemType.NotificationItem) {
      return (oldItem.value.id == newItem.value.id && oldItem.value.isRead == newItem.value.isRead && oldItem.value.text == newItem.value.text && oldItem.value.entityId == newItem.value.entityId && oldItem.value.date == newItem.value.date && oldItem.value.imageUrl == newItem.value.imageUrl)
    } else if (oldItem is NotificationItemType.HeaderItem && newItem is NotificationItemType.HeaderItem) {
      // New and Earlier are objects, so equality here means the same header kind.
      return oldItem.header == newItem.header
    } else {
      return false
    }
  }
}
