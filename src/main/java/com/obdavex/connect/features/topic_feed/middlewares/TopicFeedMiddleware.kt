/*
 * Carries out the side effects of topic-feed actions by calling network operations on the IO
 * dispatcher and dispatching result actions. Opening a topic routes to the details screen and then
 * dispatches a refresh, which comes back through this same middleware. Refresh and load-more both
 * call `getTopicFeed` and differ only in the cursor they pass and the action they send on success.
 * A result that is not `Data` goes to `core.handleErrors`. Any other action matches no branch and
 * is ignored here.
 */
package com.obdavex.connect.features.topic_feed.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadMoreCalled
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadedMore
import com.obdavex.connect.features.topic_feed.actions.TopicFeedRefreshCalled
import com.obdavex.connect.features.topic_feed.actions.TopicFeedRefreshed
import com.obdavex.connect.features.topic_feed.actions.TopicOpenCalled
import com.obdavex.connect.features.topic_selection.actions.TopicRemoveCalled
import com.obdavex.connect.features.topic_selection.actions.TopicRemoved
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopicFeedMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    // FOR TOPIC_DETAIL
    when (action) {
      is TopicRemoveCalled -> {
        // The screen is popped before the delete request is launched, so navigation does not wait
        // for the network result.
        core.popCurrentScreen()
        removeTopic(action)
      }
      is TopicOpenCalled -> {
        core.routingOperations.openTopicDetails()
        // This dispatch goes back through `apply` and reaches the `TopicFeedRefreshCalled` branch,
        // which starts the first load.
        core.dispatch(TopicFeedRefreshCalled(action.topicId))
      }
      is TopicFeedRefreshCalled -> refreshTopicFeed(action)
      is TopicFeedLoadMoreCalled -> loadMoreTopicFeed(action)
    }
  }

  private fun removeTopic(action: TopicRemoveCalled) =
    launch(Dispatchers.IO) {
      val result = core.networkOperations.deleteTopic(action.topicId)

      // Removal hands its result to `handleResult` with a block, rather than checking for `Data`
      // itself.
      result.handleResult(core) {
        core.dispatch(TopicRemoved(action.networkId, action.topicId))
      }
    }

  private fun refreshTopicFeed(action: TopicFeedRefreshCalled) =
    launch(Dispatchers.IO) {
      val result = core.networkOperations.getTopicFeed(action.topicId)

      if (result is NetworkOperations.Result.Data) {
        core.dispatch(TopicFeedRefreshed(action.topicId, result.value))
      } else {
        core.handleErrors(result)
      }
    }

  private fun loadMoreTopicFeed(action: TopicFeedLoadMoreCalled) =
    launch(Dispatchers.IO) {
      // The cursor comes from the action and may be null.
      val result = core.networkOperations.getTopicFeed(action.topicId, action.endCursor)

      if (result is NetworkOperations.Result.Data) {
        core.dispatch(TopicFeedLoadedMore(action.topicId, result.value))
      } else {
        core.handleErrors(result)
      }
    }
}
