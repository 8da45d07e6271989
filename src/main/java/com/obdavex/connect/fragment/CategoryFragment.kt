/*
 * Converts an EventCategory GraphQL fragment between Apollo's response reader and writer and an
 * immutable Kotlin data class. The companion's invoke reads fields in RESPONSE_FIELDS order and
 * descends into Events, whose Fragments part hands the same reader on to EventItemsFragment.
 * marshaller retraces that path, writing by the same indices. FRAGMENT_DEFINITION is the query
 * text that the field list mirrors, including the events argument, and each Mapper wraps its
 * invoke for Apollo's mapper interface.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.type.CustomType

data class CategoryFragment(
  val __typename: String = "EventCategory",
  val id: String,
  val title: String?,
  val code: String?,
  val query: String?,
  val events: Events?
) : GraphqlFragment {
  /**
   * Each write picks its field by index into the companion's RESPONSE_FIELDS, so this order must
   * follow that array; a null events becomes a null object field.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast holds only because index 1 was built with forCustomType as a UUID4 scalar;
    // reordering the array would break it at runtime.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    writer.writeString(RESPONSE_FIELDS[3], code)
    writer.writeString(RESPONSE_FIELDS[4], query)
    writer.writeObject(RESPONSE_FIELDS[5], events?.marshaller())
  }

  data class Events(
    val __typename: String = "EventConnection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer as the connection, so EventItemsFragment
      // data sits beside __typename rather than nested under it.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
           ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes parsing throw NullPointerException when the reader yields no
          // EventItemsFragment, so an events object without that data fails instead of producing
          // null.
          val eventItemsFragment = reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) {
            EventItemsFragment.invoke(it)
          }!!
          return Fragments(
            eventItemsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Events {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragment fields are read from the same reader as the enclosing object
        val fragments = Fragments.invoke(reader)
        return Events(
          __typename,
          fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Events> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * invoke and both marshallers depend on these positions; events is nullable and is requested
     * with first set to the string "10".
     */
    private val RESPONSE_FIELDS = arrayOf(
       ResponseField.forString("__typename", "__typename", null, false, null),
       ResponseField.forCustomType("id", "id", null, false,
      CustomType.UUID4 as ScalarType, null),
       ResponseField.forString("title", "title", null, true, null),
       ResponseField.forString("code", "code", null, true, null),
       ResponseField.forString("query", "query", null, true, null),
       ResponseField.forObject("events", "events", mapOf<String, Any>(
      "first" to "10"
      ), true, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment categoryFragment on EventCategory {\n" +
        "  __typename\n" +
        "  id\n" +
        "  title\n" +
        "  code\n" +
        "  query\n" +
        "  events(first: 10) {\n" +
        "    __typename\n" +
        "    ...eventItemsFragment\n" +
        "  }\n" +
        "}"

    /**
     * __typename and id are required and throw through !! when absent, while title, code, query
     * and events simply stay null.
     */
    operator fun invoke(reader: ResponseReader): CategoryFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])
      val code = reader.readString(RESPONSE_FIELDS[3])
      val query = reader.readString(RESPONSE_FIELDS[4])
      // The nested reader for events goes to Events.invoke, which reads its typename and then the
      // fragment from that same reader.
      val events = reader.readObject<Events>(RESPONSE_FIELDS[5]) {
        Events.invoke(it)
      }
      return CategoryFragment(
        __typename,
        id,
        title,
        code,
        query,
        events
      )
    }

    fun Mapper(): ResponseFieldMapper<CategoryFragment> = ResponseFieldMapper.invoke {
      invoke(it)
    }
  }
}
