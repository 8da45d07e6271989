/*
 * Resolves Core from the Kodein binding context on each call and returns announcementsPresenter's
 * props LiveData, so a binding can hand that presenter's state to UI observers.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object AnnouncementsPropsSelector : (NoArgBindingKodein<*>) -> LiveData<AnnouncementsProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): LiveData<AnnouncementsProps> {
        // The declared Core type lets the generic instance() call infer which binding to fetch.
        val core: Core = kodein.instance()
        return core.announcementsPresenter.props
    }
}
