/*
 * Renders one friend row in an Epoxy list. The model receives the person's name, avatar, friend
 * flag, status text and two actions as attributes, and bind pushes them into the views of a
 * ViewFriendItemBinding held by the nested Holder. The whole row opens the profile, while the
 * message button is tied to the optional sendMessage command.
 */
package com.obdavex.connect.features.friends.ui

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewFriendItemBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf

/**
 * Epoxy model of friends holder
 */
abstract class FriendsHolder : EpoxyModelWithHolder<FriendsHolder.Holder>() {

  @EpoxyAttribute lateinit var fullName: String

  @EpoxyAttribute var friend: Boolean = false

  @EpoxyAttribute var avatar: String? = null

  @EpoxyAttribute var additionalInfo: String? = null

  @EpoxyAttribute lateinit var openProfile: Command

  @EpoxyAttribute var sendMessage: Command? = null

  override fun bind(holder: Holder) {
    holder.withBinding {
      friendItemContainer.click(openProfile)

      chatImage.loadCropImage(avatar, R.drawable.img_member_avatar_placeholder)
      heart.visibleIf(friend)
      username.setTextWithPrefetch(fullName)
      // Visibility depends only on null, so an empty string still counts as present and gets the
      // friends_empty_status text from the branch below.
      status.visibleIf(additionalInfo != null)
      status.setTextWithPrefetch(
        when (additionalInfo) {
          null, "" -> root.context.getString(R.string.friends_empty_status)
          else -> additionalInfo
        }
      )
      // The button's visibility and its click handler both come from the same nullable
      // sendMessage.
      messageButton.visibleIf(sendMessage != null)
      messageButton.click(sendMessage)
    }
  }

  class Holder : BaseEpoxyHolder<ViewFriendItemBinding>() {
    override fun inflate(view: View) = ViewFriendItemBinding.bind(view)
  }
}
