/*
 * Marks a request to load discover categories; it carries no data.
 */
package com.obdavex.connect.features.events_discover.actions

import com.obdavex.connect.core.base.ReduxAction

class DiscoverCategoriesLoadCalled : ReduxAction
