/*
 * Shows member items as square profile cards in a RecyclerView and diffs list updates by member
 * id. The adapter works out the card size once, when it is constructed, from the screen width. It
 * passes that size to every view holder, and each bind applies it again. Each bind fills in the
 * avatar, the name, an optional profession line and a heart shown only for friends.
 */
package com.obdavex.connect.features.members_list.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.data.MemberPropsItem
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.dpToPx
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.view_member_list_item.view.*

internal class MembersListAdapter(context: Context) :
  ListAdapter<MemberPropsItem, MembersListAdapter.MemberViewHolder>(MEMBERS_CALLBACK) {

  // Computed once per adapter, so a later change in screen width only takes effect in a new
  // adapter.
  private val profilePictureWidth: Int = calculateProperImageSize(context)
  // Height copies the width, so every card is square.
  private val profilePictureHeight: Int = profilePictureWidth

  // Half of the screen width left after removing 32dp of margins.
  private fun calculateProperImageSize(context: Context): Int {
    // Integer division truncates; if widthPixels is 1080 and dpToPx returns 97, the result is
    // (1080 - 97) / 2 = 491.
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

  // The holder keeps the shared size so it can reapply it each time it is bound.
  class MemberViewHolder(
    private val view: View,
    private val profileHeight: Int,
    private val profileWidth: Int
  ) : RecyclerView.ViewHolder(view) {

    fun bind(member: MemberPropsItem) = with(view) {

      // Only the avatar image opens the profile here; each bind replaces the previous listener, so
      // a recycled view does not keep an earlier member's action.
      userImageView.click(member.openProfile)

      userImageView.loadImage(
        url = member.avatar,
        placeholder = R.drawable.img_member_avatar_placeholder
      )

      name.setTextWithPrefetch(member.fullName)

      // Friends show their status, while other members get a line built from profession and
      // company.
      if (member.isFriend) {
        profession.setTextWithPrefetch(member.status)
      } else {
        // With both values the line is formatted from a string resource; with only one it is that
        // value, e.g. profession "Designer" with no company gives "Designer"; with neither it is
        // null.
        val professionText: String? = when {
          member.profession != null && member.company != null -> context.getString(
            R.string.profile_profession, member.profession, member.company
          )
          member.profession == null && member.company != null -> member.company
          member.profession != null && member.company == null -> member.profession
          else -> null
        }

        profession.setTextWithPrefetch(professionText)
      }

      // Visibility repeats the null checks above, so the line is hidden exactly when its text
      // would be null.
      profession.visibleIf(
        if (member.isFriend) member.status != null else member.profession != null || member.company != null
      )

      heart.visibleIf(member.isFriend)

      // The existing params are changed in place and then set again so the view picks up the new
      // size.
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
 * Rows are matched by id, and a matched row is rebound only when equals reports a change.
 */
private val MEMBERS_CALLBACK = object : DiffUtil.ItemCallback<MemberPropsItem>() {
  override fun areItemsTheSame(oldItem: MemberPropsItem, newItem: MemberPropsItem): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: MemberPropsItem, newItem: MemberPropsItem): Boolean {
    return oldItem == newItem
  }
}
