/*
 * A Kodein binding function that hands out nearby members props, which it reads from Core's
 * membersMeetPresenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.members_nearby.ui.NearbyMembersProps
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object NearbyMembersPropsProvider :
  (NoArgBindingKodein<*>) -> LiveData<NearbyMembersProps> {
    
    /**
     * Each call resolves the untagged Core binding and reads that presenter's props.
     */
    override fun invoke(
      bindingKodein: NoArgBindingKodein<*>
    ) = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null).membersMeetPresenter.props
}
