/*
 * Resolves the untagged Core from DKodein and returns the props LiveData of statusPresenter, so
 * observers track the state that presenter publishes.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.user_status.ui.UserStatusProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal val UserStatusPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<UserStatusProps> =
    {
        dkodein.Instance<Core>(
            TT(UserStatusCoreTypeReference()), null
        ).statusPresenter.props
    }
