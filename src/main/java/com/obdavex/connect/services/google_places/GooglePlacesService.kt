/*
 * Turns the callback-based Places SDK calls for autocomplete search and place details into suspend
 * functions. Each call completes a CompletableDeferred from its task listeners and then awaits it.
 * Both kinds of request carry the same session token, so one instance groups all its searches and
 * fetches into a single autocomplete session. The PlacesClient is created lazily on first use, so
 * Places must already be initialized by then.
 */
package com.obdavex.connect.services.google_places

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.obdavex.connect.core.operations.GooglePlacesOperations
import kotlinx.coroutines.CompletableDeferred

class GooglePlacesService(val context: Context) : GooglePlacesOperations {

  /**
   * Created once per service instance and never replaced, since it is a val.
   */
  private val token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
  private val placesClient: PlacesClient by lazy { Places.createClient(context) }

  @SuppressLint("MissingPermission")
  override suspend fun searchPlaces(query: String, lat: Double?, lng: Double?): List<AutocompletePrediction> {
    val result = CompletableDeferred<List<AutocompletePrediction>>()

    val requestBuilder = FindAutocompletePredictionsRequest.builder()
        .setSessionToken(token)
        .setQuery(query)

    // Bias is applied only when both coordinates are present; if either is null, the search is
    // unbiased. Passing the same point as both corners gives a zero-size rectangle at that
    // location.
    if (lat != null && lng != null) {
      val latLng = LatLng(lat, lng)
      requestBuilder.locationBias = RectangularBounds.newInstance(latLng, latLng)
    }

    placesClient.findAutocompletePredictions(requestBuilder.build())
        .addOnSuccessListener { result.complete(it.autocompletePredictions) }
        .addOnFailureListener { result.complete(emptyList()) }

    // Suspends until a listener delivers the predictions; a failed search delivers none.
    return result.await()
  }

  @SuppressLint("MissingPermission")
  override suspend fun fetchPlaceInfo(placeId: String): Place {
    val completePlaceDetail = CompletableDeferred<Place>()

    // Only these four fields are requested, so other fields of the returned Place are not filled
    // in.
    val placeInfoRequest = FetchPlaceRequest.builder(placeId, listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG))
        .setSessionToken(token)
        .build()

    placesClient.fetchPlace(placeInfoRequest)
        .addOnSuccessListener {
          it.place.utcOffsetMinutes
          completePlaceDetail.complete(it.place)
        }
        .addOnFailureListener { completePlaceDetail.completeExceptionally(it) }
    return completePlaceDetail.await()
  }

}
