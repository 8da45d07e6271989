/*
 * Routes login actions to password or social sign-in. Each attempt runs in a coroutine that
 * dispatches UserStartedLogIn, awaits the auth service and branches on the result kind. On success
 * the credentials are stored and used to authorize network requests, then main data is refreshed,
 * and UserLoggedIn is dispatched only when the profile has a member fragment. UndefinedError
 * becomes a failed-login action and any other error goes to core.handleErrors. A failed refresh
 * also clears shared preferences.
 */
package com.obdavex.connect.features.login_auth.middlewares

import android.app.Activity
import com.auth0.android.result.Credentials
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.login_auth.actions.LoginValidateData
import com.obdavex.connect.features.login_auth.actions.UserFailedLogin
import com.obdavex.connect.features.login_auth.actions.UserFailedSocialLogin
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.login_auth.actions.UserStartedLogIn
import com.obdavex.connect.features.login_auth.actions.UserTriedLogin
import com.obdavex.connect.features.login_auth.actions.UserTriedLoginWithApple
import com.obdavex.connect.features.login_auth.actions.UserTriedLoginWithFacebook
import com.obdavex.connect.features.login_auth.actions.UserTriedLoginWithGoogle
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.services.analytics.IdentityProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    // Actions not matched here fall through with no effect, since this when has no else branch.
    when (action) {
      is LoginValidateData -> core.system.login.authWithPassword()
      is UserTriedLogin -> authWithPassword(action)
      is UserTriedLoginWithApple -> authWithApple(action.activity)
      is UserTriedLoginWithFacebook -> authWithFacebook(action.activity)
      is UserTriedLoginWithGoogle -> authWithGoogle(action.activity)
    }
  }

  private fun authWithPassword(action: UserTriedLogin) {
    launch(Dispatchers.IO) {
      val email = action.email
      val password = action.password
      // If either field is null or flagged invalid, the coroutine ends silently: no start, success
      // or failure action is dispatched.
      if (email != null && password != null && action.isValidEmail && action.isValidPassword) {
        core.dispatch(UserStartedLogIn())
        when (val applicationResult = core.authService.login(email, password)) {
          is NetworkOperations.Result.Data -> {
            applicationResult.value.let { handleSuccessfulAuth0(it, IdentityProvider.email) }
          }
          is NetworkOperations.Result.UndefinedError -> core.dispatch(UserFailedLogin())
          else -> core.handleErrors(applicationResult)
        }
      }
    }
  }

  private fun authWithApple(activity: Activity) {
    launch(Dispatchers.IO) {
      core.dispatch(UserStartedLogIn())
      when (val applicationResult = core.authService.loginWithApple(activity)) {
        is NetworkOperations.Result.Data -> {
          applicationResult.value.let { handleSuccessfulAuth0(it, IdentityProvider.apple) }
        }
        is NetworkOperations.Result.UndefinedError -> core.dispatch(UserFailedSocialLogin())
        else -> core.handleErrors(applicationResult)
      }
    }
  }

  private fun authWithGoogle(activity: Activity) {
    launch(Dispatchers.IO) {
      core.dispatch(UserStartedLogIn())
      when (val applicationResult = core.authService.loginWithGoogle(activity)) {
        is NetworkOperations.Result.Data -> {
          applicationResult.value.let { handleSuccessfulAuth0(it, IdentityProvider.google) }
        }
        is NetworkOperations.Result.UndefinedError -> core.dispatch(UserFailedSocialLogin())
        else -> core.handleErrors(applicationResult)
      }
    }
  }

  private fun authWithFacebook(activity: Activity) {
    // Unlike the other providers, this launch passes no dispatcher, so it runs in the scope's own
    // context.
    launch {
      core.dispatch(UserStartedLogIn())
      when (val applicationResult = core.authService.loginWithFacebook(activity)) {
        is NetworkOperations.Result.Data -> {
          applicationResult.value.let { handleSuccessfulAuth0(it, IdentityProvider.facebook) }
        }
        is NetworkOperations.Result.UndefinedError -> core.dispatch(UserFailedSocialLogin())
        else -> core.handleErrors(applicationResult)
      }
    }
  }

  private suspend fun handleSuccessfulAuth0(
    credentials: Credentials,
    identityProvider: IdentityProvider
  ) {
    // Credentials are saved and applied to request authorization before refreshMainData is called
    // in getUserAuth0Info.
    core.storageOperations.setUserCredentials(credentials)
    core.networkOperations.authorizeRequests(credentials)
    getUserAuth0Info(identityProvider)
  }

  private suspend fun getUserAuth0Info(identityProvider: IdentityProvider) {
    when (val applicationResult = core.networkOperations.refreshMainData()) {
      is NetworkOperations.Result.Data -> {
        // If profile or memberFragment is null, nothing is dispatched, so neither UserLoggedIn nor
        // a failure action follows the earlier UserStartedLogIn.
        applicationResult.value.profile?.fragments?.memberFragment?.let {
          core.dispatch(
            UserLoggedIn(
              MemberResponse(it),
              applicationResult.value,
              identityProvider
            )
          )
        }
      }
      else -> {
        // The failure action depends on the provider, for example apple gives
        // UserFailedSocialLogin and email gives UserFailedLogin. As a when expression it must
        // cover every provider.
        core.dispatch(
          when (identityProvider) {
            IdentityProvider.google, IdentityProvider.apple, IdentityProvider.facebook ->
              UserFailedSocialLogin()
            IdentityProvider.email ->
              UserFailedLogin()
          }
        )
        // Shared preferences are cleared only after the failure action is dispatched and before
        // the error is passed to handleErrors.
        core.storageOperations.clearSharedPreferences()
        core.handleErrors(applicationResult)
      }
    }
  }
}
