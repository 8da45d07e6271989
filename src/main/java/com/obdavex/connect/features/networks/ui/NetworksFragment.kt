/*
 * Shows the network pages as tabs over a ViewPager whose content follows an injected LiveData of
 * NetworksProps. setupViews wires the pager, the tab strip and the adapter, and render later swaps
 * the adapter's props whenever the page list changes. Swiping to a page reports that page's tab
 * back through the current props' tabChanged command. render casts the pager's adapter, so it
 * needs setupViews to have installed it first.
 */
package com.obdavex.connect.features.networks.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentNetworksBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.generic.instance

class NetworksFragment :
  BaseViewBindingFullScreenFragment<FragmentNetworksBinding>() {

  private val props by instance<LiveData<NetworksProps>>()

  override fun bind(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ): FragmentNetworksBinding = FragmentNetworksBinding.inflate(layoutInflater, container, attachToRoot)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Observed with the view's lifecycle, so updates stop when the view is destroyed; null values
    // are dropped rather than rendered.
    props.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        render(it)
      }
    })
  }

  override fun setupViews() {
    val viewPager = view!!.findViewById<ViewPager>(R.id.viewPager).apply {
      addOnPageChangeListener(
        object : ViewPager.OnPageChangeListener {
          override fun onPageScrollStateChanged(state: Int) = Unit
          override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
          ) = Unit

          // The page position doubles as an index into networkPages, the same list the adapter
          // builds pages from, so position 1 maps to the second tab.
          override fun onPageSelected(position: Int) {
            props.value?.let { value ->
              val tab = value.networkPages?.get(position)
              if (tab != null)
                props.value?.tabChanged?.invoke(tab)
            }
          }
        }
      )
    }

    view!!.findViewById<TabLayout>(R.id.tabLayout).apply {
      // Linked before the adapter is set; TabLayout still builds its tabs from the adapter
      // assigned below, taking titles from getPageTitle.
      setupWithViewPager(viewPager)
    }
    // props.value may still be null here, in which case the adapter reports zero pages until
    // render supplies props.
    viewPager.adapter = NetworksViewPagerAdapter(requireContext(), childFragmentManager, props.value)
  }

  fun render(props: NetworksProps) = withBinding {
    val adapter = viewPager.adapter as NetworksViewPagerAdapter
    val prevValue = adapter.props?.networkPages
    val newValue = props.networkPages
    // Lists compare by content, so an equal list of pages keeps the current pages and the old
    // props in the adapter; only a different list triggers a rebuild.
    if (newValue != prevValue) {
      adapter.props = props
      adapter.notifyDataSetChanged()
    }

    noConnectionView.visibleIf(false)
    // For example, two pages show the tab strip, while a single page hides it.
    tabLayout.visibleIf(props.networkPages.size > 1)
  }
}
