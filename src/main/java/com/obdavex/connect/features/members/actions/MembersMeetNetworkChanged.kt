/*
 * Redux action carrying a single network identifier string, set at construction.
 */
package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction

class MembersMeetNetworkChanged(val networkId: String) : ReduxAction
