/*
 * Supplies the events list presenter's props to Kodein bindings by resolving Core from the binding
 * context and reading eventsListPresenter.props.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.events_list.ui.EventsListProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object EventsListPropsSource : (NoArgBindingKodein<out Any>) -> LiveData<EventsListProps> {
    override operator fun invoke(arg: NoArgBindingKodein<out Any>): LiveData<EventsListProps> =
        arg.instance<Core>().eventsListPresenter.props
}
