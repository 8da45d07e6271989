/*
 * Resolves the untagged Core with FriendsSearchCoreTypeReference and returns the props LiveData of
 * searchFriendsPresenter, letting observers follow that presenter's current state.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.friends_search.ui.FriendsSearchProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal val FriendsSearchPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<FriendsSearchProps> = {
    dkodein.Instance<Core>(
        TT(FriendsSearchCoreTypeReference()), null
    ).searchFriendsPresenter.props
}
