/*
 * Wraps one fetched page of a static, code-identified category's events as an action.
 */
package com.obdavex.connect.features.events_discover.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetStaticCategoryEventsQuery

class DiscoverStaticCategoryEventsLoaded(
    val queryResult: GetStaticCategoryEventsQuery.Data
) : ReduxAction
