/*
 * Resolves the untagged Core from DKodein and returns the props LiveData of myEventsPresenter,
 * shared by every observer of that presenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.events_my.ui.MyEventsProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal val MyEventsPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<MyEventsProps> = {
    dkodein.Instance<Core>(
        TT(MyEventsCoreTypeReference()), null
    ).myEventsPresenter.props
}
