/*
 * Extension helpers for Android views: debounced clicks, visibility toggles, image loading through
 * ImageLoaderManager with optional pinch zoom, keyboard detection, mention spans and layout
 * tweaks. The click helpers share the single `lastClickTime` stamp, so debouncing applies across
 * every view in the process, not per view. The keyboard helper likewise shares the public
 * `isKeyboardShowing` flag. The post-image helpers size the ImageView's height from remote-config
 * limits before the loader fills it.
 */
package com.obdavex.connect.utils.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.ablanco.zoomy.TapListener
import com.ablanco.zoomy.Zoomy
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.obdavex.connect.R
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.features.post_details.ui.MVMentionSpan
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.image.ImageLoaderManager
import com.obdavex.connect.utils.image.ImageUtils
import java.io.File
import timber.log.Timber

/**
 * One timestamp shared by every view using `click`, so a tap on one view within 300 ms of a tap on
 * another is dropped.
 */
private var lastClickTime = 0L
/**
 * Process-wide and public; every `onKeyboardIsShown` listener reads and writes it, so only the
 * first listener to see a change reports it.
 */
var isKeyboardShowing = false

/**
 * Drops taps that come less than 300 ms after the previous one.
 */
infix fun View.click(action: () -> Unit) {
    setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
            // A dropped tap also restarts the window, so steady taps every 200 ms keep being
            // ignored until a 300 ms gap appears.
            lastClickTime = SystemClock.elapsedRealtime()
            return@setOnClickListener
        }

        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

fun View.clickWithAnim(action: () -> Unit) {
    // Touch feedback only: any event other than ACTION_DOWN, including a move, restores full
    // opacity.
    setOnTouchListener { _, event ->
        alpha = if (event.action == MotionEvent.ACTION_DOWN) 0.2F else 1F

        // Returning false leaves the event unconsumed, so the click listener set by `click` still
        // fires.
        false
    }

    click {
        action()
    }
}

fun View.clickWithAnim(action: Command?) {
    click(action)

    setOnTouchListener { _, event ->
        alpha = if (event.action == MotionEvent.ACTION_DOWN) 0.2F else 1F

        false
    }
}

/**
 * Attaches the same debounced action to each view the Group references, looked up from the root
 * view.
 */
fun Group.click(action: Command?) {
    referencedIds.forEach {
        rootView.findViewById<View>(it).click { action?.invoke() }
    }
}

infix fun View.click(action: Command?) {
    click {
        action?.invoke()
    }
}

/**
 * ANY non-VISIBLE state counts as hidden, so `visibleIf(false)` on an INVISIBLE view turns it
 * GONE.
 */
