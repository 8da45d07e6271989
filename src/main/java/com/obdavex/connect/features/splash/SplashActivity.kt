/*
 * Routing waits only for the remote config task to finish, not to succeed, because
 * addOnCompleteListener also runs when the fetch fails. After that, core.isUserAuthorized() runs
 * in a GlobalScope coroutine, and its result decides how ActivityRouter.showMain opens the main
 * screen.
 */
package com.obdavex.connect.features.splash

import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.core.operations.ActivityOperations
import com.obdavex.connect.features.base.BaseActivity
import com.obdavex.connect.services.routing.ActivityRouter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Fetches the remote config, then opens the main screen depending on whether the user is authorized
 */
class SplashActivity : BaseActivity() {
  override var disableBackButton = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    remoteConfig()
  }

  private fun remoteConfig() {
    val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
      GlobalScope.launch {
        val isAuthorized = core.isUserAuthorized()
        ActivityRouter.showMain(this@SplashActivity, isAuthorized)
      }
    }
  }

  /**
   * Link and toast requests are accepted but do nothing while this activity is shown.
   */
  override fun openLink(url: String?) {
  }

  override fun showToast(text: String?) {
  }

  override fun showToast(toastType: ActivityOperations.ToastType) {
  }
}
