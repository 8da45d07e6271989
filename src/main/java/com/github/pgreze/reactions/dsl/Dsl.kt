/*
 * Builds reaction popups through a Kotlin DSL. reactionPopup builds a config with reactionConfig
 * and hands it to ReactionPopup with the optional selection listener. reactions fills a new list
 * through a ReactionsConfiguration block and passes that list to withReactions.
 */
package com.github.pgreze.reactions.dsl

import android.content.Context
import android.widget.ImageView

import com.github.pgreze.reactions.Reaction
import com.github.pgreze.reactions.ReactionPopup
import com.github.pgreze.reactions.ReactionsConfig
import com.github.pgreze.reactions.ReactionsConfigBuilder

fun reactionPopup(
        context: Context,
        reactionSelectedListener: ((Int?) -> Boolean)? = null,
        init: ReactionsConfigBuilder.() -> Unit
) =
        ReactionPopup(context, reactionConfig(context, init), reactionSelectedListener)

fun reactionConfig(context: Context, init: ReactionsConfigBuilder.() -> Unit): ReactionsConfig =
        ReactionsConfigBuilder(context).apply(init).build()

fun ReactionsConfigBuilder.reactions(
    scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    config: ReactionsConfiguration.() -> Unit
) = withReactions(mutableListOf<Reaction>().let {
    // Returning the list rather than the configuration means withReactions receives whatever
    // reactions the block appended.
    ReactionsConfiguration(context, scaleType, it).apply(config)
    it
})
