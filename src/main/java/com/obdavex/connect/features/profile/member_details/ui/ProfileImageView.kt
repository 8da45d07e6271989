/*
 * Epoxy model for one profile photo with optional next and previous tap zones. On bind it loads
 * imageUrl into the photo, shows each tap zone only when its command is set, and calls that
 * command on click. imageUrl is lateinit, so it must be assigned before bind runs. The Holder
 * offers the photo view for image preloading and returns an empty list while no binding exists.
 */
package com.obdavex.connect.features.profile.member_details.ui

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewUserProfileImageItemBinding
import com.obdavex.connect.features.base.PreloadEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.visibleIf

@EpoxyModelClass(layout = R.layout.view_user_profile_image_item)
abstract class ProfileImageView : EpoxyModelWithHolder<ProfileImageView.Holder>() {

  lateinit var imageUrl: String

  var swipeNext: Command? = null
  var swipePrev: Command? = null

  override fun bind(holder: Holder) {
    holder.withBinding {
      // Gives the tap zones a press highlight: alpha is 0.8 on ACTION_DOWN and 0 on any other
      // action, such as up, move or cancel.
      val fadeTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        when (event.action) {
          MotionEvent.ACTION_DOWN -> v.alpha = 0.8f
          else -> v.alpha = 0f
        }
        // Returning false leaves the touch unconsumed, so the click listeners set below still
        // fire.
        false
      }
      this.openNextPhoto visibleIf (swipeNext != null)
      this.openPrevPhoto visibleIf (swipePrev != null)
      this.openNextPhoto.setOnTouchListener(fadeTouchListener)
      this.openPrevPhoto.setOnTouchListener(fadeTouchListener)
      this.openNextPhoto.setOnClickListener { swipeNext?.invoke() }
      this.openPrevPhoto.setOnClickListener { swipePrev?.invoke() }
      this.profileImage.loadCropImage(imageUrl)
    }
  }

  class Holder : PreloadEpoxyHolder<ViewUserProfileImageItemBinding>() {

    override fun inflate(view: View) = ViewUserProfileImageItemBinding.bind(view)

    override fun viewsForPreloading(): List<ImageView> = binding?.let {
      listOf(it.profileImage)
    } ?: emptyList()
  }
}
