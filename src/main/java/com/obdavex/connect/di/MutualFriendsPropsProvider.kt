/*
 * Looks up mutual friends props through the member details presenter cached for a userId in Core.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.profile.mutual_friends.MutualFriendsProps
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.BindingKodein

internal object MutualFriendsPropsProvider :
  (BindingKodein<*>, String) -> LiveData<MutualFriendsProps> {
    
    override fun invoke(
      bindingKodein: BindingKodein<*>,
      userId: String
    ): LiveData<MutualFriendsProps> {
        
        val core = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null)
        // Throws IllegalStateException if the userId has no cached presenter or that presenter has
        // no mutualFriendsPresenter, so MemberDetailsPropsProvider must already have cached it.
        return core.memberDetailsPresenters[userId]?.mutualFriendsPresenter?.props ?: throw IllegalStateException("Didn't expect no props in mutual friends presenter")
    }
}
