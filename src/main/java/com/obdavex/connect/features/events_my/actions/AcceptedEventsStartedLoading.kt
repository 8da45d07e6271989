/*
 * Action that MyEventsTab.refresh dispatches before requesting the first accepted-events page.
 */
package com.obdavex.connect.features.events_my.actions

import com.obdavex.connect.core.base.ReduxAction

class AcceptedEventsStartedLoading : ReduxAction
