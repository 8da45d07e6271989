/*
 * Action carrying the fully fetched place plus the time zone id resolved from its coordinates.
 */
package com.obdavex.connect.features.event_create_search_places.actions

import com.google.android.libraries.places.api.model.Place
import com.obdavex.connect.core.base.ReduxAction

class SearchPlaceChosen(val place: Place, val timezoneId: String) : ReduxAction
