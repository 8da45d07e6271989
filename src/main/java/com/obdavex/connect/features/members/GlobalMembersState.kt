/*
 * Keeps one shared in-memory directory of members, keyed by member id, and fills it as a side
 * effect of many feed, comment, reaction, friend, search and event actions. reduce matches the
 * action type and passes its payload to an overload of addMembers or addMember. That overload
 * walks the nested result (edges, nodes, fragments) and writes a MemberResponse for every author,
 * mentioned user, reactor or listed member it finds. Every write is an upsert on the same map, so
 * the latest write for an id wins, and within one traversal later writes replace earlier ones.
 * updateMember and updateMemberWithIndustries change only entries already present, and clear swaps
 * in a new empty map.
 */
package com.obdavex.connect.features.members

import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.actions.MemberDetailsLoaded
import com.obdavex.connect.core.actions.MemberPostsLoadedMore
import com.obdavex.connect.core.actions.MemberPostsRefreshed
import com.obdavex.connect.core.actions.MentionUsersLoaded
import com.obdavex.connect.core.actions.MentionsUsersLoadedMore
import com.obdavex.connect.core.actions.MutualEventsAndQuestsLoaded
import com.obdavex.connect.core.actions.MutualFriendsLoaded
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetEventCommentReactedMembersQuery
import com.obdavex.connect.events.GetEventCommentRepliesQuery
import com.obdavex.connect.events.GetEventCommentsQuery
import com.obdavex.connect.events.GetEventDetailsQuery
import com.obdavex.connect.features.announcements.actions.AnnouncementsLoaded
import com.obdavex.connect.features.announcements.actions.AnnouncementsRefreshed
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactedMembersLoaded
import com.obdavex.connect.features.comments.actions.AnnouncementCommentRepliesLoaded
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsLoaded
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsRefreshed
import com.obdavex.connect.features.comments.actions.EventCommentReactedMembersLoaded
import com.obdavex.connect.features.comments.actions.EventCommentRepliesLoaded
import com.obdavex.connect.features.comments.actions.EventCommentsLoaded
import com.obdavex.connect.features.comments.actions.EventCommentsRefreshed
import com.obdavex.connect.features.comments.actions.EventDetailsFromPushLoaded
import com.obdavex.connect.features.comments.actions.PostCommentReactedMembersLoaded
import com.obdavex.connect.features.comments.actions.PostCommentRepliesLoaded
import com.obdavex.connect.features.comments.actions.PostCommentsLoaded
import com.obdavex.connect.features.comments.actions.PostCommentsRefreshed
import com.obdavex.connect.features.comments.actions.PostDetailsFromPushLoaded
import com.obdavex.connect.features.event_create.actions.CreateEventFinished
import com.obdavex.connect.features.feed.actions.FeedLoaded
import com.obdavex.connect.features.feed.actions.FeedRefreshed
import com.obdavex.connect.features.friends.actions.FriendsLoaded
import com.obdavex.connect.features.friends.actions.FriendsRefreshed
import com.obdavex.connect.features.friends_search.actions.SearchMembersLoaded
import com.obdavex.connect.features.friends_search.actions.SearchMembersLoadedMore
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.members.actions.NewMembersLoadedMore
import com.obdavex.connect.features.members.actions.NewMembersRefreshed
import com.obdavex.connect.features.members_nearby.action.NearbyMembersLoaded
import com.obdavex.connect.features.members_nearby.action.NearbyMembersRefreshed
import com.obdavex.connect.features.post_create.actions.PostCreated
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionSetAsPrimaryCalled
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionsUpdated
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosUploaded
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustryAdded
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustryRemoved
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReactedMembersLoaded
import com.obdavex.connect.features.reacted_members.actions.FeedReactedMembersLoaded
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadedMore
import com.obdavex.connect.features.topic_feed.actions.TopicFeedRefreshed
import com.obdavex.connect.feed.GetPostCommentReactedMembersQuery
import com.obdavex.connect.feed.GetPostCommentRepliesQuery
import com.obdavex.connect.feed.GetPostCommentsQuery
import com.obdavex.connect.feed.GetPostDetailsQuery
import com.obdavex.connect.feed.GetPostReactedMembersQuery
import com.obdavex.connect.fragment.AnnouncementComment
import com.obdavex.connect.fragment.AnnouncementCommentReplyFragment
import com.obdavex.connect.fragment.AnnouncementComments
import com.obdavex.connect.fragment.EventComment
import com.obdavex.connect.fragment.EventCommentReplyFragment
import com.obdavex.connect.fragment.EventComments
import com.obdavex.connect.fragment.EventFragment
import com.obdavex.connect.fragment.EventItemsFragment
import com.obdavex.connect.fragment.FeedFragment
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.fragment.PostComment
import com.obdavex.connect.fragment.PostCommentReplyFragment
import com.obdavex.connect.fragment.PostComments
import com.obdavex.connect.fragment.PostDetailsFragment
import com.obdavex.connect.fragment.PostFragment
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.events.EventMembers
import com.obdavex.connect.network.api.events.SearchEventMembers
import com.obdavex.connect.network.api.feed.PostDetails
import com.obdavex.connect.network.api.feed.PostResponse
import com.obdavex.connect.network.api.members.AllMembers
import com.obdavex.connect.network.api.members.Members
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery
import com.obdavex.connect.notifications.GetAnnouncementCommentRepliesQuery
import com.obdavex.connect.notifications.GetAnnouncementCommentsQuery
import com.obdavex.connect.notifications.GetAnnouncementReactedMembersQuery
import com.obdavex.connect.notifications.GetAnnouncementsQuery
import com.obdavex.connect.topics.GetTopicFeedQuery
import com.obdavex.connect.user.GetFriendsAndFriendRequestsQuery
import com.obdavex.connect.user.GetMemberByUserIdQuery
import com.obdavex.connect.user.GetMembersQuery
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery
import com.obdavex.connect.user.GetMutualEventsQuery
import com.obdavex.connect.user.GetMutualFriendsQuery
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery
import com.obdavex.connect.user.profile.GetUserPostsQuery

