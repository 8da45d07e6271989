/*
 * Builds props for the multiple-selection screen when it shows industries. Each build filters the
 * available industries by the search query and maps each one to a row: removable if the current
 * user already has one with the same code, otherwise addable unless the user is at the
 * remote-config cap. Rows are then sorted by name. Typing dispatches IndustriesQueryChanged, and
 * back pops the current screen.
 */
package com.obdavex.connect.features.profile.multiple_selection.presenters

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustriesQueryChanged
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class AddIndustriesPresenter(private val core: Core) : BasePresenter<MultipleSelectionProps>(core) {

    /**
     * Read once per presenter as a double and truncated, so 3.0 gives 3 and 2.9 gives 2. A later
     * remote-config change is not seen by this instance.
     */
    private val maxIndustries: Int = FirebaseRemoteConfig.getInstance().getDouble("userMaxIndustries").toInt()

    override fun build(): MultipleSelectionProps {
        val searchQuery = core.system.editProfile.industriesSearchQuery

        // A null query shows every available industry; otherwise the prefix match ignores case, so
        // the query "te" keeps "Technology".
        val industries = if (searchQuery != null) {
            core.system.editProfile.availableIndustries.filter {
                it.industryResponse.name.startsWith(searchQuery, ignoreCase = true)
            }
        } else {
            core.system.editProfile.availableIndustries
        }

        // Sorting happens after mapping, so row order follows display names, not the order of
        // availableIndustries.
        return MultipleSelectionProps(
            items = industries.map { industry ->
                val selectedIndustry = core.system.currentUser.user?.industries
                    ?.firstOrNull { it.industryResponse.code == industry.industryResponse.code }

                // Selection is judged against the current user's saved industries by code, not
                // name; with no user loaded, nothing counts as selected.
                MultipleSelectionProps.SelectionItem(
                    name = industry.industryResponse.name,
                    action = when {
                        selectedIndustry != null -> {
                            MultipleSelectionProps.SelectionItem.SelectAction.Remove(Command { industry.remove() })
                        }
                        // check the number of currently selected industries
                        core.system.currentUser.user?.industries?.size ?: 0 >= maxIndustries -> {
                            // At the cap, selected rows stay removable and only unselected rows
                            // lose their action. For example, with a cap of 3 and 3 saved
                            // industries, every other row gets None. The count falls back to 0
                            // when there is no user.
                            MultipleSelectionProps.SelectionItem.SelectAction.None()
                        }
                        else -> {
                            MultipleSelectionProps.SelectionItem.SelectAction.Add(Command { industry.add() })
                        }
                    }
                )
            }.sortedBy { it.name },
            searchQueryChanged = CommandWith(::queryChanged),
            searchQuery = searchQuery,
            back = Command(core::popCurrentScreen)
        )
    }

    /**
     * Only dispatches the new query; the next build reads it from state and filters with it.
     */
    fun queryChanged(newQuery: String) {
        core.dispatch(IndustriesQueryChanged(newQuery))
    }
}
