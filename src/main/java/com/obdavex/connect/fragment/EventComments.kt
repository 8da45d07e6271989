/*
 * Converts a paginated connection of event comments between a GraphQL response and typed Kotlin
 * objects, in both directions. Reading runs top-down through the companion `invoke` operators: the
 * connection reads its typename, a list of edges and its page info. Each edge reads a cursor and a
 * node, and node and page info pass their remaining fields to shared fragment types. Writing
 * mirrors this through the `marshaller` methods, each writing fields in the same index order as
 * its `RESPONSE_FIELDS` array. Readers assert non-null with `!!`, so a missing required value
 * throws rather than producing a partial object.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The default `__typename` only applies when constructing directly; the companion reader always
 * passes the value it read.
 */
data class EventComments(
  val __typename: String = "EventCommentConnection",
  val edges: List<Edge>,
  val pageInfo: PageInfo
) : GraphqlFragment {
  /**
   * Writes typename, then edges, then pageInfo, using indices 0 to 2 of the companion
   * `RESPONSE_FIELDS`, which match the order the reader uses.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], edges) { value: List<Edge>?, listItemWriter: ResponseWriter.ListItemWriter ->
      value?.forEach { 
      listItemWriter.writeObject(it.marshaller()) } 
       }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }
  }


  /**
   * Pairs a cursor string with one comment node; both are declared non-optional in the field list
   * below.
   */
  data class Edge(
    val __typename: String = "EventCommentEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], cursor)
        writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
      }
    }

    companion object {
      /**
       * Both `invoke` and `marshaller` address these entries by position, so reordering them
       * changes which field each index reads or writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cursor = reader.readString(RESPONSE_FIELDS[1])!!
        // The lambda receives a nested reader scoped to the node object, and the trailing `!!`
        // throws if the node is absent.
        val node = reader.readObject<Node>(RESPONSE_FIELDS[2]) {
          Node(it)
        }!!

        return Edge(
          __typename = __typename,
          cursor = cursor,
          node = node
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> {
        return ResponseFieldMapper { it -> Edge(it) }
      }
    }
  }

  /**
   * Holds only its own typename directly; the comment's data comes from the `EventComment`
   * fragment read from the same reader.
   */
  data class Node(
    val __typename: String = "EventComment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go into the same writer rather than into a nested object, so they sit
        // flattened beside `__typename`.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val eventComment: EventComment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(eventComment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` makes a null fragment result fail the whole node read instead of yielding an
          // empty `Fragments`.
          val eventComment = reader.readFragment<EventComment>(RESPONSE_FIELDS[0]) {
            EventComment(it)
          }!!

          return Fragments(
            eventComment = eventComment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { it -> Fragments(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Passes the node's own reader, not a nested one, because the fragment's fields live at
        // the node's level in the response.
        val fragments = Fragments(reader)

        return Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> {
        return ResponseFieldMapper { it -> Node(it) }
      }
    }
  }

  /**
   * Same layout as `Node`: its own typename plus the shared `PageInfoFragment` fields read from
   * the same level.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Like `Node`, the fragment is written into the current writer, flattening its fields
        // beside `__typename`.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(pageInfoFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) {
            PageInfoFragment(it)
          }!!

          return Fragments(
            pageInfoFragment = pageInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { it -> Fragments(it) }
        }
      }
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Uses the page info's reader directly, so the fragment's fields are read from the same
        // object.
        val fragments = Fragments(reader)

        return PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> {
        return ResponseFieldMapper { it -> PageInfo(it) }
      }
    }
  }

  companion object {
    /**
     * Spreads `...eventComment` and `...pageInfoFragment`, so any GraphQL document using this text
     * must also contain those fragment definitions.
     */
    val FRAGMENT_DEFINITION: String = "fragment eventComments on EventCommentConnection {\n" +
        "  __typename\n" +
        "  edges {\n" +
        "    __typename\n" +
        "    cursor\n" +
        "    node {\n" +
        "      __typename\n" +
        "      ...eventComment\n" +
        "    }\n" +
        "  }\n" +
        "  pageInfo {\n" +
        "    __typename\n" +
        "    ...pageInfoFragment\n" +
        "  }\n" +
        "}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("edges", "edges", null, false, null),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): EventComments {
      val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
      // `readList` calls the lambda once per element and `readObject` builds each `Edge`. The
      // outer `!!` rejects a null list, and `map { it!! }` rejects any null element, so one null
      // edge fails the whole read.
      val edges: List<Edge> = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader2 ->
      reader2.readObject<Edge>  { reader3 -> Edge(reader3) } } !!.map { it!! }
      val pageInfo: PageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) {
        PageInfo(it)
      }!!
      return EventComments(
        __typename = __typename,
        edges = edges,
        pageInfo = pageInfo
      )
    }

    /**
     * Wraps `invoke` so the library can build an `EventComments` from any reader positioned at the
     * connection object.
     */
    fun Mapper(): ResponseFieldMapper<EventComments> {
      return ResponseFieldMapper { it -> EventComments(it) }
    }
  }
}
