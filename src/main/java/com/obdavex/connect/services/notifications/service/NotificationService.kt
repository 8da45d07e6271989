/*
 * Turns push properties into Android system notifications. Assigning `pushProps` fires the
 * observer, which picks a localized title for the push type and, for chat messages, rewrites the
 * body. It then wraps the result in a `NotificationModel` and hands it to a coroutine on the
 * Default dispatcher. That coroutine registers the channel on Android O and later, loads the
 * sender image or a placeholder, and attaches a tap intent that opens `MainActivity` with extras
 * naming the push type and its target id. It then posts the notification under a random id from 0
 * to 999.
 */
package com.obdavex.connect.services.notifications.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.obdavex.connect.R
import com.obdavex.connect.core.operations.NotificationOperations
import com.obdavex.connect.features.main_activity.ui.MainActivity
import com.obdavex.connect.services.notifications.NotificationModel
import com.obdavex.connect.services.notifications.PushProps
import com.obdavex.connect.utils.image.ImageLoaderManager
import kotlin.properties.Delegates
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the context and the observed `pushProps`. The observable's initial value never
 * triggers the callback, so nothing is shown until the first assignment. Assigning null runs the
 * callback, but `let` skips it, so no notification is posted.
 */
class NotificationService(private val context: Context) : NotificationOperations {
    // Every assignment of new push properties shows a notification for them
    override var pushProps: PushProps?  by Delegates.observable<PushProps?>(
        PushProps(
        "unspecified",
        "",
        PushProps.PushType.Message("")
    )){ _, _, newValue ->
        newValue?.let { showNotificationObserver(pushProps = it) }
    }

    /**
     * Runs on whatever thread assigned `pushProps`. Only string lookups happen here; the slower
     * image loading and posting are handed to `showNotification`. The title comes from a `when`
     * over the push type. Several types share a title resource: every like type uses
     * `push_post_like_title`, and most reply and mention types use `push_event_comments_mention`.
     */
    private fun showNotificationObserver(pushProps: PushProps){
        // Used as an expression without `else`, so the compiler requires one branch per subtype of
        // the sealed `PushType`. Adding a new push type fails to compile until it gets a title
        // here and, like every other type, a branch in `createPendingIntent`.
        val title : String = when(pushProps.pushType){
            is PushProps.PushType.Message -> {
                // Replaces the body on the passed object itself, so the instance the caller
                // assigned holds the formatted text afterwards. The original body is the format
                // argument: a body "hi" becomes the message-body resource text with "hi" inserted.
                pushProps.body = context.getString(R.string.push_user_sent_message_body, pushProps.body)
                context.getString(R.string.push_user_sent_message_title)
            }
            is PushProps.PushType.FriendRequest ->
                context.getString(R.string.push_user_sent_friend_request_title)
            is PushProps.PushType.EventInvite ->
                context.getString(R.string.push_new_event_invitation_title)
            is PushProps.PushType.EventAccepted ->
                context.getString(R.string.push_event_accepted_title)
            is PushProps.PushType.EventUpdate ->
                context.getString(R.string.push_event_updated_title)
            is PushProps.PushType.EventRemoved ->
                context.getString(R.string.push_event_removed_title)
            is PushProps.PushType.EventReview ->
                context.getString(R.string.push_event_review_title)
            is PushProps.PushType.PostLike ->
                context.getString(R.string.push_post_like_title)
            is PushProps.PushType.PostAdmin ->
                context.getString(R.string.push_admin_post_title)
            is PushProps.PushType.PostComment ->
                context.getString(R.string.push_post_new_comment_title)
            is PushProps.PushType.PostCommentMention ->
                context.getString(R.string.push_post_mention_title)
            is PushProps.PushType.PostMention ->
                context.getString(R.string.push_post_mention_title)
            is PushProps.PushType.EventCommentMention ->
                context.getString(R.string.push_event_comments_mention)
            is PushProps.PushType.EventComment ->
                context.getString(R.string.push_event_comment)
            is PushProps.PushType.Announcement ->
                context.getString(R.string.push_post_new_announcement_title)
            is PushProps.PushType.EventCommentLike ->
                context.getString(R.string.push_post_like_title)
            is PushProps.PushType.EventCommentReplyLike ->
                context.getString(R.string.push_post_like_title)
            is PushProps.PushType.EventCommentReply ->
                context.getString(R.string.push_comment_new_reply)
            is PushProps.PushType.EventCommentReplyMention ->
                context.getString(R.string.push_event_comments_mention)
            is PushProps.PushType.PostCommentReply ->
                context.getString(R.string.push_event_comments_mention)
            is PushProps.PushType.PostCommentReplyMention ->
                context.getString(R.string.push_event_comments_mention)
            is PushProps.PushType.PostCommentLike ->
                context.getString(R.string.push_post_like_title)
            is PushProps.PushType.PostCommentReplyLike ->
                context.getString(R.string.push_post_like_title)
            is PushProps.PushType.AnnouncementCommentReply ->
                context.getString(R.string.push_event_comments_mention)
            is PushProps.PushType.AnnouncementCommentReplyLike ->
                context.getString(R.string.push_post_like_title)
            is PushProps.PushType.AnnouncementCommentReplyMention ->
                context.getString(R.string.push_event_comments_mention)
            is PushProps.PushType.AnnouncementCommentLike ->
                context.getString(R.string.push_post_like_title)
            is PushProps.PushType.AnnouncementCommentMention ->
                context.getString(R.string.push_event_comments_mention)
        }

        // Reads `pushProps.body` after the rewrite above, so message notifications show the
        // formatted text. The push type travels as `extra` so the tap intent can be built from it
        // later.
        showNotification(context,
            NotificationModel(
                title = title,
                message = pushProps.body,
                memberImage = pushProps.userImageUrl,
                extra = pushProps.pushType
            )
        )
    }

