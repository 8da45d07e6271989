/*
 * Epoxy model for a single member card. It uses the same layout that HorizontalMembersAdapter
 * inflates by hand. On bind it loads the cropped avatar with a placeholder, fills in the name and
 * profession, shows the heart only for friends and sends card taps to open.
 */
package com.obdavex.connect.features.members.ui

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewMemberBigItemBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

@EpoxyModelClass(layout = R.layout.view_member_big_item)
abstract class MemberCardHolder : EpoxyModelWithHolder<MemberCardHolder.Holder>() {

  @EpoxyAttribute
  var open: Command? = null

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
      userImageView.loadCropImage(avatar, R.drawable.img_member_avatar_placeholder)
      name.setTextIfChanged(userName)
      // A null profession is shown as empty text instead of leaving earlier text in place.
      profession.setTextIfChanged(
          this@MemberCardHolder.userProfession ?: "")
      // The heart is shown only when friend is true.
      heart.visibleIf(this@MemberCardHolder.friend)

      cardViewContainer.click(open)
    }
  }

  /**
   * Supplies the view binding that bind reads, built from the inflated layout.
   */
  class Holder : BaseEpoxyHolder<ViewMemberBigItemBinding>() {
    override fun inflate(view: View): ViewMemberBigItemBinding = ViewMemberBigItemBinding.bind(view)
  }
}
