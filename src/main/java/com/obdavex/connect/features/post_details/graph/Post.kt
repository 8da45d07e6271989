/*
 * Wraps one post id and reads every field on demand from the global feed state, so each access
 * reflects the latest dispatched state. User actions such as edit, comments, reactions, delete,
 * report, refresh and pin either route to a screen or call a network operation. On success they
 * dispatch an action that updates the state; on failure they hand the result to handleErrors. A
 * like tap is dispatched right away, and the network request follows after a delay. Pending
 * requests sit in a companion map keyed by post id, so repeated taps on the same post collapse
 * into one request. The Post.build extension turns all of this into PostProps, choosing the pin
 * state, badge and commands bound to these methods.
 */
package com.obdavex.connect.features.post_details.graph

import com.obdavex.connect.core.actions.PostDetailsLoaded
import com.obdavex.connect.core.actions.PostPinned
import com.obdavex.connect.core.actions.PostUnpinned
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.features.comments.actions.PostCommentsOpened
import com.obdavex.connect.features.comments.actions.PostCommentsRefreshCalled
import com.obdavex.connect.features.comments.graph.post.PostComment
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.feed.actions.FeedPostDeleted
import com.obdavex.connect.features.feed.actions.FeedPostReacted
import com.obdavex.connect.features.feed.actions.FeedPostReactedWithLike
import com.obdavex.connect.features.feed.actions.FeedPostReported
import com.obdavex.connect.features.feed.actions.FeedPostUpdated
import com.obdavex.connect.features.feed.graph.Audience
import com.obdavex.connect.features.feed.state.PostModel
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.features.post_create.actions.EditPostOpened
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.features.reacted_members.graph.PostReactedMembers
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.video.graph.OnlineVideo
import com.obdavex.connect.network.api.ImageResponse
import com.obdavex.connect.network.request_progress.RequestProgressProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.obdavex.connect.features.feed.graph.HOME_FEED_ID
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.features.feed.ui.PostProps
import com.obdavex.connect.features.feed.ui.PostProps.AudienceProps
import com.obdavex.connect.features.feed.ui.PostProps.PinProps
import com.obdavex.connect.features.feed.ui.PostProps.TopicProps
import com.obdavex.connect.features.feed.ui.Video
import com.obdavex.connect.features.network_details.graph.Topic
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.network.api.MemberResponse.Role.Badge.BadgeCode
import com.obdavex.connect.utils.date_utils.DateUtils

class Post(val id: String, val system: ConnectSystem) {

    /**
     * Every getter goes through this lookup, so once the post is gone from feed state, reading any
     * of them throws IllegalStateException instead of returning stale data.
     */
    private val model
        get() = system.state.feed.post(id)
                ?: throw IllegalStateException("Didn't expect no post in global state")

    val title
        get() = model.title

    /**
     * The author is looked up again from memberId on each access, not cached.
     */
    val author
        get() = system.user(model.memberId)

    val audience: Audience
        get() = system.audience(id)

    val text: String?
        get() = model.text

    val createdTime
        get() = model.insertedAt

    /**
     * Only the first image is exposed; an empty list gives null.
     */
    val image: ImageResponse?
        get() = model.images.firstOrNull()

    /**
     * A new OnlineVideo wrapper is created on every access, and only for the first video.
     */
    val video: OnlineVideo?
        get() = model.videos.firstOrNull()?.let { OnlineVideo(it, system) }

    val reaction
        get() = model.myReaction

    // Snapshot taken when the post object is created.
    val reactionsCount: Int = model.reactionsCount

    val linkPreview: LinkPreview?
        get() = model.linkPreview

    /**
     * Each featured comment is resolved through the system by post id and comment id; a null list
     * gives an empty list.
     */
    val featuredComments: List<PostComment>
        get() = model.featuredComments?.map { system.postComment(id, it.id) } ?: emptyList()

