/*
 * Action with no data, dispatched once the edit status route is opened.
 */
package com.obdavex.connect.features.user_status.actions

import com.obdavex.connect.core.base.ReduxAction

class UserStatusOpened : ReduxAction
