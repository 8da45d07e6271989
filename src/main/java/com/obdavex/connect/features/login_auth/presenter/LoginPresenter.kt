/*
 * Builds a LoginProps snapshot for the login screen from the login state in core.system.login. It
 * pairs one display state with the current email and password and a set of commands. Field edits
 * become actions dispatched through core, while sign-in, password reset and close call login or
 * core methods directly.
 */
package com.obdavex.connect.features.login_auth.presenter

import android.app.Activity

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.login_auth.actions.LoginEmailChanged
import com.obdavex.connect.features.login_auth.ui.LoginProps
import com.obdavex.connect.features.login_reset_password.actions.LoginPasswordChanged
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class LoginPresenter(private val core: Core) : BasePresenter<LoginProps>(core) {

    override fun build(): LoginProps {

        val login = core.system.login

        // The branches are tried in order, so loading wins over failure and failure wins over
        // validity; with isLoading and isFailed both true the result is Loading. Invalid carries
        // both flags so the screen can tell which field failed.
        val propState = when {
            login.isLoading -> {
                LoginProps.LoginPropsState.Loading
            }
            login.isFailed -> {
                LoginProps.LoginPropsState.Failed
            }
            login.isValidPassword && login.isValidEmail -> {
                LoginProps.LoginPropsState.Valid
            }
            else -> {
                LoginProps.LoginPropsState.Invalid(login.isValidEmail, login.isValidPassword)
            }
        }

        return LoginProps(
            state = propState,
            email = login.email,
            password = login.password,
            openResetPassword = Command(login::openResetPassword),
            emailChanged = CommandWith { core.dispatch(LoginEmailChanged(it)) },
            passwordChanged = CommandWith { core.dispatch(LoginPasswordChanged(it)) },
            loginWithPassword = Command(login::tryAuthWithPassword),
            loginWithFacebook = CommandWith(login::authWithFacebook).bind(
                core.activityOperations as Activity
            ),
            loginWithGoogle = CommandWith(login::authWithGoogle).bind(
                core.activityOperations as Activity
            ),
            loginWithApple = CommandWith(login::authWithApple).bind(
                core.activityOperations as Activity
            ),
            close = Command(core::popCurrentScreen)
        )
    }
}
