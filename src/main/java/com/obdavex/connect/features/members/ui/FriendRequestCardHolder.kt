/*
 * Epoxy model for one friend-request card. The attributes set through its generated builder are
 * written into the view binding each time the model binds. Taps on the card, reject and approve
 * buttons go to open, decline and accept. The Holder turns the inflated layout into that binding.
 */
package com.obdavex.connect.features.members.ui

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewFriendRequestBigItemBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

@EpoxyModelClass(layout = R.layout.view_friend_request_big_item)
abstract class FriendRequestCardHolder : EpoxyModelWithHolder<FriendRequestCardHolder.Holder>() {
  @EpoxyAttribute
  var open: Command? = null

  @EpoxyAttribute
  var decline: Command? = null

  @EpoxyAttribute
  var accept: Command? = null

  @EpoxyAttribute
  var userName: String? = null

  @EpoxyAttribute
  var friend: Boolean = false

  @EpoxyAttribute
  var avatar: String? = null

  @EpoxyAttribute
  var userProfession: String? = null

  override fun bind(holder: Holder) {
    // When the binding is null, nothing is bound.
    holder.binding?.run {
      friendRequestCardView.click(open)
      profilePicture.loadImage(avatar, R.drawable.img_member_avatar_placeholder)
      name.setTextIfChanged(userName)
      // this@ reads the model's property explicitly from inside the binding's receiver scope.
      bio.setTextIfChanged(this@FriendRequestCardHolder.userProfession)
      // The bio row is hidden only when the profession is null; an empty string still shows an
      // empty row.
      bio.visibleIf(this@FriendRequestCardHolder.userProfession != null)

      rejectButton.click(decline)
      approveButton.click(accept)
    }
  }

  class Holder : BaseEpoxyHolder<ViewFriendRequestBigItemBinding>() {
    override fun inflate(view: View): ViewFriendRequestBigItemBinding =
        ViewFriendRequestBigItemBinding.bind(view)
  }
}
