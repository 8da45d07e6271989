/*
 * Shows an event's details screen, driven by a LiveData of EventDetailsProps that is injected
 * through Kodein. onCreateView inflates the layout and onActivityCreated subscribes to the props.
 * Each emission runs render, which looks up every view again and rebinds its text, visibility and
 * click handlers from that single props object. It also hands the featured comments to a
 * CommentsAdapter that the fragment keeps for its whole life. The dialog helpers at the bottom are
 * only reached from click handlers that render installs, and onDestroyView detaches the adapter
 * before the view is torn down.
 */
package com.obdavex.connect.features.event_details.ui

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.comments.ui.CommentsAdapter
import com.obdavex.connect.features.event_review.ui.SmallReviewStarsView
import com.obdavex.connect.features.main_activity.ui.MainActivity
import com.obdavex.connect.network.api.EventLocation
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.copyToClipboard
import com.obdavex.connect.utils.extensions.linkify
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.addRipple
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.extensions.openLinkInBrowser
import com.obdavex.connect.utils.extensions.renderMediumRSVP
import com.obdavex.connect.utils.extensions.renderRSVP
import com.obdavex.connect.utils.extensions.renderSmallRSVP
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextIfChangedForSpannable
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.kodein.di.generic.instance

class EventDetailsFragment : BaseFragment() {

    /**
     * Resolved lazily through the Kodein delegate, so it is first read in onActivityCreated when
     * the observer is registered.
     */
    private val props by instance<LiveData<EventDetailsProps>>()
    /**
     * Owned by the fragment rather than the view, so it survives view recreation; render attaches
     * it to the RecyclerView and onDestroyView detaches it.
     */
    val adapter = CommentsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The same fade-through transition is used for entering and exiting, so the screen fades
        // both ways.
        enterTransition =
            MaterialFadeThrough()
        exitTransition =
            MaterialFadeThrough()

        return doInflate(inflater, container, R.layout.fragment_event_details).apply {
            // These flags let the content lay out behind the system bars, and keep that layout
            // stable as the bars show or hide.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so render
        // never runs without a view; null emissions are skipped by the safe call.
        props.observe(viewLifecycleOwner, Observer { it?.apply(::render) })
    }

    override fun onDestroyView() {
        // Clearing the adapter before super means the discarded RecyclerView no longer references
        // the adapter this fragment keeps for the next view.
        view?.findViewById<RecyclerView>(R.id.commentsRecycler)?.adapter = null
        super.onDestroyView()
    }

