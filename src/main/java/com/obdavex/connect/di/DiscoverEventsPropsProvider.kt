/*
 * Looks up the untagged Core with DiscoverEventsCoreTypeReference wrapped in TT, then returns the
 * discoverEventsPresenter props LiveData that screens observe for state updates.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.events_discover.ui.DiscoverEventsProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * A null tag selects the Core binding registered without a tag.
 */
internal val DiscoverEventsPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<DiscoverEventsProps> =
    {
        dkodein.Instance<Core>(
            TT(DiscoverEventsCoreTypeReference()), null
        ).discoverEventsPresenter.props
    }
