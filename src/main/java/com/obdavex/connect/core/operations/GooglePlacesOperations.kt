/*
 * Wraps Google Places SDK types: searchPlaces turns a text query and optional coordinates into
 * autocomplete predictions, and fetchPlaceInfo resolves a place id to a Place.
 */
package com.obdavex.connect.core.operations

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

interface GooglePlacesOperations {
    suspend fun fetchPlaceInfo(placeId: String): Place
    suspend fun searchPlaces(
        query: String,
        lat: Double?,
        lon: Double?
    ): List<AutocompletePrediction>
}
