/*
 * Holds one event location read from an Apollo GraphQL response and can write it back out. The
 * companion's field table fixes a position for each response key. invoke reads the fields in that
 * order and marshaller writes them in the same order, while Mapper wraps invoke for Apollo's
 * reader. FRAGMENT_DEFINITION is the query text that selects the same six fields.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class EventLocationFragment(
  val __typename: String = "EventLocation",
  val lat: Double,
  val long_: Double,
  val locationName: String,
  val locationId: String,
  val locationAddress: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeDouble(RESPONSE_FIELDS[1], lat)
    writer.writeDouble(RESPONSE_FIELDS[2], long_)
    writer.writeString(RESPONSE_FIELDS[3], locationName)
    writer.writeString(RESPONSE_FIELDS[4], locationId)
    writer.writeString(RESPONSE_FIELDS[5], locationAddress)
  }

  companion object {
    /**
     * Both marshaller and invoke index this array by position, so reordering entries without
     * updating both would pair values with the wrong keys. The false argument marks every field
     * non-null.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
        "__typename", "__typename", null, false, null),
        ResponseField.forDouble(
        "lat", "lat", null, false, null),
        ResponseField.forDouble(
        "long", "long", null, false, null),
        ResponseField.forString(
        "locationName", "locationName", null, false, null),
        ResponseField.forString(
        "locationId", "locationId", null, false, null),
        ResponseField.forString(
        "locationAddress", "locationAddress", null, false, null)
    )

    val FRAGMENT_DEFINITION: String = """fragment eventLocationFragment on EventLocation {
          |  __typename
          |  lat
          |  long
          |  locationName
          |  locationId
          |  locationAddress
          |}""".trimMargin()

    operator fun invoke(reader: ResponseReader): EventLocationFragment {
        // Each `!!` throws a NullPointerException if the reader returns null, so one absent or
        // null field fails the whole read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val lat = reader.readDouble(RESPONSE_FIELDS[1])!!
        val long_ = reader.readDouble(RESPONSE_FIELDS[2])!!
        val locationName = reader.readString(RESPONSE_FIELDS[3])!!
        val locationId = reader.readString(RESPONSE_FIELDS[4])!!
        val locationAddress = reader.readString(RESPONSE_FIELDS[5])!!
        return EventLocationFragment(__typename=__typename,
        lat = lat,
        long_ = long_,
        locationName = locationName,
        locationId = locationId,
        locationAddress = locationAddress)
      }

      fun Mapper(): ResponseFieldMapper<EventLocationFragment> = ResponseFieldMapper { invoke(it) }
    }
  }
