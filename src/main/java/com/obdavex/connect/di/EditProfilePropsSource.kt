/*
 * Resolves Core from the binding context and hands back editProfilePresenter.props, so Kodein
 * consumers observe that presenter's state without referencing Core themselves.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.profile.edit_profile.ui.EditProfileProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object EditProfilePropsSource : (NoArgBindingKodein<out Any>) -> LiveData<EditProfileProps> {
    override operator fun invoke(arg: NoArgBindingKodein<out Any>): LiveData<EditProfileProps> =
        arg.instance<Core>().editProfilePresenter.props
}
