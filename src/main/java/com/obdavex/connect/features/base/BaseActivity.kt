/*
 * Common base for the app's activities. It takes its dependency container from the application
 * object, resolves Core from it, and registers itself with Core on creation. It then serves the
 * ActivityOperations calls by showing long toasts and starting view intents for links. Toasts are
 * posted to the main dispatcher in lifecycleScope, so a request can come from any thread, and a
 * pending toast is dropped once the activity's lifecycle is destroyed.
 */
package com.obdavex.connect.features.base

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obdavex.connect.R
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.operations.ActivityOperations
import com.obdavex.connect.core.operations.ActivityOperations.ToastType
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.utils.extensions.openLinkInBrowser
import com.obdavex.connect.utils.extensions.openLinkOnlyInBrowser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

abstract class BaseActivity : AppCompatActivity(), KodeinAware, ActivityOperations {
  /**
   * Lazy, so the application's container is read only on first access and not during construction.
   */
  override val kodein: Kodein by lazy { ConnectionsApp.getInstance().kodein }
  val core: Core by instance()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs after super.onCreate, so the activity is already created when Core receives it.
    core.registerActivity(this)
  }

  override fun showToast(toastType: ToastType) {
    lifecycleScope.launch(Dispatchers.Main) {
      // The when has no else branch, so each ToastType subtype needs its own string here for this
      // to compile.
      val toastText: String = when (toastType) {
        is ToastType.NoInternetConnection -> getString(R.string.no_internet_toast)
        is ToastType.NoAuthToken -> getString(R.string.no_auth_token_toast)
        is ToastType.FileNotFound -> getString(R.string.request_file_not_found)
        is ToastType.VideoCompressionFailed -> getString(R.string.video_compression_failed_toast)
        is ToastType.VideoDurationException -> getString(R.string.video_duration_exception_toast)
      }

      Toast.makeText(this@BaseActivity, toastText, Toast.LENGTH_LONG).show()
    }
  }

  override fun onBackPressed() {
    // While disableBackButton is true, back presses are swallowed and the activity stays open.
    if (!disableBackButton) {
      super.onBackPressed()
    }
  }

  override fun showToast(text: String?) {
    lifecycleScope.launch(Dispatchers.Main) {
      Toast.makeText(this@BaseActivity, text, Toast.LENGTH_LONG).show()
    }
  }

  override fun openLink(url: String?) {
    openLinkInBrowser(url)
  }

  override fun openCalendarLink(calendarId: String?) {
    // The id is interpolated as is, so a null id puts the text null into the query.
    val url = "https://www.google.com/calendar/render?cid=$calendarId"
    openLinkOnlyInBrowser(url)
  }

  override fun openQuestDeeplink(questId: String) {
    try {
      // getApplicationInfo throws NameNotFoundException when the package is not installed, which
      // sends control to the store-page fallback below. If the package is installed but disabled,
      // neither intent is started.
      val mvaAppInfo: ApplicationInfo? = packageManager?.getApplicationInfo("com.obdavex.mva", 0)
      if (mvaAppInfo?.enabled == true) {
        val uri = Uri.parse("com.obdavex.mvacademy://quests/$questId")
        val intent = Intent(Intent.ACTION_VIEW).apply {
          data = uri
        }

        startActivity(intent)
      }
    } catch (e: PackageManager.NameNotFoundException) {
      val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.obdavex.mva")
      val intent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
      }

      startActivity(intent)
    }
  }

  override fun openInstagramLink(instagramUserId: String) {
    openLinkInBrowser("https://www.instagram.com/$instagramUserId/")
  }
}
