/*
 * Marker action for choosing networks; the middleware refreshes networks and opens their list.
 */
package com.obdavex.connect.features.audience_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class AudienceNetworksSelected : ReduxAction
