/*
 * Runs the Instagram connect flow. build exposes the loading flag from the main state. connect
 * posts the auth URL and a token callback as a one-shot event, then opens the Instagram screen.
 * tokenReceived marks loading, exchanges the code for a profile, stores its long-lived token,
 * sends the profile to the server and pops the screen.
 */
package com.obdavex.connect.features.instagram.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.instagram.actions.InstagramProfileConnected
import com.obdavex.connect.features.instagram.actions.InstagramStartedLoading
import com.obdavex.connect.features.instagram.ui.InitialInstagramProps
import com.obdavex.connect.features.instagram.ui.InstagramProps
import com.obdavex.connect.utils.CommandWith

class InstagramPresenter(val core: Core) : BasePresenter<InstagramProps>(core) {

  override fun build(): InstagramProps =
    InstagramProps(
      isLoading = core.readState.main.isInstagramLoading
    )

  fun connect() {
    core.instagramSingleEvent.postValue(
      InitialInstagramProps(
        authUrl = core.instagramOperations.authUrl,
        tokenReceived = CommandWith(this::tokenReceived)
      )
    )
    core.routingOperations.openInstagram()
  }

  private suspend fun tokenReceived(code: String) {
    core.dispatch(InstagramStartedLoading())
    // If no profile comes back, nothing is stored or sent, and the screen just closes.
    core.instagramOperations.getProfile(code)
      ?.let { authWithUserInfo ->
        core.storageOperations.setInstagramAccessToken(authWithUserInfo.longLivedToken)
        when (val result = core.networkOperations.updateInstagram(authWithUserInfo)) {
          is NetworkOperations.Result.Data -> {
            core.dispatch(InstagramProfileConnected(result.value))
            core.popCurrentScreen()
          }
          else ->
            core.handleErrors(result)
        }
      }
      ?: core.popCurrentScreen()
  }
}
