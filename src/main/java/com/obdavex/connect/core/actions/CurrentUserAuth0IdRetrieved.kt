/*
 * Action carrying the current user's Auth0 id, which may be null.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class CurrentUserAuth0IdRetrieved(val auth0Id: String?) : ReduxAction
