/*
 * Action opening the current user's details for a user id, with a mutual-events loading flag and a
 * page that callers must always pass.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.profile.member_details.state.GlobalMemberDetailsState

class CurrentUserDetailsOpened(
    val userId: String,
    val isMutualEventsLoading: Boolean,
    val openedPage: GlobalMemberDetailsState.MemberDetailsState.MemberDetailsPage
) : ReduxAction
