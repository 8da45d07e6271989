// Stand-in for Google Places SDK 2.x (com.google.android.libraries.places; Maven Central serves
// only 6.x, which dropped the name/address/latLng API the app uses). PlacesClient: the two requests
// the app makes, each answered through a Task.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
