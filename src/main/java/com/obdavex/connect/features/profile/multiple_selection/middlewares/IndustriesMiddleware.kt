/*
 * Reacts to industry actions. Adding or removing an industry sends the action's full new industry
 * list to the server in a coroutine on the IO dispatcher. The open action routes to the shared
 * multiple-selection screen in industries mode. A successful update dispatches EditProfileSaved
 * with the returned member fragment; any other result goes to the core's error handling. Actions
 * of other types are ignored.
 */
package com.obdavex.connect.features.profile.multiple_selection.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.EditProfileSaved
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustriesOpened
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustryAdded
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustryRemoved
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType
import com.obdavex.connect.network.api.MemberResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IndustriesMiddleware(val core: Core) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
        when (action) {
            is IndustryAdded -> {
                updateCurrentUserIndustries(action.newIndustries)
            }

            is IndustryRemoved -> {
                // Removal takes the same path as adding: the server call receives the complete
                // list carried by the action, not the single removed industry.
                updateCurrentUserIndustries(action.newIndustries)
            }

            is IndustriesOpened -> {
                core.routingOperations.openMultipleSelection(MultipleSelectionType.INDUSTRIES)
            }
        }
    }

    private fun updateCurrentUserIndustries(industries: List<MemberResponse.IndustryResponse>) {
        // The call runs on Dispatchers.IO, so apply returns before the update finishes and the
        // save action is dispatched later from this coroutine.
        launch(Dispatchers.IO) {
            when (val result = core.networkOperations.updateIndustries(industries)) {
                is NetworkOperations.Result.Data -> {
                    // The fragment is null if updateProfile, fragments or memberFragment is null,
                    // and it is passed on as null rather than treated as an error.
                    core.dispatch(
                        EditProfileSaved(result.value.updateProfile?.fragments?.memberFragment, emptyList())
                    )
                }
                else -> core.handleErrors(result)
            }
        }
    }
}
