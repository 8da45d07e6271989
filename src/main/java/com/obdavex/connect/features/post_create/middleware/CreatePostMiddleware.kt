/*
 * Runs the side effects for actions that open or finish the create-post screen. Each of the three
 * open actions does the same four steps: it resets the shared progress to 0, empties the temporary
 * video folder, nulls the presenter's url, then navigates. The only difference is that the home
 * action uses its own route. PostCreated only leaves the screen when the presenter's props still
 * have active observers.
 */
package com.obdavex.connect.features.post_create.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.post_create.actions.HomeCreatePostOpenCalled
import com.obdavex.connect.features.post_create.actions.NetworkFeedCreatePostOpenCalled
import com.obdavex.connect.features.post_create.actions.PostCreated
import com.obdavex.connect.features.topic_feed.actions.TopicFeedCreatePostOpenCalled
import com.obdavex.connect.network.request_progress.RequestProgressProps

class CreatePostMiddleware(
    val core: Core,
) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is TopicFeedCreatePostOpenCalled -> {
        // The reset, folder cleanup and url reset all happen before routing, so the editor opens
        // with no progress, temporary video or url left from an earlier post.
        core.progressProps.postValue(RequestProgressProps(0))
        core.videoFileOperations.clearTempFolder()
        core.newPostPresenter.url = null
        core.routingOperations.openCreateEditPost()
      }
      is NetworkFeedCreatePostOpenCalled -> {
        core.progressProps.postValue(RequestProgressProps(0))
        core.videoFileOperations.clearTempFolder()
        core.newPostPresenter.url = null
        core.routingOperations.openCreateEditPost()
      }
      is HomeCreatePostOpenCalled -> {
        core.progressProps.postValue(RequestProgressProps(0))
        core.videoFileOperations.clearTempFolder()
        core.newPostPresenter.url = null
        // Same reset as the feed actions, but opened through the home-specific route.
        core.routingOperations.openCreateEditPostFromHome()
      }
      is PostCreated -> {
        // If nothing observes the presenter's props, no screen is popped and the current screen
        // stays.
        if (core.newPostPresenter.props.hasActiveObservers()) {
          core.routingOperations.popCurrentScreen()
        }
      }
    }
  }
}
