package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Switches the member's profile to the posts tab; the posts are fetched again from the first page.
 */
class MemberDetailsPostsPageOpened(val userId: String) : ReduxAction
