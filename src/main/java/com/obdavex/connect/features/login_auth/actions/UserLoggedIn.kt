/*
 * ReduxAction bundling the member response, the RefreshAppMainDataQuery result and the identity
 * provider, so handlers receive all three at once.
 */
package com.obdavex.connect.features.login_auth.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.services.analytics.IdentityProvider
import com.obdavex.connect.user.RefreshAppMainDataQuery

class UserLoggedIn(
  val memberResponse: MemberResponse,
  val queryResult: RefreshAppMainDataQuery.Data,
  val identityProvider: IdentityProvider
) : ReduxAction
