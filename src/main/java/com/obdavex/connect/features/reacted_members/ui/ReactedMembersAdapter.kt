/*
 * Supplies a ViewPager with one ReactedMembersListFragment page per reactionTypes entry, passing
 * the entity id and that entry's reaction type as arguments. Page ids and page positions are keyed
 * by reaction type, so the same fragment is kept for the same reaction when the list is replaced.
 */
package com.obdavex.connect.features.reacted_members.ui

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obdavex.connect.R
import com.obdavex.connect.features.post_reacted_members_list.ui.ReactedMembersListFragment

class ReactedMembersAdapter(
  val context: Context,
  var entityId: String,
  var reactionTypes: List<ReactionFilterCount>,
  fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getItem(position: Int): Fragment {
    // Keys match those read back in getItemPosition and by the list fragment; the arguments are
    // fixed when the fragment is created.
    val params = arrayOf<Pair<String, Any?>>(
      "entityId" to entityId,
      "reaction" to reactionTypes[position].reactionType
    )
    return ReactedMembersListFragment::class.java.newInstance().apply {
      arguments = bundleOf(*params)
    }
  }

  /**
   * The ordinal gives each reaction type a stable id, so a reaction that moves to a new position
   * keeps its fragment.
   */
  override fun getItemId(position: Int): Long {
    return reactionTypes[position].reactionType.ordinal.toLong()
  }

  /**
   * Finds the fragment's stored reaction in the current list; a reaction no longer present returns
   * POSITION_NONE and its page is removed.
   */
  override fun getItemPosition(`object`: Any): Int {
    val reaction = (`object` as Fragment).arguments?.get("reaction")
    val position = reactionTypes.indexOfFirst { it.reactionType == reaction }
    return if (position >= 0) position else POSITION_NONE
  }

  override fun getPageTitle(position: Int): String? {
    val reaction = reactionTypes[position]
    // The ALL tab gets a formatted label with its count, while each other tab shows only the
    // number, e.g. "3".
    return if (reaction.reactionType == ReactionFilterType.ALL) {
      context.getString(R.string.feed_all_reacted_members, reaction.count.toString())
    } else {
      reaction.count.toString()
    }
  }

  override fun getCount(): Int {
    return reactionTypes.size
  }

}
