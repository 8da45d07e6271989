/*
 * Resolves Core from DKodein and returns eventDetailsPresenter.props, so the screen reads LiveData
 * owned by the presenter inside Core instead of building its own.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.event_details.ui.EventDetailsProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * The null second argument asks for the untagged Core binding.
 */
internal val EventDetailsPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<EventDetailsProps> =
    {
        dkodein.Instance<Core>(
            TT(EventDetailsCoreTypeReference()), null
        ).eventDetailsPresenter.props
    }
