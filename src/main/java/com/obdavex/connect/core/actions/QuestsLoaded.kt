/*
 * Implements ReduxAction and pairs a user id with that user's loaded GetQuestsQuery data.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetQuestsQuery

class QuestsLoaded(val userId: String, val queryResult: GetQuestsQuery.Data) : ReduxAction