infix fun View.visibleIf(isVisible: Boolean) {
    if ((visibility == View.VISIBLE) == isVisible) return

    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visibleIfToInvisible(isVisible: Boolean) {
    // A GONE view stays GONE on `visibleIfToInvisible(false)`, because it already counts as not
    // visible.
    if ((visibility == View.VISIBLE) == isVisible) return

    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun calculateScreenWidthIncludingPadding(context: Context, padding: Int): Int {
    // `padding` is in dp and goes through `dpToPx` before it is subtracted from the display width
    // in pixels.
    return context.resources.displayMetrics.widthPixels - context.dpToPx(padding)
}

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

fun ImageView.loadCircularImage(url: String?, @DrawableRes placeholder: Int? = null) {
    ImageLoaderManager.loadCircularImage(this, url, placeholder)
}

fun ImageView.loadCircularImageWithBorder(url: String?) {
    // The loaded circular bitmap gets a border of 4 from ImageUtils, and the result is then loaded
    // back into this view.
    ImageLoaderManager.loadCircularImageWithResult(context, url) {
        val bitmap = ImageUtils.addBorderToCircularBitmap(context, it, 4)
        ImageLoaderManager.loadCropImageFromBitmap(this, bitmap)
    }
}

fun ImageView.loadCircularImageWithBorder(@DrawableRes resource: Int?) {
    ImageLoaderManager.loadCircularImageWithResult(context, resource) {
        val bitmap = ImageUtils.addBorderToCircularBitmap(context, it, 4)
        ImageLoaderManager.loadCropImageFromBitmap(this, bitmap)
    }
}

fun ImageView.loadCircularImage(@DrawableRes resource: Int?, placeholder: Int? = null) {
    ImageLoaderManager.loadCircularImage(this, resource, placeholder)
}

fun ImageView.loadCropImage(url: String?, placeholder: Int? = null) {
    ImageLoaderManager.loadCropImage(this, url, placeholder)
}

fun ImageView.loadPostCropImageWithZoom(image: Image?, action: Command? = null) {
    image?.let {
        val largestImageHeightPt = FirebaseRemoteConfig.getInstance().getLong("largestFeedPostImageHeightPt").toInt()
        val minimalFeedPostImageHeightPt = FirebaseRemoteConfig.getInstance().getLong("minimalFeedPostImageHeightPt").toInt()
        val imageHeightPt = context.dpToPx(largestImageHeightPt)
        val minimalFeedPostImageHeightPx = context.dpToPx(minimalFeedPostImageHeightPt)

        // Example: a 1000×500 image has ratio 2, so on a 1080 px wide display the height is 540
        // px, then clamped between the min and max limits. A zero height makes the ratio infinite,
        // the height 0, and the minimum applies.
        val ratio = it.width.toDouble() / it.height.toDouble()
        val maxImageWidthPx = context.getDisplaySize().x
        val imageHeightFromAspectRatio = (maxImageWidthPx / ratio).toInt()
        val imageHeightForImageView: Int = when {
            // The maximum is tested first, so it wins if remote config sets the minimum above it.
            imageHeightFromAspectRatio > imageHeightPt -> imageHeightPt
            imageHeightFromAspectRatio < minimalFeedPostImageHeightPx -> minimalFeedPostImageHeightPx
            else -> imageHeightFromAspectRatio
        }

        val params = layoutParams
        params.height = imageHeightForImageView
        // Reassigning `layoutParams` makes the view apply the new height before the image loads.
        layoutParams = params
        // Zoom registers only after a successful load; see `loadCropImageWithZoom`.
        this.loadCropImageWithZoom(it.url, action = action)
    }
}

/**
 * Uses the same height clamping as `loadPostCropImageWithZoom`, but loads with no zoom and no tap
 * action.
 */
fun ImageView.loadPostVideoThumbnailCropImage(image: Image?) {
    image?.let {
        val largestImageHeightPt = FirebaseRemoteConfig.getInstance().getLong("largestFeedPostImageHeightPt").toInt()
        val minimalFeedPostImageHeightPt = FirebaseRemoteConfig.getInstance().getLong("minimalFeedPostImageHeightPt").toInt()
        val imageHeightPt = context.dpToPx(largestImageHeightPt)
        val minimalFeedPostImageHeightPx = context.dpToPx(minimalFeedPostImageHeightPt)

        val ratio = it.width.toDouble() / it.height.toDouble()
        val maxImageWidthPx = context.getDisplaySize().x
        val imageHeightFromAspectRatio = (maxImageWidthPx / ratio).toInt()
        val imageHeightForImageView: Int = when {
            imageHeightFromAspectRatio > imageHeightPt -> imageHeightPt
            imageHeightFromAspectRatio < minimalFeedPostImageHeightPx -> minimalFeedPostImageHeightPx
            else -> imageHeightFromAspectRatio
        }

        val params = layoutParams
        params.height = imageHeightForImageView
        layoutParams = params
        this.loadCropImage(it.url)
    }
}

fun View.onKeyboardIsShown(isShown: (Boolean) -> Unit) {
    // The listener is never removed, so it runs on every layout pass for as long as the view tree
    // lives.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom

            // Example: a root height of 2000 and `r.bottom` of 1200 give 800 > 300, so the
            // keyboard is treated as open.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    isShown(true)
                }
            } else {
                // keyboard is closed
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    isShown(false)
                }
            }
        }
    })
}

fun ImageView.loadCropImageWithZoom(
        url: String?,
        @DrawableRes placeholder: Int? = null,
        action: Command? = null) {
    ImageLoaderManager.loadCropImage(
            this, url, placeholder,
            object : RequestListener<Drawable> {
                // A failed load is only logged; no zoom is registered.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    Timber.e(e)

                    // Returning false lets Glide continue its default handling.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // Requires the view's context to be an Activity, otherwise the cast throws.
                    // Each successful load registers zoom again.
                    val zoomy = Zoomy.Builder(context as Activity)
                            .target(this@loadCropImageWithZoom)
                            .enableImmersiveMode(false)
                            .tapListener(object : TapListener {
                                override fun onTap(view: View) {
                                    action?.invoke()
                                }
                            })
                    zoomy.register()

                    // Returning false lets Glide still put the drawable into the view; zoom is
                    // only added on top.
                    return false
                }
            })
}


fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int? = null) {
    ImageLoaderManager.loadImage(this, url, placeholder)
}

fun ImageView.loadImageFromFile(file: File?) {
    ImageLoaderManager.loadBitmapFromFile(this, file)
}

fun ImageView.loadImageWithZoom(
        url: String?,
        @DrawableRes placeholder: Int? = null) {
    // A null url loads nothing, not even the placeholder.
    url?.let {
        ImageLoaderManager.loadImage(
                this, url, placeholder,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        Timber.e(e)

                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Unlike `loadCropImageWithZoom`, no tap listener is attached.
                        val zoomy = Zoomy.Builder(context as Activity)
                                .target(this@loadImageWithZoom)
                                .enableImmersiveMode(false)
                        zoomy.register()

                        return false
                    }
                })
    }
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.onRightDrawableClicked(onClicked: (v: EditText) -> Unit) {
    this.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // is only executed if the EditText was directly touched
            if (view is EditText && event.x >= (view.width - view.totalPaddingRight)) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked(this@onRightDrawableClicked)
                }
                // Every event in that strip is consumed, so the text field does not handle those
                // touches itself; the callback runs only on release.
                return true
            }
            return false
        }
    })
}

fun TextView.addMentions(mention: List<PostDetailsProps.MentionProps>) {
    if (text.isNotEmpty()) {
        mention.forEach { mentionProps ->
            val spannable = text as Spannable
            var end = mentionProps.offset + mentionProps.length

            // Only the end is clamped. Example: in text of length 10, offset 6 and length 8 give
            // end 10. A mention whose offset lies past the end of the text is skipped.
            if (mentionProps.offset > text.length) return@forEach
            if (end >= text.length) {
                end = text.length
            }
            val userMentionProps = mentionProps.userMentionProps
            val openProfile = mentionProps.openProfile

            // Colours come from app resources and are resolved again for each mention.
            val mentionConfig = MentionSpanConfig.Builder()
                    .setMentionTextBackgroundColor(ContextCompat.getColor(context, R.color.ice_blue))
                    .setMentionTextColor(ContextCompat.getColor(context, R.color.black_two))
                    .setSelectedMentionTextBackgroundColor(ContextCompat.getColor(context, R.color.bright_blue))
                    .setSelectedMentionTextColor(ContextCompat.getColor(context, R.color.white))
                    .build()

            val mvMentionsSpan = MVMentionSpan(
                    user = userMentionProps,
                    openProfile = openProfile,
                    mentionSpanConfig = mentionConfig)
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the mention outside the span.
            spannable.setSpan(mvMentionsSpan, mentionProps.offset, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun View.changeSize(height: Int? = null, width: Int? = null) {
    val layoutParams = this.layoutParams
    // A null argument leaves that dimension unchanged; the params object is changed in place, so
    // `requestLayout` is needed for it to take effect.
    height?.let { layoutParams.height = it }
    width?.let { layoutParams.width = it }

    requestLayout()
}

fun View.setMargins(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    // Only ConstraintLayout.LayoutParams are changed; for any other params type the call does
    // nothing.
    if (this.layoutParams is ConstraintLayout.LayoutParams) {
        val p = this.layoutParams as ConstraintLayout.LayoutParams
        p.setMarginStart(start)
        p.setMarginEnd(end)
        requestLayout()
        this.layoutParams = p
    }
}

fun View.addRipple() {
    with(TypedValue()) {
        // The `true` flag resolves references, so `resourceId` is the theme's drawable for
        // `selectableItemBackground`; it replaces any existing background.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
        setBackgroundResource(resourceId)
    }
}

/**
 * Same name as the View method, but returns a Point; the call inside with an IntArray resolves to
 * the View's own method.
 */
fun View.getLocationOnScreen(): Point {
    val location = IntArray(2)
    getLocationOnScreen(location)

    return Point(location[0], location[1])
}

/**
 * Like `getLocationOnScreen`, but the coordinates are relative to the window rather than the
 * screen.
 */
fun View.getLocationInWindow(): Point {
    val location = IntArray(2)
    getLocationInWindow(location)

    return Point(location[0], location[1])
}