/**
 * members is a public var holding a mutable map, so other code can read it, change it or replace
 * it. It starts empty unless a map is passed in.
 */
class GlobalMembersState(var members: MutableMap<String, MemberResponse> = mutableMapOf()) : BaseState {

  /**
   * Dispatches on the runtime type of action. An action that no branch lists falls through the
   * when with no effect, because there is no else branch. Kotlin picks among the addMembers
   * overloads by the declared type of each payload expression, so the payload's type decides which
   * traversal runs.
   */
  override fun reduce(action: ReduxAction) {
    // MutualEventsAndQuestsLoaded builds id-to-member pairs from event authors and stores them
    // with putAll; a null userById or edges list gives an empty list and no change.
    // ProfessionSetAsPrimaryCalled is matched but does nothing. Handlers that use map use it only
    // for its side effects, and the lists it builds are discarded.
    when (action) {
      is NewMembersRefreshed -> addMembers(action.queryResult)
      is NewMembersLoadedMore -> addMembers(action.queryResult)
      is UserLoggedIn -> addMember(action.memberResponse)
      is MutualFriendsLoaded -> action.queryResult.user?.mutualFriends?.edges?.map { edge ->
        addMember(edge.node.fragments.memberFragment)
      }
      is MutualEventsAndQuestsLoaded -> members.putAll(action.queryResult.userById?.mutualEvents?.edges?.map { edge ->
        edge.node.fragments.eventFragment.user.fragments.memberFragment.let { member ->
          member.id to MemberResponse(member)
        }
      } ?: emptyList())
      is MemberDetailsLoaded -> action.queryResult.userById?.fragments?.memberFragment?.let {
        // Reached only when userById, its fragments and memberFragment are all non-null; otherwise
        // let is skipped and the map stays as it was.
        addMember(
            MemberResponse(it))
      }
      is AppMainDataRefreshed -> addMember(action.memberResponse)
      is CreateEventFinished -> addMember(action.mutationResult.createEvent.user)
      is ProfessionsUpdated -> {
        // A null member leaves the map untouched. Otherwise the entry is overwritten, or created
        // if the id was not yet known, which differs from updateMember, which only replaces
        // existing entries.
        action.member?.let { members[it.id] = MemberResponse(it) }
      }
      is ProfessionSetAsPrimaryCalled -> {
      }
      is IndustryRemoved -> updateMemberWithIndustries(action.currentUserId, action.newIndustries)
      is IndustryAdded -> updateMemberWithIndustries(action.currentUserId, action.newIndustries)
      is AnnouncementsRefreshed -> action.queryResult.announcements.edges.map { edge ->
        addMember(edge.node.fragments.announcementFragment.user.fragments.memberFragment)
      }
      is AnnouncementsLoaded -> action.queryResult.announcements.edges.map { edge ->
        addMember(edge.node.fragments.announcementFragment.user.fragments.memberFragment)
      }
      is FriendsRefreshed -> {
        // Both accepted friends and pending requests are written. A member found in both lists
        // keeps the entry from primaryRequests, because that loop runs second.
        action.queryResult.primary.edges.map { edge ->
          val member = edge.node.fragments.memberFragment
          members[member.id] = MemberResponse(member)
        }
        action.queryResult.primaryRequests.edges.map { edge ->
          val member = edge.node.fragments.memberFragment
          members[member.id] = MemberResponse(member)
        }
      }
      is FriendsLoaded -> {
        // Same writes as FriendsRefreshed. Loading further pages only adds or overwrites entries
        // and never removes members stored from earlier pages.
        action.queryResult.primary.edges.map { edge ->
          val member = edge.node.fragments.memberFragment
          members[member.id] = MemberResponse(member)
        }
        action.queryResult.primaryRequests.edges.map { edge ->
          val member = edge.node.fragments.memberFragment
          members[member.id] = MemberResponse(member)
        }
      }
      is EventDetailsFromPushLoaded -> {
        // The event's user is written first, then comment authors, mentions and reply users. If
        // that user also commented, the later comment write replaces this entry with one built
        // from the comment's fragment.
        action.queryResult.event?.fragments?.eventFragment?.let { eventFragment ->
          members[eventFragment.user.fragments.memberFragment.id] = MemberResponse(
              eventFragment.user.fragments.memberFragment)
        }
        // The whole chain may evaluate to null, and the EventComments? overload then returns
        // without writing anything.
        addMembers(action.queryResult.event?.comments?.fragments?.eventComments)
      }
      is PostDetailsFromPushLoaded -> {
        // Same order as the event case: the post's user first, then everything found in its
        // comments.
        action.queryResult.post?.fragments?.postDetailsFragment?.let { postDetailsFragment ->
          members[postDetailsFragment.user.fragments.memberFragment.id] = MemberResponse(
              postDetailsFragment.user.fragments.memberFragment)
        }
        // A null post, comments or fragment reaches the PostComments? overload as null, which
        // writes nothing.
        addMembers(action.queryResult.post?.comments?.fragments?.postComments)
      }
      is EventCommentsLoaded -> addMembers(
          action.queryResult.event?.comments?.fragments?.eventComments)
      is EventCommentsRefreshed -> addMembers(
          action.queryResult.event?.comments?.fragments?.eventComments)
      is EventCommentRepliesLoaded -> addMembers(
          action.queryResult)
      is PostCommentsLoaded -> addMembers(action.queryResult.post?.comments?.fragments?.postComments)
      is PostCommentsRefreshed -> addMembers(
          action.queryResult.post?.comments?.fragments?.postComments)
      is PostCommentRepliesLoaded -> addMembers(action.queryResult)
      is AnnouncementCommentsRefreshed -> addMembers(action.queryResult)
      is AnnouncementCommentsLoaded -> addMembers(action.queryResult)
      is AnnouncementCommentRepliesLoaded -> addMembers(action.queryResult)
      is AnnouncementCommentReactedMembersLoaded -> addMembers(action.queryResult)
      is PostCommentReactedMembersLoaded -> addMembers(action.queryResult)
      is EventCommentReactedMembersLoaded -> addMembers(action.queryResult)
      is FeedReactedMembersLoaded -> addMembers(action.queryResult)
      is AnnouncementReactedMembersLoaded -> addMembers(action.reactions)
      is EditPhotosUploaded -> updateMember(action.queryResult.updateProfile)
      is PostCreated -> addMembers(action.postResponse)
      is MentionUsersLoaded -> addMembers(action.queryResult)
      is MentionsUsersLoadedMore -> addMembers(action.queryResult)
      is SearchMembersLoaded -> addMembers(action.queryResult)
      is SearchMembersLoadedMore -> addMembers(action.queryResult)
      is TopicFeedRefreshed -> addMembers(action.queryResult.topic?.feed?.fragments?.feedFragment)
      is TopicFeedLoadedMore -> addMembers(action.queryResult.topic?.feed?.fragments?.feedFragment)
      is FeedRefreshed -> addMembers(action.queryResult)
      is FeedLoaded -> addMembers(action.queryResult)
      is MemberPostsLoadedMore -> addMembers(action.queryResult)
      is MemberPostsRefreshed -> addMembers(action.queryResult)
      is NearbyMembersRefreshed -> addMembers(action.membersNearMe)
      is NearbyMembersLoaded -> addMembers(action.membersNearMe)
    }
  }

