package com.obdavex.connect.features.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.preload.Preloadable

/** Base class to be used by view binding for epoxy holders. This class adds support for preload */
abstract class PreloadEpoxyHolder<VB : ViewBinding> : BaseEpoxyHolder<VB>(), Preloadable {

  /**
   * This is recomputed on every read rather than cached.
   */
  override val viewsToPreload: List<View>
    get() = viewsForPreloading()

  override fun bindView(itemView: View) {
    // Binds to the given item view instead of inflating a new one.
    binding = inflate(itemView)
  }

  /** Return a list of views you want to preload. */
  abstract fun viewsForPreloading(): List<View>
}
