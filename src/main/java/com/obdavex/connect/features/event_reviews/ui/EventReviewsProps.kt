/*
 * Immutable snapshot of what the reviews screen renders, with actions as commands and one item per
 * review card.
 */
package com.obdavex.connect.features.event_reviews.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EventReviewsProps(
  val events: List<EventReviewPropsItem>,
  val close: Command,
  val next: Command,
  val previous: Command?,
  val isAllEventsSeen: Boolean,
  val position: Int,
  val positionChanged: CommandWith<Int>
) {
  class EventReviewPropsItem(
    val id: String,
    val eventTitle: String,
    val image: String,
    val rating: Int,
    val reviewText: String?,
    val ratingChanged: CommandWith<Int>,
    val openFullReview: Command
  )
}
