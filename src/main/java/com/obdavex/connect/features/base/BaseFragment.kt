/*
 * Base for plain fragments. The dependency container is fetched lazily from the application
 * object, doInflate inflates a layout without attaching it, and onViewCreated tints the
 * pull-to-refresh spinner of any layout that has one.
 */
package com.obdavex.connect.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

abstract class BaseFragment : Fragment(), KodeinAware {
  override val kodein: Kodein by lazy { ConnectionsApp.getInstance().kodein }
  /**
   * attachToRoot is false because the fragment manager adds the returned view to the container
   * itself.
   */
  @Suppress("SameParameterValue")
  internal fun doInflate(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int): View =
      inflater.inflate(layoutId, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // findViewById returns null when the layout has no view with this id, and the safe call then
    // skips the tint.
    val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
    swipeRefreshLayout?.setColorSchemeColors(
        ContextCompat.getColor(
            requireContext(),
            R.color.bright_blue
        )
    )
  }
}
