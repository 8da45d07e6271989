/*
 * A ReduxAction that carries a network id, which may be null when no network is given.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkFeedCreatePostOpenCalled(val networkId: String?) : ReduxAction
