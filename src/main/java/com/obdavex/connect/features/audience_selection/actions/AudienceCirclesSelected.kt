/*
 * Marker action dispatched when the circles audience option is chosen.
 */
package com.obdavex.connect.features.audience_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class AudienceCirclesSelected : ReduxAction
