/*
 * Redux action carrying a new search query and the user's network ids.
 */
package com.obdavex.connect.features.telegram.actions

import com.obdavex.connect.core.base.ReduxAction

class TelegramQueryChanged(
  val newQuery: String,
  val currentUserNetworkIds: List<String>
) : ReduxAction
