/*
 * Holds an event location as GraphQL input, and marshaller writes all five properties to the
 * request, each under its field name.
 */
package com.obdavex.connect.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input describing an event location
 */
data class EventsLocation(
  val lat: Double,
  val locationAddress: String,
  val locationId: String,
  val locationName: String,
  val long_: Double
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeDouble("lat", lat)
    writer.writeString("locationAddress", locationAddress)
    writer.writeString("locationId", locationId)
    writer.writeString("locationName", locationName)
    // The property is long_, but the value goes out under the field name long.
    writer.writeDouble("long", long_)
  }
}