    /**
     * Rebuilds the whole screen from one props value, so it must be safe to call again and again:
     * click listeners are replaced on each call, and text helpers named IfChanged only write when
     * the value differs.
     */
    private fun render(props: EventDetailsProps) {
        requireView().findViewById<ImageView>(R.id.image).apply { loadCropImage(props.image) }
        // The edit button only appears when a delete command exists, and the flag button only when
        // a report command exists.
        requireView().findViewById<ImageButton>(R.id.editImageView)
            .apply { visibleIf(props.delete != null) }
        requireView().findViewById<ImageButton>(R.id.flagImageView)
            .apply { visibleIf(props.report != null) }
        requireView().findViewById<ImageButton>(R.id.backArrowImageView)
            .apply { click(props.back) }
        requireView().findViewById<ImageButton>(R.id.flagImageView)
            .apply { click { showReportPostDialog(props) } }
        requireView().findViewById<ImageButton>(R.id.editImageView).apply {
            click {
                // Editing an event that has already started shows an explanatory dialog instead of
                // running props.edit. The delete item binds props.delete into a CommandWith, so
                // tapping it opens a confirmation that runs that command only on yes.
                val items = listOf(
                    PopupWindowHelper.PopupItem(
                        command = if (props.isStarted) {
                            Command { showCantEditEventDialog() }
                        } else {
                            props.edit
                        },
                        label = R.string.event_edit_event,
                        drawable = R.drawable.ic_edit_solid
                    ),
                    PopupWindowHelper.PopupItem(
                        command = CommandWith<Command?> { showDeleteDialog(it) }.bind(props.delete),
                        label = R.string.event_delete_event,
                        drawable = R.drawable.ic_trash
                    )
                )

                // The popup is anchored to the edit button itself and aligned to its end edge.
                PopupWindowHelper.showListPopup(this, items, Gravity.END)
            }
        }

        /*INVITE SECTION*/
        if (props.invitedPeopleAmount > 0 && props.invitedNetworksAmount > 0) {
            // The plural form is chosen by the network count. For example, 3 people and 2 networks
            // selects quantity 2 and fills in "3" and "2". When both counts are 0, no branch runs
            // and the previous text stays.
            val textToDisplay = resources.getQuantityString(
                R.plurals.events_invited_people_and_networks_text,
                props.invitedNetworksAmount,
                props.invitedPeopleAmount.toString(),
                props.invitedNetworksAmount.toString()
            )
            requireView().findViewById<TextView>(R.id.invitedAmount).setTextIfChanged(textToDisplay)
            requireView().findViewById<TextView>(R.id.invitedAmountSmall)
                .setTextIfChanged(textToDisplay)
        } else if (props.invitedPeopleAmount == 0 && props.invitedNetworksAmount > 0) {
            // Networks only: the count serves both as the plural quantity and as the argument.
            val textToDisplay = resources.getQuantityString(
                R.plurals.events_invited_networks_text,
                props.invitedNetworksAmount,
                props.invitedNetworksAmount.toString()
            )
            requireView().findViewById<TextView>(R.id.invitedAmount).setTextIfChanged(textToDisplay)
            requireView().findViewById<TextView>(R.id.invitedAmountSmall)
                .setTextIfChanged(textToDisplay)
        } else if (props.invitedPeopleAmount > 0 && props.invitedNetworksAmount == 0) {
            // People only: a plain string is used, not a plural.
            val textToDisplay = getString(
                R.string.events_invited_people_text,
                props.invitedPeopleAmount.toString()
            )
            requireView().findViewById<TextView>(R.id.invitedAmount).setTextIfChanged(textToDisplay)
            requireView().findViewById<TextView>(R.id.invitedAmountSmall)
                .setTextIfChanged(textToDisplay)
        }

        // For example, with 1 accepted and 4 invited the large text shows; with 2 or more
        // accepted, the avatar holder and the small text show instead.
        requireView().findViewById<TextView>(R.id.invitedAmount)
            .apply { visibleIf(props.acceptedAmount == 1 && props.invitedPeopleAmount > 1) }
        requireView().findViewById<View>(R.id.invitedUsersHolder)
            .apply { visibleIf(props.acceptedAmount > 1) }
        requireView().findViewById<TextView>(R.id.invitedAmountSmall)
            .apply { visibleIf(props.acceptedAmount > 1) }

        requireView().findViewById<TextView>(R.id.invitedAmount).apply { click(props.openUsers) }
        requireView().findViewById<TextView>(R.id.invitedAmountSmall)
            .apply { click(props.openUsers) }
        requireView().findViewById<View>(R.id.invitedUsersHolder).apply { click(props.openUsers) }

        // Each avatar slot is shown only if the list has an entry at that index; getOrNull keeps a
        // shorter list from throwing, so 2 avatars hide the third slot.
        requireView().findViewById<ImageView>(R.id.firstUser)
            .apply { visibleIf(props.acceptedMembersAvatars.getOrNull(0) != null) }
        requireView().findViewById<ImageView>(R.id.firstUser).apply {
            loadCircularImage(
                props.acceptedMembersAvatars.getOrNull(0),
                R.drawable.ic_user_placeholder
            )
        }
        requireView().findViewById<ImageView>(R.id.secondUser)
            .apply { visibleIf(props.acceptedMembersAvatars.getOrNull(1) != null) }
        requireView().findViewById<ImageView>(R.id.secondUser).apply {
            loadCircularImage(
                props.acceptedMembersAvatars.getOrNull(1),
                R.drawable.ic_user_placeholder
            )
        }
        requireView().findViewById<ImageView>(R.id.thirdUser)
            .apply { visibleIf(props.acceptedMembersAvatars.getOrNull(2) != null) }
        requireView().findViewById<ImageView>(R.id.thirdUser).apply {
            loadCircularImage(
                props.acceptedMembersAvatars.getOrNull(2),
                R.drawable.ic_user_placeholder
            )
        }
        // Finished events use past-tense wording for the accepted count.
        val rsvpAmountString =
            if (props.isFinished) R.string.events_past_rsvped_amount else R.string.events_rsvped_amount
        requireView().findViewById<AppCompatTextView>(R.id.usersAmount)
            .setTextWithPrefetch(getString(rsvpAmountString, props.acceptedAmount.toString()))

        /*DESCRIPTION SECTION*/
        requireView().findViewById<AppCompatTextView>(R.id.description)
            .setTextIfChangedForSpannable(props.description)
        // Linkify runs after the text is set so that links are detected in the current
        // description.
        requireView().findViewById<AppCompatTextView>(R.id.description).apply { linkify() }
        requireView().findViewById<AppCompatTextView>(R.id.detailsHeader)
            .apply { visibleIf(props.description != null) }
        requireView().findViewById<View>(R.id.detailsDivider)
            .apply { visibleIf(props.description != null) }

        // Collapsed descriptions are cut at 5 lines with an end ellipsis; expanding removes the
        // limit.
        requireView().findViewById<AppCompatTextView>(R.id.description)
            .apply { maxLines = if (props.isDescriptionExpanded) Int.MAX_VALUE else 5 }
        requireView().findViewById<AppCompatTextView>(R.id.description)
            .apply { ellipsize = TextUtils.TruncateAt.END }

        // Posted so the check runs after layout, when lineCount reflects the measured text. view?.
        // guards against the view being gone by then. An expanded description always hides Read
        // more.
        requireView().findViewById<AppCompatTextView>(R.id.description).post {
            view?.findViewById<MaterialButton>(R.id.readMore)?.apply {
                visibleIf(
                    if (!props.isDescriptionExpanded) {
                        requireView().findViewById<AppCompatTextView>(R.id.description).lineCount > 5
                    } else {
                        false
                    }
                )
            }
        }

        requireView().findViewById<MaterialButton>(R.id.readMore)
            .apply { click(props.expandDescription) }

        // Attached once per view instance; since onDestroyView clears it, a recreated view gets
        // the adapter again.
        if (requireView().findViewById<RecyclerView>(R.id.commentsRecycler).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.commentsRecycler).adapter =
                adapter
        }

