/*
 * Base for fragments whose content is laid out behind the status bar. After the view is created,
 * it requests a stable fullscreen layout and pads the root's top by the top system-window inset.
 * It also tints any pull-to-refresh spinner, as the plain base fragment does.
 */
package com.obdavex.connect.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

abstract class BaseFullscreenFragment : Fragment(), KodeinAware {
  override val kodein: Kodein by lazy { ConnectionsApp.getInstance().kodein }

  @Suppress("SameParameterValue")
  internal fun doInflate(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int): View =
      inflater.inflate(layoutId, container, false)

  @Suppress("DEPRECATION")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // These flags let the layout extend under the status bar and keep its insets stable when the
    // system bars are shown or hidden.
    view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    // Each insets dispatch replaces the top padding and does not add to it. A 72px top inset gives
    // paddingTop 72 even if the layout set 16, while left, right and bottom keep their values.
    ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
      v.setPadding(
        v.paddingLeft, insets.systemWindowInsetTop,
        v.paddingRight, v.paddingBottom
      )

      // Returning the insets unconsumed lets child views still receive them.
      insets
    }

    val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
    swipeRefreshLayout?.setColorSchemeColors(
        ContextCompat.getColor(
            requireContext(),
            R.color.bright_blue
        )
    )
  }
}