  /**
   * Walks the networks, then the users of each network. A member listed in several networks is
   * written once per network and keeps the entry from the last network in edge order.
   */
  fun addMembers(queryResult: GetNewPeopleInNetworksQuery.Data) {
    queryResult.networkList.edges.forEach {
      it.node.users.edges.map { edge ->
        members.put(edge.node.fragments.memberFragment.id,
            MemberResponse(edge.node.fragments.memberFragment))
      }
    }
  }

  /**
   * Registers the users found in a member's post list: for every post, each mentioned user and the
   * post's author.
   */
  private fun addMembers(queryResult: GetUserPostsQuery.Data) {
    // Add mentions
    queryResult.postsForUser.edges.map { edge ->
      edge.node.fragments.postFragment.let { postFragment ->
        postFragment.mentions.map { mention ->
          members.put(mention.user.fragments.memberFragment.id,
              MemberResponse(mention.user.fragments.memberFragment))
        }
        // Written after the mentions, so if an author appears among their own post's mentions,
        // this author entry is the one kept.
        members[postFragment.user.fragments.memberFragment.id] =
            MemberResponse(postFragment.user.fragments.memberFragment)
      }
    }
  }

  /**
   * Called from the EventComments overload for the replies under each top-level comment. For each
   * reply, the mentioned users are stored before the reply's author.
   */
  private fun addMembers(replies: EventComment.Replies) {
    replies.edges.map { edge ->
      edge.node.fragments.eventCommentReplyFragment.mentions.map {
        val mentionedMember = it.fragments.mentionsFragment.user.fragments.memberFragment
        members[mentionedMember.id] = MemberResponse(mentionedMember)
      }
      val memberFragment = edge.node.fragments.eventCommentReplyFragment.user.fragments.memberFragment
      members[memberFragment.id] = MemberResponse(memberFragment)
    }
  }

