/*
 * Wraps a fetched discover categories query result as a dispatchable action.
 */
package com.obdavex.connect.features.events_discover.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetDiscoverCategoriesQuery

class DiscoverCategoriesLoaded(val queryResult: GetDiscoverCategoriesQuery.Data) : ReduxAction
