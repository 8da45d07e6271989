/*
 * Keeps the place-search results and query in public vars, and each of its three methods replaces
 * both at once. Opening sets query to null while clearQuery sets an empty string, so the two cases
 * stay distinguishable.
 */
package com.obdavex.connect.features.event_create_search_places.state

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction

class SearchPlacesState(
  var items: List<AutocompletePrediction> = listOf(),
  var query: String? = null
) : BaseState {
  fun searchPlacesOpened() {
    items = ArrayList()
    query = null
  }

  fun clearQuery() {
    items = ArrayList()
    query = ""
  }

  fun searchPlacesLoaded(
    places: List<AutocompletePrediction>,
    searchText: String
  ) {
    items = places
    query = searchText
  }

  override fun reduce(action: ReduxAction) {}
}
