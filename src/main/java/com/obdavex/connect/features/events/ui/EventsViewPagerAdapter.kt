/*
 * Provides the three child fragments and tab titles for the events pager. The position constants
 * are shared with `EventsFragment`, which maps them to `EventScreens` values, so page order must
 * stay consistent in both places.
 */
package com.obdavex.connect.features.events.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obdavex.connect.R
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarFragment
import com.obdavex.connect.features.events_discover.ui.DiscoverEventsFragment
import com.obdavex.connect.features.events_my.ui.MyEventsFragment

/**
 * These three page indices key `getItem`, `getPageTitle` and the fragment's tab listener.
 */
const val TAB_ALL_EVENTS = 0
const val TAB_GOING_EVENTS = 1
const val TAB_MY_EVENTS = 2

class EventsViewPagerAdapter(
  val context: Context,
  fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  /**
   * `FragmentPagerAdapter` calls this only when it has no fragment for the position yet, so each
   * call creates a new page instance.
   */
  override fun getItem(position: Int): Fragment = when (position) {
    TAB_ALL_EVENTS -> DiscoverEventsFragment()
    TAB_GOING_EVENTS -> EventsCalendarFragment()
    TAB_MY_EVENTS -> MyEventsFragment()
    else -> error("Didn't expect amount of events section higher than 4")
  }

  /**
   * This must equal the number of position constants. Any larger count would reach the `error`
   * branches.
   */
  override fun getCount(): Int = 3

  override fun getPageTitle(position: Int): String = when (position) {
    TAB_ALL_EVENTS -> context.getString(R.string.events_discover_tab_title)
    TAB_GOING_EVENTS -> context.getString(R.string.events_going_tab_title)
    TAB_MY_EVENTS -> context.getString(R.string.events_my_tab_title)
    else -> error("Didn't expect another type of the tab in the events")
  }
}
