/*
 * Action that carries endCursor for loading more friends; the cursor may be null.
 */
package com.obdavex.connect.features.friends.actions

import com.obdavex.connect.core.base.ReduxAction

class FriendsLoadMoreCalled(val endCursor: String?) : ReduxAction
