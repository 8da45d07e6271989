/*
 * Action that MyEventsTab.loadMore dispatches before it requests the next accepted-events page.
 */
package com.obdavex.connect.features.events_my.actions

import com.obdavex.connect.core.base.ReduxAction

class AcceptedEventsLoadMoreCalled : ReduxAction
