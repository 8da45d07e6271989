/*
 * Shows searched members as rows of a paged RecyclerView list. The paged list supplies the items,
 * SEARCH_FRIENDS_CALLBACK decides which rows changed, onCreateViewHolder inflates the row layout,
 * and onBindViewHolder hands each item to the holder's bind. bind fills in the avatar, the friend
 * heart, the name and the status, and wires a row tap to that member's openProfile command.
 */
package com.obdavex.connect.features.friends_search.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.data.MemberPropsItem
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf

class SearchFriendsListAdapter :
  PagedListAdapter<MemberPropsItem, SearchFriendsListAdapter.SearchMemberItemViewHolder>(
    SEARCH_FRIENDS_CALLBACK
  ) {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SearchMemberItemViewHolder =
    SearchMemberItemViewHolder(
      parent.inflate(R.layout.layout_search_friend_item, false)
    )

  override fun onBindViewHolder(
    holder: SearchMemberItemViewHolder,
    position: Int
  ) = getItem(position)!!.run(holder::bind)

  class SearchMemberItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(member: MemberPropsItem) {
      view.apply {
        // A tap anywhere on the row root runs this member's openProfile command.
        findViewById<ConstraintLayout>(R.id.memberItemRoot).click(member.openProfile)
        findViewById<ImageView>(R.id.chatImage).loadCropImage(
          member.avatar,
          R.drawable.img_member_avatar_placeholder
        )
        findViewById<ImageView>(R.id.heart).visibleIf(member.isFriend)
        findViewById<AppCompatTextView>(R.id.username).setTextWithPrefetch(member.fullName)
        findViewById<AppCompatTextView>(R.id.profession).apply {
          setTextWithPrefetch(member.status)
          // Rows without a status hide the profession line instead of showing it empty.
          visibleIf(member.status != null)
        }
      }
    }
  }
}

private val SEARCH_FRIENDS_CALLBACK = object : DiffUtil.ItemCallback<MemberPropsItem>() {
  override fun areItemsTheSame(oldItem: MemberPropsItem, newItem: MemberPropsItem): Boolean {
    // Rows keep their identity by member id, so an edited member updates in place instead of being
    // removed and inserted again.
    return oldItem.id == newItem.id
  }

  // Compares what the row shows.
  override fun areContentsTheSame(oldItem: MemberPropsItem, newItem: MemberPropsItem): Boolean {
    // openProfile is not compared here, so if a member changes only in that command, the row is
    // not rebound and keeps its old click handler.
    return oldItem.avatar == newItem.avatar &&
        oldItem.fullName == newItem.fullName &&
        oldItem.isFriend == newItem.isFriend &&
        oldItem.status == newItem.status
  }
}
