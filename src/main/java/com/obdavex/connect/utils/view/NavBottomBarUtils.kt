/*
 * Keeps the bottom bar's profile icons in an unselected and a selected form, both starting as
 * bundled drawables. updateUserAvatar loads a remote image into a circular icon, builds a bordered
 * selected copy and records the URL, while null restores the bundled icons. The callback runs only
 * after a load completes.
 */
package com.obdavex.connect.utils.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import com.obdavex.connect.R
import com.obdavex.connect.utils.image.ImageLoaderManager
import com.obdavex.connect.utils.image.ImageUtils

class NavBottomBarUtils(val context: Context) {
  var userAvatarUrl: String? = null

  var userAvatar: Drawable =
      AppCompatResources.getDrawable(context, R.drawable.ic_profile_inactive)!!
  var userAvatarSelected: Drawable =
      AppCompatResources.getDrawable(context, R.drawable.ic_profile_active)!!

  fun updateUserAvatar(
      userAvatarUrl: String?,
      callback: (() -> Unit)? = null,
  ) {
    // Empty, invalid or already loaded URLs start no load, so a non-null invalid URL leaves the
    // current icons unchanged.
    if (!TextUtils.isEmpty(userAvatarUrl) &&
        URLUtil.isValidUrl(userAvatarUrl) &&
        this.userAvatarUrl != userAvatarUrl
    ) {
      ImageLoaderManager.loadCircularImageWithResult(
          context,
          userAvatarUrl,
          R.drawable.ic_profile_inactive
      ) { drawable ->
        this.userAvatarUrl = userAvatarUrl
        userAvatar = RoundedBitmapDrawableFactory.create(context.resources, drawable.toBitmap())
        setupUserAvatarSelected(drawable)
        callback?.invoke()
      }
    } else if (userAvatarUrl == null) {
      this.userAvatarUrl = null
      userAvatar = AppCompatResources.getDrawable(context, R.drawable.ic_profile_inactive)!!
      userAvatarSelected = AppCompatResources.getDrawable(context, R.drawable.ic_profile_active)!!
    }
  }

  private fun setupUserAvatarSelected(drawable: Drawable) {
    // The selected icon is drawn from a mutable ARGB_8888 copy, so recycling the bordered source
    // afterwards leaves the shown drawable intact.
    val bitmap = ImageUtils.addBorderToCircularBitmap(context, drawable, 10)
    userAvatarSelected =
        RoundedBitmapDrawableFactory.create(
            context.resources,
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
        )
    bitmap.recycle()
  }
}
