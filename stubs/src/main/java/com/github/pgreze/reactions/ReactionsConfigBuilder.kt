// Stand-in for com.github.pgreze.reactions.ReactionsConfigBuilder of pgreze android-reactions
// (not on Maven Central). Only what dsl/Dsl.kt calls: the constructor, context, withReactions()
// and build().
package com.github.pgreze.reactions

import android.content.Context

class ReactionsConfigBuilder(val context: Context) {

    private val reactions = mutableListOf<Reaction>()

    fun withReactions(reactions: Collection<Reaction>): ReactionsConfigBuilder = apply {
        this.reactions.clear()
        this.reactions.addAll(reactions)
    }

    fun build(): ReactionsConfig {
        require(reactions.isNotEmpty()) { "A reaction popup needs at least one reaction" }
        return ReactionsConfig(reactions.toList())
    }
}
