/*
 * Converts a GraphQL connection of events between Apollo's response reader and writer and
 * immutable Kotlin data classes, in both directions. Reading starts at the outer companion invoke,
 * which reads __typename and then descends into PageInfo and each Edge; an Edge's Node hands off
 * to EventFragment through its Fragments holder. Writing follows the same path through the nested
 * marshaller lambdas. Each class indexes its own private RESPONSE_FIELDS array by position, so
 * array order and indices must stay in step. Required values are unwrapped with !!, so a missing
 * value throws instead of becoming null.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class EventItemsFragment(
  val __typename: String = "EventConnection",
  val pageInfo: PageInfo,
  val edges: List<Edge>
) : GraphqlFragment {
  /**
   * The returned lambda writes nothing until Apollo calls marshal with a writer, and it writes
   * fields in the same order as RESPONSE_FIELDS.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      // A null list writes no items because of the ?. call, and each edge is written as an object
      // by its own marshaller.
      writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    /**
     * Fragments writes into this same writer, so the fragment's fields sit flat on the pageInfo
     * object beside __typename instead of nested under it.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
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
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The lambda builds PageInfoFragment from the reader it is given, and !! throws if the
         * reader yields no fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
                PageInfoFragment.invoke(it)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { responseReader ->
            Fragments.invoke(responseReader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke receives this same reader rather than a nested one, because the
       * fragment's fields belong to the same pageInfo object.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader))
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> {
        return ResponseFieldMapper { responseReader ->
          PageInfo.invoke(responseReader)
        }
      }
    }
  }

  /**
   * Node follows the same shape as PageInfo, but it delegates to EventFragment instead of
   * PageInfoFragment.
   */
  data class Node(
    val __typename: String = "Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Node follows the same pattern as PageInfo: the event fragment's fields are written flat
        // into this node object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val eventFragment: EventFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(eventFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Node's Fragments reads EventFragment the same way, and it throws if none is produced.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              eventFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
                EventFragment.invoke(it)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { responseReader ->
            Fragments.invoke(responseReader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Node's __typename is read first, and then the fragment is read from the same reader.
       */
      operator fun invoke(reader: ResponseReader): Node {
        return Node(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader))
      }

      fun Mapper(): ResponseFieldMapper<Node> {
        return ResponseFieldMapper { responseReader ->
          Node.invoke(responseReader)
        }
      }
    }
  }

  data class Edge(
    val __typename: String = "EventEdge",
    val cursor: String,
    val node: Node
  ) {
    /**
     * Edge writes cursor as a plain string and node as a nested object, in array order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], cursor)
        writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cursor", "cursor", null, false, null),
          ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * All three edge fields are required. A missing __typename, cursor or node makes the
       * matching !! throw.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            cursor = reader.readString(RESPONSE_FIELDS[1])!!,
            node = reader.readObject(RESPONSE_FIELDS[2]) {
              Node.invoke(it)
            }!!)
      }

      fun Mapper(): ResponseFieldMapper<Edge> {
        return ResponseFieldMapper { responseReader ->
          Edge.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * Both invoke and marshaller use indices 0, 1 and 2 of this array, so reordering it changes
     * which field each call reads or writes.
     */
    private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null)
    )

    /**
     * For edges, readList passes a list item reader for each element, and each element is read as
     * an Edge object. The outer !! rejects a missing list, and map { it!! } rejects null items.
     * For example, a three-item list with a null second item throws inside map.
     */
    operator fun invoke(reader: ResponseReader): EventItemsFragment {
      return EventItemsFragment(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject(RESPONSE_FIELDS[1]) {
            PageInfo.invoke(it)
          }!!, edges = reader.readList(RESPONSE_FIELDS[2]) {
        it.readObject<Edge> {
          Edge.invoke(it)
        }
      }!!.map { it!! })
    }

    /**
     * Mapper wraps invoke so Apollo APIs that take a ResponseFieldMapper can build this fragment.
     */
    fun Mapper(): ResponseFieldMapper<EventItemsFragment> {
      return ResponseFieldMapper { responseReader ->
        EventItemsFragment.invoke(responseReader)
      }
    }

    /**
     * The query text must match what the readers expect: pageInfo and node each ask for __typename
     * plus one fragment spread, which the Fragments holders read back.
     */
    val FRAGMENT_DEFINITION: String = "fragment eventItemsFragment on EventConnection {\n" +
        "  __typename\n" +
        "  pageInfo {\n" +
        "    __typename\n" +
        "    ...pageInfoFragment\n" +
        "  }\n" +
        "  edges {\n" +
        "    __typename\n" +
        "    cursor\n" +
        "    node {\n" +
        "      __typename\n" +
        "      ...eventFragment\n" +
        "    }\n" +
        "  }\n" +
        "}"
  }
}
