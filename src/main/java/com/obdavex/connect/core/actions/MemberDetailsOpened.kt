/*
 * Action opening member details for a user id with a mutual-events loading flag; the page defaults
 * to PERSONAL when callers omit it.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.profile.member_details.state.GlobalMemberDetailsState

class MemberDetailsOpened(
    val userId: String,
    val isMutualEventsLoading: Boolean,
    val openedPage: GlobalMemberDetailsState.MemberDetailsState.MemberDetailsPage = GlobalMemberDetailsState.MemberDetailsState.MemberDetailsPage.PERSONAL
) : ReduxAction