  /**
   * Post counterpart of the event reply walker, called from the PostComments overload before the
   * comment's own mentions and author are written.
   */
  private fun addMembers(replies: PostComment.Replies) {
    replies.edges.map { edge ->
      edge.node.fragments.postCommentReplyFragment.mentions.map {
        val mentionedMember = it.fragments.mentionsFragment.user.fragments.memberFragment
        members[mentionedMember.id] = MemberResponse(mentionedMember)
      }
      val memberFragment = edge.node.fragments.postCommentReplyFragment.user.fragments.memberFragment
      members[memberFragment.id] = MemberResponse(memberFragment)
    }
  }

  /**
   * Stores the users mentioned in one top-level event comment. The EventComments overload calls it
   * after that comment's replies and before the comment's author.
   */
  private fun addEventMentionsMembers(mentions: List<EventComment.Mention>) {
    mentions.map { mention ->
      val memberFragment = mention.fragments.mentionsFragment.user.fragments.memberFragment
      members[memberFragment.id] = MemberResponse(memberFragment)
    }
  }


  /**
   * Post counterpart of addEventMentionsMembers, with the same place in the per-comment order.
   */
  private fun addPostMentionsMembers(mentions: List<PostComment.Mention>) {
    mentions.map { mention ->
      val memberFragment = mention.fragments.mentionsFragment.user.fragments.memberFragment
      members[memberFragment.id] = MemberResponse(memberFragment)
    }
  }

  /**
   * Stores every member on a GetMembersQuery page. An empty edge list leaves the map unchanged.
   */
  private fun addMembers(queryResult: GetMembersQuery.Data) {
    queryResult.members.edges.map { edge ->
      members[edge.node.fragments.memberFragment.id] =
          MemberResponse(edge.node.fragments.memberFragment)
    }
  }

  /**
   * Replaces only the industries of a member already in the map. For an unknown memberId the ?.
   * chain yields null and nothing is written. copy builds a new MemberResponse whose other fields
   * keep their previous values, and it is put back under the same key.
   */
  private fun updateMemberWithIndustries(memberId: String,
      newIndustries: List<MemberResponse.IndustryResponse>) {
    members[memberId]?.copy(industries = newIndustries)?.let { members[memberId] = it }
  }

