/*
 * Renders a flat list of calendar cells in a RecyclerView: one main header with hosting and past
 * counts, date headers, and event cards. The ListAdapter diffs each new list with eventsDiffer.
 * getItemViewType maps each cell subtype to an int code, onCreateViewHolder inflates the layout
 * for that code, and onBindViewHolder casts both the holder and the cell back to call the matching
 * bind. Event cards keep the commands from their props. Edit and delete go through a popup list
 * and then confirmation dialogs.
 */
package com.obdavex.connect.features.events_my.ui

import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.data.EventProps
import com.obdavex.connect.data.EventProps.RSVP
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps.EventsCalendarCell
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps.EventsCalendarCell.DateHeader
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps.EventsCalendarCell.EventItem
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps.EventsCalendarCell.MainHeader
import com.obdavex.connect.features.events_list.ui.EventCardType
import com.obdavex.connect.features.events_my.ui.MyEventsProps.MyEventsTypeProps.Empty
import com.obdavex.connect.features.events_my.ui.MyEventsProps.MyEventsTypeProps.Loaded
import com.obdavex.connect.features.events_my.ui.MyEventsProps.MyEventsTypeProps.Loading
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.formatTo
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.renderVerySmallRSVP
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.toDate
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper
import kotlinx.android.synthetic.main.layout_accepted_events_header.view.*
import kotlinx.android.synthetic.main.view_my_events_hosting_and_past.view.*
import kotlinx.android.synthetic.main.view_new_event_item.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class MyEventsAdapter : ListAdapter<EventsCalendarProps.EventsCalendarCell, MyEventsAdapter.EventsViewHolder>(eventsDiffer) {

  /**
   * View type codes. getItemViewType, onCreateViewHolder and onBindViewHolder all compare against
   * these three values, so they must stay distinct and shared by all three methods.
   */
  private val MAIN_HEADER = 0
  private val DATE_HEADER = 1
  private val EVENT = 2

  /**
   * Any code other than the three throws. That cannot happen while every code comes from
   * getItemViewType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsViewHolder {
    return when {
      viewType == MAIN_HEADER -> {
        EventsViewHolder.MainHeaderViewHolder(parent.inflate(R.layout.view_my_events_hosting_and_past))
      }
      viewType == EVENT -> {
        EventsViewHolder.EventViewHolder(parent.inflate(R.layout.view_new_event_item))
      }
      viewType == DATE_HEADER -> {
        HeaderViewHolder(parent.inflate(R.layout.layout_accepted_events_header))
      }
      else -> error("Wrong item type")
    }
  }

  /**
   * Any other EventsCalendarCell subtype throws during layout. A new cell type needs a branch
   * here, in onCreateViewHolder, in onBindViewHolder and in both lambdas of eventsDiffer.
   */
  override fun getItemViewType(position: Int) = when (getItem(position)) {
    is EventsCalendarProps.EventsCalendarCell.MainHeader -> MAIN_HEADER
    is EventsCalendarProps.EventsCalendarCell.EventItem -> EVENT
    is EventsCalendarProps.EventsCalendarCell.DateHeader -> DATE_HEADER
    else -> error("Didn't expect another type of my events item")
  }

  /**
   * Recomputes the type from the position so the casts below match. RecyclerView only binds a
   * holder created for the same view type.
   */
  override fun onBindViewHolder(holder: EventsViewHolder, position: Int) {
    val itemType = getItemViewType(position)
    when {
      itemType == MAIN_HEADER -> (holder as EventsViewHolder.MainHeaderViewHolder).bind(
        getItem(position) as EventsCalendarProps.EventsCalendarCell.MainHeader)
      itemType == EVENT -> (holder as EventsViewHolder.EventViewHolder).bind(
        (getItem(position) as EventsCalendarProps.EventsCalendarCell.EventItem).event)
      // The dates are passed as raw strings. HeaderViewHolder parses them and expects the
      // yyyy-MM-dd form.
      itemType == DATE_HEADER -> {
        val headerProps = getItem(position) as EventsCalendarProps.EventsCalendarCell.DateHeader
        (holder as HeaderViewHolder).bind(headerProps.startDate, headerProps.endDate)
      }
    }
  }

  open class EventsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class MainHeaderViewHolder(private val view: View) : EventsViewHolder(view) {

      /**
       * The loading state drives visibility. With Loading, the progress group shows and both
       * counts hide. With Empty, the empty group shows and the title hides. With Loaded, the
       * counts and the title show and both groups hide.
       */
      fun bind(props: EventsCalendarProps.EventsCalendarCell.MainHeader) {
        view.sync_calendar_button.click(props.calendarState.action)
        view.progressGroup.visibleIf(props.events is MyEventsProps.MyEventsTypeProps.Loading)
        view.acceptedEventsEmptyGroup.visibleIf(props.events is MyEventsProps.MyEventsTypeProps.Empty)
        // The image and the text of each section share one command, so either one opens the same
        // screen.
        view.hostingImage.click(props.openHostingEvents)
        view.hostingText.click(props.openHostingEvents)
        view.hostingAmount.setTextIfChanged(props.hostingEventsAmount.toString())
        view.hostingAmount.visibleIf(props.events !is MyEventsProps.MyEventsTypeProps.Loading)
        view.pastImage.click(props.openPastEvents)
        view.pastText.click(props.openPastEvents)
        view.pastAmount.setTextIfChanged(props.pastEventsAmount.toString())
        view.pastAmount.visibleIf(props.events !is MyEventsProps.MyEventsTypeProps.Loading)
        view.acceptedEventsTitle.visibleIf(props.events !is MyEventsProps.MyEventsTypeProps.Empty)
      }
    }

    class EventViewHolder(private val view: View) : EventsViewHolder(view) {

      /**
       * Every view is set on every bind, because holders are recycled and a view left untouched
       * would keep the previous event's state.
       */
      fun bind(props: EventsCalendarProps.EventCalendarItem) {
        if (props.eventType is EventCardType.Online) {
          // The real conference link is shown only to attendees marked Going or to the event's
          // owner. Everyone else sees a placeholder string asking them to RSVP.
          view.eventConferenceLink.setTextIfChanged(if (props.rsvp is EventProps.RSVP.Going || props.isMyEvent) {
            props.eventType.conferenceLink
          } else {
            view.context.getString(R.string.event_rsvp_to_get_link)
          })
          view.joinOnlineButtonCard.click(props.eventType.joinOnline)
        } else if (props.eventType is EventCardType.Offline) {
          view.eventAdress.setTextIfChanged(props.eventType.locationAddress)
        }
        // The join button shows only while an online event is running, meaning started and not
        // finished, and only for Going attendees or the owner.
        view.joinOnlineGroup.visibleIf(props.eventType is EventCardType.Online && props.isStarted && !props.isFinished &&
            (props.rsvp is EventProps.RSVP.Going || props.isMyEvent))
        view.happeningNow.visibleIf(props.isStarted && !props.isFinished && props.eventType is EventCardType.Online)
        view.eventImage.loadCropImage(props.image.url)
        view.date.setTextIfChanged(props.date)
        view.date.visibleIf(view.happeningNow.visibility == View.GONE)
        view.eventConferenceLink.visibleIf(props.eventType is EventCardType.Online)
        view.eventName.setTextIfChanged(props.name)
        view.eventAdress.visibleIf(props.eventType is EventCardType.Offline)
        view.eventContainer.click(props.open)
        // The button hides for a null rsvp but is still rendered with that null value.
        view.rsvpButton.visibleIf(props.rsvp != null)
        view.rsvpButton.renderVerySmallRSVP(props.rsvp, Gravity.END)
        // The host line has a fixed priority: premium first, then own event, then the named host.
        // Only the premium text is parsed as HTML, and it is assigned directly rather than through
        // setTextIfChanged.
        if (props.isPremium) {
          view.eventHost.text = Html.fromHtml(view.context.getString(
              R.string.events_premium_type_hosted_by_obdavex))
        } else if (props.isMyEvent) {
          view.eventHost.setTextIfChanged(view.context.getString(R.string.events_private_type_hosted_by_you))
        } else {
          view.eventHost.setTextIfChanged(view.context.getString(R.string.events_private_type_hosted_by, props.hostName))
        }
        view.editImageView.visibleIf(props.isMyEvent)
        // The popup list is built on each click, using the props captured at the last bind.
        view.editImageView.click {
          // Started events can no longer be edited, so the edit entry only explains why
          val list = listOf(PopupWindowHelper.PopupItem(
              if (props.isStarted) {
                // A started event gets an explanation dialog instead of props.edit, so the edit
                // command is never offered once the event has begun.
                Command(::showCantEditEventDialog)
              } else {
                props.edit
              },
              R.string.event_edit_event,
              R.drawable.ic_edit_solid),
              PopupWindowHelper.PopupItem(CommandWith(::showDeleteDialog).bind(props.delete), R.string.event_delete_event,
                  R.drawable.ic_trash))
          PopupWindowHelper.showListPopup(view.editImageView, list, Gravity.END)
        }
      }

      /**
       * The nullable delete command becomes the dialog's yes action.
       */
      fun showDeleteDialog(delete: Command?) {
        DialogUtils.createMessageYesNoDialog(
          view.context,
          view.context.getString(R.string.event_delete_event_message),
          delete
        ).show()
      }

      fun showCantEditEventDialog() {
        DialogUtils.createMessageOkDialog(
          view.context,
          view.context.getString(R.string.event_cant_edit_event_message)
        ).show()
      }
    }
  }

  /**
   * Nested directly in the adapter rather than inside EventsViewHolder, but it still extends it,
   * so the adapter's holder type accepts it.
   */
  class HeaderViewHolder(private val view: View) : EventsViewHolder(view) {

    fun bind(startDate: String, endDate: String?) {
      // Throws if startDate is not an ISO local date.
      val date: LocalDate = LocalDate.parse(startDate, DateTimeFormatter.ISO_LOCAL_DATE)
      val year = date.year
      val currentYear = LocalDate.now().year
      val dateAndYear = year == currentYear
      // The year is dropped for dates in the current year. A start in another year gets the longer
      // mask with yyyy.
      val mask = if (dateAndYear) "EEE • d MMM" else "EEE • d MMM yyyy"

      // Branch order matters. A start of tomorrow always gives the tomorrow title, even for a
      // range. A single day today gives the today title. A range that began on or before today and
      // ends today or later also gives the today title, so a start of yesterday with an end of
      // tomorrow reads as today. All other dates are formatted with the mask.
      val headerTitle = when {
        DateUtils.isTomorrow(startDate, "yyyy-MM-dd") -> {
          view.context.getString(R.string.events_accepted_tomorrow_header)
        }
        endDate == null && DateUtils.isToday(startDate, "yyyy-MM-dd") -> {
          view.context.getString(R.string.events_accepted_today_header)
        }
        endDate != null && (DateUtils.isToday(startDate,
            "yyyy-MM-dd") || DateUtils.isBeforeToday(startDate,
            "yyyy-MM-dd")) && (DateUtils.isToday(endDate,
            "yyyy-MM-dd") || DateUtils.isAfterToday(endDate, "yyyy-MM-dd")) -> {
          view.context.getString(R.string.events_accepted_today_header)
        }
        else -> startDate.toDate("yyyy-MM-dd")
            .formatTo(mask)
      }
      // Sets the title text through setTextWithPrefetch.
      view.acceptedEventsHeader.setTextWithPrefetch(headerTitle)
    }
  }
}

