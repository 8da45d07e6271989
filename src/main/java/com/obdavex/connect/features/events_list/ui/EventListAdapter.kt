/*
 * Shows event list items as cards in a RecyclerView. The ListAdapter uses the diff callback at the
 * bottom of the file to decide which rows change. On each bind, the item and the adapter-wide list
 * type go to the holder's bind method, which sets text, visibility and click handlers on the
 * inflated card layout. The edit icon opens a popup menu. Its entries either run the item's
 * commands or first show a dialog through the holder's two dialog methods.
 */
package com.obdavex.connect.features.events_list.ui

import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.events_list.state.EventsListState
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.renderVerySmallRSVP
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper

/**
 * This value is shared by all rows. It is read only during binding, so a new value reaches a row
 * when that row is next bound.
 */
class EventListAdapter(
    var type: EventsListState.EventListType = EventsListState.EventListType.PastEvents
) : ListAdapter<EventsListProps.EventListItem, EventListAdapter.EventViewHolder>(EVENTS_LIST_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventViewHolder(parent.inflate(R.layout.view_new_event_item))

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // Passing the current list type lets bind hide the RSVP and edit controls on past-event
        // lists.
        holder.bind(getItem(position), type)
    }

    class EventViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(props: EventsListProps.EventListItem, type: EventsListState.EventListType) {
            // The link text is set only for online cards and the address text only for offline
            // ones. The visibility calls further down hide whichever of the two does not apply, so
            // text left over from a recycled row stays out of sight.
            when (props.eventType) {
                is EventCardType.Online -> {
                    // The real link is shown only to guests marked Going or to the host. For
                    // example, a guest with a Pending RSVP sees the "RSVP to get link" string
                    // instead.
                    view.findViewById<TextView>(R.id.eventConferenceLink).setTextIfChanged(
                        if (props.rsvp is EventProps.RSVP.Going || props.isMyEvent) (props.eventType).conferenceLink
                        else view.context.getString(R.string.event_rsvp_to_get_link)
                    )

                    view.findViewById<MaterialButton>(R.id.joinOnlineButtonCard)
                        .click((props.eventType).joinOnline)
                }
                is EventCardType.Offline -> {
                    view.findViewById<TextView>(R.id.eventAdress)
                        .setTextIfChanged(props.eventType.locationAddress)
                }
                else -> {}
            }

            // Join controls need all of these: online, started, not finished, and Going or host.
            // For example, an online event in progress whose viewer has a NotGoing RSVP keeps them
            // hidden.
            view.findViewById<Group>(R.id.joinOnlineGroup).visibleIf(
                props.eventType is EventCardType.Online &&
                        props.isStarted &&
                        !props.isFinished &&
                        (props.rsvp is EventProps.RSVP.Going ||
                            props.isMyEvent)
            )


            val happeningNow = view.findViewById<TextView>(R.id.happeningNow)
            // The "happening now" badge marks online events that have started and have not
            // finished. Offline events never show it.
            happeningNow.visibleIf(
                props.isStarted && !props.isFinished &&
                        props.eventType is EventCardType.Online
            )

            view.findViewById<ImageView>(R.id.eventImage)
                .loadCropImage(props.image.url)

            view.findViewById<TextView>(R.id.date)
                .setTextIfChanged(props.date)

            view.findViewById<TextView>(R.id.date)
                .visibleIf(happeningNow.visibility == View.GONE)

            view.findViewById<TextView>(R.id.eventConferenceLink)
                .visibleIf(props.eventType is EventCardType.Online)

            view.findViewById<TextView>(R.id.eventName)
                .setTextIfChanged(props.name)

            view.findViewById<TextView>(R.id.eventAdress)
                .visibleIf(props.eventType is EventCardType.Offline)

            // A tap anywhere on the card runs the item's open command.
            view.findViewById<CardView>(R.id.eventContainer).click(props.open)

            // The RSVP control shows only when the item has an RSVP and the list is not the
            // past-events list.
            view.findViewById<TextView>(R.id.rsvpButton).visibleIf(
                props.rsvp != null && type !is EventsListState.EventListType.PastEvents
            )
            view.findViewById<TextView>(R.id.rsvpButton)
                .renderVerySmallRSVP(
                    props.rsvp,
                    Gravity.END
                )

            // Premium takes precedence over ownership when choosing the host line. Its string is
            // passed through Html.fromHtml, so any markup in it is rendered, and it is assigned
            // directly rather than through setTextIfChanged.
            if (props.isPremium) {
                view.findViewById<TextView>(R.id.eventHost).text =
                    Html.fromHtml(
                        view.context.getString(R.string.events_premium_type_hosted_by_obdavex)
                    )
            } else
                if (props.isMyEvent) {
                    view.findViewById<TextView>(R.id.eventHost)
                        .setTextIfChanged(
                            view.context.getString(
                                R.string.events_private_type_hosted_by_you
                            )
                        )
                } else {
                    // For other people's events, the host name is filled into the string's
                    // placeholder.
                    view.findViewById<TextView>(R.id.eventHost)
                        .setTextIfChanged(
                            view.context.getString(
                                R.string.events_private_type_hosted_by,
                                props.hostName
                            )
                        )
                }


            // The edit menu is offered only on the user's own events outside the past-events list.
            view.findViewById<ImageView>(R.id.editImageView).visibleIf(
                props.isMyEvent && type !is EventsListState.EventListType.PastEvents
            )
            view.findViewById<ImageView>(R.id.editImageView).click {
                PopupWindowHelper.showListPopup(
                    view.findViewById<ImageView>(R.id.editImageView),
                    listOf(
                        PopupWindowHelper.PopupItem(
                            if (props.isStarted) Command(::showCantEditEventDialog)
                            else props.edit,
                            R.string.event_edit_event,
                            R.drawable.ic_edit_solid
                        ),
                        PopupWindowHelper.PopupItem(
                            CommandWith(::showDeleteDialog).bind(props.delete),
                            R.string.event_delete_event,
                            R.drawable.ic_trash
                        )
                    ),
                    Gravity.END
                )
            }
        }

        /**
         * The command may be null. It is handed to the dialog unchanged together with the
         * confirmation message.
         */
        fun showDeleteDialog(delete: Command?) {
            DialogUtils.createMessageYesNoDialog(
                view.context,
                view.context.getString(R.string.event_delete_event_message),
                delete
            ).show()
        }

        /**
         * Shows a message with only an OK choice and passes no command.
         */
        fun showCantEditEventDialog() {
            DialogUtils.createMessageOkDialog(
                view.context,
                view.context.getString(R.string.event_cant_edit_event_message)
            ).show()
        }
    }
}

