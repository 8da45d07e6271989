/*
 * Implements ReduxAction and carries a fresh NetworkMembers response together with the networkId
 * it belongs to.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.members.NetworkMembers

class NetworkMembersRefreshed(val networkId: String, val members: NetworkMembers.Response) : ReduxAction
