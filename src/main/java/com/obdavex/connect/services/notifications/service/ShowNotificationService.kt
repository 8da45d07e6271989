/*
 * Holds the string constants for push notifications: values that name a notification type, and
 * data keys such as the type, chat URL, user, announcement, event and post ids.
 */
package com.obdavex.connect.services.notifications.service

/**
 * Most comment types come as announcement, event and post triples that differ only in the first
 * word of the value.
 */
const val NOTIFICATION_ANNOUNCEMENT_COMMENT_MENTION = "announcement_comment_mention"
const val NOTIFICATION_EVENT_COMMENT_MENTION = "event_comment_mention"
const val NOTIFICATION_POST_COMMENT_MENTION = "post_comment_mention"

/**
 * Reply values start with "new_", but mention, reply-mention and like values do not. So a value
 * cannot be built from the constant's name or a shared pattern, and each must be used as written.
 */
const val NOTIFICATION_ANNOUNCEMENT_COMMENT_REPLY = "new_announcement_comment_reply"
const val NOTIFICATION_EVENT_COMMENT_REPLY = "new_event_comment_reply"
const val NOTIFICATION_POST_COMMENT_REPLY = "new_post_comment_reply"

const val NOTIFICATION_ANNOUNCEMENT_COMMENT_REPLY_MENTION = "announcement_comment_reply_mention"
const val NOTIFICATION_EVENT_COMMENT_REPLY_MENTION = "event_comment_reply_mention"
const val NOTIFICATION_POST_COMMENT_REPLY_MENTION = "post_comment_reply_mention"

const val NOTIFICATION_ANNOUNCEMENT_COMMENT_REPLY_LIKE = "announcement_comment_reply_like"
const val NOTIFICATION_EVENT_COMMENT_REPLY_LIKE = "event_comment_reply_like"
const val NOTIFICATION_POST_COMMENT_REPLY_LIKE = "post_comment_reply_like"

const val NOTIFICATION_ANNOUNCEMENT_COMMENT_LIKE = "announcement_comment_like"
const val NOTIFICATION_EVENT_COMMENT_LIKE = "event_comment_like"
const val NOTIFICATION_POST_COMMENT_LIKE = "post_comment_like"

const val NOTIFICATION_EVENT_COMMENT = "new_event_comment"
const val NOTIFICATION_POST_COMMENT = "new_post_comment"
const val NOTIFICATION_NEW_ANNOUNCEMENT = "new_announcement"
const val NOTIFICATION_EVENT_REVIEW = "event_review"

/**
 * This value is the same string as the data key that PushNotificationService checks to choose the
 * chat route.
 */
const val NOTIFICATION_MESSAGE_TYPE = "message"
const val NOTIFICATION_FRIENDS_REQUEST_TYPE = "friend_request"
/**
 * The word order differs from the comment-like values: "like_post" here, "post_comment_like"
 * above.
 */
const val NOTIFICATION_POST_LIKE_TYPE = "like_post"
const val NOTIFICATION_POST_MENTION = "post_mention"
const val NOTIFICATION_EVENT_ACCEPT_TYPE = "event_accept"
const val NOTIFICATION_EVENT_INVITE_TYPE = "event_invite"
const val NOTIFICATION_EVENT_UPDATE_TYPE = "event_update"
/**
 * The value is "event_remove", not "event_removed", so comparisons must use this constant.
 */
const val NOTIFICATION_EVENT_REMOVED_TYPE = "event_remove"
const val NOTIFICATION_POST_ADMIN_TYPE = "new_admin_post"

const val NOTIFICATION_TYPE_KEY = "notification_type"
const val NOTIFICATION_CHAT_URL_KEY = "chat_url"
const val NOTIFICATION_USER_ID_KEY = "user_id"
const val NOTIFICATION_ANNOUNCEMENT_ID_KEY = "announcement_id"
const val NOTIFICATION_EVENT_ID_KEY = "event_id"
const val NOTIFICATION_POST_ID_KEY = "post_id"


private const val CHANNEL_NOTIFICATIONS_NAME = "Notifications"
