/*
 * Keeps one map of events, keyed by event id, and updates it in a Redux-style reducer as feed,
 * topic, review, comment, invite and login actions arrive. reduce picks a case by action type and
 * sends most cases through the addEvents overloads, addEvent or updateEvent, which all write into
 * that same map. Writing with += or an indexed set replaces any earlier entry with the same id, so
 * the newest response wins. clear puts in a fresh empty map rather than emptying the old one.
 */
package com.obdavex.connect.features.events.state

import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.actions.MutualEventsAndQuestsLoaded
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.comments.actions.EventCommentDeleted
import com.obdavex.connect.features.comments.actions.EventCommentSent
import com.obdavex.connect.features.comments.actions.EventDetailsFromPushLoaded
import com.obdavex.connect.features.event_create.actions.CreateEventFinished
import com.obdavex.connect.features.event_details.actions.EventReviewed
import com.obdavex.connect.features.event_invitees.actions.MembersInvited
import com.obdavex.connect.features.feed.actions.FeedLoaded
import com.obdavex.connect.features.feed.actions.FeedRefreshed
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadedMore
import com.obdavex.connect.features.topic_feed.actions.TopicFeedRefreshed
import com.obdavex.connect.fragment.EventFragment
import com.obdavex.connect.fragment.EventItemsFragment
import com.obdavex.connect.fragment.FeedFragment
import com.obdavex.connect.network.api.EventResponse
import com.obdavex.connect.network.api.events.Events
import com.obdavex.connect.user.GetMutualEventsQuery

class GlobalEventsState(
  var events: MutableMap<String, EventResponse> = mutableMapOf()
) : BaseState {

  /**
   * An action with no matching case falls through the when and leaves the map unchanged.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is MutualEventsAndQuestsLoaded -> {
        action.queryResult.userById?.mutualEvents?.edges?.let { edgeList ->
          events += edgeList.map { edge -> edge.node.fragments.eventFragment.id to EventResponse(edge.node.fragments.eventFragment) }
        }
      }

      is EventDetailsFromPushLoaded -> {
        action.queryResult.event?.fragments?.eventFragment?.let { event ->
          addEvent(EventResponse(event))
        }
      }

      is EventCommentSent ->
        events[action.eventId]?.let {
          // The comment count changes only for an event already in the map; an unknown eventId is
          // ignored.
          val event = it.copy(commentsCount = it.commentsCount + 1)
          events[action.eventId] = event
        }

      is EventCommentDeleted ->
        events[action.eventId]?.let {
          // The decrement is clamped at zero, so a count of 0 stays 0 instead of becoming -1.
          val event = it.copy(commentsCount = (it.commentsCount - 1).coerceAtLeast(0))
          events[action.eventId] = event
        }

      is EventReviewed ->
        action.mutationResult.createEventReview?.event?.fragments?.eventFragment?.let { event ->
          events[event.id] = EventResponse(event)
        }

      is AppMainDataRefreshed -> {
        // associateBy keys each fragment by its id; if the list holds the same id twice, the later
        // one is kept.
        action.queryResult.eventsToReview?.let { eventsToReview ->
          events += eventsToReview.map { it.fragments.eventFragment }
            .associateBy(EventFragment::id, ::EventResponse)
        }
      }

      is UserLoggedIn -> {
        // This is the same merge as for AppMainDataRefreshed, taken from the login result.
        action.queryResult.eventsToReview?.let { eventsToReview ->
          events += eventsToReview.map { it.fragments.eventFragment }
            .associateBy(EventFragment::id, ::EventResponse)
        }
      }

      is CreateEventFinished ->
        addEvent(action.mutationResult.createEvent)

      // Topic action
      is TopicFeedRefreshed ->
        addEvents(action.queryResult.topic?.feed?.fragments?.feedFragment)

      // Topic action
      is TopicFeedLoadedMore ->
        addEvents(action.queryResult.topic?.feed?.fragments?.feedFragment)

      is FeedRefreshed ->
        addEvents(action.queryResult)

      is FeedLoaded ->
        addEvents(action.queryResult)

      is MembersInvited ->
        action.event.createInvites?.fragments?.eventFragment
          ?.let { updateEvent(EventResponse(it)) }
    }
  }

  /**
   * A null fragment or null edges adds nothing.
   */
  fun addEvents(eventsFragment: EventItemsFragment?) {
    eventsFragment?.edges?.let { edges ->
      events += edges.map { edge ->
        edge.node.fragments.eventFragment.id to
          EventResponse(edge.node.fragments.eventFragment)
      }
    }
  }

  /**
   * The nodes are stored as they are, with no EventResponse wrapping, keyed by their own id.
   */
  internal fun addEvents(eventsResponse: Events.Response.EventsResponse) {
    events += eventsResponse.edges.map { edge ->
      edge.node.id to edge.node
    }
  }

  fun addEvents(eventsResponse: GetMutualEventsQuery.Data) {
    eventsResponse.userById?.mutualEvents?.edges?.let { edgeList ->
      events += edgeList.map { edge -> edge.node.fragments.eventFragment.id to EventResponse(edge.node.fragments.eventFragment) }
    }
  }

  /**
   * This inserts the event or overwrites the entry with the same id.
   */
  fun addEvent(eventsResponse: EventResponse) {
    events[eventsResponse.id] = eventsResponse
  }

  fun addEvents(feedResponse: FeedFragment?) {
    // Feed items that are not events have a null asEvent and are dropped by filterNotNull. A null
    // feed or null edges gives an empty list, so nothing is added.
    events += feedResponse?.edges?.map {
      it.node.asEvent?.let { event ->
        event.fragments.eventFragment.id to
          EventResponse(event.fragments.eventFragment)
      }
    }?.filterNotNull().orEmpty()
  }

  /**
   * Unlike addEvent, this only replaces events that are already stored. An event not yet in the
   * map is not added, so MembersInvited never adds new events.
   */
  fun updateEvent(event: EventResponse) {
    if (events.containsKey(event.id)) {
      events[event.id] = event
    }
  }

  fun clear() {
    // This assigns a new map instead of calling clear on the old one, so any code still holding
    // the old map keeps its entries.
    events = mutableMapOf()
  }
}
