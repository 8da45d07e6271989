/*
 * Action with no fields; only its class tells it apart from other actions.
 */
package com.obdavex.connect.features.friends.actions

import com.obdavex.connect.core.base.ReduxAction

class FriendsRefreshCalled : ReduxAction
