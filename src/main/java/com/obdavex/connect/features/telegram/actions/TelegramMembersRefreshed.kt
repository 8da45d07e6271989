/*
 * Redux action carrying the first Telegram members page fetched by refresh.
 */
package com.obdavex.connect.features.telegram.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.telegram.GetTelegramMembersListQuery

class TelegramMembersRefreshed(val queryResult: GetTelegramMembersListQuery.Data) :
  ReduxAction
