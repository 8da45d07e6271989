/*
 * Shows each event-review item as a card in a RecyclerView list. The differ matches items by id,
 * and when only the rating changes it sends a Bundle payload. A payloaded bind reads that Bundle
 * and redraws just the rating views through `bindRating`. An unpayloaded bind runs the full
 * `bind`, which also sets the title, button label, image, click handlers, transition names and
 * card width. The card width is computed once per adapter and shared by every holder.
 */
package com.obdavex.connect.features.event_reviews.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.features.event_review.ui.SmallReviewStarsView
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.calculateScreenWidthIncludingPadding
import com.obdavex.connect.utils.extensions.changeSize
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged

private const val ITEM_PADDING_DP = 60
/**
 * Only the presence of this key is checked when binding; the rating string stored under it is
 * never read back.
 */
const val RATING_CHANGED = "rating"

class EventReviewsAdapter(
  val context: Context,
  private val selectSharedViews: (views: List<View>) -> Unit
) : ListAdapter<EventReviewsProps.EventReviewPropsItem, EventReviewsAdapter.EventReviewViewHolder>(
  eventReviewsDiffer
) {

  /**
   * Computed once from the context at construction, so every card gets the same width.
   */
  private val eventImageWidth = calculateScreenWidthIncludingPadding(context, ITEM_PADDING_DP)
  private val eventImageHeight = eventImageWidth

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventReviewViewHolder {
    return EventReviewViewHolder(
      parent.inflate(R.layout.view_event_review_item),
      eventImageWidth,
      selectSharedViews
    )
  }

  override fun onBindViewHolder(
    viewHolder: EventReviewViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    if (payloads.isEmpty()) {
      // With no payloads, the base class forwards to the two-argument `onBindViewHolder`, which
      // does the full bind.
      super.onBindViewHolder(viewHolder, position, payloads)
    } else {
      val item = getItem(position)
      // Only the first payload is read, and the cast relies on `getChangePayload` below producing
      // a Bundle.
      val bundle = payloads[0] as Bundle

      for (key in bundle.keySet()) {
        when (key) {
          // Keys other than `RATING_CHANGED` are ignored.
          RATING_CHANGED -> viewHolder.bindRating(item)
        }
      }
    }
  }

  override fun onBindViewHolder(holder: EventReviewViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  class EventReviewViewHolder(
    private val view: View,
    val width: Int,
    val selectSharedViews: (views: List<View>) -> Unit
  ) : RecyclerView.ViewHolder(view) {
    fun bindRating(props: EventReviewsProps.EventReviewPropsItem) {
      view.findViewById<TextView>(R.id.message)
        .setTextIfChanged(when {
          props.rating == 0 -> R.string.review_item_card_rate_event
          props.rating < 3 -> R.string.review_item_card_negative_feedback_text
          props.rating >= 3 -> R.string.review_item_card_positive_feedback_text
          else -> R.string.review_item_card_rate_event
        })

      when {
        props.rating == 0 -> view.findViewById<ImageView>(R.id.statusIcon)
            .setImageDrawable(null)
        props.rating < 3 -> view.findViewById<ImageView>(R.id.statusIcon)
            .setImageResource(R.drawable.ic_emo_sad_very_small)
        props.rating >= 3 -> view.findViewById<ImageView>(R.id.statusIcon)
            .setImageResource(R.drawable.ic_tick)
        else -> view.findViewById<ImageView>(R.id.statusIcon)
            .setImageDrawable(null)
      }

      view.findViewById<SmallReviewStarsView>(R.id.smallReviewStarsView).render(props.rating, props.ratingChanged)
    }

    fun bind(props: EventReviewsProps.EventReviewPropsItem) {
      bindRating(props)

      view.findViewById<TextView>(R.id.title).setTextIfChanged(props.eventTitle)

      // The label reads write-review while no review text exists, and edit-review once there is
      // one.
      view.findViewById<MaterialButton>(R.id.writeReview)
        .setTextIfChanged(
          if (props.reviewText == null)
            R.string.event_details_write_review
          else
            R.string.event_details_edit_review
        )

      view.findViewById<ImageView>(R.id.eventImage)
        .loadCropImage(props.image)

      view.findViewById<CardView>(R.id.mainCard)
        .click {
          // Shared views are handed over before the full review opens, so the image is already
          // selected when that call runs.
          selectSharedViews.invoke(listOf(view.findViewById<ImageView>(R.id.eventImage)))
          props.openFullReview.invoke()
        }

      view.findViewById<CardView>(R.id.mainCard).transitionName = props.id
      // Appending the id to the image makes this name differ from the card's name, which is just
      // the id.
      view.findViewById<ImageView>(R.id.eventImage).transitionName = props.image + props.id
      view.findViewById<MaterialButton>(R.id.writeReview).click(props.openFullReview)

      view.findViewById<CardView>(R.id.mainCard)
        .changeSize(width = width)
    }
  }
}

/**
 * Contents count as equal when image, rating and title match. Only a rating change yields a
 * payload; e.g. rating 3→4 gives a Bundle holding "rating"→"4". A title change alone gives null
 * through `takeIf`, which leads to a full rebind.
 */
private val eventReviewsDiffer =
  buildDiffer<EventReviewsProps.EventReviewPropsItem>(
    areItemsTheSame = { oldItem, newItem ->
      oldItem.id == newItem.id
    },
    areContentsTheSame = { oldItem, newItem ->
      oldItem.image == newItem.image
        && oldItem.rating == newItem.rating
        && oldItem.eventTitle == newItem.eventTitle
    },
    getChangePayload = { oldItem, newItem ->
      Bundle()
        .apply {
          if (newItem.rating != oldItem.rating) {
            putString(RATING_CHANGED, newItem.rating.toString())
          }
        }
        .takeIf { it.size() != 0 }
    }
  )
