/*
 * Implements ReduxAction with UnpinPostMutation data and a networkId that may be null.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.UnpinPostMutation

class PostUnpinned(val mutation: UnpinPostMutation.Data, val networkId: String?) : ReduxAction
