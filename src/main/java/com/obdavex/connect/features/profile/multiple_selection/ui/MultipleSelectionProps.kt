/*
 * Holds the immutable state for the selection screen: the items shown, the current search text and
 * the commands fired on query change and on back. The fragment reads these values on each render.
 */
package com.obdavex.connect.features.profile.multiple_selection.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.nop

class MultipleSelectionProps(
    val items: List<SelectionItem>,
    val searchQueryChanged : CommandWith<String>,
    val searchQuery : String?,
    val back : Command
) {

    class SelectionItem(
        val name : String,
        val action : SelectAction
    ) {

        /**
         * Each item carries exactly one action; None wraps nop(), so running any item's command is
         * always allowed.
         */
        sealed class SelectAction(val action : Command) {
            class Add(action : Command) : SelectAction(action)
            class Remove(action : Command) : SelectAction(action)
            class None : SelectAction(nop())
        }

    }

}
