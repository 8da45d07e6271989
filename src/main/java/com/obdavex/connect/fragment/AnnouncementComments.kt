/*
 * Converts a paginated set of announcement comments between an Apollo response and Kotlin data
 * objects, in both directions. Reading starts at the outer companion invoke, which reads the
 * connection's typename, each edge and the page info. Each edge builds its node, and both node and
 * page info pass the same reader to a Fragments holder that parses the spread fragment at that
 * level. Writing mirrors this through the marshaller methods, walking the tree in the same field
 * order. Each class indexes its own RESPONSE_FIELDS array, so reads and writes depend on that
 * array's order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The default __typename only applies when an instance is built by hand; invoke always passes the
 * value read from the response.
 */
data class AnnouncementComments(
  val __typename: String = "AnnouncementCommentConnection",
  val edges: List<Edge>,
  val pageInfo: PageInfo
 ) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each edge is written as a nested object through its own marshaller, in list order; the
      // null check covers the lambda's nullable list parameter.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { it.let { listItemWriter.writeObject(it.marshaller()) } }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }
  }

  data class Edge(
    val __typename: String = "AnnouncementCommentEdge",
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
       * All three fields are marked non-optional, matching the !! on each read in invoke below.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * Reads the fields in array order; a missing typename, cursor or node throws
       * NullPointerException through !! instead of producing a partial edge.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        // __typename
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // cursor
        val cursor = reader.readString(RESPONSE_FIELDS[1])!!
        // node
        val node = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
          Node(reader)
        }!!
        return Edge(__typename, cursor, node)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Node(
    val __typename: String = "AnnouncementComment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into this same writer, so they sit beside __typename in the
        // node object instead of in a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val announcementComment: AnnouncementComment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(announcementComment.marshaller())
        }
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is parsed from the reader passed in, which is the node's own reader, so
          // the comment's fields are read at the node's level.
          val announcementComment = reader.readFragment<AnnouncementComment>(RESPONSE_FIELDS[0]) {
            AnnouncementComment(it)
          }!!
          return Fragments(announcementComment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments receives the same reader right after __typename is read; only index 0 of this
       * array is read here.
       */
      operator fun invoke(reader: ResponseReader): Node {
        // __typename
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // fragments
        val fragments = Fragments(reader)
        return Node(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // As in Node, the page info fragment is written flat into this object through the same
        // writer.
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
        operator fun invoke(reader: ResponseReader): Fragments {
          val pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) {
            PageInfoFragment(it)
          }!!
          return Fragments(pageInfoFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Follows the same flow as Node.invoke: typename first, then the page info fragment from the
       * same reader.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        // __typename
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // fragments
        val fragments = Fragments(reader)
        return PageInfo(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * This is the query text for this fragment. Its two spreads name the fragments that
     * Node.Fragments and PageInfo.Fragments parse, and its field list must stay in step with the
     * RESPONSE_FIELDS arrays and the readers.
     */
    val FRAGMENT_DEFINITION: String = "fragment announcementComments on AnnouncementCommentConnection {\n" +
        "  __typename\n" +
        "  edges {\n" +
        "    __typename\n" +
        "    cursor\n" +
        "    node {\n" +
        "      __typename\n" +
        "      ...announcementComment\n" +
        "    }\n" +
        "  }\n" +
        "  pageInfo {\n" +
        "    __typename\n" +
        "    ...pageInfoFragment\n" +
        "  }\n" +
        "}"

    /**
     * Both invoke and marshaller use indices 0 to 2, so reordering these entries changes what each
     * index reads and writes.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("edges", "edges", null, false, null),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
    )

    /**
     * The edges list and every element in it must be non-null; a null element fails in the map
     * with NullPointerException. An empty list in the response gives an empty edges property.
     */
    operator fun invoke(reader: ResponseReader): AnnouncementComments {
      // __typename
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // edges
      val edges = reader.readList(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject { reader ->
          Edge(reader)
        }
      }!!.map { it!! }
      // pageInfo
      val pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
        PageInfo(reader)
      }!!
      return AnnouncementComments(__typename, edges, pageInfo)
    }

    /**
     * Wraps invoke for APIs that take a ResponseFieldMapper instead of calling invoke directly.
     */
    fun Mapper(): ResponseFieldMapper<AnnouncementComments> = ResponseFieldMapper { invoke(it) }
  }
}
