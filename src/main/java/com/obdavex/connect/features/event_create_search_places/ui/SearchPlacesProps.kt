/*
 * Carries what the place-search screen needs to render: a sealed result state, the current query,
 * and the callbacks for typing, clearing and going back.
 */
package com.obdavex.connect.features.event_create_search_places.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class SearchPlacesProps(
  val searchPlaces: SearchPlacesStateProps,
  val query: String?,
  val queryChanged: CommandWith<String>,
  val clearQuery: Command,
  val back: Command
) {
  sealed class SearchPlacesStateProps {
    object Empty : SearchPlacesStateProps()

    object NoResults : SearchPlacesStateProps()

    /**
     * Only PlacesItems carries rows.
     */
    class PlacesItems(val items: List<PlaceProps>) : SearchPlacesStateProps()
  }

  class PlaceProps(
    val name: String,
    val address: String,
    val choose: Command
  )
}
