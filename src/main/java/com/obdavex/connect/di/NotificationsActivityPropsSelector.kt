/*
 * Resolves Core via Kodein on each call and returns notificationsPresenter's props as LiveData, so
 * the notifications activity can be given that presenter's state through injection.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.notifications.ui.NotificationsActivityProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object NotificationsActivityPropsSelector : (NoArgBindingKodein<*>) -> LiveData<NotificationsActivityProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): LiveData<NotificationsActivityProps> {
        val core: Core = kodein.instance()
        return core.notificationsPresenter.props
    }
}
