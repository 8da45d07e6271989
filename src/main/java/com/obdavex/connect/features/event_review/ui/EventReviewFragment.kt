/*
 * A full-screen screen for writing or updating an event review, drawn from an injected LiveData of
 * EventReviewProps. Observation starts in onActivityCreated, and onResume renders the latest value
 * again. Each render pass sets the title, image, click handlers, the send button's colour, enabled
 * flag and label, the progress indicator, the stars, the message and the hint from the props. The
 * text watcher is attached on the first render and removed in onPause. A one-shot timer started on
 * the Success state backs out of the screen and is cancelled in onDestroyView.
 */
package com.obdavex.connect.features.event_review.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

import kotlinx.android.synthetic.main.fragment_event_review_fullscreen.*

import org.kodein.di.generic.instance

class EventReviewFragment : BaseFullscreenFragment() {

    /**
     * Only transitionName is read from the navigation arguments here.
     */
    private val args: EventReviewFragmentArgs by navArgs()
    /**
     * Resolved through Kodein on first access.
     */
    private val props: LiveData<EventReviewProps> by instance()

    /**
     * Non-null exactly while a watcher is attached to reviewMessage, so it also serves as the
     * attach-once flag.
     */
    private var inputChangeListener: TextWatcher? = null
    /**
     * Stays null until Success is first rendered; a non-null value stops a second timer from
     * starting.
     */
    private var leaveTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        // The container transform is used only when a shared element name was passed; otherwise
        // the screen just fades through.
        if (args.transitionName != null) {
            sharedElementEnterTransition = MaterialContainerTransform().apply {
                // A transparent scrim keeps the screen underneath from dimming during the morph.
                scrimColor = Color.TRANSPARENT
            }
        }

        return doInflate(inflater, container, R.layout.fragment_event_review_fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to the view lifecycle, so updates stop when the view is destroyed; null values are
        // skipped.
        props.observe(viewLifecycleOwner, Observer {
            if (it != null) render(it)
        })
    }

    private fun render(props: EventReviewProps) {
        // Turning off horizontal scrolling with unlimited lines lets the message wrap and grow
        // downward.
        reviewMessage.setHorizontallyScrolling(false)
        reviewMessage.maxLines = Int.MAX_VALUE

        eventTitle.setTextIfChanged(props.eventTitle)
        closeButton.click(props.close)
        eventImage.loadCropImage(props.eventImage)

        // Added once, not on every render; onPause removes it and clears the field so the render
        // on resume attaches exactly one.
        if (inputChangeListener == null) {
            inputChangeListener = reviewMessage.createAndAddChangeListener(props.reviewTextChanged)
        }

        // Only the Data state gets the real send command; Loading and Success get an empty
        // handler, so taps while sending or after success do nothing.
        when (props.state) {
            is EventReviewProps.EventReviewStateProps.Data -> {
                sendReview.click(props.state.action.command)
            }
            else -> {
                sendReview.click { }
            }
        }

        // Success shows green; otherwise the button is blue for a positive rating and grey for
        // zero or below.
        val colorId: Int = when (props.state) {
            is EventReviewProps.EventReviewStateProps.Success -> {
                R.color.green_blue
            }
            else -> {
                if (props.rating <= 0) {
                    val reviewText = props.reviewText
                    if (reviewText != null && reviewText.isNotEmpty() && props.rating > 0) {
                        R.color.bright_blue
                    } else R.color.grayish_white
                } else R.color.bright_blue
            }
        }
        sendReview.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                colorId
            )
        )

        // The result is true only when the rating is above zero, so a message with no stars cannot
        // be sent.
        sendReview.isEnabled = if (props.rating > 0) {
            true
        } else if (props.reviewText != null && props.reviewText.isNotEmpty() && props.rating > 0) {
            true
        } else false

        sendReview.setTextIfChanged(
            when (props.state) {
                is EventReviewProps.EventReviewStateProps.Data -> {
                    // A CreateReview action gets the send label; any other Data action gets the
                    // update label.
                    if (props.state.action is EventReviewProps.EventReviewStateProps.Data.Action.CreateReview) {
                        getString(R.string.review_send_button)
                    } else getString(R.string.review_update_button)
                }
                is EventReviewProps.EventReviewStateProps.Success -> {
                    getString(R.string.review_thanks_button)
                }
                is EventReviewProps.EventReviewStateProps.Loading -> ""
            }
        )

        progress.visibleIf(props.state is EventReviewProps.EventReviewStateProps.Loading)
        stars.render(props.rating, props.ratingChanged)

        reviewMessage.setTextIfChanged(props.reviewText)
        // A rating of 0 or of 3 and above gets the general hint; 1 or 2 gets the low-rating hint.
        reviewMessage.hint = getString(
            when {
                props.rating == 0 -> R.string.review_text_hint
                props.rating < 3 -> R.string.review_text_hint_low_rating
                props.rating >= 3 -> R.string.review_text_hint
                else -> R.string.review_text_hint
            }
        )

        // Leave the screen shortly after the review was sent
        if (props.state is EventReviewProps.EventReviewStateProps.Success && leaveTimer == null) {
            // Runs for 2000 ms with 1000 ms ticks; only onFinish acts, leaving the screen about
            // two seconds after success.
            leaveTimer = object : CountDownTimer(2000, 1000) {
                override fun onFinish() {
                    activity?.onBackPressed()
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Renders again on resume so the watcher removed in onPause is re-attached, even if no new
        // value arrives.
        props.value?.let { render(it) }
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard(view)
        // Clearing the field lets the next render attach a fresh watcher.
        reviewMessage.removeTextChangedListener(inputChangeListener)
        inputChangeListener = null
    }

    override fun onDestroyView() {
        // Cancelling stops onBackPressed from firing after the view is gone; resetting to null
        // lets a recreated view start its own timer if the state is still Success.
        leaveTimer?.cancel()
        leaveTimer = null
        super.onDestroyView()
    }

}
