/*
 * Styles an RSVP control from the event's RSVP state and wires its click to open a popup of the
 * responses still available. Each of the four render functions has one when branch per state. Each
 * branch sets icons, colours or a background, then registers a click that calls the matching
 * action function. That action builds PopupWindowHelper items, pairing an RSVP callback with a
 * label and icon, and anchors the popup to the clicked view.
 */
package com.obdavex.connect.utils.extensions

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.data.EventProps
import com.obdavex.connect.utils.popup.PopupWindowHelper

/**
 * Compact variant: only the compound drawables change, with the state icon on the left and a small
 * down arrow on the right.
 */
fun TextView.renderVerySmallRSVP(rsvp: EventProps.RSVP?, gravity: Int) {
    when (rsvp) {
        is EventProps.RSVP.Pending -> {
            // The arguments are left, top, right and bottom drawable ids, and 0 leaves that side
            // empty.
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_envelope, 0, R.drawable.ic_small_arrow_down, 0
            )
            click {
                rsvpAction(this, rsvp, gravity)
            }
        }
        is EventProps.RSVP.Going -> {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_circle_tick_green, 0, R.drawable.ic_small_arrow_down, 0
            )
            click {
                goingAction(this, rsvp, gravity)
            }
        }
        is EventProps.RSVP.NotGoing -> {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_not_going, 0, R.drawable.ic_small_arrow_down, 0
            )
            click {
                notGoingAction(this, rsvp, gravity)
            }
        }
        // A null RSVP leaves the view untouched, so any drawables and click handler from an
        // earlier render stay in place.
        null -> {}
    }
}

/**
 * Tints both the icon and the text in the state colour and leaves the button background alone,
 * unlike renderRSVP.
 */
fun MaterialButton.renderMediumRSVP(rsvp: EventProps.RSVP?, gravity: Int) {
    when (rsvp) {
        is EventProps.RSVP.Pending -> {
            text = context.getText(R.string.events_attending_button_text)
            icon = context.getDrawable(R.drawable.ic_envelope)
            // The same colour id is used for iconTint and setTextColor, so the icon and the label
            // always match.
            iconTint =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bright_blue))
            setTextColor(ContextCompat.getColor(context, R.color.bright_blue))
            click {
                rsvpAction(this, rsvp, gravity)
            }
        }
        is EventProps.RSVP.Going -> {
            text = context.getText(R.string.events_going_button_title)
            icon = context.getDrawable(R.drawable.ic_circle_tick_green)
            iconTint =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_teal))
            setTextColor(ContextCompat.getColor(context, R.color.green_teal))
            click {
                goingAction(this, rsvp, gravity)
            }
        }
        is EventProps.RSVP.NotGoing -> {
            text = context.getText(R.string.events_action_not_going)
            icon = context.getDrawable(R.drawable.ic_not_going)
            iconTint =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.warm_grey))
            setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
            click {
                notGoingAction(this, rsvp, gravity)
            }
        }
        null -> {}
    }
}

/**
 * Like renderVerySmallRSVP, but it uses a white chevron and swaps the whole background drawable
 * for each state.
 */
fun TextView.renderSmallRSVP(rsvp: EventProps.RSVP?, gravity: Int) {
    when (rsvp) {
        is EventProps.RSVP.Pending -> {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_envelope, 0, R.drawable.ic_chevron_down_white, 0
            )
            background = context.getDrawable(R.drawable.rsvp_default_button_background)
            click {
                rsvpAction(this, rsvp, gravity)
            }
        }
        is EventProps.RSVP.Going -> {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_medium_tick, 0, R.drawable.ic_chevron_down_white, 0
            )
            background = context.getDrawable(R.drawable.rsvp_going_button_background)
            click {
                goingAction(this, rsvp, gravity)
            }
        }
        is EventProps.RSVP.NotGoing -> {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_circle_no, 0, R.drawable.ic_chevron_down_white, 0
            )
            background = context.getDrawable(R.drawable.rsvp_not_going_button_background)
            click {
                notGoingAction(this, rsvp, gravity)
            }
        }
        null -> {}
    }
}

/**
 * Fills the button background with the state colour through backgroundTintList, while
 * renderMediumRSVP colours only the icon and text.
 */
fun MaterialButton.renderRSVP(rsvp: EventProps.RSVP?, gravity: Int) {
    when (rsvp) {
        is EventProps.RSVP.Pending -> {
            text = context.getText(R.string.events_attending_button_text)
            icon = context.getDrawable(R.drawable.ic_envelope)
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,
                R.color.bright_blue))
            click {
                rsvpAction(this, rsvp, gravity)
            }
        }
        is EventProps.RSVP.Going -> {
            text = context.getText(R.string.events_going)
            backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_teal))
            icon = context.getDrawable(R.drawable.ic_circle_tick_green)
            click {
                goingAction(this, rsvp, gravity)
            }
        }
        is EventProps.RSVP.NotGoing -> {
            text = context.getText(R.string.events_action_not_going)
            backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.warm_grey))
            icon = context.getDrawable(R.drawable.ic_not_going)
            click {
                notGoingAction(this, rsvp, gravity)
            }
        }
        null -> {}
    }
}

/**
 * Pending offers both answers: the first item carries accept and "going", the second carries
 * decline and "not going". With a null argument, both callbacks passed on are null.
 */
fun rsvpAction(viewToAnchor: View, rsvpButton: EventProps.RSVP.Pending?, gravity: Int) {
    val items = listOf(
        PopupWindowHelper.PopupItem(
            rsvpButton?.accept, R.string.events_action_going, R.drawable.ic_circle_tick_green
        ),
        PopupWindowHelper.PopupItem(
            rsvpButton?.decline, R.string.events_action_not_going, R.drawable.ic_not_going
        )
    )
    // The gravity given to the render function reaches here unchanged and sets where the popup
    // sits relative to the anchor.
    PopupWindowHelper.showListPopup(viewToAnchor, items, gravity)
}

/**
 * Already going, so the only item offered is the decline callback.
 */
fun goingAction(viewToAnchor: View, rsvpButton: EventProps.RSVP.Going?, gravity: Int) {
    val items = listOf(
        PopupWindowHelper.PopupItem(
            rsvpButton?.decline, R.string.events_action_not_going, R.drawable.ic_not_going
        )
    )
    PopupWindowHelper.showListPopup(viewToAnchor, items, gravity)
}

/**
 * Already not going, so the only item offered is the accept callback.
 */
fun notGoingAction(
    viewToAnchor: View, rsvp: EventProps.RSVP.NotGoing?, gravity: Int
) {
    val items = listOf(
        PopupWindowHelper.PopupItem(
            rsvp?.accept, R.string.events_action_going, R.drawable.ic_circle_tick_green
        )
    )
    PopupWindowHelper.showListPopup(viewToAnchor, items, gravity)
}
