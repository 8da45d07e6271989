/*
 * Builds the place search screen's props from store state and turns typing into delayed place
 * lookups. build() picks one of three list states from the stored places and query, and gives each
 * row a command bound to its prediction. Running that command calls locationChosen, which fetches
 * details and a time zone and dispatches SearchPlaceChosen. onQueryChanged and clearQuery share
 * core.system.jobForDelays and cancel it first. As a result, only the latest query's search can
 * dispatch SearchPlacedLoaded, and a cleared query is not refilled by an older search.
 */
package com.obdavex.connect.features.event_create_search_places.presenter

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.event_create_search_places.actions.SearchPlaceChosen
import com.obdavex.connect.features.event_create_search_places.actions.SearchPlacedLoaded
import com.obdavex.connect.features.event_create_search_places.actions.SearchPlacesOpened
import com.obdavex.connect.features.event_create_search_places.actions.SearchPlacesQueryCleared
import com.obdavex.connect.features.event_create_search_places.ui.SearchPlacesProps
import com.obdavex.connect.features.friends_search.presenter.MIN_SEARCH_SYMBOLS_COUNT
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchPlacesPresenter constructor(
    private val core: Core
) : BasePresenter<SearchPlacesProps>(core) {

    override fun build(): SearchPlacesProps {
        val searchPlacesStateProps = when {
            // NoResults needs both no places and a non-empty query. For example, places empty with
            // query "cafe" gives NoResults, while places empty with query null or "" falls to
            // Empty.
            core.readState.events.eventPlaces().isEmpty() && core.readState.events.eventPlacesQuery().isNullOrEmpty().not() -> {
                SearchPlacesProps.SearchPlacesStateProps.NoResults
            }

            // Any stored places are listed, whatever the current query holds.
            core.readState.events.eventPlaces().isNotEmpty() -> {
                val placesItems = core.readState.events.eventPlaces().map { place ->
                    val primaryText = place.getPrimaryText(null).toString()
                    val secondaryText = place.getSecondaryText(null).toString()
                    // Binding the prediction means each row's command passes its own place to
                    // locationChosen.
                    val command = CommandWith(this::locationChosen).bind(place)

                    SearchPlacesProps.PlaceProps(
                        name = primaryText,
                        address = secondaryText,
                        choose = command
                    )
                }
                SearchPlacesProps.SearchPlacesStateProps.PlacesItems(placesItems)
            }

            else -> SearchPlacesProps.SearchPlacesStateProps.Empty
        }

        return SearchPlacesProps(
            searchPlaces = searchPlacesStateProps,
            query = core.readState.events.eventPlacesQuery(),
            queryChanged = CommandWith(this::onQueryChanged),
            clearQuery = Command(this::clearQuery),
            back = Command(core::popCurrentScreen)
        )
    }

    fun openSearchPlaces() {
        core.dispatch(SearchPlacesOpened())
        core.routingOperations.openSearchPlaces()

        if (core.locationOperations.isLocationPermissionGranted.not()) {
            core.locationOperations.getLocation()
        }
    }

    private fun onQueryChanged(newQuery: String) {
        // Cancelling first stops an earlier delayed search from dispatching stale results for an
        // older query.
        core.system.jobForDelays?.cancel()

        // Blank input such as "  " clears the query. Non-blank input shorter than
        // MIN_SEARCH_SYMBOLS_COUNT only cancels the pending job and dispatches nothing, so earlier
        // results stay shown.
        if (newQuery.isBlank()) {
            clearQuery()
        } else if (newQuery.length >= MIN_SEARCH_SYMBOLS_COUNT) {
            // The job is stored so the next keystroke or a clear can cancel it during the delay,
            // which makes the delay act as a debounce.
            core.system.jobForDelays = core.system.coroutineScope.launch {
                delay(SEARCH_DELAY_MILLIS)
                val memberId = core.readState.main.currentMemberId()
                val member = core.readState.members.member(memberId)

                // Coordinates are null when the member or their location is missing, and the nulls
                // are passed straight to searchPlaces.
                val currentLatitude = member?.location?.lat
                val currentLongitude = member?.location?.long

                val places = core.placesOperations.searchPlaces(newQuery, currentLatitude, currentLongitude)
                core.dispatch(SearchPlacedLoaded(places = places, searchText = newQuery))
            }
        }
    }

    private suspend fun locationChosen(place: AutocompletePrediction) {
        // The screen is popped before the lookup, so the user leaves the search even if fetching
        // fails.
        core.routingOperations.popCurrentScreen()
        val placeDetails = try {
            core.placesOperations.fetchPlaceInfo(place.placeId)
        } catch (e: Exception) {
            // A failed fetch returns silently, so no place or time zone is dispatched.
            return
        }
        // When latLng is null, both coordinates reach the time zone lookup as null.
        val timezoneId = core.timeZoneOperations.getTimeZoneId(placeDetails.latLng?.latitude, placeDetails.latLng?.longitude)

        core.dispatch(SearchPlaceChosen(placeDetails, timezoneId))
    }

    private fun clearQuery() {
        // Cancelling here keeps a delayed search that is already waiting from refilling results
        // after the clear.
        core.system.jobForDelays?.cancel()
        core.dispatch(SearchPlacesQueryCleared())
    }
}
