/*
 * Wraps one fetched page of a category's events as a dispatchable action.
 */
package com.obdavex.connect.features.events_discover.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetCategoryEventsQuery

class DiscoverCategoryEventsLoaded(
    val queryResult: GetCategoryEventsQuery.Data
) : ReduxAction
