/*
 * Payload-free action that Members.openNearby dispatches through the system dispatcher.
 */
package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction

class MembersOpenNearby : ReduxAction
