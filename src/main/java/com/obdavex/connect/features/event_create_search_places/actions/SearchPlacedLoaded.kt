/*
 * Action carrying the autocomplete predictions for a search, together with the query text they
 * answer.
 */
package com.obdavex.connect.features.event_create_search_places.actions

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.obdavex.connect.core.base.ReduxAction

class SearchPlacedLoaded(val places: List<AutocompletePrediction>, val searchText: String) : ReduxAction
