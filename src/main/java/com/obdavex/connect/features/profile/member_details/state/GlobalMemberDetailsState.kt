/*
 * Keeps the member-details screen state for each user id and changes it in place as Redux actions
 * arrive. reduce branches on the action type. Most branches look up one user's MemberDetailsState
 * and set its fields: page, loading flags, image position, the posts pagination and the merged
 * quests and mutual events. MemberDetailsOpened, CurrentUserDetailsOpened, AppMainDataRefreshed
 * and UserLoggedIn create an entry when none exists. The page and quests-loading branches use safe
 * calls, so they do nothing for a user that has no entry yet. clear drops every user's state at
 * once.
 */
package com.obdavex.connect.features.profile.member_details.state

import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.actions.CurrentUserDetailsOpened
import com.obdavex.connect.core.actions.MemberDetailsCurrentUserPostsPageOpened
import com.obdavex.connect.core.actions.MemberDetailsOpened
import com.obdavex.connect.core.actions.MemberDetailsPersonalPageOpened
import com.obdavex.connect.core.actions.MemberDetailsPostsPageOpened
import com.obdavex.connect.core.actions.MemberDetailsWorkPageOpened
import com.obdavex.connect.core.actions.MemberImagePositionChanged
import com.obdavex.connect.core.actions.MemberLoadMorePostsCalled
import com.obdavex.connect.core.actions.MemberPostsLoadedMore
import com.obdavex.connect.core.actions.MemberPostsRefreshed
import com.obdavex.connect.core.actions.MutualEventsAndQuestsLoaded
import com.obdavex.connect.core.actions.QuestsLoadMoreCalled
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.data.QuestResponse
import com.obdavex.connect.features.base.PaginatableDataState
import com.obdavex.connect.features.feed.actions.FeedPostDeleted
import com.obdavex.connect.features.feed.actions.FeedPostReported
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.post_create.actions.PostCreated
import com.obdavex.connect.fragment.QuestsFragment
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery
import com.obdavex.connect.user.GetMutualEventsQuery
import com.obdavex.connect.user.RefreshAppMainDataQuery
import com.obdavex.connect.utils.extensions.getAndUpdate

/**
 * memberDetails maps a user id to that user's screen state. Entries are changed in place, so
 * anyone holding a MemberDetailsState sees the reducer's changes.
 */
