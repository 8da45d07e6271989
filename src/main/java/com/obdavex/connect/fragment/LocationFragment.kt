/*
 * Converts a GraphQL `locationFragment` on `UsersLocation` between Apollo response readers and
 * writers and Kotlin data objects. Reading starts in the companion `invoke(reader)`, which reads
 * the top-level fields and builds each network with `Network(reader)`. `Network` reads its
 * `__typename` and then hands the same reader to `Fragments`, which reads the embedded
 * `NetworkFragment`. Writing mirrors this through nested marshallers. In each `RESPONSE_FIELDS`
 * array, an index pairs a read call with a write call, so any change to the order must be made on
 * both sides.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class LocationFragment(
  val __typename: String = "UsersLocation",
  val networks: List<Network?>?,
  val city: String?,
  val isAvailable: Boolean,
  val isConnection: Boolean,
  val lat: Double,
  val long_: Double
) : GraphqlFragment {
  /**
   * Writes slots 0 to 6 in the same order that `invoke` reads them, so a round trip keeps every
   * field.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null `networks` list is passed to `writeList` as null. A null element inside the list
    // writes a null object because of `value?.marshaller()`.
    writer.writeList(RESPONSE_FIELDS[1], networks) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    writer.writeString(RESPONSE_FIELDS[2], city)
    writer.writeBoolean(RESPONSE_FIELDS[3], isAvailable)
    writer.writeBoolean(RESPONSE_FIELDS[4], isConnection)
    writer.writeDouble(RESPONSE_FIELDS[5], lat)
    writer.writeDouble(RESPONSE_FIELDS[6], long_)
  }

  data class Network(
    val __typename: String = "Network",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer as `__typename`, so they sit flat inside the
      // network object rather than in a nested one.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val networkFragment: NetworkFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(networkFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` makes a network whose fragment read returns null throw a NullPointerException
          // instead of building `Fragments`.
          val networkFragment: NetworkFragment = reader.readFragment<NetworkFragment>(RESPONSE_FIELDS[0]) { reader ->
            NetworkFragment(reader)
          }!!

          return Fragments(
            networkFragment = networkFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Network {
        // `__typename` is required here, so a missing value throws at the `!!`.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!

        // `Fragments` reads from the same reader as `Network`, so the fragment's fields come from
        // the current network object.
        val fragments: Fragments = Fragments(reader)

        return Network(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Network> = ResponseFieldMapper { reader ->
        Network(reader)
      }
    }
  }

  companion object {
    /**
     * The selection names the coordinate `long`, and its value is stored in the Kotlin property
     * `long_`.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment locationFragment on UsersLocation {
    |  __typename
    |  networks {
    |    __typename
    |    ...networkFragment
    |  }
    |  city
    |  isAvailable
    |  isConnection
    |  lat
    |  long
    |}
    """.trimMargin()

    /**
     * Only `networks` and `city` are marked optional. The other fields are required and are read
     * with `!!`.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("networks", "networks", null, true, null),
      ResponseField.forString("city", "city", null, true, null),
      ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
      ResponseField.forBoolean("isConnection", "isConnection", null, false, null),
      ResponseField.forDouble("lat", "lat", null, false, null),
      ResponseField.forDouble("long", "long", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): LocationFragment {
      val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!

      // Each list element is read through `readObject`. A null list stays null, and so does any
      // null element.
      val networks: List<Network?>? = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Network> { reader ->
        Network(reader)
      } }

      val city: String? = reader.readString(RESPONSE_FIELDS[2])

      // Required scalars get no default. For example, a response without `isAvailable` throws here
      // rather than producing false.
      val isAvailable: Boolean = reader.readBoolean(RESPONSE_FIELDS[3])!!

      val isConnection: Boolean = reader.readBoolean(RESPONSE_FIELDS[4])!!

      val lat: Double = reader.readDouble(RESPONSE_FIELDS[5])!!

      val long_: Double = reader.readDouble(RESPONSE_FIELDS[6])!!

      return LocationFragment(
        __typename = __typename,
        networks = networks,
        city = city,
        isAvailable = isAvailable,
        isConnection = isConnection,
        lat = lat,
        long_ = long_
      )
    }

    /**
     * Wraps `invoke` in a `ResponseFieldMapper` so Apollo can parse this fragment from a reader.
     */
    fun Mapper(): ResponseFieldMapper<LocationFragment> = ResponseFieldMapper { reader ->
      LocationFragment(reader)
    }
  }
}
