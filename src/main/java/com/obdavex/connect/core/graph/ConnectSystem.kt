/*
 * Central entry point to the data graph. It keeps the Core, reads state through core.readState on
 * every access, and hands out controller objects, each constructed with this instance. Apart from
 * login, which is built once, the controllers are getters or factory functions, so every read
 * creates a fresh object. The opened* properties look up an id in the current state and wrap it,
 * or give null. Actions are forwarded to core.dispatch.
 */
package com.obdavex.connect.core.graph

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.graph.user.CurrentUser
import com.obdavex.connect.core.graph.user.EditProfile
import com.obdavex.connect.core.graph.user.Quest
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.core.state.StateRead
import com.obdavex.connect.features.announcements.graph.Announcement
import com.obdavex.connect.features.comments.graph.announcements.AnnouncementComment
import com.obdavex.connect.features.comments.graph.announcements.AnnouncementComments
import com.obdavex.connect.features.comments.graph.events.EventComment
import com.obdavex.connect.features.comments.graph.events.EventComments
import com.obdavex.connect.features.comments.graph.post.PostComment
import com.obdavex.connect.features.comments.graph.post.PostComments
import com.obdavex.connect.features.event_create.graph.CreateEvent
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.event_invitees.graph.EventInvites
import com.obdavex.connect.features.event_review.graph.EventReview
import com.obdavex.connect.features.event_reviews.graph.EventReviews
import com.obdavex.connect.features.events.graph.Events
import com.obdavex.connect.features.feed.graph.Audience
import com.obdavex.connect.features.feed.graph.HomeFeed
import com.obdavex.connect.features.feed.graph.Item
import com.obdavex.connect.features.feed.state.FeedState
import com.obdavex.connect.features.login_auth.graph.Login
import com.obdavex.connect.features.members.graph.Members
import com.obdavex.connect.features.members_search.graph.SearchUsers
import com.obdavex.connect.features.network_details.graph.Topic
import com.obdavex.connect.features.networks_list.graph.NetworksList
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.features.networks_new.graph.NewNetworks
import com.obdavex.connect.features.notifications.graph.Notification
import com.obdavex.connect.features.onboarding_welcome.graph.OnboardingWelcome
import com.obdavex.connect.features.post_create.graph.CreatePost
import com.obdavex.connect.features.post_details.graph.Post
import com.obdavex.connect.features.reacted_members.graph.ReactedUser
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.telegram.graph.Telegram
import com.obdavex.connect.features.topic_customization.graph.TopicCustomization
import com.obdavex.connect.features.whats_new.graph.WhatsNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ConnectSystem(val core: Core) {

    /**
     * CoroutineScope() adds a Job when the context has none, so cancelling this scope cancels
     * everything launched in it.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Default)

    var jobForDelays: Job? = null

    /**
     * Graphs (System's data layers)
     */

    // Top level domain controllers
    val login: Login = Login(this)

    // Top level layers
    val state: StateRead get() = core.readState

    // User
    val currentUser get() = CurrentUser(this)

    /**
     * Null when the feed state has no post-details id; otherwise each read builds a new Post from
     * the id alone, e.g. id "p1" gives Post("p1", this).
     */
    val openedPost: Post? get() = state.feed.postDetailsId()?.let { post(it) }

    /**
     * Reads state through core.system instead of this instance's state property; null when no
     * event is opened.
     */
    val openedEvent: Event? get() = core.system.state.events.openedEvent()?.let { event(it) }

    /**
     * Uses the members slice's opened network, read independently of openedNetwork below, so the
     * two can name different networks.
     */
    val openedNetworkMembers: Network? get() = state.members.currentlyOpenedNetworkMembers()?.let { network(it) }

    val openedNetwork: Network? get() = state.networks.currentlyOpenedNetwork()?.let { network(it) }

    /**
     * The announcement id comes from the notifications slice.
     */
    val openedAnnouncement: Announcement? get() = state.notifications.currentAnnouncementId()?.let { announcement(it) }

    // Domain controllers
    val feed get() = HomeFeed(this)
    /**
     * A function rather than a getter because each list needs a NetworksType; every call makes a
     * new NetworksList.
     */
    fun networksList(type: NetworksType) = NetworksList(type, this)
    /**
     * Follows currentInfoNetworkId, a key separate from currentlyOpenedNetwork, so the info
     * network and the opened network may differ.
     */
    val networkInfo: Network? get() = state.networks.currentInfoNetworkId()?.let { network(it) }

    /**
     * Like feed, these getters keep no field: two reads yield two distinct objects, so nothing set
     * on one is seen through the next read.
     */
    val createPost get() = CreatePost(this)

    val events get() = Events(this)

    val newEvent get() = CreateEvent(this)

    val eventComments get() = EventComments(this)
    val postComments get() = PostComments(this)
    val announcementComments get() = AnnouncementComments(this)

    val telegram get() = Telegram(this)

    val whatsNew get() = WhatsNew(this)

    val onboarding get() = OnboardingWelcome(this)

    val people get() = Members(this)

    val eventInvites get() = EventInvites(this)

    val searchUsers get() = SearchUsers(this)

    val eventReviews get() = EventReviews(this)

    val eventReview get() = EventReview(this)

    val newNetworks get() = NewNetworks(this)

    val topicCustomization get() = TopicCustomization(this)

    val editProfile get() = EditProfile(this)

    // Parameterized controllers

    fun user(userId: String) = User(userId, this)

    fun notification(id: String) = Notification(id, this)
    fun announcement(id: String) = Announcement(id, this)

    fun reactedUser(userId: String, reaction: Reaction) = ReactedUser(userId, reaction, this)

    /**
     * Connect Post, network, topic,event, quests...
     */
    fun post(id: String) = Post(id, this)
    /**
     * Keyed by the feed state's own Item type rather than a string id.
     */
    fun feedItem(type: FeedState.Item) = Item(type, this)
    fun audience(postId: String) = Audience(postId, this)

    fun network(networkId: String) = Network(networkId, this)
    fun topic(networkId: String, topicId: String) = Topic(networkId, topicId, this)
    fun event(id: String) = Event(id, this)
    fun quest(questId: String, memberId: String) = Quest(questId, memberId, this)

    /**
     * Parameters come as postId, commentId, but PostComment is constructed with commentId first;
     * the event and announcement variants below pass the parent id first.
     */
    fun postComment(postId: String, commentId: String) = PostComment(commentId, postId, this)
    fun eventComment(eventId: String, commentId: String) = EventComment(eventId, commentId, this)
    fun announcementComment(announcementId: String, commentId: String) = AnnouncementComment(announcementId, commentId, this)

    /**
     * Needs both the opened network id and the opened topic id; if either is null the result is
     * null. The return inside the inner let exits openedTopic itself, e.g. network "n1" with topic
     * "t2" gives topic("n1", "t2").
     */
    fun openedTopic(): Topic? =
        state.networks.currentlyOpenedNetwork()?.let { networkId ->
            state.networks.currentlyOpenedTopicId()?.let { topicID ->
                return topic(networkId, topicID)
            }
        }

    /**
     * End Connect Post, network, topic, event, quests...
     */

    fun dispatch(action: ReduxAction) = core.dispatch(action)
}
