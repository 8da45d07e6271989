/*
 * Defines the two kinds of list the selection screen can show.
 */
package com.obdavex.connect.features.profile.multiple_selection.ui

enum class MultipleSelectionType {
    LANGUAGES,
    INDUSTRIES,
}
