/*
 * Maps the announcementsOnFeedFragment GraphQL fragment to Kotlin objects and back. Reading starts
 * at the companion invoke, which reads __typename and the nullable announcements object. It then
 * descends through Announcements, its edges list, each Edge and its Node. A Node hands its own
 * reader to Fragments, so AnnouncementFragment reads the announcement fields from that same
 * object. Writing follows the same path through the marshaller methods. Each class reads and
 * writes by index into its own RESPONSE_FIELDS, so those indices, the readers, the writers and
 * FRAGMENT_DEFINITION must stay aligned.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds the fields of the announcementsOnFeedFragment fragment: the first announcements of an
 * AnnouncementList feed item. announcements and its edges may be null.
 */
data class AnnouncementsOnFeedFragment(
  val __typename: String = "AnnouncementList",
  val announcements: Announcements?
) : GraphqlFragment {
  /**
   * Writes __typename, then the announcements object, or null when it is absent.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    it.writeObject(RESPONSE_FIELDS[1], announcements?.marshaller())
  }

  /**
   * One announcement. Its fields live in fragments and not on Node itself.
   */
  data class Node(
    val __typename: String = "Announcement",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields sit at the node's own level, next to __typename.
      fragments.marshaller().marshal(it)
    }

    /**
     * Holds the ...announcementFragment spread of a node.
     */
    data class Fragments(
      val announcementFragment: AnnouncementFragment
    ) {
      /**
       * writeFragment merges the announcement's fields into the object the writer is currently on.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeFragment(announcementFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null from readFragment throws NullPointerException at !!, so every node must carry the
         * announcement fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          announcementFragment = reader.readFragment<AnnouncementFragment>(RESPONSE_FIELDS[0]) { reader ->
            AnnouncementFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      /**
       * invoke and marshaller use only index 0, for __typename.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments, so both values come from
       * the one node object.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * An edge wraps exactly one non-null node.
   */
  data class Edge(
    val __typename: String = "AnnouncementEdge",
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * A missing __typename or node throws NullPointerException at !!.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
          Node(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The connection that holds the announcements. Its edges list may be null, because the field is
   * marked nullable.
   */
  data class Announcements(
    val __typename: String = "AnnouncementConnection",
    val edges: List<Edge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // For a null list the block writes no items; otherwise each edge is written as one list
      // item, in order.
      it.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      /**
       * A null edges list stays null; a null edge inside a present list throws.
       */
      operator fun invoke(reader: ResponseReader): Announcements = Announcements(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Announcements> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * The announcements field carries the argument first = 5, so a feed item holds at most five
     * announcements.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("announcements", "announcements", mapOf("first" to "5"), true, null)
    )

    /**
     * The fragment text spread into queries. It must select the same fields, with the same first:
     * 5 argument, as RESPONSE_FIELDS. It also refers to announcementFragment, so any query that
     * uses it needs that definition too.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment announcementsOnFeedFragment on AnnouncementList {
    |  __typename
    |  announcements(first: 5) {
    |    __typename
    |    edges {
    |      __typename
    |      node {
    |        __typename
    |        ...announcementFragment
    |      }
    |    }
    |  }
    |}""".trimMargin()

    /**
     * A missing __typename throws at !!. A null announcements object gives an item with no
     * announcements.
     */
    operator fun invoke(reader: ResponseReader): AnnouncementsOnFeedFragment = AnnouncementsOnFeedFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      announcements = reader.readObject<Announcements>(RESPONSE_FIELDS[1]) { reader ->
        Announcements(reader)
      }
    )

    /**
     * Builds a mapper that reads the whole fragment through invoke.
     */
    fun Mapper(): ResponseFieldMapper<AnnouncementsOnFeedFragment> = ResponseFieldMapper.invoke { invoke(it) }
  }
}
