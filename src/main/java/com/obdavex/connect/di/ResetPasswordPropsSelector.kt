/*
 * Looks up Core in the Kodein binding context and returns resetPasswordPresenter's props LiveData,
 * so the reset password screen observes that presenter's state through injection.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.login_reset_password.ui.ResetPasswordProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object ResetPasswordPropsSelector : (NoArgBindingKodein<*>) -> LiveData<ResetPasswordProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): LiveData<ResetPasswordProps> {
        val core: Core = kodein.instance()
        return core.resetPasswordPresenter.props
    }
}
