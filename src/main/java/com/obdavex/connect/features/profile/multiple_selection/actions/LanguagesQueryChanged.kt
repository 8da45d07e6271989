/*
 * This ReduxAction carries only the new languages query string as its payload.
 */
package com.obdavex.connect.features.profile.multiple_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class LanguagesQueryChanged(val newQuery: String) : ReduxAction
