/*
 * Action carrying the new query text for loading mentions.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class MentionsLoadCalled(
    val newQuery: String
) : ReduxAction
