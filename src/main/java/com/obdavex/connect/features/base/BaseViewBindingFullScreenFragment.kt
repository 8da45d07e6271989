/*
 * Makes the root view draw behind the system bars and pads its top by the window's top inset, so
 * content starts below them.
 */
package com.obdavex.connect.features.base

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFullScreenFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>() {

  override fun setupViews() {
    super.setupViews()
    binding?.root?.apply {
      systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(
            top = insets.systemWindowInsetTop
        )
        // Insets are passed on unconsumed.
        insets
      }
    }
  }
}
