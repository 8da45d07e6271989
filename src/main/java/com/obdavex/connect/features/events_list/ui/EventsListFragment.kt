/*
 * Shows a paginated list of events inside a bottom sheet and redraws it from an injected LiveData
 * of EventsListProps. The props LiveData comes from the app-wide Kodein container and is observed
 * for the lifetime of the view. Each value goes to render, which passes the pagination to
 * PaginationHandler and its adapter, then sets the title and empty-state texts for the list type.
 * A sheet callback, registered before the layout is inflated, shows the close button and divider
 * only while the sheet is fully expanded.
 */
package com.obdavex.connect.features.events_list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.transition.MaterialFade
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.R
import com.obdavex.connect.features.events_list.state.EventsListState
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class EventsListFragment : BottomSheetDialogFragment(), KodeinAware {

  /**
   * Resolved lazily from the application instance, so the Kodein delegates below resolve against
   * the shared container.
   */
  override val kodein: Kodein by lazy {
    ConnectionsApp.instance.kodein
  }

  /**
   * Observed in onActivityCreated. Emissions arrive only while the view lifecycle is active.
   */
  private val props: LiveData<EventsListProps> by instance()

  private val adapter: EventListAdapter by lazy { EventListAdapter() }
  /**
   * Reading adapter here forces the lazy adapter to be created when the fragment is constructed.
   */
  private val eventsDataHolder = PaginationHandler<EventsListProps.EventListItem, EventListAdapter.EventViewHolder>(adapter)

  /**
   * The dialog is already built by this point, so its behavior can take the state callback before
   * the layout is returned.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
      // For example, STATE_EXPANDED shows the close button and divider, and any other state, such
      // as collapsed or dragging, hides them. If the container is not found, nothing changes.
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.eventsListContainer)?.let { constraintLayout ->
          TransitionManager.beginDelayedTransition(constraintLayout, MaterialFade())
          requireView().findViewById<ImageView>(R.id.closeButton).visibleIf(newState == BottomSheetBehavior.STATE_EXPANDED)
          requireView().findViewById<View>(R.id.eventsListDivider).visibleIf(newState == BottomSheetBehavior.STATE_EXPANDED)
        }
      }
    })
    return inflater.inflate(R.layout.fragment_new_event_list, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Null emissions are skipped, and each non-null value fully redraws the list.
    props.observe(viewLifecycleOwner, Observer { it?.let(::render) })
  }

  /**
   * Runs on every emission, so every view it touches is set again each time.
   */
  private fun render(props: EventsListProps) {
    // Setup takes the recycler before update gets the new page data.
    eventsDataHolder.setup(requireView().findViewById(R.id.eventsListRecycler))
    eventsDataHolder.update(props.pagination)

    when (props.type) {
      is EventsListState.EventListType.HostingEvents -> {
        requireView().findViewById<TextView>(R.id.eventsListTitle)
            .setTextIfChanged(getString(R.string.event_you_are_hosting))
        requireView().findViewById<TextView>(R.id.eventListEmptyText)
            .setTextIfChanged(getString(R.string.event_no_events_created))
        requireView().findViewById<ImageView>(R.id.eventListEmptyImage)
            .setImageDrawable(context?.getDrawable(R.drawable.ic_hosting_empty))
      }
      is EventsListState.EventListType.PastEvents -> {
        requireView().findViewById<TextView>(R.id.eventsListTitle)
            .setTextIfChanged(getString(R.string.event_your_past_events))
        requireView().findViewById<TextView>(R.id.eventListEmptyText)
            .setTextIfChanged(getString(R.string.event_no_past_events))
        requireView().findViewById<ImageView>(R.id.eventListEmptyImage)
            .setImageDrawable(context?.getDrawable(R.drawable.ic_pastevent_empty))
      }
      is EventsListState.EventListType.InvitedEvents -> {
        requireView().findViewById<TextView>(R.id.eventsListTitle)
            .setTextIfChanged(getString(R.string.event_invited_events))
        requireView().findViewById<TextView>(R.id.eventListEmptyText)
            .setTextIfChanged(getString(R.string.event_no_events_invited))
        requireView().findViewById<ImageView>(R.id.eventListEmptyImage)
            .setImageDrawable(context?.getDrawable(R.drawable.ic_invitation_empty))
      }
      is EventsListState.EventListType.Dynamic -> {
        requireView().findViewById<TextView>(R.id.eventsListTitle)
            .setTextIfChanged(props.type.title)
      }
    }

    adapter.type = props.type
    // The empty-state group and the recycler exclude each other. With 0 items only the group
    // shows, and with 3 items only the recycler shows.
    requireView().findViewById<Group>(R.id.emptyEventListGroup)
        .visibleIf(props.pagination.list.isEmpty())
    requireView().findViewById<RecyclerView>(R.id.eventsListRecycler)
        .visibleIf(props.pagination.list.isNotEmpty())

    // The click handler is set again on each render and dismisses the sheet.
    requireView().findViewById<ImageView>(R.id.closeButton).click { dismiss() }
  }
}
