/*
 * Builds the GetNetworkTopics GraphQL request for one page of a network's topics and turns the
 * JSON reply into typed Kotlin objects. The query's variables feed both the request body, through
 * valueMap and marshaller, and the field arguments that the nested readers declare. On the reply
 * side, parse hands the stream to the Apollo parser, which calls responseFieldMapper. Each nested
 * type's invoke then reads its own fields in order, from Data down through Network, Topics, Edge
 * and then Node or PageInfo. The topic and page-info details are delegated to shared fragment
 * classes, and every type also has a marshaller that writes the same fields back out.
 */
package com.obdavex.connect.feed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.fragment.TopicFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds one page request: networkId and amount are required, while endCursor and search default to
 * absent, so a first, unfiltered page sends neither. For the next page, pass the endCursor from
 * the previous reply's pageInfo fragment; for example, amount 20 with that cursor asks for the 20
 * topics after it.
 */
data class GetNetworkTopicsQuery(
  val networkId: String,
  val amount: Int,
  val endCursor: Input<String> = Input.absent(),
  val search: Input<String> = Input.absent()
) : Query<GetNetworkTopicsQuery.Data, GetNetworkTopicsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys here must match the variable names in QUERY_DOCUMENT and the variableName entries in
    // the ResponseField arguments below.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["networkId"] = networkId
      result["amount"] = amount
      // Only a defined Input is added. A defined one whose value is null still puts the key in
      // with null, while an absent one leaves the key out entirely.
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }
      if (search.defined) {
        result["search"] = search.value
      }
      return result
    }

    // Writes the same four variables as valueMap, in the same order and with the same defined
    // checks, so both views of the variables agree.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("networkId", networkId)
        writer.writeInt("amount", amount)
        if (endCursor.defined) {
          writer.writeString("endCursor", endCursor.value)
        }
        if (search.defined) {
          writer.writeString("search", search.value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing starts here, and each reply's data object is handed to Data's invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper{ Data(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and reuses the stream overload, so all four parse variants
   * end in SimpleOperationResponseParser with either the given or the default adapters.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and does not ask for automatic query persistence; only the
   * three-argument overload lets callers change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so parsed data passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * network is nullable: a reply whose network is null gives Data(network = null) rather than
   * failing, and the marshaller then writes null.
   */
  data class Data(
    val network: Network?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], network?.marshaller())
    }

    companion object {
      /**
       * The id argument is bound to the networkId variable rather than to a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("network", "network", mapOf<String, Any>(
        "id" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "networkId"
        )
        ), true, null)
      )

      /**
       * Reads the single network field and builds a Network from the nested reader; a null network
       * yields Data with a null network.
       */
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        val network = readObject<Network>(RESPONSE_FIELDS[0]) { reader ->
          Network(reader)
        }
        Data(
          network = network
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{
        Data(
          it)
      }
    }
  }

  data class Network(
    val __typename: String = "Network",
    val topics: Topics
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], topics.marshaller())
    }

    companion object {
      /**
       * The topics arguments first, after and search are bound to the amount, endCursor and search
       * variables, mirroring the topics call in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("topics", "topics", mapOf<String, Any>(
        "first" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "amount"
        ),
        "after" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "endCursor"
        ),
        "search" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "search"
        )
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Network = with(reader) {
        // The !! checks make a missing __typename or topics object throw NullPointerException
        // instead of producing a partial Network.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val topics = readObject<Topics>(RESPONSE_FIELDS[1]) { reader ->
          Topics(reader)
        }!!
        Network(
          __typename = __typename,
          topics = topics
        )
      }

      fun Mapper(): ResponseFieldMapper<Network> = ResponseFieldMapper{
        Network(
          it)
      }
    }
  }

  data class Topics(
    val __typename: String = "TopicConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each edge writes itself through its own marshaller; the null check only covers the
      // writer's nullable list parameter.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { edge ->
          listItemWriter.writeObject(edge.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Topics = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads each list item as an Edge object. A null edges list or any null item fails at the
        // !! checks, so edges never holds null.
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!.map { it!! }
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo(reader)
        }!!
        Topics(
          __typename = __typename,
          edges = edges,
          pageInfo = pageInfo
        )
      }

      fun Mapper(): ResponseFieldMapper<Topics> = ResponseFieldMapper{
        Topics(
          it)
      }
    }
  }

  data class Edge(
    val __typename: String = "TopicEdge",
    val node: Node,
    val cursor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], node.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], cursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("node", "node", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // node and cursor are both required, and either one missing throws at its !!.
        val node = readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
          Node(reader)
        }!!
        val cursor = readString(RESPONSE_FIELDS[2])!!
        Edge(
          __typename = __typename,
          node = node,
          cursor = cursor
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper{
        Edge(
          it)
      }
    }
  }

  data class Node(
    val __typename: String = "Topic",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment write the topic fields into the same object,
     * because the fragment's fields sit beside __typename rather than under a key of their own.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val topicFragment: TopicFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(topicFragment.marshaller())
      }

      companion object {
        /**
         * readFragment reads the node through this single fragment field and hands the reader to
         * TopicFragment; the !! makes a null fragment result throw.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          val topicFragment = readFragment<TopicFragment>(RESPONSE_FIELDS[0]) { reader ->
            TopicFragment(reader)
          }!!
          Fragments(
            topicFragment = topicFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper{
          Fragments(
            it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is built from the same reader as __typename, so TopicFragment reads its fields
       * directly from the node object.
       */
      operator fun invoke(reader: ResponseReader): Node = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper{
        Node(
          it)
      }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    /**
     * Same layout as Node: the page-info fragment fields are written into this object after
     * __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null PageInfoFragment result throws at !!, so every parsed PageInfo holds a fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          val pageInfoFragment = readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
            PageInfoFragment(reader)
          }!!
          Fragments(
            pageInfoFragment = pageInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper{
          Fragments(
            it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then the fragment from the same reader, as Node does.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper{
        PageInfo(
          it)
      }
    }
  }

  companion object {
    /**
     * The raw string uses ${'$'} to produce the literal dollar signs of the GraphQL variables,
     * trimMargin strips the leading bars, and the minifier compacts the whitespace. Both fragments
     * are defined in this same document because Node and PageInfo spread them by name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetNetworkTopics(${'$'}networkId: String!, ${'$'}amount: Int!, ${'$'}endCursor: String, ${'$'}search: String) {
      |  network(id: ${'$'}networkId) {
      |    __typename
      |    topics(first: ${'$'}amount, after: ${'$'}endCursor, search: ${'$'}search) {
      |      __typename
      |      edges {
      |        __typename
      |        node {
      |          __typename
      |          ...topicFragment
      |        }
      |        cursor
      |      }
      |      pageInfo {
      |        __typename
      |        ...pageInfoFragment
      |      }
      |    }
      |  }
      |}
      |fragment pageInfoFragment on PageInfo {
      |  __typename
      |  endCursor
      |  hasNextPage
      |}
      |fragment topicFragment on Topic {
      |  __typename
      |  id
      |  title
      |  insertedAt
      |  postsCount
      |  lastAction {
      |    __typename
      |    avatar
      |    insertedAt
      |  }
      |}
      """.trimMargin()
    )

    const val OPERATION_ID: String = "849e6287a60d6bf1169d6805fafd1be6c9b60bfdc324828728e737a050c9b729"

    /**
     * Returns the same operation name that QUERY_DOCUMENT declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetNetworkTopics"
    }
  }
}
