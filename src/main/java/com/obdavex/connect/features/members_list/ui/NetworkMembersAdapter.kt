/*
 * Shows network members as square profile cards, using the same layout and sizing approach as the
 * general members list. The card size is computed once from the screen width in the adapter and
 * applied on every bind. Each bind sets the avatar, the name, an optional info line, an optional
 * location and a friend heart. List updates are diffed by member id.
 */
package com.obdavex.connect.features.members_list.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.members_list.ui.NetworkMembersProps.NetworkMember
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.dpToPx
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.view_member_list_item.view.*

internal class NetworkMembersAdapter(context: Context) :
  ListAdapter<NetworkMember, NetworkMembersAdapter.MemberViewHolder>(MEMBERS_CALLBACK) {

  // Fixed at construction; recycled holders all reuse this width.
  private val profilePictureWidth: Int = calculateProperImageSize(context)
  private val profilePictureHeight: Int = profilePictureWidth

  // Half of the screen width left after removing 32dp of margins.
  private fun calculateProperImageSize(context: Context): Int {
    // For example, with a width of 1080 px and 97 px of margin, the result is 983 / 2 = 491 after
    // truncation.
    return (context.resources.displayMetrics.widthPixels - context.dpToPx(margin = 32)) / 2
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
    return MemberViewHolder(
      view = parent.inflate(layoutId = R.layout.view_member_list_item),
      profileHeight = profilePictureHeight,
      profileWidth = profilePictureWidth
    )
  }

  override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
    holder.bind(member = getItem(position))
  }

  class MemberViewHolder(
    private val view: View,
    private val profileHeight: Int,
    private val profileWidth: Int
  ) : RecyclerView.ViewHolder(view) {

    fun bind(member: NetworkMember) = with(view) {

      // The whole card container is clickable, not just the image, and each bind overwrites the
      // previous listener.
      cardViewContainer.click(member.openProfile)

      userImageView.loadImage(
        url = member.avatar,
        placeholder = R.drawable.img_member_avatar_placeholder
      )

      name.setTextWithPrefetch(member.fullName)

      // The info text is shown as given, with no formatting, and the line is hidden when it is
      // null.
      profession.setTextWithPrefetch(member.additionalInfo)
      profession.visibleIf(member.additionalInfo != null)

      heart.visibleIf(member.isFriend)

      // Hidden whenever there is no location, so a recycled row does not show the previous
      // member's location.
      location.visibleIf(member.location != null)
      location.setTextWithPrefetch(member.location)

      // The size is reapplied on each bind because inflated or recycled params may not match the
      // computed size.
      val layoutParams = cardViewContainer.layoutParams
        .apply {
          height = profileHeight
          width = profileWidth
        }

      cardViewContainer.layoutParams = layoutParams
    }
  }
}

/**
 * Identity is the id; contents use equals to decide whether a rebind is needed.
 */
private val MEMBERS_CALLBACK = object : DiffUtil.ItemCallback<NetworkMember>() {
  override fun areItemsTheSame(oldItem: NetworkMember, newItem: NetworkMember): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: NetworkMember, newItem: NetworkMember): Boolean {
    return oldItem == newItem
  }
}