    val mentions
        get() = model.mentions?.map {
            // The user is resolved once per mention, and the openProfile command captures that
            // same instance.
            val user = system.user(it.userId)
            PostDetailsProps.MentionProps(
                offset = it.offset,
                length = it.length,
                userMentionProps = UserMentionProps(
                    id = user.id,
                    avatar = user.avatar,
                    name = user.fullname
                ),
                openProfile = Command(action = { user.open() })
            )
        } ?: emptyList()

    val commentsCount: Int
        get() = model.commentsCount

    /**
     * deleteIfMine and reportIfNotMine test the same author check with opposite results, so for a
     * given state exactly one of them is non-null.
     */
    val deleteIfMine: Command?
        get() = if (author.isCurrentUser) Command(::delete) else null

    val reportIfNotMine: CommandWith<ReportModel>?
        get() = if (author.isCurrentUser) null else CommandWith(::report)

    val reactedMembers: PostReactedMembers
        get() = PostReactedMembers(id, system)

    val pinModel: PostModel.PinModel?
        get() = model.pinModel

    fun edit() {
        // Resets the progress indicator to 0 and clears the presenter url before dispatching, so
        // the edit screen starts from the model snapshot passed in EditPostOpened.
        system.core.progressProps.postValue(RequestProgressProps(0))
        system.core.routingOperations.openCreateEditPost()
        system.core.newPostPresenter.url = null
        system.core.dispatch(EditPostOpened(post = model))
    }

    fun openComments() {
        // The route opens first, then the comment screen is seeded with the current count, then a
        // refresh is requested for the same post id.
        system.core.routingOperations.openComments(CommentsType.POST)
        system.core.dispatch(PostCommentsOpened(postId = id, commentsCount = commentsCount))
        system.core.dispatch(PostCommentsRefreshCalled(postId = id))
    }

    /**
     * The local state is updated before the network call; unlike the like path, a failed
     * addReaction dispatches no second action and only reports the error.
     */
    suspend fun reactWith(reaction: Reaction) {
        system.core.dispatch(
            FeedPostReacted(
                postId = id,
                reaction = reaction,
                networkName = audience.network?.name
            )
        )
        addReaction(reaction)
    }

    /**
     * A new tap cancels the delayed like/unlike request still pending for this post.
     */
    fun reactWithLike() {
        // Debounce repeated taps: only the final state is sent after the delay.
        pendingLikeSyncs[id]?.cancel()

        system.core.dispatch(
            FeedPostReactedWithLike(
                postId = id,
                networkName = audience.network?.name
            )
        )

        // The request runs after SEARCH_DELAY_MILLIS in the system scope, and a newer tap on the
        // same post can cancel it during that delay.
        val job = system.coroutineScope.launch {
            delay(SEARCH_DELAY_MILLIS)

            // The reaction is read from state after the delay, so the state left by the last tap
            // decides whether to like or unlike.
            if (reaction != null) {
                likePost()
            } else {
                unlikePost()
            }
        }
        pendingLikeSyncs[id] = job
        // remove(id, job) removes only when the map still holds this exact job. Example: tap 1
        // stores job A; tap 2 cancels A and stores B. A's completion then calls remove(id, A),
        // which leaves B in place.
        job.invokeOnCompletion { pendingLikeSyncs.remove(id, job) }
    }

    /**
     * The response's postFragment may be null anywhere along the chain; it is dispatched as is in
     * FeedPostUpdated.
     */
    private suspend fun addReaction(reaction: Reaction) {
        val result = system.core.networkOperations.likePost(
            id = id,
            reaction = reaction
        )

        if (result is NetworkOperations.Result.Data) {
            val newPost = result.value
                .likePost
                ?.fragments
                ?.postFragment

            system.core.dispatch(FeedPostUpdated(postFragment = newPost))
        } else {
            system.core.handleErrors(result)
        }
    }

    private suspend fun likePost() {
        val result = system.core.networkOperations.likePost(id)

        if (result is NetworkOperations.Result.Data) {
            val newPost = result.value
                .likePost
                ?.fragments
                ?.postFragment

            system.core.dispatch(FeedPostUpdated(postFragment = newPost))
        } else {
            // On failure the same like action is dispatched a second time before the error is
            // handled.
            system.core.dispatch(
                FeedPostReactedWithLike(
                    postId = id,
                    networkName = audience.network?.name
                )
            )
            system.core.handleErrors(result)
        }
    }

