/*
 * Shows a member's mutual events as a list of cards, one for each entry in items. The adapter
 * computes a card size once from the context and hands it to each view holder. Each holder sizes
 * the card container and fills in the image, date, name, address and host line from the props.
 * Because items is a plain list with no diffing, assigning a new list does not refresh the view by
 * itself.
 */
package com.obdavex.connect.features.profile.member_details.ui

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.nop
import com.obdavex.connect.utils.extensions.calculateScreenWidthIncludingPadding
import com.obdavex.connect.utils.extensions.changeSize
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.view_new_event_item.view.*

class MutualEventsAdapter(
  context: Context,
  var items: List<MemberDetailsProps.MutualEventProps> = emptyList(),
  var seeAll: Command? = nop()
) : RecyclerView.Adapter<MutualEventsAdapter.MutualEventsViewHolder>() {

  // Computed once from the context and ITEM_PADDING_DP, then passed to every holder as the card
  // height.
  private val eventWidth = calculateScreenWidthIncludingPadding(context, ITEM_PADDING_DP)
  private val eventHeight = eventWidth

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MutualEventsViewHolder {
    val itemView = parent.inflate(R.layout.view_new_event_item)
    return MutualEventsViewHolder(itemView, eventWidth)
  }

  override fun onBindViewHolder(holder: MutualEventsViewHolder, position: Int) {
    holder.bind(items[position])
  }

  open class MutualEventsViewHolder(val view: View, private val eventWidth: Int) :
      RecyclerView.ViewHolder(view) {
    fun bind(props: MemberDetailsProps.MutualEventProps) {
      // The shared event layout has RSVP and online-group controls, and this list always hides
      // them.
      view.rsvpButton visibleIf false
      view.joinOnlineGroup visibleIf false

      view.eventImage.loadCropImage(props.image)
      // Only the height is set, and it uses the computed width value on every bind.
      view.eventContainer.changeSize(height = eventWidth)
      view.date.setTextIfChanged(props.date)
      view.eventName.setTextIfChanged(props.name)
      view.eventAdress.setTextIfChanged(props.address)
      // The address row is hidden when the event has no address.
      view.eventAdress visibleIf (props.address != null)

      view.eventContainer click props.open
      // Premium is checked before isMyEvent, so an event flagged as both shows the premium host
      // line. Only the else branch uses hostName.
      when {
        // fromHtml renders markup in the string resource, and this branch sets the text even when
        // it has not changed.
        props.isPremium ->
          view.eventHost.text = Html.fromHtml(view.context.getString(R.string.events_premium_type_hosted_by_obdavex))

        props.isMyEvent -> view.eventHost.setTextIfChanged(view.context.getString(
            R.string.events_private_type_hosted_by_you))

        else -> view.eventHost.setTextIfChanged(view.context.getString(
            R.string.events_private_type_hosted_by, props.hostName))
      }
    }
  }
}

/**
 * Padding in dp that feeds the screen-width calculation for the card size.
 */
private const val ITEM_PADDING_DP = 50
