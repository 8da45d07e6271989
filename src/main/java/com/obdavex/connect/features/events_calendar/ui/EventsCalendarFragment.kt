/*
 * Shows the events calendar screen by observing injected props and passing Loaded pagination cells
 * to a pagination handler that builds Epoxy models. It switches between the progress bar, the list
 * and the empty layout according to the load state. The handler is attached to the recycler view
 * before observation starts, so every render finds it set up.
 */
package com.obdavex.connect.features.events_calendar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.events_calendar.ui.epoxy.buildEventModelFrom
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationHandler
import kotlinx.android.synthetic.main.fragment_accepted_events.*
import org.kodein.di.generic.instance

class EventsCalendarFragment : BaseFragment() {

  private val props: LiveData<EventsCalendarProps> by instance()

  private val paginationHandler = EpoxyPaginationHandler<EventsCalendarProps.EventsCalendarCell>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return doInflate(inflater, container, R.layout.fragment_accepted_events)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    acceptedEventsRecyclerView.let { epoxyRecyclerView ->
      paginationHandler.setup(epoxyRecyclerView)
    }
    // Null emissions are ignored, and observation is tied to the view lifecycle, so renders stop
    // once the view is destroyed.
    props.observe(viewLifecycleOwner, Observer { newProps -> newProps?.let { render(it) } })
  }

  private fun render(props: EventsCalendarProps) {
    // When events is not Loaded, the handler gets null pagination and the builder returns an empty
    // list. MainHeader cells yield no model. Date header ids hash the start date plus the end
    // date, and a null end is concatenated as "null", so equal ranges share an id.
    paginationHandler.update((props.events as? EventsCalendarProps.EventsCalendarTypeProps.Loaded)?.pagination) { props ->
      props?.list?.mapNotNull { cell ->
        when (cell) {
          is EventsCalendarProps.EventsCalendarCell.MainHeader -> null
          is EventsCalendarProps.EventsCalendarCell.DateHeader -> DateHolder_()
            .id((cell.startDate + cell.endDate).hashCode())
            .startDate(cell.startDate)
            .endDate(cell.endDate)
            .addTo(this)
          is EventsCalendarProps.EventsCalendarCell.EventItem -> buildEventModelFrom(cell.event).addTo(this)
        }
      } ?: emptyList()
    }
    // Runs on every render, so a pull-to-refresh spinner stops as soon as new props arrive. The
    // refresh listener below is also replaced each time, so it calls the newest props' refresh.
    swipeLayout.isRefreshing = false
    progressBar.visibleIf(props.events is EventsCalendarProps.EventsCalendarTypeProps.Loading)
    acceptedEventsRecyclerView.visibleIf(props.events is EventsCalendarProps.EventsCalendarTypeProps.Loaded)
    emptyAcceptedEventsLayout.visibleIf(props.events is EventsCalendarProps.EventsCalendarTypeProps.Empty)
    swipeLayout.setOnRefreshListener { props.refresh() }
  }
}
