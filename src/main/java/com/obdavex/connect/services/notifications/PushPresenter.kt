/*
 * Turns incoming Firebase message data into notification props and registers this device's
 * messaging token with the backend. Token registration runs asynchronously: once Firebase delivers
 * the instance result, the token goes to core.networkOperations and is then dispatched as a
 * UserDeviceIdReceived action. handlePushNotification reads the text, an avatar and a
 * type-specific id from the data map and builds a PushType from them. Each accepted message ends
 * by writing PushProps into core.notificationOperations, the state this class shares with the rest
 * of the app.
 */
package com.obdavex.connect.services.notifications

import com.google.firebase.iid.FirebaseInstanceId
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.UserDeviceIdReceived
import com.obdavex.connect.services.notifications.PushProps.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import com.google.firebase.messaging.RemoteMessage

class PushPresenter(
  private val core: Core,
) {

  /**
   * Returns once the success listener is attached, without suspending; the token work runs later,
   * and nothing is done here if Firebase reports a failure.
   */
  suspend fun registerUserDeviceId() {
    val instanceId = FirebaseInstanceId.getInstance()
    instanceId.instanceId.addOnSuccessListener { instanceIdResult ->
      GlobalScope.launch(Dispatchers.Default) {
        val token = instanceIdResult.token
        core.networkOperations.registerDevice(token)
        core.dispatch(UserDeviceIdReceived(token))
      }
    }
  }

  private fun showPushNotification(
    text: String,
    avatar: String?,
    pushType: PushType
  ) {
    // Bumps the notification counter once per shown notification, then hands the text, avatar and
    // type to notificationOperations.
    core.incrementNotificationCounter()
    core.notificationOperations.pushProps = PushProps(text, avatar, pushType)
  }

  /**
   * Maps a message's data payload to one PushType. Messages without text, with an unknown or
   * absent type, or without the id key their type needs are dropped silently. Example: type
   * event_invite, text Hi, event_id 7, avatar a.png and no user_avatar give PushProps(Hi, null,
   * EventInvite(7)).
   */
  fun handlePushNotification(
    remoteMessage: RemoteMessage
  ) {
    val data = remoteMessage.data
    val accessCode: String
    var avatar: String?
    for ((key, value) in data) {
      // Logs every payload key and value at debug level before any checks, including messages that
      // are later dropped.
      Timber.d("key = $key, value = $value")
    }

    // Text is required for every type; without it no branch runs and the counter stays unchanged.
    accessCode = data["text"] ?: return
    // Default avatar. Several branches below replace it with user_avatar or picture, which yields
    // null when that key is missing, even if avatar was present.
    avatar = data["avatar"]

    // Post types need post_id, event types need event_id, announcement types need announcement_id
    // and friend_request needs user_id; the id is passed on as a string without parsing.
    when (data["type"]) {
      "new_admin_post" -> {
        val id = data["post_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.PostAdmin(id))
      }

      "new_post_comment" -> {
        val id = data["post_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.PostComment(id))
      }

      "new_post_comment_reply" -> {
        val id = data["post_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.PostCommentReply(id))
      }

      "post_mention" -> {
        val id = data["post_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.PostMention(id))
      }

      "like_post" -> {
        val id = data["post_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.PostLike(id))
      }

      "post_comment_mention" -> {
        val id = data["post_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.PostCommentMention(id))
      }

      "post_comment_reply_mention" -> {
        val id = data["post_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.PostCommentReplyMention(id))
      }

      "post_comment_like" -> {
        val id = data["post_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.PostCommentLike(id))
      }

      "post_comment_reply_like" -> {
        val id = data["post_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.PostCommentReplyLike(id))
      }

      "new_event_comment" -> {
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventComment(id))
      }

      "new_event_comment_reply" -> {
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventCommentReply(id))
      }

      "event_comment_mention" -> {
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventCommentMention(id))
      }

      "event_invite" -> {
        // The avatar is replaced before the id check, but a missing event_id still returns before
        // anything is shown.
        avatar = data["user_avatar"]
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventInvite(id))
      }

      "event_comment_reply_mention" -> {
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventCommentReplyMention(id))
      }

      "event_comment_like" -> {
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventCommentLike(id))
      }

      "event_comment_reply_like" -> {
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventCommentReplyLike(id))
      }

      "event_accept" -> {
        avatar = data["user_avatar"]
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventAccepted(id))
      }

      "event_update" -> {
        avatar = data["user_avatar"]
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventUpdate(id))
      }

      "event_remove" -> {
        avatar = data["user_avatar"]
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventRemoved(id))
      }

      "event_review" -> {
        val id = data["event_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.EventReview(id))
      }

      "new_announcement" -> {
        val id = data["announcement_id"] ?: return
        // The picture key replaces the default avatar and is read only after announcement_id is
        // known to be present.
        avatar = data["picture"]
        showPushNotification(accessCode, avatar, PushType.Announcement(id))
      }

      "new_announcement_comment_reply" -> {
        val id = data["announcement_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.AnnouncementCommentReply(id))
      }

      "announcement_comment_mention" -> {
        val id = data["announcement_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.AnnouncementCommentMention(id))
      }

      "announcement_comment_reply_mention" -> {
        val id = data["announcement_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.AnnouncementCommentReplyMention(id))
      }

      "announcement_comment_like" -> {
        val id = data["announcement_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.AnnouncementCommentLike(id))
      }

      "announcement_comment_reply_like" -> {
        val id = data["announcement_id"] ?: return
        showPushNotification(accessCode, avatar, PushType.AnnouncementCommentReplyLike(id))
      }

      "friend_request" -> {
        val id = data["user_id"] ?: return
        avatar = data["user_avatar"]
        // Sets pushProps directly instead of calling showPushNotification, so a friend request
        // leaves the notification counter unchanged.
        core.notificationOperations.pushProps = (
          PushProps(accessCode, avatar, PushType.FriendRequest(id))
        )
      }
    }
  }
}
