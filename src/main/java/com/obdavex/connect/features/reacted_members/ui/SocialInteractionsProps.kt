/*
 * Carries reaction and comment state and callbacks: the current Reaction (may be null), counts,
 * featured reactions whose entries may be null, and Commands for like, react, reacted-users list
 * and comments.
 */
package com.obdavex.connect.features.reacted_members.ui

import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class SocialInteractionsProps(
    val reaction: Reaction?,
    val usersReactedAmount: Int,
    val featuredReactions: List<Reaction?>,
    val like: Command,
    val react: CommandWith<Reaction>,
    val showReactedUsersList: Command,
    val commentsCount: Int,
    val openComments: Command
)
