/*
 * RecyclerView adapter for a horizontal strip of member cards, optionally ending in one see-all
 * tile. Both the item count and the view type come from the size of members. Positions below that
 * size are member cards, and the single extra position appears only with ten or more members. The
 * constructor computes one square card size from the screen width. onBindViewHolder applies it to
 * every member card and to the see-all tile's height, so all cells line up.
 */
package com.obdavex.connect.features.members.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.members.ui.MembersProps.MemberProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.dpToPx
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

/**
 * Subtracted from half the screen width to get the card size.
 */
private const val ITEM_PADDING_DP = 16
private const val PADDING_FOR_PEEKING_NEXT_ITEM = 35
private const val ITEM_PADDING_SUM_DP = 67

class HorizontalMembersAdapter(
  context: Context,
  var members: List<MemberProps>,
  val seeAll: Command,
) : RecyclerView.Adapter<HorizontalMembersAdapter.HorizontalMembersViewHolder>() {
  private val SEE_ALL = 1
  private var MEMBER = 0
  private val profilePictureWidth: Int
  private val profilePictureHeight: Int

  init {
    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    // With a 1080 px wide screen and dpToPx returning 42, each card is 540 - 42 = 498 px wide.
    profilePictureWidth = screenWidth / 2 - dpToPx(context, ITEM_PADDING_DP)
    // Height equals width, so cards are square.
    profilePictureHeight = profilePictureWidth

  }

  // From 10 members on, one extra "see all" cell is appended
  override fun getItemCount(): Int {
    // For example, 9 members give 9 items and no tile. 10 members give 11 items, and position 10
    // is the see-all tile.
    return if (members.size >= 10) members.size + 1 else members.size
  }

  override fun getItemViewType(position: Int): Int {
    // Type depends on position and list size, and onBindViewHolder calls this again to choose its cast.
    return if (position >= members.size) SEE_ALL else MEMBER
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): HorizontalMembersViewHolder {
    // Any type other than these two throws.
    return when (viewType) {
      MEMBER ->
        HorizontalMembersViewHolder.MemberViewHolder(
            parent.inflate(R.layout.view_member_big_item), profilePictureHeight,
            profilePictureWidth
        )
      SEE_ALL -> HorizontalMembersViewHolder.SeeAllViewHolder(
          parent.inflate(R.layout.view_see_all))
      else -> throw IllegalStateException("Wrong item type")
    }
  }


  override fun onBindViewHolder(holder: HorizontalMembersViewHolder, position: Int) {
    // The cast below relies on onCreateViewHolder having built the holder class for this same
    // type.
    val viewType = getItemViewType(position)
    when (viewType) {
      MEMBER -> (holder as HorizontalMembersViewHolder.MemberViewHolder).bind(members[position])
      SEE_ALL -> (holder as HorizontalMembersViewHolder.SeeAllViewHolder).let {
        // Only the height is set, matching the member cards; the width stays as inflated.
        it.view.layoutParams.height = profilePictureHeight
        it.bind(seeAll)
      }
    }
  }

  /**
   * A shared base type lets one adapter hold both kinds of holder.
   */
  open class HorizontalMembersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class MemberViewHolder(
      private val view: View, private val profileHeight: Int,
      private val profileWidth: Int
    ) : HorizontalMembersViewHolder(view) {
      fun bind(member: MemberProps) {
        // Views are looked up again on every bind rather than cached in the holder.
        val userImageView: ImageView = view.findViewById(R.id.user_image_view)
        userImageView.loadCropImage(member.avatar, R.drawable.img_member_avatar_placeholder)
        view.findViewById<AppCompatTextView>(R.id.name)
            .setTextIfChanged(member.name)
        view.findViewById<AppCompatTextView>(R.id.profession)
            .setTextIfChanged(member.profession ?: "")
        view.findViewById<ImageView>(R.id.heart)
            .visibleIf(member.isFriend)
        val cardViewContainer =
            view.findViewById<CardView>(R.id.card_view_container)
        // The layout params are changed and then assigned back so the new size takes effect.
        val layoutParams = cardViewContainer.layoutParams
        layoutParams.height = profileHeight
        layoutParams.width = profileWidth
        cardViewContainer.layoutParams = layoutParams
        // A tap anywhere on the card runs that member's openProfile command.
        cardViewContainer.click(member.openProfile)
      }
    }

    class SeeAllViewHolder(val view: View) : HorizontalMembersViewHolder(view) {
      /**
       * The command is nullable here, though the adapter always passes its non-null seeAll.
       */
      fun bind(seeAll: Command?) {
        view.findViewById<ImageView>(R.id.seeAll).click(seeAll)

      }
    }
  }
}
