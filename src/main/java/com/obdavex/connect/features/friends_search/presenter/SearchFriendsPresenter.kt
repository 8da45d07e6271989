/*
 * Drives the friends search screen. build turns the members slice of the state into
 * FriendsSearchProps and wires its commands back to this presenter. Typing goes through
 * onQueryChanged, which waits and then calls searchFriends. A successful fetch is dispatched as
 * SearchFriendsLoaded together with its query. loadMoreSearchFriends reads that stored query and
 * end cursor back. Pending searches share core.system.jobForDelays, so each new keystroke or clear
 * cancels the previous one.
 */
package com.obdavex.connect.features.friends_search.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.data.MemberPropsItem
import com.obdavex.connect.features.friends_search.ui.FriendsSearchProps
import com.obdavex.connect.features.members.actions.SearchFriendsLoaded
import com.obdavex.connect.features.members.actions.SearchFriendsOpened
import com.obdavex.connect.features.members.actions.SearchFriendsQueryCleared
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.fullname
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchFriendsPresenter(
  private val core: Core
): BasePresenter<FriendsSearchProps>(core) {
  override fun build() = FriendsSearchProps(
      items = with(core.readState.members) {buildMemberModel(searchFriendsItems())},
      nextCursor = core.readState.members.searchFriendsEndCursor(),
      loadMore = Command(this::loadMoreSearchFriends),
      query = core.readState.members.searchFriendsQuery(),
      queryChanged = CommandWith(this::onQueryChanged),
      clearQuery = Command(this::clearQuery),
      back = Command(core::popCurrentScreen)
          )

  /**
   * Dispatches the opened action first, so the search state is reset before the screen is routed
   * to.
   */
  fun openSearchFriends() {
    core.dispatch(SearchFriendsOpened())
    core.routingOperations.openSearchFriends()
  }

  private fun onQueryChanged(newQuery: String?) {
    // Cancels any pending debounced search, so only the latest text can run.
    core.system.jobForDelays?.cancel()
    Timber.d("newQuery = $newQuery")
    when {
      newQuery.isNullOrBlank() -> clearQuery()
      // Text equal to the stored query starts no new search; retyping the same word does not fetch
      // again.
      newQuery.length >= MIN_SEARCH_SYMBOLS_COUNT && newQuery != core.readState.members.searchFriendsQuery() -> {
        // Debounce typing before running the search
        core.system.jobForDelays = core.system.coroutineScope.launch {
          // If another keystroke arrives within these 500 ms, the cancel above stops this
          // coroutine and its search never runs.
          delay(SEARCH_DELAY_MILLIS)
          searchFriends(query = newQuery)
        }
      }
    }
  }

  private fun clearQuery(){
    // Cancelling first stops a pending search from refilling the results after they are cleared.
    core.system.jobForDelays?.cancel()
    core.dispatch(SearchFriendsQueryCleared())
  }

  /**
   * A null endCursor fetches from the start. On failure no SearchFriendsLoaded is dispatched and
   * the result goes to handleErrors.
   */
  private suspend fun searchFriends(endCursor: String? = null, query: String) {
    val result = core.networkOperations.getFriends(endCursor, query)
    if (result is NetworkOperations.Result.Data) {
      core.dispatch(SearchFriendsLoaded(result.value.friends, query))
    } else {
      core.handleErrors(result)
    }
  }

  private suspend fun loadMoreSearchFriends() {
    val endCursor = core.readState.members.searchFriendsEndCursor()
    // When no query is stored, paging falls back to an empty query string.
    val query = core.readState.members.searchFriendsQuery() ?: ""
    searchFriends(endCursor, query)
  }

  private fun buildMemberModel(memberResponse: List<MemberResponse>) = memberResponse.map {

    MemberPropsItem(
        id = it.id,
        avatar = it.avatar,
        auth0UserId = it.auth0UserId,
        fullName = it.fullname(),
        isFriend = it.primaryStatus == "accepted",
        status = it.status,
        company = it.primaryJob?.company,
        profession = it.primaryJob?.profession?.name,
        openProfile = CommandWith(core.system.currentUser::openMember).bind(it.id)
        )
  }
}
