/*
 * Picks the props LiveData for a selection screen from the factory argument: the Kodein binding
 * passes a MultipleSelectionType, and each value maps to a different presenter on the resolved
 * Core.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionProps
import com.obdavex.connect.features.profile.multiple_selection.ui.MultipleSelectionType
import org.kodein.di.bindings.BindingKodein
import org.kodein.di.generic.instance

internal object MultipleSelectionPropsSource : (BindingKodein<out Any>, MultipleSelectionType) -> LiveData<MultipleSelectionProps> {
    override operator fun invoke(bind: BindingKodein<out Any>, type: MultipleSelectionType): LiveData<MultipleSelectionProps> =
        when (type) {
            MultipleSelectionType.LANGUAGES -> bind.instance<Core>().addLanguagesPresenter.props
            MultipleSelectionType.INDUSTRIES -> bind.instance<Core>().addIndustriesPresenter.props
        }
}
