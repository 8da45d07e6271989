/*
 * Fills one feed card with an event's data and wires up its taps. `bind` reads an `EventProps` and
 * sets visibility, text, images and click handlers on the child views of the held `view`. The
 * three dialog methods are not called directly by `bind`; they are wrapped as commands in the
 * options and edit popup menus it builds, and they open their dialogs with the held view's
 * context. Inside `bind`, the "happening now" label's visibility must be set before the time
 * row's, because the time row reads it.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders.feed

import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.obdavex.connect.R
import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.renderMediumRSVP
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.clickWithAnim
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.loadCropImageWithZoom
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper
import kotlinx.android.synthetic.main.item_feed_event.view.*

class EventViewHolder(private val view: View) : FeedAdapter.FeedViewHolder(view) {

    // Sets every child view from the `event` fields, and `openLink` receives the conference URL
    // when the join button is tapped.
    fun bind(
        event: EventProps,
        openLink: CommandWith<String>
    ) {
        view.joinOnlineButtonFeedEvent.apply {
            // The handler closes over this `event`. If `conferenceLink` is null, a tap does
            // nothing.
            click { event.conferenceLink?.let { openLink(it) } }
        }

        view.obdavexLabel.apply {
            visibleIf(event.isPremium)
        }

        view.joinOnlineButtonFeedEvent.apply {
            // Shows only while the event is live (started and not finished) with a link, and only
            // for attendees marked Going or for the host. For example, a host whose RSVP is not
            // Going still gets the button.
            visibleIf(event.conferenceLink != null && event.isStarted && !event.isFinished && (event.rsvp is EventProps.RSVP.Going || event.isMyEvent))
        }

        // Unlike the join button, this divider has no host exception. So for a host who is not
        // Going, the divider stays hidden while the button shows.
        view.joinOnlineDividerEventFeed.visibleIf(event.conferenceLink != null && event.isStarted && !event.isFinished && event.rsvp is EventProps.RSVP.Going)
        view.happeningNowFeedEvent.visibleIf(event.isStarted && !event.isFinished && event.conferenceLink != null)
        view.conferenceLinkFeedEvent.apply {
            visibleIf(event.conferenceLink != null)
            // Attendees who are not Going and are not the host see a prompt string instead of the
            // URL.
            setTextIfChanged(if (event.rsvp is EventProps.RSVP.Going || event.isMyEvent) event.conferenceLink else view.context.getString(R.string.event_rsvp_to_get_link))
        }

        view.eventUserImage.apply {
            click(event.openHostProfile)
        }

        view.eventUsername.apply {
            click(event.openHostProfile)
        }

        view.eventUserImage.loadCircularImage(event.hostAvatar, R.drawable.ic_user_placeholder)

        view.eventHeart.apply {
            visibleIf(event.isFriend)
        }

        view.eventUsername.setTextWithPrefetch(event.hostName)

        view.created.setTextWithPrefetch(event.created)

        view.eventOptionsImageView.apply {
            // The menu only appears when a report action exists, and its single item passes this
            // event into `showReportPostDialog`.
            visibleIf(event.report != null)
            click {
                PopupWindowHelper.showListPopup(
                    this,
                    listOf(
                        PopupWindowHelper.PopupItem(
                            CommandWith(::showReportPostDialog).bind(event),
                            R.string.feed_flag_as_inappropriate,
                            R.drawable.ic_flag_solid
                        )
                    ),
                    Gravity.END
                )
            }
        }

        view.editImageView.apply {
            visibleIf(event.edit != null)
            click {
                // Once the event has started, the Edit entry no longer runs `event.edit`; it shows
                // the can't-edit dialog instead. The Delete entry always asks for confirmation
                // first.
                val items = listOf(
                    PopupWindowHelper.PopupItem(
                        if (event.isStarted)
                            Command(::showCantEditEventDialog)
                        else
                            event.edit,
                        R.string.event_edit_event,
                        R.drawable.ic_edit_solid
                    ),
                    PopupWindowHelper.PopupItem(
                        CommandWith(::showDeleteDialog).bind(event),
                        R.string.event_delete_event,
                        R.drawable.ic_trash
                    )
                )
                PopupWindowHelper.showListPopup(this, items, Gravity.END)
            }
        }

        view.feedEventItemRoot.click(event.open)


        // Tapping the image runs the same `event.open` action as tapping the card root.
        view.image.loadCropImageWithZoom(event.image.url, action = event.open)

        view.location.apply {
            // An event with a conference link never shows the location row, even when it has a
            // location name.
            visibleIf(event.locationName != null && event.conferenceLink == null)
        }
        // The time is shown only while the "happening now" label is hidden
        view.time.visibleIf(view.happeningNowFeedEvent.visibility == View.GONE)
        // The text is set even when the row is hidden, so it is ready if the row appears later.
        view.time.setTextWithPrefetch(event.date)
        view.location.setTextWithPrefetch(event.locationName)
        view.name.setTextWithPrefetch(event.name)


        view.firstUser.apply {
            // Each slot shows the avatar at its index. With two avatars, `getOrNull(2)` is null
            // and the third slot is hidden. A null entry inside the list also hides its slot.
            visibleIf(event.acceptedMembersAvatars.getOrNull(0) != null)
            loadCircularImage(event.acceptedMembersAvatars.getOrNull(0), R.drawable.ic_user_placeholder)
        }

        view.secondUser.apply {
            visibleIf(event.acceptedMembersAvatars.getOrNull(1) != null)
            loadCircularImage(event.acceptedMembersAvatars.getOrNull(1), R.drawable.ic_user_placeholder)
        }

        view.thirdUser.apply {
            visibleIf(event.acceptedMembersAvatars.getOrNull(2) != null)
            loadCircularImage(event.acceptedMembersAvatars.getOrNull(2), R.drawable.ic_user_placeholder)
        }

        // Finished events use the past-tense wording for the responded count.
        val amountRes = if (event.isFinished)
            R.string.events_past_rsvped_amount
        else
            R.string.events_rsvped_amount

        view.eventCommentsCount.apply {
            clickWithAnim(event.openComments)
            visibleIf(event.commentsCount != 0)
            // The plural form is chosen by `commentsCount`, and the same number is passed as the
            // format argument. A count of zero hides the label.
            setTextIfChanged(view.context.resources.getQuantityString(R.plurals.feed_post_comments_count, event.commentsCount, event.commentsCount.toString()))
        }

        view.usersAmount.apply {
            setTextIfChanged(view.context.getString(amountRes, event.respondedAmount.toString()))
        }

        view.firstUser.click(event.openUsers)
        view.secondUser.click(event.openUsers)
        view.thirdUser.click(event.openUsers)
        view.usersAmount.click(event.openUsers)


        view.eventComment.apply {
            click(event.openComments)
        }

        // The host gets a blue Invite button with no icon that opens invites. Everyone else gets
        // the RSVP control for their current response.
        if (event.isMyEvent) {
            view.eventAction.apply {
                text = view.context.getText((R.string.event_details_invite_button))
                icon = null
                setTextColor(ContextCompat.getColor(view.context, R.color.bright_blue))
                click(event.openInvites)
            }
        } else {
            view.eventAction.renderMediumRSVP(event.rsvp, Gravity.END)
        }
    }

    // Opens the report dialog for this event's id, with `props.report` as the action behind it.
    fun showReportPostDialog(props: EventProps) {
        DialogUtils.createDialogWithChips(
            view.context,
            R.layout.layout_dialog_report_event,
            props.id,
            props.report
        ).show()
    }

    // The yes/no dialog runs `item.delete` as its action.
    fun showDeleteDialog(item: EventProps) {
        DialogUtils.createMessageYesNoDialog(
            view.context,
            view.context.getString(R.string.event_delete_event_message),
            item.delete
        ).show()
    }

    // An OK-only message that carries no action.
    fun showCantEditEventDialog() {
        DialogUtils.createMessageOkDialog(
            view.context,
            view.context.getString(R.string.event_cant_edit_event_message)
        ).show()
    }
}