class GlobalMemberDetailsState(
    var memberDetails: MutableMap<String, MemberDetailsState> = mutableMapOf(),
) : BaseState {

  /**
   * Action types not listed here fall through the when and leave the state unchanged.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is MemberImagePositionChanged -> {
        memberDetails.getAndUpdate(action.userId) { memberDetailsState ->
          memberDetailsState.apply {
            imagesPosition = action.position
          }
        }
      }
      is PostCreated -> {
        memberDetails.getAndUpdate(action.postResponse.user.id) { memberDetailsState ->
          memberDetailsState.apply {
            // While the author's post list is still empty, the new post id is not added. An
            // unloaded list therefore stays empty rather than holding a single created post.
            if (posts.itemIds.isNotEmpty()) {
              posts = posts.add(action.postResponse.id)
            }
          }
        }
      }
      is FeedPostDeleted -> {
        memberDetails.getAndUpdate(action.authorId) { memberDetailsState ->
          memberDetailsState.apply {
            // posts.clear returns a new pagination state, so it is assigned back into the author's
            // entry.
            posts = posts.clear(action.postId)
          }
        }
      }
      is FeedPostReported -> {
        memberDetails.getAndUpdate(action.authorId) { memberDetailsState ->
          memberDetailsState.apply {
            // Reported posts go through the same path as deleted ones, keyed by the post's author
            // and its id.
            posts = posts.clear(action.id)
          }
        }
      }
      is MutualEventsAndQuestsLoaded -> {
        // Events are appended and quests are merged by id before the loading flag drops. Both
        // steps are skipped when the user has no entry.
        memberDetails[action.userId]?.mutualEventsAndQuestsLoaded(action.queryResult)
        memberDetails[action.userId]?.isAdditionalInfoLoading = false
      }
      is AppMainDataRefreshed -> {
        // getOrPut inserts a fresh state if the user has none, so quests from the refreshed
        // profile always have an entry to land in.
        val state = memberDetails.getOrPut(action.memberResponse.id) {
          MemberDetailsState()
        }
        // A null quests fragment resets the cursor to null and hasNextPage to false. Quests
        // already in the map are kept.
        state.questsLoaded(action.queryResult.profile?.quests?.fragments?.questsFragment)
        memberDetails[action.memberResponse.id] = state
      }

      is UserLoggedIn -> {
        // Login takes the same path as a main-data refresh, seeding the user's quests from the
        // returned profile.
        val state = memberDetails.getOrPut(action.memberResponse.id) {
          MemberDetailsState()
        }
        state.questsLoaded(action.queryResult.profile?.quests?.fragments?.questsFragment)
        memberDetails[action.memberResponse.id] = state
      }
      is MemberDetailsOpened -> {
        // This replaces any earlier entry. Posts, quests, mutual events and image position all
        // start again from their defaults.
        memberDetails[action.userId] = MemberDetailsState().apply {
          isAdditionalInfoLoading = action.isMutualEventsLoading
          openedPage = action.openedPage
        }
      }

      is CurrentUserDetailsOpened -> {
        // Unlike MemberDetailsOpened, the current user's existing entry is kept. Only its loading
        // flag and page are set.
        memberDetails.getOrPut(action.userId) {
          MemberDetailsState()
        }.apply {
          isAdditionalInfoLoading = action.isMutualEventsLoading
          openedPage = action.openedPage
        }
        memberDetails[action.userId] = memberDetails[action.userId]!!
      }
      is QuestsLoadMoreCalled -> {
        // questsLoaded sets this back to false when the next quests page arrives.
        memberDetails[action.userId]?.questsLoading = true
      }

      is MemberDetailsWorkPageOpened -> {
        memberDetails[action.userId]?.openedPage = MemberDetailsState.MemberDetailsPage.WORK
      }
      is MemberDetailsPersonalPageOpened -> {
        memberDetails[action.userId]?.openedPage = MemberDetailsState.MemberDetailsPage.PERSONAL
      }
      is MemberDetailsPostsPageOpened -> {
        // For another member, opening the posts page empties the post pagination, so the posts are
        // fetched from the start.
        memberDetails[action.userId]?.apply {
          openedPage = MemberDetailsState.MemberDetailsPage.POSTS
          posts = PaginatableDataState()
        }
      }

      is MemberDetailsCurrentUserPostsPageOpened -> {
        // For the current user, already loaded posts are kept when the posts tab opens.
        memberDetails[action.userId]?.apply {
          openedPage = MemberDetailsState.MemberDetailsPage.POSTS
        }
      }

      is MemberPostsRefreshed -> {
        memberDetails.getAndUpdate(action.userId) { memberDetailsState ->
          memberDetailsState.apply {
            // A refresh replaces the list with the first page. Edges with ids a and b give itemIds
            // [a, b], with the cursor and hasNextPage taken from that page.
            posts = PaginatableDataState(
              itemIds = action.queryResult.postsForUser.edges.map { it.node.fragments.postFragment.id },
              endCursor = action.queryResult.postsForUser.pageInfo.fragments.pageInfoFragment.endCursor,
              hasNextPage = action.queryResult.postsForUser.pageInfo.fragments.pageInfoFragment.hasNextPage,
              false,
            )
          }
        }
      }

      is MemberLoadMorePostsCalled -> {
        memberDetails.getAndUpdate(action.userId) { memberDetailsState ->
          memberDetailsState.apply {
            // copy keeps the ids and cursor and only marks that a further page is being fetched.
            posts = posts.copy(isLoadingMore = true)
          }
        }
      }

      is MemberPostsLoadedMore -> {
        memberDetails.getAndUpdate(action.userId) { memberDetailsState ->
          memberDetailsState.apply {
            // The next page is appended. [a, b] plus [c, d] gives [a, b, c, d], and the cursor and
            // hasNextPage now come from the new page.
            posts = memberDetailsState.posts.copy(
              itemIds = posts.itemIds + action.queryResult.postsForUser.edges.map { it.node.fragments.postFragment.id },
              endCursor = action.queryResult.postsForUser.pageInfo.fragments.pageInfoFragment.endCursor,
              hasNextPage = action.queryResult.postsForUser.pageInfo.fragments.pageInfoFragment.hasNextPage,
              false,
              isLoadingMore = false,
            )
          }
        }
      }
    }
  }

  /**
   * Removes every user's state.
   */
  fun clear() {
    memberDetails.clear()
  }

  /**
   * Mutable per-user screen state. A new entry starts on the PERSONAL page with
   * isAdditionalInfoLoading set to true.
   */
  class MemberDetailsState(
    var openedPage: MemberDetailsPage = MemberDetailsPage.PERSONAL,
    var showConfirmation: Boolean = false,
    var isAdditionalInfoLoading: Boolean = true,
    var mutualEventsNextCursor: String? = null,
    var mutualEventsIds: MutableList<String> = mutableListOf(),

    // Paginated quest list fields
    var questsNextCursor: String? = null,
    var questsHasNextPage: Boolean = false,
    var questsLoading: Boolean = false,

    var quests: MutableMap<String, QuestResponse> = mutableMapOf(),
    var posts: PaginatableDataState = PaginatableDataState(),
    var imagesPosition: Int = 0,
  ) {
    fun reportUserSuccessPopupShown(show: Boolean) {
      showConfirmation = show
    }

    fun mutualEventsIsLoading(isLoading: Boolean) {
      isAdditionalInfoLoading = isLoading
    }

    /**
     * A missing link anywhere in the chain leaves the cursor null. Event ids are appended after
     * those already held.
     */
    fun mutualEventsLoaded(getMutualEventsQuery: GetMutualEventsQuery.Data) {
      mutualEventsNextCursor = getMutualEventsQuery.userById?.mutualEvents?.pageInfo?.fragments?.pageInfoFragment?.endCursor
      getMutualEventsQuery.userById?.mutualEvents?.edges?.forEach {
        mutualEventsIds.add(it.node.fragments.eventFragment.id)
      }
    }

    /**
     * Appends mutual event ids and merges quests keyed by their id string, so a quest with a
     * repeated id overwrites the earlier one.
     */
    fun mutualEventsAndQuestsLoaded(getMutualEventsQuery: GetMutualEventsAndQuestsQuery.Data) {
      mutualEventsNextCursor =
          getMutualEventsQuery.userById?.mutualEvents?.pageInfo?.fragments?.pageInfoFragment?.endCursor
      getMutualEventsQuery.userById?.mutualEvents?.edges?.forEach {
        mutualEventsIds.add(it.node.fragments.eventFragment.id)
      }
      questsNextCursor = getMutualEventsQuery.userById?.quests?.fragments?.questsFragment?.pageInfo?.fragments?.pageInfoFragment?.endCursor
      // If page info is absent, hasNextPage is treated as false, so no further quests page is
      // asked for.
      questsHasNextPage = getMutualEventsQuery.userById?.quests?.fragments?.questsFragment?.pageInfo?.fragments?.pageInfoFragment?.hasNextPage ?: false
      getMutualEventsQuery.userById?.quests?.fragments?.questsFragment?.edges?.forEach {
        quests[it.node.fragments.questFragment.id.toString()] =
            QuestResponse(it.node.fragments.questFragment)
      }
    }

    /**
     * Ends a quests load started by QuestsLoadMoreCalled by clearing questsLoading. A null
     * fragment gives a null cursor and no next page.
     */
    fun questsLoaded(questsFragment: QuestsFragment?) {
      questsNextCursor = questsFragment?.pageInfo?.fragments?.pageInfoFragment?.endCursor
      questsHasNextPage = questsFragment?.pageInfo?.fragments?.pageInfoFragment?.hasNextPage ?: false
      questsLoading = false
      questsFragment?.edges?.forEach {
        quests[it.node.fragments.questFragment.id.toString()] =
            QuestResponse(it.node.fragments.questFragment)
      }
    }

    /**
     * PERSONAL is the page used when no other is set.
     */
    enum class MemberDetailsPage {
      PERSONAL, WORK, POSTS
    }
  }
}
