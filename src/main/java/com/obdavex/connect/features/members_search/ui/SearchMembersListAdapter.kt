/*
 * Displays member search results in a RecyclerView as cards that all share one size computed from
 * the screen width. ListAdapter takes each new list and uses MEMBERS_CALLBACK to compute what
 * changed, and onBindViewHolder hands each item to MemberViewHolder.bind to fill in the card.
 */
package com.obdavex.connect.features.members_search.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.members_search.ui.SearchMembersProps.SearchMemberProps
import com.obdavex.connect.utils.extensions.dpToPx
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.view_member_list_item.view.*

class SearchMembersListAdapter(context: Context) :
  ListAdapter<SearchMemberProps, SearchMembersListAdapter.MemberViewHolder>(MEMBERS_CALLBACK) {

  // This value is computed once, when the adapter is created. For example, on a screen 1080 px
  // wide where dpToPx(48) returns 144, the result is (1080 - 144) / 2 = 468 px.
  private val profilePictureWidth = calculateProperImageSize(context)
  // Making the height equal the width keeps every card square.
  private val profilePictureHeight = profilePictureWidth

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
    return MemberViewHolder(
        parent.inflate(R.layout.view_member_list_item),
        profilePictureHeight,
        profilePictureWidth
    )
  }

  override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
    holder.bind(getItem(position)!!)
  }

  // Two cards per row, minus the horizontal spacing
  private fun calculateProperImageSize(context: Context) =
      (context.resources.displayMetrics.widthPixels - context.dpToPx(48)) / 2

  // The holder receives its card size in pixels from the adapter, so every holder lays out at the
  // same dimensions.
  class MemberViewHolder(
    private val view: View,
    private val profileHeight: Int,
    private val profileWidth: Int
  ) : RecyclerView.ViewHolder(view) {

    fun bind(member: SearchMemberProps) {

      view.cardViewContainer.click(member.openProfile)

      view.userImageView.loadImage(member.avatar, R.drawable.img_member_avatar_placeholder)
      view.name.setTextWithPrefetch(member.fullName)
      // If both values are present they are combined through the profile_profession string, if
      // only one is present it is shown alone, and if neither is present the result is null and
      // the line is hidden.
      val profession = when {
        member.profession != null && member.company != null -> view.context.getString(
            R.string.profile_profession, member.profession, member.company
        )

        member.profession == null && member.company != null -> member.company
        member.profession != null && member.company == null -> member.profession
        else -> null
      }

      view.profession.setTextWithPrefetch(profession)
      view.profession.visibleIf(profession != null)
      view.heart.visibleIf(member.isFriend)
      view.location.visibleIf(member.location != null)
      view.location.setTextWithPrefetch(member.location)

      // Assigning the same params object back is what makes the view apply the new size, and doing
      // it on every bind overrides the size set in the layout file.
      view.cardViewContainer.layoutParams.apply {
        height = profileHeight
        width = profileWidth
        view.cardViewContainer.layoutParams = this
      }
    }
  }
}

/**
 * Items count as the same member when their ids match, so the list can keep a card in place while
 * its contents change.
 */
private val MEMBERS_CALLBACK = object : DiffUtil.ItemCallback<SearchMemberProps>() {
  override fun areItemsTheSame(oldItem: SearchMemberProps, newItem: SearchMemberProps): Boolean {
    return oldItem.id == newItem.id
  }

  // Compares what the card shows.
  override fun areContentsTheSame(oldItem: SearchMemberProps, newItem: SearchMemberProps): Boolean {
    // openProfile is left out of this comparison, so a new command alone does not trigger a
    // rebind, and the card keeps its old click action.
    return oldItem.avatar == newItem.avatar &&
        oldItem.fullName == newItem.fullName &&
        oldItem.isFriend == newItem.isFriend &&
        oldItem.profession == newItem.profession &&
        oldItem.company == newItem.company &&
        oldItem.location == newItem.location
  }
}
