/*
 * Maps a Kodein binding context to profile props by resolving Core and returning the props
 * LiveData of its myProfilePresenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object CurrentUserProfilePropsSource : (NoArgBindingKodein<out Any>) -> LiveData<CurrentUserProfileProps> {
    /**
     * Core is resolved again on each invocation rather than cached here.
     */
    override operator fun invoke(arg: NoArgBindingKodein<out Any>): LiveData<CurrentUserProfileProps> =
        arg.instance<Core>().myProfilePresenter.props
}
