/*
 * Maps one GraphQL feed connection between Apollo's ResponseReader and ResponseWriter and a tree
 * of immutable Kotlin data classes. Reading starts at the companion invoke. It walks
 * RESPONSE_FIELDS in order and descends into Edge, Node and PageInfo, and each of those has its
 * own companion reader. Writing goes the other way through marshaller(), which emits the same
 * fields in the same order. Node picks its content by type condition on __typename, and each
 * branch defers to a Fragments holder that reads a named fragment from the same response object.
 * Required fields are forced non-null with !!, so a missing value throws during mapping.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Root of the mapped connection. pinnedPostsCount is the only nullable field, matching the
 * optional flag on its ResponseField, while edges and pageInfo must be present. The __typename
 * default only applies when constructing by hand, since invoke always passes the value it read.
 */
data class FeedFragment(
    val __typename: String = "FeedItemConnection",
    val pinnedPostsCount: Int?,
    val edges: List<Edge>,
    val pageInfo: PageInfo
) : GraphqlFragment {
  /**
   * Writes the four fields at the same RESPONSE_FIELDS indices that invoke reads, so adding a
   * field means updating the array, this writer and the reader at one matching index.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], pinnedPostsCount)
      // Each Edge is written as an object list item through its own marshaller. The null-safe
      // forEach only satisfies the lambda's nullable parameter, because edges itself is non-null.
      writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
    }
  }

  /**
   * One connection edge, carrying only its type name and a required node.
   */
  data class Edge(
      val __typename: String = "FeedItemEdge",
      val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], node.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * Reads __typename, then node. A null for either throws NullPointerException through !!, so
       * the response must contain both.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
              Node.invoke(reader)
            }!!
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so Apollo can build the object from a reader by
       * itself; the other Mapper functions in this file follow the same pattern.
       */
      fun Mapper(): ResponseFieldMapper<Edge> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Feed item whose content is chosen by its concrete __typename: the branch matching that type is
   * set, and the other two stay null.
   */
  data class Node(
      val __typename: String = "FeedItem",
      val asAnnouncementList: AsAnnouncementList?,
      val asPost: AsPost?,
      val asEvent: AsEvent?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // For a node of type Post, this writes the type name, then passes null, the AsPost
        // marshaller and null to writeFragment in that order.
        writer.writeFragment(asAnnouncementList?.marshaller())
        writer.writeFragment(asPost?.marshaller())
        writer.writeFragment(asEvent?.marshaller())
      }
    }

    companion object {
      /**
       * All three fragment entries use __typename as their key and differ only in the type
       * condition. The branch index here must line up with the one used in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("AnnouncementList")))),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("Post")))),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("Event"))))
      )

      /**
       * Reads __typename first and then tries every branch against it. For __typename Event, only
       * index 3 matches, so asEvent is set and the other two are null. No !! is applied here, so a
       * type outside the three yields a Node with three nulls rather than an error.
       */
      operator fun invoke(reader: ResponseReader): Node {
        return Node(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            asAnnouncementList = reader.readFragment<AsAnnouncementList>(RESPONSE_FIELDS[1]) { reader ->
              AsAnnouncementList.invoke(reader)
            },
            asPost = reader.readFragment<AsPost>(RESPONSE_FIELDS[2]) { reader ->
              AsPost.invoke(reader)
            },
            asEvent = reader.readFragment<AsEvent>(RESPONSE_FIELDS[3]) { reader ->
              AsEvent.invoke(reader)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Branch for AnnouncementList nodes. Its content lives entirely in the nested Fragments holder,
   * which reads from the same response object as this class.
   */
  data class AsAnnouncementList(
      val __typename: String = "AnnouncementList",
      val fragments: Fragments
  ) : NodeFeedItem {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragments write into the same writer rather than into a nested object, so their fields
        // appear alongside __typename at this level.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the one named fragment spread inside this branch.
     */
    data class Fragments(
        val announcementsOnFeedFragment: AnnouncementsOnFeedFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(announcementsOnFeedFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment entry has no conditions. The !! turns a null result from readFragment into
         * an exception, so every node reaching this branch must yield the fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              announcementsOnFeedFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
                reader ->
                AnnouncementsOnFeedFragment.invoke(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename at index 0, then hands the same reader to Fragments.invoke, which reads
       * from this response object rather than from a child object.
       */
      operator fun invoke(reader: ResponseReader): AsAnnouncementList {
        return AsAnnouncementList(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<AsAnnouncementList> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same shape as AsAnnouncementList, carrying a PostFragment through its Fragments holder.
   */
  data class AsPost(
      val __typename: String = "Post",
      val fragments: Fragments
  ) : NodeFeedItem {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
        val postFragment: PostFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(postFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              postFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                PostFragment.invoke(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsPost {
        return AsPost(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<AsPost> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same shape as the other two branches, carrying an EventFragment through its Fragments holder.
   */
  data class AsEvent(
      val __typename: String = "Event",
      val fragments: Fragments
  ) : NodeFeedItem {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
        val eventFragment: EventFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(eventFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              eventFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                EventFragment.invoke(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsEvent {
        return AsEvent(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<AsEvent> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Paging data for the connection. Like the node branches, it keeps only __typename itself and
   * reads its fields through PageInfoFragment on the same reader.
   */
  data class PageInfo(
      val __typename: String = "PageInfo",
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the fragment's fields into this writer directly, mirroring Fragments.invoke
        // reading from the same reader.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
        val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(pageInfoFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                PageInfoFragment.invoke(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Common type of the three node branches, so any of them can be handled through its marshaller
   * alone.
   */
  interface NodeFeedItem {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    /**
     * GraphQL text of this fragment. Its selections must stay in step with RESPONSE_FIELDS and the
     * nested readers. Its four spreads are read by the AnnouncementsOnFeedFragment, PostFragment,
     * EventFragment and PageInfoFragment classes.
     */
    val FRAGMENT_DEFINITION: String = "fragment feedFragment on FeedItemConnection {\n" +
        "  __typename\n" +
        "  pinnedPostsCount\n" +
        "  edges {\n" +
        "    __typename\n" +
        "    node {\n" +
        "      __typename\n" +
        "      ... on AnnouncementList {\n" +
        "        ...announcementsOnFeedFragment\n" +
        "      }\n" +
        "      ... on Post {\n" +
        "        ...postFragment\n" +
        "      }\n" +
        "      ... on Event {\n" +
        "        ...eventFragment\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "  pageInfo {\n" +
        "    __typename\n" +
        "    ...pageInfoFragment\n" +
        "  }\n" +
        "}"

    /**
     * Index order is both the read order and the write order: 0 is the type name, 1 is
     * pinnedPostsCount (optional, hence true), 2 is edges and 3 is pageInfo.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("pinnedPostsCount", "pinnedPostsCount", null, true, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
    )

    /**
     * Builds the whole tree in one pass over the reader, delegating each nested object to its
     * companion invoke.
     */
    operator fun invoke(reader: ResponseReader): FeedFragment {
      return FeedFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pinnedPostsCount = reader.readInt(RESPONSE_FIELDS[1]),
          edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Edge> { reader ->
              Edge.invoke(reader)
            }
          }!!.map { it!! },
          pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader ->
            PageInfo.invoke(reader)
          }!!
      )
    }

    fun Mapper(): ResponseFieldMapper<FeedFragment> {
      return ResponseFieldMapper { invoke(it) }
    }
  }
}
