/*
 * Action carrying the id of the one network chosen as the audience.
 */
package com.obdavex.connect.features.audience_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class AudienceNetworkSelected(val networkId: String) : ReduxAction
