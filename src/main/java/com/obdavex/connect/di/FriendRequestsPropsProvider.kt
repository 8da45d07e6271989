/*
 * Lets Kodein supply friend request props by reading them from the presenter that Core holds.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.friends.friend_requests.ui.FriendRequestsProps
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object FriendRequestsPropsProvider :
  (NoArgBindingKodein<*>) -> LiveData<FriendRequestsProps> {
    
    /**
     * No argument is needed, since Core holds one friendRequestsPresenter and this only reads from
     * it.
     */
    override fun invoke(
      bindingKodein: NoArgBindingKodein<*>
    ) = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null).friendRequestsPresenter.props
}
