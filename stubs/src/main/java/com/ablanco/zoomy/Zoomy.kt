// Stand-in for com.ablanco.zoomy.Zoomy of Zoomy (not on Maven Central). Only what the app calls:
// Builder(activity).target(view).enableImmersiveMode(..).tapListener(..).register().
// register() puts a touch listener on the target: a tap goes to the TapListener, a pinch scales
// the view (1x to 3x) while the fingers are down and springs back when they lift; in immersive
// mode the system bars are hidden while zooming.
package com.ablanco.zoomy

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class Zoomy {

    class Builder(private val activity: Activity) {
        private var target: View? = null
        private var immersiveMode = true
        private var tapListener: TapListener? = null

        fun target(target: View): Builder = apply { this.target = target }

        fun enableImmersiveMode(enable: Boolean): Builder = apply { immersiveMode = enable }

        fun tapListener(listener: TapListener): Builder = apply { tapListener = listener }

        fun register() {
            val view = checkNotNull(target) { "Target view must not be null" }
            view.setOnTouchListener(ZoomTouchListener(activity, view, immersiveMode, tapListener))
        }
    }

    private class ZoomTouchListener(
        private val activity: Activity,
        private val view: View,
        private val immersiveMode: Boolean,
        private val tapListener: TapListener?
    ) : View.OnTouchListener {

        private var savedSystemUi = 0

        private val tapDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                tapListener?.onTap(view)
                return true
            }
        })

        private val scaleDetector = ScaleGestureDetector(activity, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                if (immersiveMode) {
                    val decor = activity.window.decorView
                    savedSystemUi = decor.systemUiVisibility
                    decor.systemUiVisibility = savedSystemUi or View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
                }
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scale = (view.scaleX * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
                view.scaleX = scale
                view.scaleY = scale
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                view.animate().scaleX(MIN_SCALE).scaleY(MIN_SCALE).start()
                if (immersiveMode) {
                    activity.window.decorView.systemUiVisibility = savedSystemUi
                }
            }
        })

        /**
         * Without a tap listener a lone finger is not claimed, so a tap still reaches the view's
         * or its parent's click listener.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            scaleDetector.onTouchEvent(event)
            if (!scaleDetector.isInProgress) {
                tapDetector.onTouchEvent(event)
            }
            return tapListener != null || scaleDetector.isInProgress || event.pointerCount > 1
        }
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
    }
}
