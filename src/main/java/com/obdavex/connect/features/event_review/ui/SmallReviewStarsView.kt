/*
 * Shows a rating as five inflated star images, tinting each one that the rating reaches and wiring
 * taps to report ratings. render sets both tints and click handlers, so taps report nothing until
 * it has been called. The view never changes its own tints; a new rating appears only when render
 * is called again.
 */
package com.obdavex.connect.features.event_review.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.obdavex.connect.R
import com.obdavex.connect.features.event_details.graph.EVENT_1_STAR_RATING
import com.obdavex.connect.features.event_details.graph.EVENT_2_STAR_RATING
import com.obdavex.connect.features.event_details.graph.EVENT_3_STAR_RATING
import com.obdavex.connect.features.event_details.graph.EVENT_4_STAR_RATING
import com.obdavex.connect.features.event_details.graph.EVENT_5_STAR_RATING
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.click
import kotlinx.android.synthetic.main.view_event_review_stars.view.star1
import kotlinx.android.synthetic.main.view_event_review_stars.view.star2
import kotlinx.android.synthetic.main.view_event_review_stars.view.star3
import kotlinx.android.synthetic.main.view_event_review_stars.view.star4
import kotlinx.android.synthetic.main.view_event_review_stars.view.star5

class SmallReviewStarsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  init {
    // Inflating with this as root attaches the stars to this FrameLayout, where the synthetic
    // star1 to star5 lookups find them.
    View.inflate(context, R.layout.view_event_review_stars, this)
  }

  fun render(rating: Int, ratingChanged: CommandWith<Int>?) {
    // Reached stars get the butterscotch tint, while the rest get a null tint list, which clears
    // any tint and leaves the drawable's own colour.
    val color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.butterscotch))
    ImageViewCompat.setImageTintList(star1, if (rating >= EVENT_1_STAR_RATING) color else null)
    ImageViewCompat.setImageTintList(star2, if (rating >= EVENT_2_STAR_RATING) color else null)
    ImageViewCompat.setImageTintList(star3, if (rating >= EVENT_3_STAR_RATING) color else null)
    ImageViewCompat.setImageTintList(star4, if (rating >= EVENT_4_STAR_RATING) color else null)
    ImageViewCompat.setImageTintList(star5, if (rating >= EVENT_5_STAR_RATING) color else null)

    // If ratingChanged is null, taps do nothing. Otherwise each star reports its fixed rating
    // constant, whatever the current rating is.
    star1.click { ratingChanged?.invoke(EVENT_1_STAR_RATING) }
    star2.click { ratingChanged?.invoke(EVENT_2_STAR_RATING) }
    star3.click { ratingChanged?.invoke(EVENT_3_STAR_RATING) }
    star4.click { ratingChanged?.invoke(EVENT_4_STAR_RATING) }
    star5.click { ratingChanged?.invoke(EVENT_5_STAR_RATING) }
  }
}
