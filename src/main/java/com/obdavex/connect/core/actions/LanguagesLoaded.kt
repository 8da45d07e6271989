/*
 * Action carrying the query data for the available languages.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetAvailableLanguagesQuery

class LanguagesLoaded(
    val queryResult: GetAvailableLanguagesQuery.Data
) : ReduxAction
