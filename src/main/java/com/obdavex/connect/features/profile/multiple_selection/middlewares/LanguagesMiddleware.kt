/*
 * Handles only LanguagesOpened, routing to the shared multiple-selection screen in languages mode.
 * Every other action passes through with no effect, and no language update is sent from here.
 */
package com.obdavex.connect.features.profile.multiple_selection.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.profile.multiple_selection.actions.LanguagesOpened
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType

class LanguagesMiddleware(val core: Core) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
        when (action) {
            is LanguagesOpened -> {
                core.routingOperations.openMultipleSelection(MultipleSelectionType.LANGUAGES)
            }
        }
    }
}
