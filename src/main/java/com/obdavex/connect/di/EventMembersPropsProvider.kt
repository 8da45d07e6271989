/*
 * A Kodein binding function that reads the props LiveData from the event members presenter held by
 * Core.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.event_members.ui.EventMembersProps
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object EventMembersPropsProvider : (NoArgBindingKodein<*>) -> LiveData<EventMembersProps> {
    
    /**
     * Null selects the untagged Core binding, which is looked up again on every call.
     */
    override fun invoke(
        bindingKodein: NoArgBindingKodein<*>
    ) = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null).eventMembersPresenter.props
}
