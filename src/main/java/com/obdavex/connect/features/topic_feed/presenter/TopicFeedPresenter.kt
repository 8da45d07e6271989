/*
 * Turns the currently opened topic into the props for the topic feed screen, and yields null when
 * no topic is open. build picks one of three feed states: no connection with nothing loaded,
 * loading, or loaded with paging. buildFeed turns each raw item into a post, event or announcement
 * row, then puts a create-post entry first. The remove and edit actions are offered only when the
 * user's role grants the matching "topic" permission.
 */
package com.obdavex.connect.features.topic_feed.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.announcements.graph.build as buildAnnouncement
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps.AnnouncementSectionProps
import com.obdavex.connect.features.event_details.graph.build as buildEvent
import com.obdavex.connect.features.feed.graph.Item
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.AnnouncementPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.CreatePostItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.EventPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.FeedEmptyItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.FeedLoadingItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.PostPropsItem
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.post_details.graph.build as buildPost
import com.obdavex.connect.features.topic_feed.ui.TopicFeedProps
import com.obdavex.connect.features.topic_feed.ui.TopicFeedProps.TopicFeedPropsState
import com.obdavex.connect.network.api.MemberResponse.Role
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class TopicFeedPresenter(val core: Core) : BasePresenter<TopicFeedProps>(core) {
    override fun build(): TopicFeedProps? {
        return core.system.openedTopic()?.let {
            val state = when {
                // The offline screen appears only when nothing has been loaded. With cached items
                // and no connection, the code falls through, and the cached items are shown as
                // Loaded unless a load is running.
                it.feed.isNoConnection && it.feed.allItems.isEmpty() -> TopicFeedPropsState.NoConnection(NoConnectionProps(Command(it.feed::refresh)))
                // The initial load shows one placeholder row with no loadMore callback, so paging
                // cannot start until the first page arrives.
                it.feed.isLoading -> TopicFeedPropsState.Loading(PaginationData2(list = listOf(FeedLoadingItem(false)), loadMore = null))
                else -> TopicFeedPropsState.Loaded(
                    items = PaginationData2(
                        list = buildFeed(
                            feedResponse = it.feed.allItems,
                            networkId = it.networkId,
                            topicId = it.topicId
                        ),
                        loadMore = it.feed.loadMoreIfCan
                    ),
                    isLoadMoreLoading = it.feed.isLoadingMore,
                    swipeToRefresh = Command(it.feed::refresh)
                )
            }
            // If there is no user, or the user has no role in this network, role stays null. Then
            // permission is null and both topic actions below come out null.
            val role = me.user?.roleInNetwork(it.networkId)
            // Deleting and editing depend on the "topic" permission of the user's role in the network
            val permission = role?.permissions?.firstOrNull { it.code == "topic" }

            TopicFeedProps(
                networkTitle = it.network.name,
                networkImage = it.network.image?.url ?: "",
                topicTitle = it.name,
                feed = state,
                back = Command(core::popCurrentScreen),
                removeTopic = if (permission?.destroy == true) Command(it::delete) else null,
                editTopic = if (permission?.edit == true) Command(it::edit) else null,
                topicPostsAmount = it.postsAmount
            )
        }
    }

    private fun buildFeed(feedResponse: List<Item>, networkId: String, topicId: String): MutableList<FeedPropsItem> {
        // mapNotNull drops any item that is not a post, an event or a non-empty announcement
        // section, so the row count can be lower than feedResponse.size.
        val list = feedResponse.mapNotNull {
            val post = it.asPost?.let { postResponse ->
                PostPropsItem(postResponse.buildPost(networkId = networkId, isTopicShown = false))
            }
            val event = it.asEvent?.let { eventResponse ->
                EventPropsItem(eventResponse.buildEvent())
            }

            val announcement = it.asAnnouncementsSection.takeIf { announcements ->
                announcements.isNotEmpty()
            }?.let { announcements ->
                val list2 = announcements.map { announcement -> announcement.buildAnnouncement() }
                // A "see all" link is offered only for sections with two or more announcements. A
                // single announcement gets seeAll = null.
                val showMore = if (announcements.size > 1) Command(
                    core.system.feed.notifications::openAnnouncements
                ) else null
                AnnouncementPropsItem(AnnouncementSectionProps(announcements = list2, seeAll = showMore))
            }

            // If an item somehow yields more than one kind, post wins over event, and event wins
            // over announcement.
            post ?: event ?: announcement
        }.toMutableList()
        // The topic is looked up again by its ids so that the create-post action runs against that
        // topic's own feed.
        val topic = core.system.topic(networkId = networkId, topicId = topicId)

        val role = me.user?.roleInNetwork(networkId = networkId)
        // With no role or no badge, the result is NONE. The when covers both badge codes and has
        // no else branch.
        val userBadge = role?.badge?.let {
            when (it.code) {
                Role.Badge.BadgeCode.MODERATOR -> UserBadgeProps.MODERATOR
                Role.Badge.BadgeCode.GUIDE -> UserBadgeProps.GUIDE
            }
        } ?: UserBadgeProps.NONE

        // The create-post entry always sits at the top of the feed
        list.add(
            index = 0,
            element = CreatePostItem(
                userBadgeProps = userBadge,
                userImageUrl = core.system.currentUser.user?.avatar,
                createPost = Command(
                    topic.feed::openCreatePost
                ),
                isInsideTopicFeed = true
            )
        )

        // This checks the raw response, not the mapped list. An empty response gives [CreatePost,
        // FeedEmpty]. A response whose items are all dropped gives only [CreatePost].
        if (feedResponse.isEmpty())
            list.add(FeedEmptyItem())
        return list
    }
}
