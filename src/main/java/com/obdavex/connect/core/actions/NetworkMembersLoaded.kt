/*
 * Implements ReduxAction and carries a NetworkMembers response without any network id beside it.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.members.NetworkMembers

class NetworkMembersLoaded(val members: NetworkMembers.Response) : ReduxAction
