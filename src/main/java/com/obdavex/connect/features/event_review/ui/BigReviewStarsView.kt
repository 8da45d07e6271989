/*
 * Shows five star icons and reports taps as rating values. render tints each star whose threshold
 * constant the given rating reaches with one colour and clears the tint on the others. It then
 * gives each star a click handler that passes that star's own constant to the callback. The
 * fragment calls render again on each props update with the stored rating, so a tap shows up only
 * once the new rating comes back through the props.
 */
package com.obdavex.connect.features.event_review.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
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

import kotlinx.android.synthetic.main.view_event_review_stars_bigger.view.*

class BigReviewStarsView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        // Attaches the layout's children to this FrameLayout; star1 to star5 exist only after this
        // runs, so it must precede render.
        inflate(context, R.layout.view_event_review_stars_bigger, this)
    }

    fun render(rating: Int, ratingChanged: CommandWith<Int>?) {
        // One colour state list is built per render and shared by every highlighted star.
        val colorState = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.butterscotch))
        // Highlight every star up to the current rating
        ImageViewCompat.setImageTintList(star1, if (rating >= EVENT_1_STAR_RATING) colorState else null)
        // Passing null removes a tint left by an earlier, higher rating, because the same views
        // are reused across renders.
        ImageViewCompat.setImageTintList(star2, if (rating >= EVENT_2_STAR_RATING) colorState else null)
        ImageViewCompat.setImageTintList(star3, if (rating >= EVENT_3_STAR_RATING) colorState else null)
        ImageViewCompat.setImageTintList(star4, if (rating >= EVENT_4_STAR_RATING) colorState else null)
        ImageViewCompat.setImageTintList(star5, if (rating >= EVENT_5_STAR_RATING) colorState else null)
        // With a null callback the stars still get click handlers, but tapping them does nothing.
        star1.click { ratingChanged?.invoke(EVENT_1_STAR_RATING) }
        star2.click { ratingChanged?.invoke(EVENT_2_STAR_RATING) }
        star3.click { ratingChanged?.invoke(EVENT_3_STAR_RATING) }
        star4.click { ratingChanged?.invoke(EVENT_4_STAR_RATING) }
        star5.click { ratingChanged?.invoke(EVENT_5_STAR_RATING) }
    }

}
