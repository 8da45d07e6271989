/*
 * Resolves Core from the no-argument Kodein binding context and returns the props LiveData held by
 * its editBioPresenter, typed as read-only LiveData.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.profile.edit_bio.EditBioProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object EditBioPropsSource : (NoArgBindingKodein<out Any>) -> LiveData<EditBioProps> {
    override operator fun invoke(arg: NoArgBindingKodein<out Any>): LiveData<EditBioProps> =
        arg.instance<Core>().editBioPresenter.props
}