    private suspend fun unlikePost() {
        val result = system.core.networkOperations.unlikePost(id)

        if (result is NetworkOperations.Result.Data) {
            val newPost = result.value
                .unlikePost
                ?.fragments
                ?.postFragment

            system.core.dispatch(FeedPostUpdated(postFragment = newPost))
        } else {
            system.core.dispatch(
                FeedPostReactedWithLike(
                    postId = id,
                    networkName = audience.network?.name
                )
            )
            system.core.handleErrors(result)
        }
    }

    suspend fun delete() {
        val result = system.core.networkOperations.deletePost(
            postId = id
        )
        if (result is NetworkOperations.Result.Data) {
            // The deleted id comes from the server response, while network, topic and author ids
            // come from this post's current audience and author.
            system.core.dispatch(
                FeedPostDeleted(
                    postId = result.value.deletePost.id,
                    networkId = audience.network?.id,
                    topicId = audience.topic?.topicId,
                    authorId = author.id
                )
            )
        } else {
            system.core.handleErrors(result)
        }
    }

    suspend fun report(reportModel: ReportModel) {
        // The post id sent comes from reportModel.entityId, not this post's id.
        val result = system.core.networkOperations.reportPost(
            postId = reportModel.entityId,
            reason = reportModel.reason
        )
        if (result is NetworkOperations.Result.Data) {
            system.core.dispatch(
                FeedPostReported(
                    id = reportModel.entityId,
                    networkId = audience.network?.id,
                    topicId = audience.topic?.topicId,
                    authorId = author.id
                )
            )
        } else {
            system.core.handleErrors(result)
        }
    }

    suspend fun refresh() {
        val result = system.core.networkOperations.getPostDetails(id)

        if (result is NetworkOperations.Result.Data) {
            val data = result.value

            // A successful response without a post routes to the 404 screen instead of
            // dispatching.
            if (data.post != null) {
                system.dispatch(PostDetailsLoaded(data))
            } else {
                system.core.routingOperations.open404()
            }
        } else {
            system.core.handleErrors(result)
        }
    }

    suspend fun pin() {
        val result = system.core.networkOperations.pinPost(id)

        if (result is NetworkOperations.Result.Data) {
            val postInFeed = result.value
            // The network's previously pinned id is read before PostPinned is dispatched, so the
            // action carries both the old and the new pin. For a post without a network it is
            // null.
            val pinnedPostId = audience.network?.id?.let {
                system.network(it).feed.pinnedPostId
            }
            system.dispatch(
                PostPinned(
                    mutation = postInFeed,
                    previouslyPinnedPostId = pinnedPostId,
                    networkId = audience.network?.id
                )
            )
        } else {
            system.core.handleErrors(result)
        }
    }

    suspend fun unpin() {
        val result = system.core.networkOperations.unpinPost(id)

        if (result is NetworkOperations.Result.Data) {
            val postInFeed = result.value
            system.dispatch(
                PostUnpinned(
                    mutation = postInFeed,
                    networkId = audience.network?.id
                )
            )
        } else {
            system.core.handleErrors(result)
        }
    }

    /**
     * Shared by all Post instances, so separate objects for the same post id debounce against each
     * other.
     */
    private companion object {
        val pendingLikeSyncs = ConcurrentHashMap<String, Job>()
    }
}

/**
 * Builds the feed card props. networkId is the feed being shown, used for the permission and
 * pinned-count checks, while the badge uses the post's own network.
 */
