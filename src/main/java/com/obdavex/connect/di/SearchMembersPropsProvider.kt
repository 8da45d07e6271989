/*
 * Fetches the untagged Core with SearchMembersCoreTypeReference and returns
 * searchMembersPresenter.props, the LiveData that the member search screen observes.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.members_search.ui.SearchMembersProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal val SearchMembersPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<SearchMembersProps> = {
    dkodein.Instance<Core>(
        TT(SearchMembersCoreTypeReference()), null
    ).searchMembersPresenter.props
}