private val EVENTS_LIST_CALLBACK =
    object : DiffUtil.ItemCallback<EventsListProps.EventListItem>() {
        // Rows count as the same item when their ids match, regardless of any other field.
        override fun areItemsTheSame(oldItem: EventsListProps.EventListItem, newItem: EventsListProps.EventListItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: EventsListProps.EventListItem, newItem: EventsListProps.EventListItem): Boolean {
            // Only the listed fields are compared. RSVP is compared by variant alone, so two Going
            // values with different contents are equal, while Going against null is not.
            return oldItem.name == newItem.name &&
                    (oldItem.rsvp is EventProps.RSVP.Pending && newItem.rsvp is EventProps.RSVP.Pending ||
                    oldItem.rsvp is EventProps.RSVP.NotGoing && newItem.rsvp is EventProps.RSVP.NotGoing ||
                    oldItem.rsvp is EventProps.RSVP.Going && newItem.rsvp is EventProps.RSVP.Going || (oldItem.rsvp == null && newItem.rsvp == null)) &&
                    oldItem.date == newItem.date &&
                    oldItem.isStarted == newItem.isStarted &&
                    oldItem.image.url == newItem.image.url &&
                    oldItem.hostName == newItem.hostName &&
                    oldItem.id == newItem.id
        }
    }
