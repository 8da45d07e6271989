/*
 * Sends Redux actions to Segment as named events with properties, and identifies or resets the
 * Segment user. trackEvent maps each recognised action type to one event name, or two for a post
 * with a topic. It adds the action's ids and titles on top of base app properties. identify
 * attaches names as traits to the member id. reset logs a logout event through trackEvent before
 * clearing Segment's state, so that event still carries the old identity.
 */
package com.obdavex.connect.services.analytics

import android.content.Context
import com.obdavex.connect.core.actions.MemberApprovedFriendRequest
import com.obdavex.connect.core.actions.UserLoggedOut
import com.obdavex.connect.core.actions.UserTelegramOpened
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.announcements.actions.AnnouncementActionClicked
import com.obdavex.connect.features.comments.actions.PostCommentSent
import com.obdavex.connect.features.event_create.actions.CreateEventFinished
import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.features.event_details.actions.EventAccepted
import com.obdavex.connect.features.event_details.actions.EventReviewed
import com.obdavex.connect.features.events_my.actions.CalendarSynced
import com.obdavex.connect.features.feed.actions.FeedPostReacted
import com.obdavex.connect.features.feed.actions.FeedPostReactedWithLike
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.post_create.actions.PostCreated
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReacted
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.telegram.actions.TelegramNicknameSaveSuccessful
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import java.util.Locale

/**
 * Every Segment call goes through Analytics.with on this context.
 */
class SegmentAnalyticsService(
  val context: Context
) : AnalyticsOperations {
  override fun identify(memberAuth0Id: String, firstName: String?, lastName: String?) {
    // First and last name may be null, since the interface allows it, and are stored as traits
    // next to the id.
    val traits = Traits().putFirstName(firstName).putLastName(lastName)
    // Later track calls on the same Analytics instance are attributed to memberAuth0Id.
    Analytics.with(context).identify(memberAuth0Id, traits, null)
  }

  override fun reset() {
    // The logout event is tracked first so it is still attributed to the current member. reset
    // then clears the stored identity, and later events stay anonymous until identify runs again.
    trackEvent(UserLoggedOut())
    Analytics.with(context).reset()
  }

  override fun trackEvent(action: ReduxAction) {
    // A new Properties is built on each call, so keys from one event never carry into another.
    // app_name, app_version and platform go on every event this method sends.
    val properties = Properties()
      .putValue("app_name", "connections")
      .putValue("app_version", "2.6.0")
      .putValue("platform", "android")

    val analytics = Analytics.with(context)
    // An action that matches no branch sends nothing. As a result, the middleware's catch-all
    // trackEvent only reaches Segment for the types listed here.
    when (action) {
      is AnnouncementActionClicked -> analytics.track(
        "announcement_card_clicked",
        properties
          .putValue("announcement_id", action.announcementResponse.id)
          .putValue("announcement_title", action.announcementResponse.title)
          .putValue("url", action.announcementResponse.link)
      )
      is AnnouncementReacted -> analytics.track(
        "announcement_reacted",
        properties
          .putValue("announcement_id", action.announcement.id)
          .putValue("announcement_title", action.announcement.title)
          .putValue("reaction", Reaction.LIKE.toString().lowercase(Locale.ROOT))
          .putValue("url", action.announcement.link)
      )
      is CalendarSynced -> analytics.track(
        "calendar_synced",
        properties.putValue("calendar_provider", "google")
      )
      is CreateEventFinished -> analytics.track(
        "event_created",
        properties
          .putValue("event_id", action.mutationResult.createEvent.id)
          .putValue("event_name", action.mutationResult.createEvent.title)
          .putValue(
            "image_source",
            if (action.photo is CreateEventState.Photo.ByUnsplash) "unsplash" else "device"
          )
      )
      is EventReviewed -> analytics.track(
        "event_reviewed",
        properties
          .putValue("event_id", action.eventId)
          .putValue("event_name", action.mutationResult.createEventReview?.event?.fragments?.eventFragment?.title)
          .putValue("rating", action.mutationResult.createEventReview?.rating)
      )
      is EventAccepted -> {
        // If acceptEvent or its fragments are null, no event_rsvped is sent at all.
        action.mutationResult.acceptEvent?.fragments?.eventFragment?.let {
          analytics.track(
            "event_rsvped",
            properties
              .putValue("event_id", it.id)
              .putValue("event_name", it.title)
          )
        }
      }
      is MemberApprovedFriendRequest -> {
        analytics.track(
          "friend_added",
          properties
            .putValue("friend_user_id", action.queryResult.approvePrimaryRequest.auth0UserId)
        )
      }
      is PostCommentSent -> analytics.track(
        "post_commented",
        properties
          .putValue("comment_text", action.mutationResult.createPostComment?.fragments?.postComment?.text)
          .putValue("post_id", action.postId)
          .putValue("network", action.networkName)
      )
      is PostCreated -> {
        // putValue adds to the same properties object and returns it. After this call the object
        // still holds post_text, post_id and network.
        analytics.track(
          "post_created",
          properties
            .putValue("post_text", action.postResponse.text)
            .putValue("post_id", action.postResponse.id)
            .putValue("network", action.postResponse.network?.title)
        )
        // topic_tagged reuses that filled object, so it also carries post_text. network and
        // post_id are put again with the same values, and network_id and topic_name are added. A
        // post without a topic sends only post_created.
        action.postResponse.topic?.let {
          analytics.track(
            "topic_tagged",
            properties
              .putValue("network", action.postResponse.network?.title)
              .putValue("network_id", action.postResponse.network?.id)
              .putValue("post_id", action.postResponse.id)
              .putValue("topic_name", it.title)
          )
        }
      }
      is FeedPostReactedWithLike -> analytics.track(
        "post_reacted",
        properties
          .putValue("reaction", Reaction.LIKE.toString().lowercase(Locale.ROOT))
          .putValue("post_id", action.postId)
          .putValue("network", action.networkName)
      )
      is FeedPostReacted -> analytics.track(
        "post_reacted",
        properties
          .putValue("reaction", action.reaction.toString().lowercase(Locale.ROOT))
          .putValue("post_id", action.postId)
          .putValue("network", action.networkName)
      )
      is UserLoggedIn -> analytics.track(
        "user_logged_in",
        properties
          .putValue("reaction", action.identityProvider.name)
      )
      is UserLoggedOut -> analytics.track(
        "user_logged_out",
        properties
      )
      is UserTelegramOpened -> analytics.track(
        "telegram_contact_clicked",
        properties
          .putValue("contact_telegram_user_name", action.userTelegramId)
          .putValue("contact_user_id", action.userAuth0Id)
      )
      is TelegramNicknameSaveSuccessful -> analytics.track(
        "telegram_profile_added",
        properties
          .putValue("telegram_user_name", action.mutationResult.updateProfile?.fragments?.memberFragment?.telegram ?: "")
      )
    }
  }
}
