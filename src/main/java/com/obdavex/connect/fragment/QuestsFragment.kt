/*
 * Converts a GraphQL connection of user quests between an Apollo response and Kotlin objects. Each
 * nested type reads itself through a companion invoke that takes a ResponseReader, and writes
 * itself back through marshaller. Reading goes from the connection down into each edge, the edge's
 * node, and the page info. The node and the page info hand their bodies to QuestFragment and
 * PageInfoFragment through Fragments wrappers. Each read ends in !!, so a missing value throws
 * instead of giving a partial object, and each RESPONSE_FIELDS order must match the indexes the
 * readers and marshallers use.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class QuestsFragment(
  val __typename: String = "UserQuestConnection",
  val edges: List<Edge>,
  val pageInfo: PageInfo
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@QuestsFragment.__typename)
    // Each Edge is written as a nested object by its own marshaller; the null check only guards
    // the list the writer passes back.
    writer.writeList(RESPONSE_FIELDS[1], this@QuestsFragment.edges) { item, listItemWriter ->
      item?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[2], this@QuestsFragment.pageInfo.marshaller())
  }

  data class Edge(
    val __typename: String = "UserQuestEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Edge.cursor)
      writer.writeObject(RESPONSE_FIELDS[2], this@Edge.node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * Reads __typename, cursor and node in RESPONSE_FIELDS order; these fields are marked not
       * optional, so a null from any of them throws.
       */
      operator fun invoke(reader: ResponseReader): Edge =
          Edge(reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])!!,
              reader.readObject<Node>(RESPONSE_FIELDS[2]) { nodeReader ->
                Node.invoke(nodeReader)
              }!!)

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  data class Node(
    val __typename: String = "UserQuest",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      // Fragment fields go into the same writer instead of a nested object, so QuestFragment's
      // fields sit at the node's level next to __typename.
      this@Node.fragments.marshaller().marshal(writer)
    }
    data class Fragments(
      val questFragment: com.obdavex.connect.fragment.QuestFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.questFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        /**
         * The fragment is read through RESPONSE_FIELDS[0], and QuestFragment.invoke builds it from
         * fragmentReader; a null result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<QuestFragment>(RESPONSE_FIELDS[0]){ fragmentReader -> QuestFragment.invoke(fragmentReader) }!!)
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            reader -> QuestsFragment.Node.Fragments.invoke(reader)
          }
        }
      }

    companion object {
      /**
       * invoke reads only index 0 here, and the fragment body comes from Fragments.invoke on the
       * same reader, not from a nested object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): com.obdavex.connect.fragment.QuestsFragment.Node =
        Node(reader.readString(RESPONSE_FIELDS[0])!!,
            Fragments.invoke(reader))

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      // As in Node, the PageInfoFragment fields are written flat into this object's writer.
      this@PageInfo.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val pageInfoFragment: com.obdavex.connect.fragment.PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { fragmentReader -> PageInfoFragment.invoke(fragmentReader) }!!)

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            reader -> QuestsFragment.PageInfo.Fragments.invoke(reader)
        }
      }
    }
    companion object {
      /**
       * Only index 0 is read by invoke; Fragments.invoke reads the PageInfoFragment body from the
       * same reader.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): QuestsFragment.PageInfo =
          QuestsFragment.PageInfo(reader.readString(RESPONSE_FIELDS[0])!!,
              Fragments.invoke(reader))

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    /**
     * Indexes here are shared by marshaller and invoke: 0 is __typename, 1 is edges, 2 is
     * pageInfo, so reordering them breaks both directions.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false,
          null),
      ResponseField.forList("edges", "edges", null, false, null),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
    )

    /**
     * The text spreads ...questFragment and ...pageInfoFragment, so by GraphQL rules an operation
     * using it must also carry those two fragment definitions.
     */
    val FRAGMENT_DEFINITION: String = "fragment questsFragment on UserQuestConnection {\n" +
        "  __typename\n" + "  edges {\n" + "    __typename\n" + "    cursor\n"+ "    node {\n" + "      __typename\n" +
        "      ...questFragment\n" + "    }\n" + "  }\n" + "  pageInfo {\n" + "    __typename\n" +
        "    ...pageInfoFragment\n" + "  }\n" + "}"
    /**
     * For a response with two edges, readList calls the item lambda twice, Edge.invoke builds each
     * one, and map { it!! } turns the nullable results into List<Edge>. A null list or a null
     * element throws.
     */
    operator fun invoke(reader: ResponseReader): QuestsFragment = QuestsFragment(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
        listItemReader.readObject<Edge> { edgeReader -> Edge.invoke(edgeReader) }
      }!!.map { it!! },
      reader.run {
        // run only scopes the call; pageInfo is read as a nested object by PageInfo.invoke, and a
        // missing value throws.
        readObject<PageInfo>(RESPONSE_FIELDS[2]) { pageInfoReader -> PageInfo.invoke(pageInfoReader) }!!
      }
    )
    /**
     * Wraps invoke so Apollo can build the fragment through its ResponseFieldMapper interface.
     */
    fun Mapper(): ResponseFieldMapper<QuestsFragment> =
      ResponseFieldMapper { reader -> invoke(reader) }
  }
}
