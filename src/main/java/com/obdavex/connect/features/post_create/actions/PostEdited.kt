/*
 * A ReduxAction that carries a required, non-null PostResponse for an edited post.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.feed.PostResponse

class PostEdited(val postResponse: PostResponse) : ReduxAction
