/*
 * Holds an event's location, built directly or copied field by field from an
 * EventLocationFragment, whose long_ fills long; coordinates may be null.
 */
package com.obdavex.connect.network.api

import com.obdavex.connect.fragment.EventLocationFragment

class EventLocation(
  val locationId: String,
  val locationName: String,
  val locationAddress: String,
  val lat: Double?,
  val long: Double?
) {
  internal constructor(fragment: EventLocationFragment) : this(
    fragment.locationId,
    fragment.locationName,
    fragment.locationAddress,
    fragment.lat,
    fragment.long_
  )
}
