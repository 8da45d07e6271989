/*
 * Renders one large event card in an Epoxy list. buildEventBigCardFrom copies a DiscoverEventItem
 * into the generated EventBigCardHolder_ model, Holder turns the layout view into a
 * ViewEventBigCardItemBinding, and bind pushes the attributes into that binding. Which of the join
 * button, live badge, time, conference link and location are visible depends on the event type
 * together with started, finished, rsvp and myEvent. The edit button opens a popup with two items:
 * edit, or a "can't edit" dialog once the event has started, and a delete confirmation dialog that
 * carries the delete command.
 */
package com.obdavex.connect.features.events_discover.ui.epoxy

import android.text.Html
import android.view.Gravity
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.data.EventProps
import com.obdavex.connect.databinding.ViewEventBigCardItemBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.features.events_discover.ui.DiscoverEventsProps
import com.obdavex.connect.features.events_list.ui.EventCardType
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.clickWithAnim
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.renderVerySmallRSVP
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper

@EpoxyModelClass(layout = R.layout.view_event_big_card_item)
abstract class EventBigCardHolder : EpoxyModelWithHolder<EventBigCardHolder.Holder>() {

  @EpoxyAttribute
  var myEvent: Boolean = false

  @EpoxyAttribute
  var newEvent: Boolean = false

  @EpoxyAttribute
  lateinit var title: String

  @EpoxyAttribute
  lateinit var date: String

  @EpoxyAttribute
  var premium: Boolean = false

  @EpoxyAttribute
  lateinit var hostName: String

  @EpoxyAttribute
  var rsvp: EventProps.RSVP? = null

  @EpoxyAttribute
  lateinit var acceptedMembersAvatars: List<String>

  @EpoxyAttribute
  var acceptedMembersAmount = 0

  @EpoxyAttribute
  lateinit var image: Image

  @EpoxyAttribute
  var type: EventCardType? = null

  @EpoxyAttribute
  var started: Boolean = false

  @EpoxyAttribute
  var finished: Boolean = false

  @EpoxyAttribute
  var edit: Command? = null

  @EpoxyAttribute
  var delete: Command? = null

  @EpoxyAttribute
  lateinit var open: Command

  @EpoxyAttribute
  lateinit var openAcceptedMembers: Command

