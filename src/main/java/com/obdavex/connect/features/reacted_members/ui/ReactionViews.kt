package com.obdavex.connect.features.reacted_members.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.github.pgreze.reactions.dsl.reactionPopup
import com.github.pgreze.reactions.dsl.reactions
import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf

/**
 * Small icon of a reaction, as the reacted-members list shows it.
 */
@DrawableRes
internal fun Reaction.iconRes(): Int = when (this) {
    Reaction.LIKE -> R.drawable.ic_like_solid_small
    Reaction.LOVE -> R.drawable.ic_emo_love_small
    Reaction.SAD -> R.drawable.ic_emo_sad_small
    Reaction.LAUGH -> R.drawable.ic_emo_laugh_small
    Reaction.HUG -> R.drawable.ic_emo_hug_small
}

/**
 * Shows the reaction in the image, or hides the image for none.
 */
internal fun ImageView.showReaction(reaction: Reaction?) {
    visibleIf(reaction != null)
    if (reaction != null) setImageResource(reaction.iconRes())
}

/**
 * The like button of a post, announcement or comment. A tap runs [like]. A long press opens the
 * reaction picker, in Reaction order; the picked one goes to [react]. While the picker is open
 * [disableScroll] gets true, so the list under it keeps still, and false once it closes.
 * The button is selected and shows the icon of [myReaction] when the user has reacted;
 * [defaultIcon] is the icon it shows otherwise.
 */
@SuppressLint("ClickableViewAccessibility")
internal fun MaterialButton.bindReactionButton(
    myReaction: Reaction?,
    defaultIcon: Drawable?,
    like: Command,
    react: CommandWith<Reaction>,
    disableScroll: (Boolean) -> Unit
) {
    isSelected = myReaction != null
    icon = if (myReaction != null) ContextCompat.getDrawable(context, myReaction.iconRes()) else defaultIcon
    click(like)
    setOnLongClickListener { button ->
        // The listener gets the picked index, or null when the picker closes without a pick.
        val popup = reactionPopup(button.context, { index ->
            disableScroll(false)
            if (index != null) Reaction.values().getOrNull(index)?.let { react(it) }
            true
        }) {
            reactions {
                Reaction.values().forEach { reaction(it.iconRes()) }
            }
        }
        disableScroll(true)
        popup.showAsDropDown(button, 0, -button.height * 2, Gravity.START)
        true
    }
}
