/*
 * A Kodein binding function that looks up Core and exposes the props LiveData held by its app
 * access presenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.onboarding_access.ui.AppAccessProps
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object AppAccessPropsProvider : (NoArgBindingKodein<*>) -> LiveData<AppAccessProps> {
    
    /**
     * Core is fetched through the untagged binding on each call.
     */
    override fun invoke(
        bindingKodein: NoArgBindingKodein<*>
    ) = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null).appAccessPresenter.props
}
