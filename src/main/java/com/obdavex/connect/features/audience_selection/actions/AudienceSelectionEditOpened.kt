/*
 * Marker action dispatched when audience selection is opened for editing.
 */
package com.obdavex.connect.features.audience_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class AudienceSelectionEditOpened : ReduxAction
