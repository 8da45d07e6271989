/*
 * Defines the GetNewNetworks GraphQL query for the Apollo client: the query text and operation
 * name that go into the request body, and a tree of data classes that the response is parsed into
 * and written back from. Parsing runs top-down: parse hands the JSON to
 * SimpleOperationResponseParser, which calls responseFieldMapper, and each level's invoke reads
 * its own RESPONSE_FIELDS and builds the level below, ending in a NetworkFragment for every node.
 * Each marshaller walks the same tree the other way, writing fields in RESPONSE_FIELDS order. The
 * query takes no variables, so one instance serves every call.
 */
package com.obdavex.connect.networks

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.NetworkFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query for the networks the current member has not seen yet. It takes no variables; an empty
 * edges list means there is nothing new to show.
 */
class GetNewNetworksQuery : Query<GetNewNetworksQuery.Data, GetNewNetworksQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * EMPTY_VARIABLES carries no values, so nothing is sent as a variable; the 1000 and false in
   * QUERY_DOCUMENT are fixed in the query text.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds Data from a reader over the response's data object; SimpleOperationResponseParser calls
   * it once per parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer, so byte and stream input share the parser overload
   * above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT for any custom scalar
   * read inside NetworkFragment.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the query text is included, so each request carries the whole
   * minified QUERY_DOCUMENT.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes the caller's flags straight through; with withQueryDocument false the body leaves out
   * QUERY_DOCUMENT.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed; null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val networkList: NetworkList
  ) : Operation.Data {
    /**
     * Writes networkList under the same field definition used for reading, so the recorded
     * arguments go with it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], this@Data.networkList.marshaller())
    }

    companion object {
      /**
       * "first" and "isSeen" are literals, so every call asks for up to 1000 networks that the
       * member has not seen.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("networkList", "networkList", mapOf<String, Any>(
          "first" to "1000",
          "isSeen" to "false"), false, null)
      )

      /**
       * The !! turns a missing or null networkList into a NullPointerException rather than a Data
       * without a list.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        networkList = reader.readObject<NetworkList>(RESPONSE_FIELDS[0]) { reader ->
          NetworkList(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }
    }
  }

  data class NetworkList(
    val __typename: String = "NetworkConnection",
    val edges: List<Edge>
  ) {
    /**
     * Writes __typename, then the edges, each through Edge.marshaller, in the same order invoke
     * reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@NetworkList.__typename)
      // A null list would write no items; edges is non-null here, so every edge is written in
      // order.
      it.writeList(RESPONSE_FIELDS[1], this@NetworkList.edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null)
      )

      /**
       * Each list item is read as an object and built into an Edge; the outer !! rejects a null
       * list and map { it!! } rejects any null item, both by throwing NullPointerException. An
       * empty JSON array gives an empty list, which is the nothing-new case.
       */
      operator fun invoke(reader: ResponseReader): NetworkList = NetworkList(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<NetworkList> = ResponseFieldMapper.invoke { NetworkList.invoke(it) }
    }
  }

  data class Edge(
    val __typename: String = "NetworkEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Edge.cursor)
      it.writeObject(RESPONSE_FIELDS[2], this@Edge.node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * __typename, cursor and node are all required: a null in any of them throws through the !!.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        cursor = reader.readString(RESPONSE_FIELDS[1])!!,
        node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
          Node(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { Edge.invoke(it) }
    }
  }

  data class Node(
    val __typename: String = "Network",
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields go into the same writer as __typename, so they sit flat in the node
     * object, matching how invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      this@Node.fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val networkFragment: NetworkFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeFragment(this@Fragments.networkFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The forFragment field has no type conditions, so a NetworkFragment is built from the
         * node's own reader for every node; a null result throws through the !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          networkFragment = reader.readFragment<NetworkFragment>(RESPONSE_FIELDS[0]) { reader ->
            NetworkFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from this same reader, not a nested object, because the ...networkFragment
       * spread adds its fields directly to node.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { Node.invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "2561efab2c2302ed63170191b4c8fddb21934c16ca7515dc1eb548c0c42220b1"

    /**
     * trimMargin strips the leading bars and minify then collapses the whitespace; networkFragment
     * and imageFragment must stay defined here because GraphQL rejects a document that spreads a
     * fragment it does not define.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetNewNetworks {
        |  networkList(first: 1000, isSeen: false) {
        |    __typename
        |    edges {
        |      __typename
        |      cursor
        |      node {
        |        __typename
        |        ...networkFragment
        |      }
        |    }
        |  }
        |}
        |fragment networkFragment on Network {
        |  __typename
        |  id
        |  networkType {
        |    __typename
        |    name
        |  }
        |  usersAvatars
        |  description
        |  title
        |  usersCount
        |  image {
        |    __typename
        |    ...imageFragment
        |  }
        |  contentUpdatedAt
        |  insertedAt
        |  isSeen
        |  newPostsCount
        |}
        |fragment imageFragment on UploadImage {
        |  __typename
        |  id
        |  width
        |  height
        |  url
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the name after the query keyword in QUERY_DOCUMENT.
      override fun name(): String = "GetNewNetworks"
    }
  }
}
