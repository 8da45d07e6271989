// Stand-in for com.github.pgreze.reactions.ReactionPopup of pgreze android-reactions (not on
// Maven Central). A PopupWindow showing the configured reaction images in a row; a tap reports
// the reaction's index to the listener (the popup closes when the listener returns true),
// closing it without a pick reports null.
package com.github.pgreze.reactions

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

class ReactionPopup(
    context: Context,
    config: ReactionsConfig,
    private val reactionSelectedListener: ((Int?) -> Boolean)? = null
) : PopupWindow(context) {

    private var picked = false

    init {
        val size = (REACTION_SIZE_DP * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        config.reactions.forEachIndexed { index, reaction ->
            row.addView(ImageView(context).apply {
                setImageDrawable(reaction.image)
                scaleType = reaction.scaleType
                setOnClickListener { onPicked(index) }
            }, LinearLayout.LayoutParams(size, size))
        }
        contentView = row
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setOnDismissListener {
            if (!picked) reactionSelectedListener?.invoke(null)
            picked = false
        }
    }

    private fun onPicked(index: Int) {
        if (reactionSelectedListener?.invoke(index) != false) {
            picked = true
            dismiss()
        }
    }

    private companion object {
        const val REACTION_SIZE_DP = 40
    }
}
