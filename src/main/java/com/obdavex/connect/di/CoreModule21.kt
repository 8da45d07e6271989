package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.event_details.ui.EventDetailsProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Resolves the untagged Core binding (null tag) and returns the event details presenter's props
 * stream.
 */
internal val CoreModule21: NoArgBindingKodein<Any>.() -> LiveData<EventDetailsProps> =
    {
        dkodein.Instance<Core>(
            TT(CoreModule21Instance()), null
        ).eventDetailsPresenter.props
    }
