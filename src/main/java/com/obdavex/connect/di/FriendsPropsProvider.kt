/*
 * A no-argument Kodein binding function that returns the props LiveData of the friends presenter
 * found on Core.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.friends.ui.FriendsProps
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object FriendsPropsProvider : (NoArgBindingKodein<*>) -> LiveData<FriendsProps> {
    
    /**
     * Core comes from the untagged binding, and nothing is created here.
     */
    override fun invoke(
        bindingKodein: NoArgBindingKodein<*>
    ) = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null).friendsPresenter.props
}