  /**
   * Records the users who reacted to an event comment. A null eventComment, reactions or edges
   * ends the ?. chain with no writes.
   */
  private fun addMembers(queryResult: GetEventCommentReactedMembersQuery.Data) {
    queryResult.eventComment?.reactions?.edges?.map {
      it.node.user.fragments.memberFragment.let { members[it.id] = MemberResponse(it) }
    }
  }

  /**
   * Same pattern for reactions on a post comment, keyed by each reacting user's member id.
   */
  private fun addMembers(queryResult: GetPostCommentReactedMembersQuery.Data) {
    queryResult.postComment?.reactions?.edges?.map {
      it.node.user.fragments.memberFragment.let { members[it.id] = MemberResponse(it) }
    }
  }

  /**
   * Same pattern for reactions on an announcement comment.
   */
  private fun addMembers(queryResult: GetAnnouncementCommentReactedMembersQuery.Data) {
    queryResult.announcementComment?.reactions?.edges?.map {
      it.node.user.fragments.memberFragment.let { members[it.id] = MemberResponse(it) }
    }
  }

  /**
   * Reactions on the announcement itself, as opposed to one of its comments.
   */
  private fun addMembers(reactions: GetAnnouncementReactedMembersQuery.Data) {
    reactions.announcement?.reactions?.edges?.map {
      it.node.user.fragments.memberFragment.let { members[it.id] = MemberResponse(it) }
    }
  }

  /**
   * Reactions on a post; reduce sends FeedReactedMembersLoaded payloads here when their type is
   * GetPostReactedMembersQuery.Data.
   */
  private fun addMembers(reactions: GetPostReactedMembersQuery.Data) {
    reactions.post?.reactions?.edges?.map {
      it.node.user.fragments.memberFragment.let { members[it.id] = MemberResponse(it) }
    }
  }

  /**
   * Walks each announcement comment in three passes: its replies (mentions, then the reply
   * author), then the comment's own mentions, then the comment's author. The inner lambda reuses
   * the name edge. Inside the replies loop, edge means a reply edge; after that loop closes, edge
   * again means the comment edge.
   */
  private fun addMembers(queryResult: GetAnnouncementCommentsQuery.Data) {
    queryResult.announcement?.comments?.fragments?.announcementComments?.edges?.map { edge ->
      edge.node.fragments.announcementComment.replies.edges.map { edge ->
        edge.node.fragments.announcementCommentReplyFragment.mentions.map {
          val memberFragment = it.fragments.mentionsFragment.user.fragments.memberFragment
          members[memberFragment.id] = MemberResponse(memberFragment)
        }
        val memberFragment = edge.node.fragments.announcementCommentReplyFragment.user.fragments.memberFragment
        members[memberFragment.id] = MemberResponse(memberFragment)
      }
      edge.node.fragments.announcementComment.mentions.map {
        val memberFragment = it.fragments.mentionsFragment.user.fragments.memberFragment
        members[memberFragment.id] = MemberResponse(memberFragment)
      }
      // The comment author is written last for each comment, so it replaces any same-id entry
      // written from its replies or mentions.
      edge.node.fragments.announcementComment.user.fragments.memberFragment.let { member ->
        members[member.id] = MemberResponse(member)
      }
    }
  }

  /**
   * Stores the authors and mentioned users of one page of post-comment replies. Nothing is written
   * when postComment, replies or edges is null.
   */
  fun addMembers(queryResult: GetPostCommentRepliesQuery.Data) {
    queryResult.postComment?.replies?.let {
      it.edges?.map { edge ->
        edge.node.fragments.postCommentReplyFragment.mentions.map {
          val memberFragment = it.fragments.mentionsFragment.user.fragments.memberFragment
          members[memberFragment.id] = MemberResponse(memberFragment)
        }
        val memberFragment = edge.node.fragments.postCommentReplyFragment.user.fragments.memberFragment
        members[memberFragment.id] = MemberResponse(memberFragment)
      }
    }
  }

