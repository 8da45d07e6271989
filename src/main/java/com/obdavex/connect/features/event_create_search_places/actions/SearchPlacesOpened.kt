/*
 * Payload-free action dispatched just before the place search screen is routed to.
 */
package com.obdavex.connect.features.event_create_search_places.actions

import com.obdavex.connect.core.base.ReduxAction

class SearchPlacesOpened : ReduxAction
