/*
 * Retrieves the untagged Core via EventsCoreTypeReference and returns the props LiveData of its
 * eventsPresenter for observers to subscribe to.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.events.ui.EventsProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal val EventsPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<EventsProps> = {
    dkodein.Instance<Core>(
        TT(EventsCoreTypeReference()), null
    ).eventsPresenter.props
}
