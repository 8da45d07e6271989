/*
 * Supplies member details props keyed by userId, keeping one presenter per user in Core's
 * memberDetailsPresenters map.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.profile.member_details.presenter.MemberDetailsPresenter
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.BindingKodein

// Get member details props live data from members presenters cache or create a new one by userId
internal object MemberDetailsPropsProvider : (BindingKodein<*>, String) -> LiveData<MemberDetailsProps> {
    
    /**
     * Later calls with the same userId return props from the presenter already cached under that
     * key.
     */
    override fun invoke(
        bindingKodein: BindingKodein<*>,
        userId: String
    ) = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null).let { core ->
        
        core.memberDetailsPresenters.getOrPut(userId) {
            // This runs only on a cache miss: Core is resolved a second time here and passed with
            // userId to the new presenter.
            MemberDetailsPresenter(
                bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null),
                userId
            )
        }.props
    }
}
