// Stand-in for Google Places SDK 2.x (com.google.android.libraries.places; Maven Central serves
// only 6.x, which dropped the name/address/latLng API the app uses). AutocompleteSessionToken: groups
// the autocomplete and place-details requests of one search session.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {

    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}
