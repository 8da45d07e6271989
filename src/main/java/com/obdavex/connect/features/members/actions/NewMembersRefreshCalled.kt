/*
 * Payload-free action that Members.refresh dispatches through the system dispatcher.
 */
package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction

class NewMembersRefreshCalled : ReduxAction
