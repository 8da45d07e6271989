// Stand-in for com.github.pgreze.reactions.ReactionsConfig of pgreze android-reactions (not on
// Maven Central): the reactions a ReactionPopup shows, in order.
package com.github.pgreze.reactions

class ReactionsConfig(val reactions: List<Reaction>)
