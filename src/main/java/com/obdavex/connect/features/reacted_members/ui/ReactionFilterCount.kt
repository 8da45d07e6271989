/*
 * Pairs a reaction filter type with a count; neither field is checked.
 */
package com.obdavex.connect.features.reacted_members.ui

class ReactionFilterCount(val count: Int, val reactionType: ReactionFilterType)
