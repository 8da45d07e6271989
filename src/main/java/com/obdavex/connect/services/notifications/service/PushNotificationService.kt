/*
 * Handles Firebase Cloud Messaging callbacks and routes each incoming push. A push whose data has
 * a "message" entry is read as a chat push: sender and channel are taken from its "sendbird" JSON,
 * packed into PushProps and given to the notification helper. Every other push goes to the core's
 * push presenter, and each new token is passed to the core.
 */
package com.obdavex.connect.services.notifications.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.core.Core
import com.obdavex.connect.services.notifications.PushProps
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import timber.log.Timber

class PushNotificationService : FirebaseMessagingService(), KodeinAware {

  /**
   * Lazy, so the app's Kodein container is looked up only when an injected property is first read,
   * not when the service is built.
   */
  override val kodein: Kodein by lazy { ConnectionsApp.instance.kodein }

  private val notificationHelper: NotificationService by instance()
  private val core: Core by instance()

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // Only the presence of a "message" entry picks the chat route; its text does not affect the
    // choice.
    if (remoteMessage.data["message"] != null) {
      showSendBirdNotification(remoteMessage)
    } else {
      core.pushPresenter.handlePushNotification(remoteMessage)
    }
  }

  private fun showSendBirdNotification(remoteMessage: RemoteMessage) {
    val messageText = remoteMessage.data["message"]
    messageText?.let {
      val message: String = it

      val sendbird = remoteMessage.data["sendbird"]

      val sendBirdObject: JsonObject? = if (sendbird != null) {
        JsonParser().parse(sendbird) as JsonObject
      } else null
      Timber.d(message)
      Timber.d(sendBirdObject?.toString())

      // Example: for sendbird
      // {"sender":{"name":"Ann","profile_url":"p"},"channel":{"channel_url":"c"}}, this gives
      // senderName "Ann", senderImage "p" and channelUrl "c".
      val senderName = sendBirdObject?.get("sender")?.asJsonObject?.get("name")?.asString!!
      // The profile image may be absent and stays nullable. Plain calls on sendBirdObject compile
      // here because the chain above makes it known non-null.
      val senderImage = sendBirdObject.get("sender")?.asJsonObject?.get("profile_url")?.asString
      val channelUrl = sendBirdObject.get("channel")?.asJsonObject?.get("channel_url")?.asString!!

      notificationHelper.pushProps = (
          PushProps(
              senderName, senderImage, PushProps.PushType.Message(channelUrl)
          )
      )
    }
  }

  override fun onNewToken(token: String) {
    Timber.d(token)
    // The core gets each token Firebase issues.
    core.registerPushToken(token)
  }

}
