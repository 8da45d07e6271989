/*
 * Resolves Core through the Kodein binding context and returns editJobTitlePresenter's props
 * LiveData, so observers of that screen's state can receive it by injection.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.profile.edit_job.ui.EditJobTitleProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object EditJobTitlePropsSelector : (NoArgBindingKodein<*>) -> LiveData<EditJobTitleProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): LiveData<EditJobTitleProps> {
        val core: Core = kodein.instance()
        return core.editJobTitlePresenter.props
    }
}
