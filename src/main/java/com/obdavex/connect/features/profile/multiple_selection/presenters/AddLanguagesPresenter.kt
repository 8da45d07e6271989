/*
 * Builds props for the multiple-selection screen when it shows languages. It uses the same filter,
 * map and sort steps as the industries presenter, but with no selection cap. Selected state comes
 * from the edit-profile languages in system state rather than the current user's saved profile, so
 * rows follow that edit state. Typing dispatches LanguagesQueryChanged, and back pops the current
 * screen.
 */
package com.obdavex.connect.features.profile.multiple_selection.presenters

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.profile.multiple_selection.actions.LanguagesQueryChanged
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class AddLanguagesPresenter(private val core: Core) : BasePresenter<MultipleSelectionProps>(core) {
    override fun build(): MultipleSelectionProps {
        val searchQuery = core.system.editProfile.languagesSearchQuery

        // A null query lists every available language; otherwise a name is kept when it starts
        // with the query, ignoring case.
        val languages = if (searchQuery != null) {
            core.system.editProfile.availableLanguages.filter {
                it.languageResponse.name.startsWith(searchQuery, ignoreCase = true)
            }
        } else {
            core.system.editProfile.availableLanguages
        }

        return MultipleSelectionProps(
            items = languages.map { language ->
                val selectedLanguage = core.system.editProfile.languages
                    .firstOrNull { it.languageResponse.code == language.languageResponse.code }

                MultipleSelectionProps.SelectionItem(
                    name = language.languageResponse.name,
                    action = if (selectedLanguage != null) {
                        MultipleSelectionProps.SelectionItem.SelectAction.Remove(Command { language.remove() })
                    } else {
                        MultipleSelectionProps.SelectionItem.SelectAction.Add(Command { language.add() })
                    }
                )
            }.sortedBy { it.name },
            searchQueryChanged = CommandWith(::queryChanged),
            searchQuery = searchQuery,
            back = Command(core::popCurrentScreen)
        )
    }

    /**
     * Only dispatches the new query; the filtered list changes on the next build, which reads it
     * from state.
     */
    fun queryChanged(newQuery: String) {
        core.dispatch(LanguagesQueryChanged(newQuery))
    }
}