  /**
   * Announcement counterpart of the post-reply walker above, with the same null handling and write
   * order.
   */
  fun addMembers(queryResult: GetAnnouncementCommentRepliesQuery.Data) {
    queryResult.announcementComment?.replies?.let {
      it.edges?.map { edge ->
        edge.node.fragments.announcementCommentReplyFragment.mentions.map {
          val memberFragment = it.fragments.mentionsFragment.user.fragments.memberFragment
          members[memberFragment.id] = MemberResponse(memberFragment)
        }
        val memberFragment = edge.node.fragments.announcementCommentReplyFragment.user.fragments.memberFragment
        members[memberFragment.id] = MemberResponse(memberFragment)
      }
    }
  }

  /**
   * Event counterpart of the post-reply walker above, with the same null handling and write order.
   */
  fun addMembers(queryResult: GetEventCommentRepliesQuery.Data) {
    queryResult.eventComment?.replies?.let {
      it.edges?.map { edge ->
        edge.node.fragments.eventCommentReplyFragment.mentions.map {
          val memberFragment = it.fragments.mentionsFragment.user.fragments.memberFragment
          members[memberFragment.id] = MemberResponse(memberFragment)
        }
        val memberFragment = edge.node.fragments.eventCommentReplyFragment.user.fragments.memberFragment
        members[memberFragment.id] = MemberResponse(memberFragment)
      }
    }
  }

  /**
   * For each top-level post comment, handles its replies, then its mentions, then its author, so
   * the author entry is the last write for that comment. A null argument or a null edges list
   * makes this a no-op.
   */
  fun addMembers(queryResult: PostComments?) {
    queryResult?.edges?.map { edge ->
      addMembers(edge.node.fragments.postComment.replies)
      addPostMentionsMembers(edge.node.fragments.postComment.mentions)
      val memberFragment = edge.node.fragments.postComment.user.fragments.memberFragment
      members[memberFragment.id] = MemberResponse(memberFragment)
    }
  }

  /**
   * Event version of the comment walker. It is private, while the post version is public.
   */
  private fun addMembers(queryResult: EventComments?) {
    queryResult?.edges?.map { edge ->
      addMembers(edge.node.fragments.eventComment.replies)
      addEventMentionsMembers(edge.node.fragments.eventComment.mentions)
      val memberFragment = edge.node.fragments.eventComment.user.fragments.memberFragment
      members[memberFragment.id] = MemberResponse(memberFragment)
    }
  }


  /**
   * Stores the user attached to each listed event's eventFragment. Every edge is assumed to carry
   * a non-null node and fragment.
   */
  fun addMembers(eventsFragment: EventItemsFragment) {
    eventsFragment.edges.map { edge ->
      edge.node.fragments.eventFragment.user.fragments.memberFragment.let { member ->
        members[member.id] = MemberResponse(member)
      }
    }
  }

  /**
   * Unlike the fragment-based overloads, these items already hold MemberResponse objects, so they
   * are stored as given without conversion.
   */
  fun addMembers(membersResponse: Members.Response.MembersResponse) {
    membersResponse.membersItems.map { memberItem ->
      members[memberItem.member.id] = memberItem.member
    }
  }

  /**
   * Same as the MembersResponse overload, but for friend-request items.
   */
  fun addMembers(friendRequests: Members.Response.FriendRequestsResponse) {
    friendRequests.membersItems.map { friendRequestItem ->
      members[friendRequestItem.member.id] = friendRequestItem.member
    }
  }

  /**
   * Each feed node is handled as a post if asPost is non-null, otherwise as an event. Nodes that
   * are neither, or are null, give null and are dropped by mapNotNull. For example, a post by A
   * mentioning B plus an event by C writes B immediately, then A and C in the final putAll.
   */
  fun addMembers(feedResponse: FeedFragment?) {
    val contents = feedResponse?.edges?.mapNotNull { edge ->
      edge.node?.asPost?.let { post ->
        post.fragments.postFragment.mentions.map { mention ->
          members[mention.user.fragments.memberFragment.id] =
              MemberResponse(mention.user.fragments.memberFragment)
        }
        // A Pair is never null, so the ?: event branch runs only when the node is not a post.
        post.fragments.postFragment.user.fragments.memberFragment.let { memberFragment ->
          memberFragment.id to MemberResponse(memberFragment)
        }
      } ?: edge.node?.asEvent?.let { event ->
        event.fragments.eventFragment.user.fragments.memberFragment.let { memberFragment ->
          memberFragment.id to MemberResponse(memberFragment)
        }
      }
    }
    // Mentions were written during the mapping and authors only here, so an author replaces a
    // same-id mention from the same page. A null feed, or a feed with null edges, writes nothing.
    members.putAll(contents ?: emptyList())
  }

