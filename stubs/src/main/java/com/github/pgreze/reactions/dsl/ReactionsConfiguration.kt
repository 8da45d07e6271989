// Stand-in for com.github.pgreze.reactions.dsl.ReactionsConfiguration of pgreze
// android-reactions (not on Maven Central), as dsl/Dsl.kt builds it: the receiver of the
// `reactions { }` block, adding each reaction to the list it was given.
package com.github.pgreze.reactions.dsl

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.github.pgreze.reactions.Reaction

class ReactionsConfiguration(
    private val context: Context,
    private val scaleType: ImageView.ScaleType,
    private val reactions: MutableList<Reaction>
) {
    fun reaction(@DrawableRes imageRes: Int) {
        reactions += Reaction(ContextCompat.getDrawable(context, imageRes)!!, scaleType)
    }
}
