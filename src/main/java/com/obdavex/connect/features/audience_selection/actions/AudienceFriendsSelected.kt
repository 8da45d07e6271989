/*
 * Marker action dispatched when the friends audience option is chosen.
 */
package com.obdavex.connect.features.audience_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class AudienceFriendsSelected : ReduxAction
