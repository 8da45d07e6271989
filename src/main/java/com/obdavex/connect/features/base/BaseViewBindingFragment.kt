/*
 * Base for fragments built on a view binding. onCreateView calls the subclass's bind without
 * attaching to the container, keeps the result in binding and returns its root. onViewCreated then
 * runs setupViews and tints any pull-to-refresh spinner. onDestroyView and onDestroy both set
 * binding back to null.
 */
package com.obdavex.connect.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment(), KodeinAware {

  var binding: VB? = null
  override val kodein: Kodein by lazy { ConnectionsApp.getInstance().kodein }

  abstract fun bind(layoutInflater: LayoutInflater, container: ViewGroup?,
      attachToRoot: Boolean): VB

  /**
   * Hook for subclasses, called from onViewCreated while binding is set; the default does nothing.
   */
  open fun setupViews() = Unit

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return getInflatedView(inflater, container, attachToRoot = false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // setupViews runs before the tint, so subclass setup can already use withBinding, and the
    // spinner colour is applied after that setup.
    setupViews()

    val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
    swipeRefreshLayout?.setColorSchemeColors(
        ContextCompat.getColor(
            requireContext(),
            R.color.bright_blue
        )
    )
  }

  /**
   * binding is cleared in onDestroyView so it does not keep the old view alive.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clears binding again at destruction; when onDestroyView has already run, it is null by now
    // and this has no further effect.
    binding = null
  }

  private fun getInflatedView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
    binding = bind(inflater, container, attachToRoot)
    // binding was assigned on the line above from bind's non-null result, so the assertion holds
    // at this point.
    return binding?.root!!
  }

  /**
   * This throws before onCreateView or after onDestroyView.
   */
  fun withBinding(block: (VB.() -> Unit)?): VB {
    val useBinding = binding ?: throw IllegalStateException("Accessing binding outside of lifecycle: ${javaClass.simpleName}")

    block?.invoke(useBinding)
    return useBinding
  }
}
