/*
 * Redux action carrying the result of a Telegram members search query.
 */
package com.obdavex.connect.features.telegram.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.telegram.SearchTelegramMembersQuery

class TelegramSearchMembersLoaded(val queryResult: SearchTelegramMembersQuery.Data) :
  ReduxAction
