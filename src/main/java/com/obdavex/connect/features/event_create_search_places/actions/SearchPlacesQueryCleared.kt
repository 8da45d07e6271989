/*
 * Payload-free action dispatched after any pending delayed search has been cancelled.
 */
package com.obdavex.connect.features.event_create_search_places.actions

import com.obdavex.connect.core.base.ReduxAction

class SearchPlacesQueryCleared : ReduxAction
