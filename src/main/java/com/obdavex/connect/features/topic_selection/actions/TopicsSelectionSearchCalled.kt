/*
 * Redux action carrying raw search text; the middleware clears the search, debounces it, or
 * ignores it.
 */
package com.obdavex.connect.features.topic_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class TopicsSelectionSearchCalled(val searchQuery: String, val networkId: String) : ReduxAction
