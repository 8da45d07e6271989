/*
 * Lets Kodein provide the notifications list props by resolving Core and reading its
 * notificationsListPresenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object NotificationsListPropsProvider :
  (NoArgBindingKodein<*>) -> LiveData<NotificationsListProps> {
    
    /**
     * The presenter on Core is only read, not created, so this builds nothing.
     */
    override fun invoke(
      bindingKodein: NoArgBindingKodein<*>
    ) = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null).notificationsListPresenter.props
}
