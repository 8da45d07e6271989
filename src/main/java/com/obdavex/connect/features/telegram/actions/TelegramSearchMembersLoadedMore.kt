/*
 * Redux action carrying the next search page fetched by loadMoreSearchMembers.
 */
package com.obdavex.connect.features.telegram.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.telegram.SearchTelegramMembersQuery

class TelegramSearchMembersLoadedMore(val queryResult: SearchTelegramMembersQuery.Data) :
  ReduxAction
