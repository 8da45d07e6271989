package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Same payload as MutualEventsFailedToLoad; sent when the combined events and quests request fails.
 */
class MutualEventsAndQuestsFailed(val userId: String) : ReduxAction
