/*
 * Fragment that shows accepted events with pagination and pull-to-refresh, driven by a LiveData of
 * props supplied through Kodein. On each emission it sets up the pagination handler on the
 * recycler and feeds it the page data and loading flag. It then stops the refresh spinner and
 * rebinds the refresh listener to that emission's command.
 */
package com.obdavex.connect.features.events_my.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps.EventsCalendarCell
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import kotlinx.android.synthetic.main.fragment_new_my_events.*
import org.kodein.di.generic.instance

class MyEventsFragment : BaseFragment() {

  private val props by instance<LiveData<MyEventsProps>>()
  private val adapter by lazy { MyEventsAdapter() }

  /**
   * This initializer reads adapter, so the lazy adapter is created with the fragment, and one
   * instance serves every view the fragment creates.
   */
  private val acceptedEventsDataHolder = PaginationHandler<EventsCalendarCell, MyEventsAdapter.EventsViewHolder>(
      adapter
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return doInflate(inflater, container, R.layout.fragment_new_my_events)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Tied to the view lifecycle, so updates stop when the view is destroyed; null emissions are
    // skipped.
    props.observe(viewLifecycleOwner, Observer { props -> props?.let { render(it) } })
  }

  override fun onDestroyView() {
    // The adapter lives as long as the fragment, so detaching it here drops its link to the
    // recycler of the view being destroyed.
    acceptedEventsRecycler.adapter = null
    super.onDestroyView()
  }

  private fun render(props: MyEventsProps) {
    acceptedEventsDataHolder.apply {
      setup(acceptedEventsRecycler)
      update(props.acceptedEventsPagination, props.isMoreLoading)
    }

    // Any new emission ends the spinner, including the one that a refresh produces.
    swipeLayout.isRefreshing = false
    swipeLayout.setOnRefreshListener { props.refresh.invoke() }
  }
}
