// Stand-in for Google Places SDK 2.x (com.google.android.libraries.places; Maven Central serves
// only 6.x, which dropped the name/address/latLng API the app uses). Place: the place details the
// app reads (id, name, address, latLng, utcOffsetMinutes) and the Field names to request them.
// A field that was not requested is null.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        ID,
        NAME,
        ADDRESS,
        LAT_LNG,
        UTC_OFFSET
    }

    @Nullable private final String id;
    @Nullable private final String name;
    @Nullable private final String address;
    @Nullable private final LatLng latLng;
    @Nullable private final Integer utcOffsetMinutes;

    public Place(@Nullable String id, @Nullable String name, @Nullable String address,
                 @Nullable LatLng latLng, @Nullable Integer utcOffsetMinutes) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.utcOffsetMinutes = utcOffsetMinutes;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }

    @Nullable
    public Integer getUtcOffsetMinutes() {
        return utcOffsetMinutes;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng
                + ", utcOffsetMinutes=" + utcOffsetMinutes + "}";
    }
}
