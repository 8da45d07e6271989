/*
 * Six reaction filters: ALL alongside five specific reaction kinds.
 */
package com.obdavex.connect.features.reacted_members.ui

enum class ReactionFilterType {
    ALL, LIKE, LOVE, SAD, LAUGH, HUG
}
