/*
 * Redux action carrying a Telegram members page fetched by loadMore.
 */
package com.obdavex.connect.features.telegram.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.telegram.GetTelegramMembersListQuery

class TelegramMembersLoaded(val queryResult: GetTelegramMembersListQuery.Data) : ReduxAction
