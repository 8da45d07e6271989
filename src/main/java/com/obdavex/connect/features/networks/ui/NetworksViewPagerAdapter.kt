/*
 * Builds one NetworksListFragment per entry in the props' networkPages, passing the entry under
 * the "network_type" argument and using its name as the tab title. With the resume-only-current
 * behaviour, only the visible page is resumed. Assigning new props and calling
 * notifyDataSetChanged rebuilds the pages.
 */
package com.obdavex.connect.features.networks.ui

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obdavex.connect.features.networks_list.ui.NetworksListFragment

class NetworksViewPagerAdapter(
  val context: Context,
  fragmentManager: FragmentManager,
  var props: NetworksProps?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getItem(position: Int): Fragment =
    props?.networkPages?.getOrNull(position)
      ?.let { tab ->
        NetworksListFragment::class.java.newInstance().apply {
          arguments = bundleOf("network_type" to tab)
        }
      } ?: throw IllegalStateException("Didn't expect another type of the tab in the networks")

  override fun getPageTitle(position: Int): String =
    props?.networkPages?.getOrNull(position)
      ?.name ?: throw IllegalStateException("Didn't expect another type of the tab in the networks")

  /**
   * Null props give zero pages, so the pager never calls getItem or getPageTitle for them.
   */
  override fun getCount(): Int = props?.networkPages?.size ?: 0

  // Forces all pages to be recreated on notifyDataSetChanged
  override fun getItemPosition(obj: Any) = POSITION_NONE

  // Pages are tagged by their network type, so a changed list does not reuse another type's page
  override fun getItemId(position: Int): Long =
    props?.networkPages?.getOrNull(position)?.name?.hashCode()?.toLong() ?: position.toLong()
}
