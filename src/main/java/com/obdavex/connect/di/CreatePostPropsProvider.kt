/*
 * Fetches the untagged Core through CreatePostCoreTypeReference and exposes the props LiveData of
 * newPostPresenter, so each caller gets that presenter's stream rather than a copy.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.post_create.ui.CreatePostProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal val CreatePostPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<CreatePostProps> =
    {
        dkodein.Instance<Core>(
            TT(CreatePostCoreTypeReference()), null
        ).newPostPresenter.props
    }
