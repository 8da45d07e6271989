/*
 * Action from Members.loadMore carrying the getEndCursor value, which may be null.
 */
package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction

class NewMembersLoadMoreCalled(val endCursor: String?) : ReduxAction
