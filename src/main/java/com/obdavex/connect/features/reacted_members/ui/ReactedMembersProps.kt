/*
 * Bundles per-filter reaction counts, a reaction total and a back Command.
 */
package com.obdavex.connect.features.reacted_members.ui

import com.obdavex.connect.utils.Command

class ReactedMembersProps(
    val reactionTypes: List<ReactionFilterCount>,
    val reactionsAmount: Int,
    val back: Command
)
