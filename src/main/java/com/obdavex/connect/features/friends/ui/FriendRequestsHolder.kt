/*
 * Epoxy model for a list row showing how many new friend requests are waiting. Epoxy sets the two
 * attributes, and then bind writes a pluralized count into the row's view binding and makes the
 * whole row run reviewFriendRequests when it is clicked.
 */
package com.obdavex.connect.features.friends.ui

import android.annotation.SuppressLint
import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewFriendRequestsItemBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextWithPrefetch

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.view_friend_requests_item)
abstract class FriendRequestsHolder :
  EpoxyModelWithHolder<FriendRequestsHolder.Holder>() {
  @EpoxyAttribute
  var friendRequestsAmount: Int = 0

  /**
   * Must be assigned before bind runs, because bind reads it unconditionally and an unset lateinit
   * throws.
   */
  @EpoxyAttribute
  lateinit var reviewFriendRequests: Command

  override fun bind(holder: Holder) { holder.withBinding {
    // The count both chooses the plural form and fills the format argument, so 3 selects the form
    // for 3 and shows "3" in its text.
    newFriendRequestsTextView.setTextWithPrefetch(root.context.resources.getQuantityString(
      R.plurals.members_new_connections_requests,
      friendRequestsAmount,
      friendRequestsAmount.toString()
    ))

    root.click(reviewFriendRequests)
  } }

  /**
   * Turns the inflated row layout into its generated binding, which bind uses through withBinding.
   */
  class Holder : BaseEpoxyHolder<ViewFriendRequestsItemBinding>() {
    override fun inflate(view: View): ViewFriendRequestsItemBinding =
      ViewFriendRequestsItemBinding.bind(view)
  }
}
