/*
 * Binds paged friend-request props to list rows and wires the card, reject and approve taps to
 * each item's callbacks. PagedListAdapter diffs each submitted list with FRIEND_REQUESTS_CALLBACK.
 * Rows that are unchanged keep their views, and only moved or edited rows are rebound.
 */
package com.obdavex.connect.features.friends.friend_requests.ui

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.view_friend_request_item.view.*

class FriendRequestsAdapter : PagedListAdapter<FriendRequestsProps.FriendRequestProps, FriendRequestsAdapter.FriendRequestViewHolder>(FRIEND_REQUESTS_CALLBACK) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendRequestViewHolder {
    return FriendRequestViewHolder(parent.inflate(R.layout.view_friend_request_item))
  }

  override fun onBindViewHolder(holder: FriendRequestViewHolder, position: Int) {
    // The fragment's paging config turns placeholders off, so a bound position holds a loaded item
    // rather than null.
    holder.bind(getItem(position)!!)
  }

  class FriendRequestViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Listeners are set on every bind. When a view is recycled, they replace the handlers left by
     * the row's previous item.
     */
    fun bind(friendRequest: FriendRequestsProps.FriendRequestProps) {
      view.friendRequestCardView.click(friendRequest.openProfile)
      view.profilePicture.loadImage(friendRequest.userAvatarUrl, R.drawable.img_member_avatar_placeholder)
      view.name.setTextWithPrefetch(friendRequest.username)
      view.bio.setTextWithPrefetch(friendRequest.userProfession)
      // A null profession hides the bio line.
      view.bio.visibleIf(friendRequest.userProfession != null)

      view.rejectButton.click(friendRequest.reject)
      view.approveButton.click(friendRequest.approve)
    }
  }
}

// Requests carry no id, so the name stands for the row.
private val FRIEND_REQUESTS_CALLBACK = object : DiffUtil.ItemCallback<FriendRequestsProps.FriendRequestProps>() {
  override fun areItemsTheSame(oldItem: FriendRequestsProps.FriendRequestProps, newItem: FriendRequestsProps.FriendRequestProps): Boolean {
    return oldItem.username == newItem.username
  }

  // The callbacks are left out of this check. A row whose props differ only in their callbacks
  // counts as unchanged, so it is not rebound and keeps its old handlers.
  override fun areContentsTheSame(oldItem: FriendRequestsProps.FriendRequestProps, newItem: FriendRequestsProps.FriendRequestProps): Boolean {
    return oldItem.username == newItem.username &&
        oldItem.userAvatarUrl == newItem.userAvatarUrl &&
        oldItem.userProfession == newItem.userProfession
  }
}
