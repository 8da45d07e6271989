/*
 * A ReduxAction that bundles a required PostResponse with a network id and a topic id, each of
 * which may be null.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.feed.PostResponse

class PostCreated(val postResponse: PostResponse, val networkId: String?, val topicId: String?) :
  ReduxAction