  override fun bind(holder: Holder) {
    holder.withBinding {
      // These are copied into local vals because mutable properties can't be smart-cast, and the
      // Online and Offline branches below read type's subclass fields through that cast.
      val rsvp = this@EventBigCardHolder.rsvp
      val type = this@EventBigCardHolder.type
      val isOnline = type is EventCardType.Online
      // For example, an online event with started true and finished false is happening now, so the
      // badge shows and the time hides. An offline or null type never counts as happening now.
      val happeningNow = isOnline && started && !finished

      // The join button needs the same live condition, and the viewer must also have RSVP'd Going
      // or own the event.
      joinOnline.visibleIf(isOnline && started && !finished && (rsvp is EventProps.RSVP.Going || myEvent))
      eventLabel.visibleIf(newEvent)
      happeningNowBigCard.visibleIf(happeningNow)
      time.visibleIf(!happeningNow)
      conferenceLinkBigCard.visibleIf(isOnline)

      // Both dialogs are built lazily inside lambdas, so nothing is shown until a popup item wraps
      // them in a Command and the item is picked. The yes/no dialog is handed the delete command
      // itself.
      val showDeleteDialog = {
        DialogUtils.createMessageYesNoDialog(
            root.context,
            root.context.getString(R.string.event_delete_event_message),
            delete
        ).show()
      }
      val showCantEditEventDialog = {
        DialogUtils.createMessageOkDialog(
            root.context,
            root.context.getString(R.string.event_cant_edit_event_message)
        ).show()
      }

      if (type is EventCardType.Online) {
        joinOnline.click(type.joinOnline)

        // A viewer who is neither Going nor the owner sees a prompt to RSVP in place of the real
        // conference link.
        val confLabelString =
          if (rsvp !is EventProps.RSVP.Going && !myEvent) root.context.getString(R.string.event_rsvp_to_get_link)
          else type.conferenceLink

        conferenceLinkBigCard.setTextIfChanged(confLabelString)
      } else if (type is EventCardType.Offline) {
        // The address and location name are formatted into one string. This text is only set for
        // Offline, so the view is hidden for any other type.
        location.setTextWithPrefetch(
            root.context.getString(
                R.string.events_location_address_city,
                type.locationAddress,
                type.locationName
            )
        )
      }

      location.visibleIf(type is EventCardType.Offline)
      editButton.visibleIf(edit != null)
      // The listener is attached even when edit is null, but the button is hidden then. Once the
      // event has started, the edit item shows a dialog instead of running edit.
      editButton.click {
        PopupWindowHelper.showListPopup(
            editButton,
            listOf(
                PopupWindowHelper.PopupItem(if (started) Command(showCantEditEventDialog) else edit, R.string.event_edit_event, R.drawable.ic_edit_solid),
                PopupWindowHelper.PopupItem(Command(showDeleteDialog), R.string.event_delete_event, R.drawable.ic_trash)
            ),
            Gravity.END
        )
      }
      cardViewContainer.click(open)
      // The qualifier is needed because the binding's image view shadows the image attribute here.
      image.loadCropImage(this@EventBigCardHolder.image.url)
      time.setTextWithPrefetch(date)
      name.setTextWithPrefetch(title)
      smallRsvpButton.visibleIf(rsvp != null)
      obdavexLabel.visibleIf(premium)

      // Premium takes priority over ownership, and a non-null edit command is what marks the card
      // as hosted by you. Only the premium text is parsed as HTML.
      when {
        premium -> typeAndHost.setText(Html.fromHtml(root.context.getString(R.string.events_premium_type_hosted_by_obdavex)))
        edit != null -> typeAndHost.setTextWithPrefetch(root.context.getString(R.string.events_private_type_hosted_by_you))
        else -> typeAndHost.setTextWithPrefetch(root.context.getString(R.string.events_private_type_hosted_by, hostName))
      }

      smallRsvpButton.renderVerySmallRSVP(rsvp, Gravity.END)

      // Up to three avatar slots are filled by index. If the list is shorter, getOrNull leaves the
      // missing slots hidden: a two-entry list hides the third slot. Entries past the third are
      // not shown.
      closeFriendsLayout.firstUser.visibleIf(acceptedMembersAvatars.getOrNull(0) != null)
      closeFriendsLayout.firstUser.loadCircularImage(
          acceptedMembersAvatars.getOrNull(0),
          R.drawable.ic_user_placeholder
      )

      closeFriendsLayout.secondUser.visibleIf(acceptedMembersAvatars.getOrNull(1) != null)
      closeFriendsLayout.secondUser.loadCircularImage(
          acceptedMembersAvatars.getOrNull(1),
          R.drawable.ic_user_placeholder
      )

      closeFriendsLayout.thirdUser.visibleIf(acceptedMembersAvatars.getOrNull(2) != null)
      closeFriendsLayout.thirdUser.loadCircularImage(
          acceptedMembersAvatars.getOrNull(2),
          R.drawable.ic_user_placeholder
      )

      // The count comes from acceptedMembersAmount, not from the avatar list size, so it can
      // exceed three.
      closeFriendsLayout.usersAmount.setTextWithPrefetch(
          root.context.getString(R.string.events_rsvped_amount, acceptedMembersAmount.toString())
      )
      closeFriendsLayout.root.clickWithAnim(openAcceptedMembers)
    }
  }

  class Holder : BaseEpoxyHolder<ViewEventBigCardItemBinding>() {

    /**
     * The view arrives already inflated from the layout, so this only binds it to the generated
     * binding class.
     */
    override fun inflate(view: View): ViewEventBigCardItemBinding {
      return ViewEventBigCardItemBinding.bind(view)
    }
  }
}

/**
 * This maps one discover item onto the generated model. Epoxy uses the id to match models between
 * rebuilds. All seven lateinit attributes are set here, which bind needs before it can read them.
 */
fun buildEventBigCardFrom(
  event: DiscoverEventsProps.DiscoverEventItem
): EventBigCardHolder_ =
  EventBigCardHolder_()
    .id(event.id)
    .title(event.name)
    .open(event.open)
    .edit(event.edit)
    .delete(event.delete)
    .premium(event.isPremium)
    .myEvent(event.isMy)
    .newEvent(event.isNew)
    .image(event.image)
    .date(event.date)
    .started(event.isStarted)
    .finished(event.isFinished)
    .hostName(event.hostName)
    .rsvp(event.rsvp)
    .type(event.eventType)
    .acceptedMembersAvatars(event.acceptedMembersAvatars)
    .acceptedMembersAmount(event.acceptedMembersAmount)
    .openAcceptedMembers(event.openAcceptedMembers)