        // The featured comments are resubmitted on every render; the whole list area opens the
        // full comments.
        adapter.submitList(props.eventComments.featuredComments)
        requireView().findViewById<RecyclerView>(R.id.commentsRecycler).apply { addRipple() }

        requireView().findViewById<RecyclerView>(R.id.commentsRecycler).apply {
            click(
                props.eventComments.openComments
            )
        }
        // The entire comments group is hidden when there are no featured comments.
        requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.commentsGroup)
            .apply { visibleIf(props.eventComments.featuredComments.isNotEmpty()) }
        requireView().findViewById<ImageView>(R.id.userImageView)
            .apply { loadCircularImage(props.currentUserAvatar, R.drawable.ic_user_placeholder) }
        requireView().findViewById<MaterialButton>(R.id.seeAllComments)
            .apply { click(props.eventComments.openComments) }
        requireView().findViewById<AppCompatTextView>(R.id.writeComment)
            .apply { click(props.eventComments.openComments) }


        /*RSVP SECTION*/
        requireView().findViewById<MaterialButton>(R.id.bigInviteGuestsButton)
            .apply { click(props.eventType.inviteIfMy()) }
        // The large invite button is shown only for the user's own event. The smaller one needs an
        // own event with exactly one invited person.
        requireView().findViewById<MaterialButton>(R.id.bigInviteGuestsButton)
            .apply { visibleIf(props.eventType.isMy()) }
        requireView().findViewById<MaterialButton>(R.id.inviteButton)
            .apply { click(props.eventType.inviteIfMy()) }
        requireView().findViewById<MaterialButton>(R.id.inviteButton).apply {
            visibleIf(
                props.eventType.isMy() &&
                        props.invitedPeopleAmount == 1
            )
        }

        // The medium RSVP button is visible only for premium events, though it is bound for every
        // type.
        requireView().findViewById<MaterialButton>(R.id.rsvp)
            .apply { renderMediumRSVP(props.eventType.rsvpIfNotMy(), Gravity.END) }
        requireView().findViewById<MaterialButton>(R.id.rsvp)
            .apply { visibleIf(props.eventType.isPremium()) }
        requireView().findViewById<TextView>(R.id.smallRsvpButton)
            .apply { renderSmallRSVP(props.eventType.rsvpIfNotMy(), Gravity.END) }
        requireView().findViewById<TextView>(R.id.smallRsvpButton)
            .apply { visibleIf(props.eventType.canShowJoinOnline()) }

        // SHOW OPEN BUTTON IF EVENT HAVE PREMIUM LINK.
        requireView().findViewById<MaterialButton>(R.id.openPremiumLinkButton).apply {
            click {
                // The link may be null; the visibility rule below hides the button in that case.
                activity?.openLinkInBrowser(props.eventType.premiumLinkIfAny())
            }
        }
        requireView().findViewById<MaterialButton>(R.id.openPremiumLinkButton).apply {
            visibleIf(
                props.eventType.premiumLinkIfAny() != null
            )
        }

        requireView().findViewById<MaterialButton>(R.id.bigRsvpButton)
            .apply { renderRSVP(props.eventType.rsvpIfNotMy(), Gravity.END) }
        // Shown only when join-online cannot be offered and the event is not past.
        requireView().findViewById<MaterialButton>(R.id.bigRsvpButton).apply {
            visibleIf(
                !props.eventType.canShowJoinOnline()
                        && props.eventType !is EventDetailsProps.EventType.Past
            )
        }
        // Requires an online event that the user is going to and that has already started.
        requireView().findViewById<MaterialButton>(R.id.joinOnline).apply {
            visibleIf(
                props.eventType is EventDetailsProps.EventType.Online
                        && props.eventType.rsvpIfNotMy() is EventProps.RSVP.Going
                        && props.eventType.hasStarted
            )
        }
        requireView().findViewById<MaterialButton>(R.id.joinOnline).apply {
            // The activity is cast directly to MainActivity to open the conference link.
            click {
                (activity as MainActivity).openLinkInBrowser(props.eventType.conferenceLink())
            }
        }

        /*SCHEDULE SECTION*/
        requireView().findViewById<AppCompatTextView>(R.id.title)
            .apply { setTextWithPrefetch(props.title) }
        requireView().findViewById<TextView>(R.id.timeZone)
            .apply { visibleIf(props.timeZoneId != null) }
        requireView().findViewById<TextView>(R.id.timeZone)
            .apply { setTextIfChanged(props.timeZoneId) }
        requireView().findViewById<AppCompatTextView>(R.id.userName).apply { click(props.openProfile) }

        // Premium events show a fixed HTML host line. Others show the username, or the "hosted by
        // you" text when the username is null.
        if (props.eventType.isPremium()) {
            requireView().findViewById<AppCompatTextView>(R.id.userName).apply {
                text = Html.fromHtml(requireContext().getString(R.string.events_premium_type_hosted_by_obdavex))
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.userName).apply {
                setTextWithPrefetch(
                    props.username?.let {
                        getString(
                            R.string.event_hosted_by_user,
                            it
                        )
                    } ?: getString(R.string.event_hosted_by_you)
                )
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.time)
            .apply { setTextWithPrefetch(props.date) }
        // set location info if present
        requireView().findViewById<AppCompatTextView>(R.id.location)
            .apply { visibleIf(props.eventLocation?.locationName != null) }
        requireView().findViewById<AppCompatTextView>(R.id.location)
            .apply { setTextWithPrefetch(props.eventLocation?.locationName) }
        requireView().findViewById<AppCompatTextView>(R.id.locationDescription)
            .apply { visibleIf(props.eventLocation?.locationAddress != null) }
        requireView().findViewById<AppCompatTextView>(R.id.locationDescription)
            .apply { setTextWithPrefetch(props.eventLocation?.locationAddress) }

        // Location tap handlers are installed only when the event has a location.
        props.eventLocation?.let { eventLocation ->
            requireView().findViewById<AppCompatTextView>(R.id.location).apply {
                click {
                    showLocationOptions(props, eventLocation)
                }
            }
            requireView().findViewById<AppCompatTextView>(R.id.locationDescription).apply {
                click {
                    showLocationOptions(props, eventLocation)
                }
            }
        }

        // Prompts for an RSVP on an online event when the user has an RSVP state other than Going.
        requireView().findViewById<TextView>(R.id.rsvpToGetLink).apply {
            visibleIf(
                props.eventType is EventDetailsProps.EventType.Online
                        && props.eventType.rsvpIfNotMy() != null
                        && props.eventType.rsvpIfNotMy() !is EventProps.RSVP.Going
            )
        }
        requireView().findViewById<MaterialButton>(R.id.joinOnlineSmall).apply {
            click {
                (activity as MainActivity).openLinkInBrowser(props.eventType.conferenceLink())
            }
        }
        // The join button and the conference link text share one rule: an online event that the
        // user created or is going to.
        requireView().findViewById<MaterialButton>(R.id.joinOnlineSmall).apply {
            visibleIf(
                props.eventType is EventDetailsProps.EventType.Online
                        && (props.eventType.subType is EventDetailsProps.EventType.EventSubType.CreatedByMe || props.eventType.rsvpIfNotMy() is EventProps.RSVP.Going)
            )
        }
        requireView().findViewById<AppCompatTextView>(R.id.conferenceLink).apply {
            visibleIf(
                props.eventType is EventDetailsProps.EventType.Online
                        && (props.eventType.subType is EventDetailsProps.EventType.EventSubType.CreatedByMe || props.eventType.rsvpIfNotMy() is EventProps.RSVP.Going)
            )
        }
        requireView().findViewById<AppCompatTextView>(R.id.conferenceLink)
            .apply { setTextIfChanged(props.eventType.conferenceLink()) }
        // The conference icon follows only whether a link exists, not the join rule above.
        requireView().findViewById<ImageView>(R.id.conferenceImage)
            .apply { visibleIf(props.eventType.conferenceLink() != null) }

        /*REVIEW SECTION*/
        requireView().findViewById<SmallReviewStarsView>(R.id.starsSection)
            .render(props.review.rating, props.review.ratingChanged)
        // The stars and the review button appear only when a rating-change handler is provided.
        requireView().findViewById<SmallReviewStarsView>(R.id.starsSection)
            .visibleIf(props.review.ratingChanged != null)
        requireView().findViewById<MaterialButton>(R.id.writeReview)
            .visibleIf(props.review.ratingChanged != null)
        // The label switches to editing once a review text exists.
        requireView().findViewById<MaterialButton>(R.id.writeReview)
            .setTextIfChanged(if (props.review.text == null) R.string.event_details_write_review else R.string.event_details_edit_review)
        requireView().findViewById<MaterialButton>(R.id.writeReview)
            .click(props.review.openFullReview)

        // Each render ends by hiding the spinner and showing the content, so the first emission
        // reveals the screen.
        requireView().findViewById<ProgressBar>(R.id.progress).apply { visibleIf(false) }
        requireView().findViewById<ScrollView>(R.id.mainScrollView).apply { visibleIf(true) }
    }

    /**
     * The first option runs the props command for opening in maps. The second copies the address
     * and then shows a toast on the main dispatcher.
     */
    private fun showLocationOptions(props: EventDetailsProps, eventLocation: EventLocation) {
        DialogUtils.createTwoOptionsDialog(
            requireContext(),
            R.string.event_open_in_maps,
            R.string.event_copy_address,
            props.openLocationInMaps,
            Command {
                activity?.copyToClipboard(eventLocation.locationAddress)
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(activity, R.string.messaging_copy_toast, Toast.LENGTH_LONG)
                        .show()
                }
            }
        ).show()
    }

    /**
     * Passes the event id and the report command to the chip dialog.
     */
    private fun showReportPostDialog(props: EventDetailsProps) {
        DialogUtils.createDialogWithChips(
            requireContext(),
            R.layout.layout_dialog_report_event,
            props.id,
            props.report
        ).show()
    }

    /**
     * The given delete command is run by the dialog's yes button.
     */
    private fun showDeleteDialog(delete: Command?) {
        DialogUtils.createMessageYesNoDialog(
            requireContext(),
            getString(R.string.event_delete_event_message),
            delete,
            yesText = R.string.event_delete_yes_label
        ).show()
    }

    /**
     * A single-button notice used when an event that has already started is being edited.
     */
    private fun showCantEditEventDialog() {
        DialogUtils.createMessageOkDialog(
            requireContext(),
            getString(R.string.event_cant_edit_event_message)
        ).show()
    }
}
