/*
 * Shows one calendar event as an Epoxy list row. Attributes are set on the generated EventHolder_,
 * usually through buildEventModelFrom, and bind() writes them into the view binding that Holder
 * creates. The event type picks the location line: a conference link for online events, an address
 * for offline ones. The started, finished, rsvp and myEvent flags decide whether the join button,
 * the live badge and the date appear. The edit icon opens a popup whose edit and delete entries go
 * through dialogs.
 */
package com.obdavex.connect.features.events_calendar.ui.epoxy

import android.text.Html
import android.view.Gravity
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.data.EventProps
import com.obdavex.connect.databinding.ViewNewEventItemBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps
import com.obdavex.connect.features.events_list.ui.EventCardType
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.renderVerySmallRSVP
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper

@EpoxyModelClass(layout = R.layout.view_new_event_item)
abstract class EventHolder : EpoxyModelWithHolder<EventHolder.Holder>() {

  @EpoxyAttribute
  lateinit var name: String

  @EpoxyAttribute
  lateinit var date: String

  @EpoxyAttribute
  var premium: Boolean = false

  @EpoxyAttribute
  var myEvent: Boolean = false

  @EpoxyAttribute
  var started: Boolean = false

  @EpoxyAttribute
  var finished: Boolean = false

  /**
   * A null value hides the RSVP button.
   */
  @EpoxyAttribute
  var rsvp: EventProps.RSVP? = null

  @EpoxyAttribute
  lateinit var hostName: String

  /**
   * When null, neither location branch runs, so both the address and the conference link stay
   * hidden.
   */
  @EpoxyAttribute
  var eventType: EventCardType? = null

  @EpoxyAttribute
  lateinit var open: Command

  @EpoxyAttribute
  var edit: Command? = null

  @EpoxyAttribute
  var delete: Command? = null

  @EpoxyAttribute
  lateinit var image: Image

  override fun bind(holder: Holder) {
    // Declared inside bind so it can reach the holder's binding. The delete command is handed to
    // the yes/no dialog rather than run directly.
    fun showDeleteDialog(delete: Command?) =
      holder.withBinding {
        DialogUtils.createMessageYesNoDialog(
          root.context,
          root.context.getString(R.string.event_delete_event_message),
          delete
        ).show()
      }

    fun showCantEditEventDialog() =
      holder.withBinding {
        DialogUtils.createMessageOkDialog(
          root.context,
          root.context.getString(R.string.event_cant_edit_event_message)
        ).show()
      }

    holder.withBinding {
      val isOnline = eventType is EventCardType.Online

      if (isOnline) {
        // The real link is shown only to attendees marked Going or to the event's owner. Everyone
        // else sees a prompt to RSVP.
        eventConferenceLink.setTextIfChanged(
          if (rsvp is EventProps.RSVP.Going || myEvent) {
            (eventType as EventCardType.Online).conferenceLink
          } else {
            root.context.getString(R.string.event_rsvp_to_get_link)
          }
        )
        joinOnlineButtonCard.click((eventType as EventCardType.Online).joinOnline)
      } else if (eventType is EventCardType.Offline) {
        eventAdress.setTextIfChanged((eventType as EventCardType.Offline).locationAddress)
      }

      // For example, an online event that has started but not finished, with rsvp Going, shows the
      // join group. The same event with no Going RSVP and not owned keeps it hidden.
      joinOnlineGroup.visibleIf(isOnline && started && !finished && (rsvp is EventProps.RSVP.Going || myEvent))
      happeningNow.visibleIf(started && !finished && isOnline)
      eventImage.loadCropImage(image.url)
      date.setTextIfChanged(this@EventHolder.date)
      // This reads the badge visibility set just above, so it must stay after that call. The date
      // and the live badge are never both shown.
      date.visibleIf(happeningNow.visibility == View.GONE)
      eventConferenceLink.visibleIf(isOnline)
      eventName.setTextIfChanged(name)
      eventAdress.visibleIf(eventType is EventCardType.Offline)
      eventContainer.click(open)
      rsvpButton.visibleIf(rsvp != null)
      rsvpButton.renderVerySmallRSVP(rsvp, Gravity.END)

      // Premium takes precedence over myEvent. It sets text through Html.fromHtml so markup in the
      // string is rendered.
      if (premium) {
        eventHost.text =
          Html.fromHtml(root.context.getString(R.string.events_premium_type_hosted_by_obdavex))
      } else if (myEvent) {
        eventHost.setTextIfChanged(root.context.getString(R.string.events_private_type_hosted_by_you))
      } else {
        eventHost.setTextIfChanged(
          root.context.getString(
            R.string.events_private_type_hosted_by,
            hostName
          )
        )
      }

      editImageView.visibleIf(myEvent)
      // The popup list is rebuilt on each tap. Once the event has started, the edit entry shows
      // the can't-edit dialog instead of running edit.
      editImageView.click {
        val popupItems = listOf(
          PopupWindowHelper.PopupItem(
            if (started) Command(::showCantEditEventDialog) else edit,
            R.string.event_edit_event,
          R.drawable.ic_edit_solid
          ),
          PopupWindowHelper.PopupItem(
            CommandWith(::showDeleteDialog).bind(delete),
            R.string.event_delete_event,
            R.drawable.ic_trash
          )
        )
        PopupWindowHelper.showListPopup(
          editImageView,
          popupItems,
          Gravity.END
        )
      }
    }
  }

  /**
   * Builds the typed view binding from the row's inflated view.
   */
  class Holder : BaseEpoxyHolder<ViewNewEventItemBinding>() {
    override fun inflate(view: View): ViewNewEventItemBinding {
      return ViewNewEventItemBinding.bind(view)
    }
  }
}

/**
 * Maps a calendar item onto a new model. The Epoxy id combines the item's id with its hashCode,
 * and the image is copied into a feed Image.
 */
fun buildEventModelFrom(event: EventsCalendarProps.EventCalendarItem): EventHolder_ {
  return with(event) {
    EventHolder_()
      .id(id + id.hashCode())
      .open(open)
      .premium(isPremium)
      .myEvent(isMyEvent)
      .image(Image(url = image.url, width = image.width, height = image.height))
      .name(name)
      .date(date)
      .started(isStarted)
      .finished(isFinished)
      .hostName(hostName)
      .rsvp(rsvp)
      .eventType(eventType)
      .edit(edit)
      .delete(delete)
  }
}
