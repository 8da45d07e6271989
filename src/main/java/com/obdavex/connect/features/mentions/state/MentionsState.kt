/*
 * Keeps the mention-suggestion list state and changes it in place as actions are dispatched. A
 * load call records the query and raises the loading flag. A loaded result empties the list and
 * then appends the page's member ids, cursor and next-page flag. A load-more result is appended
 * only while a load-more is pending. Several screen-opening and post-finished actions reset
 * everything through clear, while a failed request only lowers the loading flags.
 */
package com.obdavex.connect.features.mentions.state

import com.obdavex.connect.core.actions.MentionUsersLoaded
import com.obdavex.connect.core.actions.MentionsCleared
import com.obdavex.connect.core.actions.MentionsLoadCalled
import com.obdavex.connect.core.actions.MentionsLoadMoreCalled
import com.obdavex.connect.core.actions.MentionsUsersLoadedMore
import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.comments.actions.EventCommentsOpened
import com.obdavex.connect.features.comments.actions.PostCommentsOpened
import com.obdavex.connect.features.post_create.actions.HomeCreatePostOpenCalled
import com.obdavex.connect.features.post_create.actions.NetworkFeedCreatePostOpenCalled
import com.obdavex.connect.features.post_create.actions.PostCreated
import com.obdavex.connect.features.post_create.actions.PostEdited
import com.obdavex.connect.features.topic_feed.actions.PostTopicOpenEditCalled
import com.obdavex.connect.user.GetMembersQuery

class MentionsState(
    var items: ArrayList<String> = arrayListOf(),
    var endCursor: String? = null,
    var hasNextPage: Boolean = false,
    var query: String? = null,
    var isLoading: Boolean = false,
    var isLoadingMore: Boolean = false
) : BaseState {

  /**
   * Fields are mutated in place rather than a new state being returned; any action not matched
   * here leaves the state unchanged.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is MentionsLoadCalled -> {
        isLoading = true
        // Cancelling a pending load-more means a page for the previous query that arrives late is
        // dropped by the isLoadingMore guard.
        isLoadingMore = false
        query = action.newQuery
      }
      is MentionsLoadMoreCalled -> {
        isLoadingMore = true
      }
      is MentionUsersLoaded -> {
        // A fresh list is made before appending, so ids from an earlier query or page never mix
        // into the new results.
        items = arrayListOf()
        endCursor = null
        hasNextPage = false
        isLoading = false
        isLoadingMore = false

        mentionsLoaded(action.queryResult)
      }
      is MentionsUsersLoadedMore -> {
        // A page is only appended while its load-more is still pending for the current query.
        if (isLoadingMore) {
          isLoading = false
          isLoadingMore = false
          mentionsLoaded(action.queryResult)
        }
      }
      is EventCommentsOpened -> {
        clear()
      }
      is PostCommentsOpened -> {
        clear()
      }
      is PostCreated -> {
        clear()
      }
      is PostEdited -> {
        clear()
      }
      is MentionsCleared -> {
        clear()
      }
      is HomeCreatePostOpenCalled -> {
        clear()
      }
        is NetworkFeedCreatePostOpenCalled -> {
            clear()
        }
        is PostTopicOpenEditCalled -> {
            clear()
        }
        is NetworkRequestFailed -> {
            // Items, query and cursor are kept, so the last shown list survives a failure; a late
            // load-more page is then ignored.
            isLoading = false
            isLoadingMore = false
        }
    }
  }

  /**
   * Each edge adds its member id in received order, with no check for ids already present; the
   * cursor and next-page flag are overwritten with this page's values for the next load-more.
   */
  fun mentionsLoaded(queryResult: GetMembersQuery.Data) {
    queryResult.members.edges.forEach { edge -> items.add(edge.node.fragments.memberFragment.id) }
    endCursor = queryResult.members.pageInfo.fragments.pageInfoFragment.endCursor
    hasNextPage = queryResult.members.pageInfo.fragments.pageInfoFragment.hasNextPage
  }

  /**
   * Puts every field back to its constructor default, using a new list instead of emptying the old
   * one.
   */
  fun clear() {
    items = arrayListOf()
    query = null
    endCursor = null
    hasNextPage = false
    isLoading = false
    isLoadingMore = false
  }
}
