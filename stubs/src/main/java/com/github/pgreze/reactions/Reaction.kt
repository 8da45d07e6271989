// Stand-in for com.github.pgreze.reactions.Reaction of pgreze android-reactions (not on Maven
// Central): one reaction image of the popup and how it is scaled.
package com.github.pgreze.reactions

import android.graphics.drawable.Drawable
import android.widget.ImageView

data class Reaction(
    val image: Drawable,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
)