/**
 * Row identity: events match by id, date headers by both dates, and any two main headers match,
 * since the list holds one.
 */
val eventsDiffer = buildDiffer<EventsCalendarCell>(areItemsTheSame = { oldItem, newItem ->
  when {
    oldItem is EventItem && newItem is EventItem -> oldItem.event.id == newItem.event.id
    oldItem is DateHeader && newItem is DateHeader -> oldItem.startDate == newItem.startDate &&
        oldItem.endDate == newItem.endDate
    oldItem is MainHeader && newItem is MainHeader -> true
    else -> false
  }
}, areContentsTheSame = { oldItem, newItem ->
  when {
    // Only the name, the rsvp subtype, the date, isStarted and the id are compared. A change only
    // to other fields, such as the image, isFinished, the event type or the host, leaves the row
    // unbound. Rsvp values match by class alone, or when both are null.
    oldItem is EventItem && newItem is EventItem ->
      oldItem.event.name == newItem.event.name &&
          (
              (oldItem.event.rsvp is RSVP.Pending && newItem.event.rsvp is RSVP.Pending) ||
                  (oldItem.event.rsvp is RSVP.NotGoing && newItem.event.rsvp is RSVP.NotGoing) ||
                  (oldItem.event.rsvp is RSVP.Going && newItem.event.rsvp is RSVP.Going) ||
                  (oldItem.event.rsvp == null && newItem.event.rsvp == null)
              ) &&
          oldItem.event.date == newItem.event.date &&
          oldItem.event.isStarted == newItem.event.isStarted &&
          oldItem.event.id == newItem.event.id
    // This repeats the identity check, so a date header that keeps its identity never rebinds.
    oldItem is DateHeader && newItem is DateHeader -> oldItem.startDate == newItem.startDate &&
        oldItem.endDate == newItem.endDate
    // The counts and the kind of events state are compared. The calendar state and the open
    // commands are not, so a change to them alone does not rebind the header.
    oldItem is MainHeader && newItem is MainHeader -> oldItem.hostingEventsAmount == newItem.hostingEventsAmount &&
        oldItem.pastEventsAmount == newItem.pastEventsAmount &&
        (
            (oldItem.events is Loaded && newItem.events is Loaded) ||
                (oldItem.events is Loading && newItem.events is Loading) ||
                (oldItem.events is Empty && newItem.events is Empty)
            )
    else -> false
  }
})