    private fun showNotification(
        context: Context,
        notificationModel: NotificationModel
    ) {
        // A fresh scope is created per notification and bound to no lifecycle. The call returns at
        // once, and the coroutine runs to completion independently of this service. The Default
        // dispatcher keeps the image fetch off the assigning thread.
        CoroutineScope(Dispatchers.Default).launch {
            buildAndShowNotification(context, notificationModel)
        }
    }

    private suspend fun buildAndShowNotification(
        context: Context,
        notificationModel: NotificationModel
    ) {
        // The channel is registered on every post before `notify`, so the notification always has
        // a channel to land in on Android O and later.
        val notificationManager = createNotificationManager()
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationChannelId = context.getString(R.string.default_notification_channel_id)

        // `PRIORITY_HIGH` governs pre-O devices, where channels do not exist; the channel's
        // importance governs newer ones. `setAutoCancel` removes the notification once it is
        // tapped. `setLargeIcon` waits for `getBitmapFromUrl`, so the notification is not posted
        // until the image is loaded or the placeholder is decoded.
        val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
            .setContentTitle(notificationModel.title)
            .setContentText(notificationModel.message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setSmallIcon(R.drawable.ic_send_message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setChannelId(notificationChannelId)
            .setContentIntent(createPendingIntent(notificationModel.extra))
            .setLargeIcon(
                getBitmapFromUrl(notificationModel.memberImage)
            )

        // This value is the notification id, not a channel. Because it is drawn at random from 0
        // to 999, successive pushes normally appear as separate entries. Two posts that draw the
        // same number share an id, and the later one replaces the earlier.
        val channelId: Int = Random.nextInt(0, 1000)
        notificationManager.notify(
            channelId,
            notificationBuilder.build()
        )
    }

    /**
     * Besides fetching the system `NotificationManager`, registers the default channel.
     * Registering an id that already exists does not create a second channel.
     */
    private fun createNotificationManager(): NotificationManager {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // `NotificationChannel` exists only from API 26, so older devices skip registration and
        // rely on the builder's priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannelId = context.getString(R.string.default_notification_channel_id)
            // The channel id comes from the same string resource the builder uses; the two must
            // match, or posts would target an unregistered channel. "Notifications" is the name
            // users see in system settings.
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                "Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        return notificationManager
    }

    /**
     * Always returns a bitmap for the large icon. A null, empty or whitespace-only URL, such as ""
     * or "  ", decodes the bundled `ic_user_placeholder`; any other value goes to
     * `ImageLoaderManager` unchanged.
     */
    private fun getBitmapFromUrl(userImage: String?): Bitmap {
        val bitmap = when {
            userImage.isNullOrBlank() -> {
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_user_placeholder)
            }
            else -> {
                ImageLoaderManager.getBitmapFromUrl(context,userImage)
            }
        }
        return bitmap
    }

    /**
     * Builds the tap action that reopens `MainActivity`. It adds a `notification_type` string and
     * one id extra, whose key depends on the type family: `chat_url`, `user_id`, `event_id`,
     * `post_id` or `announcement_id`. `PostCommentReply` and `PostCommentReplyMention` both write
     * "new_post_comment_reply", so their intents carry the same type string.
     */
    private fun createPendingIntent(pushType: PushProps.PushType): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        // Used as a statement. Each branch mutates the same `intent` through chained `putExtra`
        // calls, and the returned value is discarded.
        when(pushType){
            is PushProps.PushType.Message -> intent.putExtra("notification_type","message")
                .putExtra("chat_url",pushType.chatUrl)
            is PushProps.PushType.FriendRequest -> intent.putExtra("notification_type","friend_request")
                .putExtra("user_id",pushType.userId)
            is PushProps.PushType.EventInvite -> intent.putExtra("notification_type","event_invite")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.EventAccepted -> intent.putExtra("notification_type","event_accept")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.EventUpdate -> intent.putExtra("notification_type","event_update")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.EventRemoved -> intent.putExtra("notification_type","event_remove")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.EventCommentMention -> intent.putExtra("notification_type","event_comment_mention")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.EventComment -> intent.putExtra("notification_type","new_event_comment")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.EventReview -> intent.putExtra("notification_type","event_review")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.PostLike -> intent.putExtra("notification_type","like_post")
                .putExtra("post_id",pushType.postId)
            is PushProps.PushType.PostCommentMention -> intent.putExtra("notification_type","post_comment_mention")
                .putExtra("post_id",pushType.postId)
            is PushProps.PushType.PostComment -> intent.putExtra("notification_type","new_post_comment")
                .putExtra("post_id",pushType.postId)
            is PushProps.PushType.PostAdmin -> intent.putExtra("notification_type","new_admin_post")
                .putExtra("post_id",pushType.postId)
            is PushProps.PushType.PostMention -> intent.putExtra("notification_type","post_mention")
                .putExtra("post_id",pushType.postId)
            is PushProps.PushType.Announcement -> intent.putExtra("notification_type","new_announcement")
                .putExtra("announcement_id",pushType.announcementId)
            is PushProps.PushType.EventCommentLike -> intent.putExtra("notification_type","event_comment_like")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.EventCommentReplyLike -> intent.putExtra("notification_type","event_comment_reply_like")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.EventCommentReply -> intent.putExtra("notification_type","new_event_comment_reply")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.EventCommentReplyMention -> intent.putExtra("notification_type","event_comment_reply_mention")
                .putExtra("event_id",pushType.eventId)
            is PushProps.PushType.PostCommentReply -> intent.putExtra("notification_type","new_post_comment_reply")
                .putExtra("post_id",pushType.postId)
            is PushProps.PushType.PostCommentReplyMention -> intent.putExtra("notification_type","new_post_comment_reply")
                .putExtra("post_id",pushType.postId)
            is PushProps.PushType.PostCommentLike -> intent.putExtra("notification_type","post_comment_like")
                .putExtra("post_id",pushType.postId)
            is PushProps.PushType.PostCommentReplyLike -> intent.putExtra("notification_type","post_comment_reply_like")
                .putExtra("post_id",pushType.postId)
            is PushProps.PushType.AnnouncementCommentReply -> intent.putExtra("notification_type","new_announcement_comment_reply")
                .putExtra("announcement_id",pushType.announcementId)
            is PushProps.PushType.AnnouncementCommentReplyLike -> intent.putExtra("notification_type","announcement_comment_reply_like")
                .putExtra("announcement_id",pushType.announcementId)
            is PushProps.PushType.AnnouncementCommentReplyMention -> intent.putExtra("notification_type","announcement_comment_reply_mention")
                .putExtra("announcement_id",pushType.announcementId)
            is PushProps.PushType.AnnouncementCommentLike -> intent.putExtra("notification_type","announcement_comment_like")
                .putExtra("announcement_id",pushType.announcementId)
            is PushProps.PushType.AnnouncementCommentMention -> intent.putExtra("notification_type","announcement_comment_mention")
                .putExtra("announcement_id",pushType.announcementId)
        }
        // If `MainActivity` is already on top of its task, the intent is delivered to that
        // instance rather than starting a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The request code is random from 0 to 999 so that notifications get distinct
        // `PendingIntent`s. These intents differ only in extras, which intent matching ignores. If
        // two notifications draw the same code, `FLAG_UPDATE_CURRENT` overwrites the existing
        // one's extras, and both notifications then open with the newest data.
        return PendingIntent.getActivity(
            context, Random.nextInt(0, 1000), intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
