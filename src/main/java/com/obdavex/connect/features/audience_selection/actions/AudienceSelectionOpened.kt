/*
 * Marker action dispatched when the audience selection screen is opened.
 */
package com.obdavex.connect.features.audience_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class AudienceSelectionOpened : ReduxAction
