/*
 * Describes one push notification as a text body, an optional user image URL and a PushType that
 * says what the notification points to. PushType is sealed, so a when over it can cover every
 * subtype without an else branch, and each subtype carries exactly one string naming its target.
 */
package com.obdavex.connect.services.notifications

/**
 * body is a var and can be replaced after construction, while the image URL and type stay fixed;
 * userImageUrl is null unless given.
 */
class PushProps(
  var body: String,
  val userImageUrl: String? = null,
  val pushType: PushType
) {
  /**
   * Subtypes are plain classes, so two instances with the same id compare by identity and are not
   * equal.
   */
  sealed class PushType {
    /**
     * Message is the only subtype that carries a chat URL rather than an id.
     */
    class Message(
      val chatUrl: String
    ) : PushType()

    /**
     * FriendRequest is keyed by a user id.
     */
    class FriendRequest(
      val userId: String
    ) : PushType()

    /**
     * From here through EventReview, each subtype carries an event id.
     */
    class EventInvite(
      val eventId: String
    ) : PushType()

    class EventAccepted(
      val eventId: String
    ) : PushType()

    class EventUpdate(
      val eventId: String
    ) : PushType()

    class EventRemoved(
      val eventId: String
    ) : PushType()

    class EventComment(
      val eventId: String
    ) : PushType()

    class EventCommentMention(
      val eventId: String
    ) : PushType()

    class EventCommentLike(
      val eventId: String
    ) : PushType()

    class EventCommentReplyLike(
      val eventId: String
    ) : PushType()

    class EventCommentReply(
      val eventId: String
    ) : PushType()

    class EventCommentReplyMention(
      val eventId: String
    ) : PushType()

    class EventReview(
      val eventId: String
    ) : PushType()

    /**
     * From here through PostMention, each subtype carries a post id.
     */
    class PostLike(
      val postId: String
    ) : PushType()

    class PostAdmin(
      val postId: String
    ) : PushType()

    class PostComment(
      val postId: String
    ) : PushType()

    class PostCommentMention(
      val postId: String
    ) : PushType()

    class PostCommentReply(
      val postId: String
    ) : PushType()

    class PostCommentReplyMention(
      val postId: String
    ) : PushType()

    class PostCommentLike(
      val postId: String
    ) : PushType()

    class PostCommentReplyLike(
      val postId: String
    ) : PushType()

    class PostMention(
      val postId: String
    ) : PushType()

    /**
     * From here to the end, each subtype carries an announcement id.
     */
    class Announcement(
      val announcementId: String
    ) : PushType()

    class AnnouncementCommentReply(
      val announcementId: String
    ) : PushType()

    class AnnouncementCommentReplyLike(
      val announcementId: String
    ) : PushType()

    class AnnouncementCommentReplyMention(
      val announcementId: String
    ) : PushType()

    class AnnouncementCommentLike(
      val announcementId: String
    ) : PushType()

    class AnnouncementCommentMention(
      val announcementId: String
    ) : PushType()
  }
}
