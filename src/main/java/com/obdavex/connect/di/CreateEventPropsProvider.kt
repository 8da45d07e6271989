/*
 * Resolves the untagged Core from the binding's DKodein and returns the props LiveData of its
 * newEventPresenter, so every observer sees that one presenter's state.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.event_create.ui.CreateEventProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal val CreateEventPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<CreateEventProps> =
    {
        dkodein.Instance<Core>(
            TT(CreateEventCoreTypeReference()), null
        ).newEventPresenter.props
    }
