/*
 * A Kodein binding function that returns the post details props LiveData from the presenter that
 * Core holds.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object PostDetailsPropsProvider : (NoArgBindingKodein<*>) -> LiveData<PostDetailsProps> {
    
    /**
     * It takes no id, so the props come straight from Core's postDetailsPresenter.
     */
    override fun invoke(
        bindingKodein: NoArgBindingKodein<*>
    ) = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null).postDetailsPresenter.props
}