fun Post.build(
  networkId: String,
  isTopicShown: Boolean
): PostProps {
  val network = audience.network
  // A network audience carries the topic, whose open command is set only when isTopicShown; a post
  // with no network is shown as Friends.
  val audienceProps =
    if (network != null) {
      AudienceProps.Network(
          name = network.name,
          open = Command(network::openDetails),
          topic = audience.topic?.let { it: Topic ->
            TopicProps(
                id = it.topicId,
                name = it.name,
                openTopic = if (isTopicShown) {
                  Command(it::open)
                } else {
                  null
                }
            )
          }
      )
    } else {
      AudienceProps.Friends
    }
  // Pinning is allowed when the current user's role in the network grants "pin_post" creation
  val canPin = system.currentUser.user
      ?.roleInNetwork(networkId)
      ?.permissions
      ?.firstOrNull { it.code == "pin_post" }
      ?.create ?: false
  // A missing role, badge or code gives null, which falls through to the friend and none badge
  // cases below.
  val badgeCode = author.roleInNetwork(network?.id)?.badge?.code
  return PostProps(
      id = id,
      pinProps =
        if (pinModel != null && !canPin) {
          // The pin state is chosen from two flags, an existing pinModel and canPin: pinned
          // without rights is read only, and unpinned without rights is Unpinned.
          PinProps.Pinned()
        } else if (pinModel == null && !canPin) {
          PinProps.Unpinned()
        } else if (pinModel != null && canPin) {
          // A pin without an expiration date is passed as an empty string.
          PinProps.EditablePinned(expirationDate = pinModel?.expirationDate ?: "", unpin = Command(this::unpin))
        } else if (pinModel == null && canPin) {
          // && binds tighter than ||, so the home feed checks the current user's home pinned count
          // and any other feed checks the post network's count. Example: a non-home feed whose
          // network count is 1 gives OverridePreviousPin. A null network counts as 0 and gives
          // NewPin.
          if (networkId == HOME_FEED_ID && system.currentUser.home.feed.pinnedPostCount > 0 || networkId != HOME_FEED_ID && (network?.feed?.pinnedPostCount ?: 0) > 0) {
            PinProps.EditableUnpinned(pinAction = PinProps.EditableUnpinned.PinAction.OverridePreviousPin(pin = Command(this::pin)))
          } else {
            PinProps.EditableUnpinned(pinAction = PinProps.EditableUnpinned.PinAction.NewPin(pin = Command(this::pin)))
          }
        } else {
          PinProps.Unpinned()
        },
      username = author.fullname,
      badge =
        when {
          // Moderator outranks guide, and both outrank the friend badge, which applies only when
          // the author has neither role badge.
          badgeCode == BadgeCode.MODERATOR -> UserBadgeProps.MODERATOR
          badgeCode == BadgeCode.GUIDE -> UserBadgeProps.GUIDE
          author.isFriend -> UserBadgeProps.FRIEND
          else -> UserBadgeProps.NONE
        },
      postStatus = DateUtils.formatPostDate(createdTime),
      edit =
        if (author.isCurrentUser) {
          // Edit is offered only for the current user's own posts, matching deleteIfMine.
          Command(this::edit)
        } else {
          null
        },
      delete = deleteIfMine,
      userImage = author.avatar,
      mentions = mentions,
      text = text,
      title = title,
      linkPreview = linkPreview,
      postImage =
        image?.let {
          // Image size is copied from the response so the card can lay out before loading.
          Image(
              url = it.url,
              width = it.width,
              height = it.height
          )
        },
      video =
        video?.let {
          // play is bound to the OnlineVideo instance created by this getter call.
          Video(
              thumbnail = it.thumbnail,
              duration = it.duration,
              play = Command(it::play)
          )
        },
      audience = audienceProps,
      editTopic =
        if (audienceProps !is AudienceProps.Friends) {
          // Topic editing is offered only for network posts; Friends posts get null.
          Command(audience::editTopic)
        } else {
          null
        },
      isMyPost = author.isCurrentUser,
      openProfile = Command(author::open),
      report = reportIfNotMine,
      social = SocialInteractionsProps(
          reaction = reaction,
          usersReactedAmount = reactionsCount,
          featuredReactions = reactedMembers.featuredReactions,
          like = Command(this::reactWithLike),
          react = CommandWith(this::reactWith),
          showReactedUsersList = Command(reactedMembers::open),
          commentsCount = commentsCount,
          openComments = Command(this::openComments)
      )
  )
}
