/*
 * Action pairing a user id with the query data for that user's mutual events and quests.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery

class MutualEventsAndQuestsLoaded(
    val userId: String,
    val queryResult: GetMutualEventsAndQuestsQuery.Data
) : ReduxAction
