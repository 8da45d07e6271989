/*
 * Resolves Core through Kodein and returns eventsCalendarPresenter.props; being an object
 * implementing the function type, it can be passed wherever such a creator lambda is expected.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object EventsCalendarPropsSource : (NoArgBindingKodein<out Any>) -> LiveData<EventsCalendarProps> {
    override operator fun invoke(arg: NoArgBindingKodein<out Any>): LiveData<EventsCalendarProps> =
        arg.instance<Core>().eventsCalendarPresenter.props
}
