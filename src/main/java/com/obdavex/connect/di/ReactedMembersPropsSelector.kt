/*
 * Takes an entity id string, resolves the untagged Core, picks the presenter stored under that id
 * in reactedMembersPresenters, and returns its props LiveData.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.reacted_members.ui.ReactedMembersProps
import org.kodein.di.TT
import org.kodein.di.bindings.BindingKodein

internal val ReactedMembersPropsSelector: BindingKodein<Any>.(String) -> LiveData<ReactedMembersProps> =
    { reactedMembersEntityId ->
        val core = dkodein.Instance<Core>(
            TT(ReactedMembersCoreTypeReference()), null
        )
        val presenter = core.reactedMembersPresenters[reactedMembersEntityId]
        presenter?.props ?: error("Didn't expect no props in reacted members presenter")
    }
