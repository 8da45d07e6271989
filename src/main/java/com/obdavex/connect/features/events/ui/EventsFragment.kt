/*
 * Hosts the three-tab events screen and switches between the tab pager and a no-connection view
 * based on injected state. The `EventsProps` LiveData drives `render`, which chooses what is
 * visible from the `EventsType` variant. User tab switches go the other way: the page listener
 * maps the pager position to an `EventScreens` value and passes it to the `tabChanged` callback.
 * The view pager, its adapter and the tab strip are wired once in `onViewCreated`, before the
 * observer starts in `onActivityCreated`.
 */
package com.obdavex.connect.features.events.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.features.no_connection.NoConnectionView
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.generic.instance

class EventsFragment : BaseFullscreenFragment() {

  /**
   * Comes from the Kodein container. It is read two ways: observed for rendering, and read
   * directly through `value` when a tab is selected.
   */
  private val props by instance<LiveData<EventsProps>>()

  /**
   * Built on first access in `onViewCreated`. It uses `childFragmentManager`, so the page
   * fragments belong to this fragment rather than to the activity.
   */
  private val eventsAdapter by lazy {
    EventsViewPagerAdapter(requireContext(), childFragmentManager)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return doInflate(inflater, container, R.layout.fragment_events)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Tying the observer to `viewLifecycleOwner` stops updates once the view is destroyed, so
    // `requireView()` inside `render` always has a view. Null emissions are skipped.
    props.observe(viewLifecycleOwner, { it?.let(::render) })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<ViewPager>(R.id.viewPager).also { viewPager ->
      viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
        ) {
        }

        // Each page constant maps to one screen, and any position outside the three constants
        // falls back to `MY_EVENTS`. For example, position 1 (`TAB_GOING_EVENTS`) reports
        // `CALENDAR`.
        override fun onPageSelected(position: Int) {
          val eventScreen = when (position) {
            TAB_ALL_EVENTS -> EventsProps.EventScreens.DISCOVER
            TAB_GOING_EVENTS -> EventsProps.EventScreens.CALENDAR
            TAB_MY_EVENTS -> EventsProps.EventScreens.MY_EVENTS
            else -> EventsProps.EventScreens.MY_EVENTS
          }
          // If no props have been emitted yet, `value` is null and the selection is not reported.
          props.value?.tabChanged?.invoke(eventScreen)
        }
      })
      // The adapter is attached before `setupWithViewPager`, so the tab layout builds one tab per
      // adapter page, titled by `getPageTitle`.
      viewPager.adapter = eventsAdapter

      requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
    }
  }

  /**
   * Only one content branch is visible at a time. `Data` shows the app bar and pager, while
   * `NoConnection` shows `NoConnectionView`.
   */
  private fun render(props: EventsProps) {
    requireView().findViewById<AppBarLayout>(R.id.eventsAppBarLayout)
      .visibleIf(props.events is EventsProps.EventsType.Data)

    // Outside the `Data` state, the safe cast passes null to `click`.
    requireView().findViewById<ImageView>(R.id.createEventButton)
      .click((props.events as? EventsProps.EventsType.Data)?.createEvent)

    requireView().findViewById<NoConnectionView>(R.id.noConnectionView)
      .visibleIf(props.events is EventsProps.EventsType.NoConnection)
    // Props are pushed on every render, so in the `Data` state the view receives null.
    requireView().findViewById<NoConnectionView>(R.id.noConnectionView)
      .setProps((props.events as? EventsProps.EventsType.NoConnection)?.noConnectionProps)

    requireView().findViewById<ViewPager>(R.id.viewPager)
      .visibleIf(props.events is EventsProps.EventsType.Data)
  }
}