  /**
   * Covers the post's comments (their mentions, then their authors), the post's own mentions, and
   * finally the post's author. Comment replies are not visited here. A null post or fragment means
   * no writes.
   */
  fun addMembers(postDetails: GetPostDetailsQuery.Data) {
    postDetails.post?.fragments?.postDetailsFragment?.let { details ->
      details.comments.edges.map { edge ->
        edge.node.fragments.postComment.mentions.map { mention ->
          members[mention.fragments.mentionsFragment.user.fragments.memberFragment.id] = MemberResponse(
              mention.fragments.mentionsFragment.user.fragments.memberFragment)
        }
        edge.node.fragments.postComment.user.fragments.memberFragment.let {
          members[it.id] = MemberResponse(it)
        }
      }
      details.mentions.map { mention ->
        members[mention.user.fragments.memberFragment.id] =
            MemberResponse(mention.user.fragments.memberFragment)
      }
      details.user.fragments.memberFragment.let { member ->
        members[member.id] = MemberResponse(member)
      }
    }
  }

  /**
   * Stores event users keyed by each node's own id; the nodes are already MemberResponse values.
   */
  fun addMembers(eventUsersResponse: EventMembers.AcceptedMembersResponse.EventUsersResponse) {
    eventUsersResponse.edges.map { edge ->
      members[edge.node.id] = edge.node
    }
  }

  /**
   * Keyed by item.member.user.id, the nested user object, which is also the value stored.
   */
  fun addMembers(searchEventUsersResponse: SearchEventMembers.Response.MembersResponse) {
    searchEventUsersResponse.membersItems.map { item ->
      members[item.member.user.id] = item.member.user
    }
  }

  /**
   * Non-fragment counterpart of the GetNewPeopleInNetworksQuery walker. A member listed in several
   * networks keeps the entry from the last one visited.
   */
  fun addMembers(networksList: AllMembers.Response) {
    networksList.networkList.edges.map { edge ->
      edge.node.users.membersItems.map { item ->
        members[item.member.id] = item.member
      }
    }
  }

  /**
   * Unconditional upsert, unlike updateMember.
   */
  fun addMember(member: MemberResponse) {
    members[member.id] = member
  }

  /**
   * Converts the fragment to a MemberResponse, then upserts it under the fragment's id.
   */
  fun addMember(member: MemberFragment) {
    members[member.id] = MemberResponse(member)
  }

  /**
   * Writes the post author first, then, for each comment, its mentioned users and then its author.
   * A null comments field leaves only the post author written.
   */
  fun addMembers(post: PostResponse) {
    members[post.user.id] = post.user
    post.comments?.edges?.map { edge ->
      edge.node.mentions.map { mention ->
        members[mention.user.id] = mention.user
      }
      members[edge.node.user.id] = edge.node.user
    }
  }

  /**
   * Replace-only: an id not yet in the map is ignored, so this method never adds members.
   * EditPhotosUploaded relies on it.
   */
  fun updateMember(member: MemberResponse) {
    if (members.containsKey(member.id)) {
      members[member.id] = member
    }
  }

  /**
   * Assigns a new map instead of emptying the existing one. Any code still holding the old map
   * reference keeps seeing the old entries.
   */
  fun clear() {
    members = mutableMapOf()
  }

  /**
   * For each comment, stores the mentioned users before the comment author. Values are already
   * MemberResponse objects and are stored as given.
   */
  fun addMembers(commentsResponse: PostDetails.CommentsResponse) {
    commentsResponse.comments.edges.map { edge ->
      edge.node.mentions.map { mention ->
        members[mention.user.id] = mention.user
      }
      members[edge.node.user.id] = edge.node.user
    }
  }

  /**
   * Despite the singular name, stores the user attached to every mutual event. A null userById,
   * mutualEvents or edges writes nothing.
   */
  fun addMember(mutualEventsResponse: GetMutualEventsQuery.Data) {
    mutualEventsResponse.userById?.mutualEvents?.edges?.map { edge ->
      edge.node.fragments.eventFragment.user.fragments.memberFragment.let { member ->
        members[member.id] = MemberResponse(member)
      }
    }
  }

}
