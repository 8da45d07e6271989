/*
 * Resolves Core from the binding context and returns loginPresenter.props as read-only LiveData
 * for whoever the Kodein binding serves.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.login_auth.ui.LoginProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object LoginPropsSource : (NoArgBindingKodein<out Any>) -> LiveData<LoginProps> {
    override operator fun invoke(arg: NoArgBindingKodein<out Any>): LiveData<LoginProps> =
        arg.instance<Core>().loginPresenter.props
}
