/*
 * Sends the GetNetworks GraphQL query through the Apollo runtime and turns the JSON reply into
 * typed Kotlin objects. The three constructor Inputs feed the variables object. Its valueMap and
 * marshaller both skip any Input that is absent, so only the values the caller set reach the
 * server. Parsing goes through parse or responseFieldMapper, which hand a ResponseReader to
 * Data.invoke. Each nested class then reads its fields in the order of its own RESPONSE_FIELDS
 * array, and the marshaller methods walk the same arrays to write the objects back. PageInfo and
 * Node read their __typename first, then give the same reader to a Fragments holder that reads the
 * fragment fields.
 */
package com.obdavex.connect.networks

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.NetworkFragment
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.type.NetworkType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every Input defaults to absent, so GetNetworksQuery() asks for ten networks of any type with no
 * cursor and no search text. Because this is a data class, two queries built from equal Inputs
 * compare equal.
 */
data class GetNetworksQuery(
    val type: Input<NetworkType> = Input.absent(),
    val endCursor: Input<String> = Input.absent(),
    val searchQuery: Input<String> = Input.absent()
) :
    Query<GetNetworksQuery.Data, GetNetworksQuery.Data, Operation.Variables> {
    companion object {
        /**
         * operationId() returns this constant unchanged. Nothing here derives it from
         * QUERY_DOCUMENT, so editing the document leaves this value as it is.
         */
        const val OPERATION_ID: String =
            "fe17f4b039a7c4a296afd4a0e4c8b47d5978796456d8cedd7b8194c0c48f6f35"

        /**
         * Minify runs once, when the companion object is first initialised. The selection set must
         * list every field that the nested RESPONSE_FIELDS arrays read. The literal first: 10
         * fixes the page size at ten edges whatever the variables are.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query GetNetworks(${'$'}type: NetworkType, ${'$'}endCursor: String, ${'$'}searchQuery: String) {
        |  networkList(first: 10, after: ${'$'}endCursor, networkType: ${'$'}type, search: ${'$'}searchQuery) {
        |    __typename
        |    availableNetworkTypes {
        |      __typename
        |      name
        |      code
        |    }
        |    totalCount
        |    edges {
        |      __typename
        |      cursor
        |      node {
        |        __typename
        |        ...networkFragment
        |      }
        |    }
        |    pageInfo {
        |      __typename
        |      ...pageInfoFragment
        |    }
        |  }
        |}
        |fragment pageInfoFragment on PageInfo {
        |  __typename
        |  endCursor
        |  hasNextPage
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

        /**
         * GetNetworks matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetNetworks"
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            // A defined Input adds its key even when its value is null, while an absent Input
            // leaves the key out. For example, setting only searchQuery to "bike" gives the map
            // {searchQuery=bike}.
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                if (type.defined) {
                    result["type"] = type.value
                }
                if (endCursor.defined) {
                    result["endCursor"] = endCursor.value
                }
                if (searchQuery.defined) {
                    result["searchQuery"] = searchQuery.value
                }
                return result
            }

            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
                    @Throws(IOException::class)
                    override fun marshal(writer: InputFieldWriter) {
                        if (type.defined) {
                            // The enum is sent as its rawValue string, not as the constant. A
                            // defined but null type goes through the let as null and is written as
                            // an explicit null.
                            writer.writeString("type", type.value?.let { it.rawValue })
                        }
                        if (endCursor.defined) {
                            writer.writeString("endCursor", endCursor.value)
                        }
                        if (searchQuery.defined) {
                            writer.writeString("searchQuery", searchQuery.value)
                        }
                    }
                }
            }
        }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data.invoke is the root of every read. It pulls networkList, and that call pulls everything
     * nested below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data.invoke(responseReader)
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Passing this query gives the shared parser access to this query's response mapping when
        // it builds Data.
        return SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer, so both ByteString overloads end in the
        // BufferedSource path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters. The ByteString
        // overload below does the same.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The flags false and true mean: no automatic persisted query, and the full query document
     * goes in the body. The overload with no arguments sends the same body using the default
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Passes the caller's flags through unchanged. This is the only overload that can switch off
     * the query document or switch on persisted queries.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Returns data as it is, because this query declares the same Data class as both its data type
     * and its wrapped type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(
        val networkList: NetworkList
    ) : Operation.Data {
        companion object {
            /**
             * The argument map mirrors the networkList call in QUERY_DOCUMENT. first is the
             * literal 10, while after, networkType and search point to the variables endCursor,
             * type and searchQuery. Those names must match the keys that valueMap writes. The
             * false marks the field as non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "networkList",
                    "networkList",
                    mapOf<String, Any>(
                        "first" to "10",
                        "after" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "endCursor"
                        ),
                        "networkType" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "type"
                        ),
                        "search" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "searchQuery"
                        )
                    ),
                    false,
                    null
                )
            )

            fun invoke(reader: ResponseReader): Data {
                // If networkList is missing or null, the !! throws a NullPointerException rather
                // than returning a partial Data.
                val networkList = reader.readObject<NetworkList>(RESPONSE_FIELDS[0]) { reader -> NetworkList.invoke(reader) }!!
                return Data(networkList)
            }
            /**
             * Builds the same mapper that responseFieldMapper returns, creating a new instance on
             * each call.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { responseReader ->
                    Data.invoke(responseReader)
                }
            }
        }
        /**
         * Writes only networkList. The nested marshallers write everything below it.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], networkList.marshaller())
            }
        }
    }

    data class NetworkList(
        val __typename: String = "NetworkConnection",
        val availableNetworkTypes: List<AvailableNetworkType>,
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    ) {
        companion object {
            /**
             * invoke and marshaller look these entries up by index. Adding or moving a field means
             * renumbering both of them.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "availableNetworkTypes",
                    "availableNetworkTypes",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt("totalCount", "totalCount", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            fun invoke(reader: ResponseReader): NetworkList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each element is read as an object through AvailableNetworkType.invoke. The outer
                // !! throws on a null list and the inner !! on any null element. So a reply with
                // three types gives a three-item list, and a reply with a null entry throws.
                val availableNetworkTypes =
                    reader.readList<AvailableNetworkType>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<AvailableNetworkType> { reader -> AvailableNetworkType.invoke(reader)} }!!.map { list ->
                        list!!
                    }
                // totalCount is kept exactly as the server sent it. Nothing compares it with
                // edges.size.
                val totalCount = reader.readInt(RESPONSE_FIELDS[2])!!
                // Uses the same pattern as availableNetworkTypes: a null list or a null edge
                // throws, so edges never holds nulls.
                val edges = reader.readList<Edge>(RESPONSE_FIELDS[3]) { reader -> reader.readObject<Edge> { reader -> Edge.invoke(reader)}}!!.map { list ->
                    list!!
                }
                // The page cursor and hasNextPage come from this object, read through
                // PageInfo.Fragments.
                val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[4]) { reader -> PageInfo.invoke(reader) }!!
                return NetworkList(
                    __typename = __typename,
                    availableNetworkTypes = availableNetworkTypes,
                    totalCount = totalCount,
                    edges = edges,
                    pageInfo = pageInfo
                )
            }

            fun Mapper(): ResponseFieldMapper<NetworkList> {
                return ResponseFieldMapper.invoke { responseReader ->
                    NetworkList.invoke(responseReader)
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // item is the list being written, and forEach writes its elements in order. The
                // safe call lets the lambda accept a nullable list even though the property itself
                // is non-null.
                writer.writeList(RESPONSE_FIELDS[1], availableNetworkTypes) { item, listItemWriter ->
                item?.forEach {
                    listItemWriter.writeObject(it.marshaller())
                }
                }
                writer.writeInt(RESPONSE_FIELDS[2], totalCount)
                writer.writeList(RESPONSE_FIELDS[3], edges) { item, listItemWriter ->
                item?.forEach {
                    listItemWriter.writeObject(it.marshaller())
                }
                }
                // The PageInfo marshaller writes __typename and then the fragment fields into this
                // nested object.
                writer.writeObject(RESPONSE_FIELDS[4], pageInfo.marshaller())
            }
        }
    }

    data class PageInfo(
        val __typename: String = "PageInfo",
        val fragments: Fragments
    ) {
        companion object {
            /**
             * invoke and marshaller only ever use index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<PageInfo> {
                return ResponseFieldMapper.invoke { responseReader ->
                    PageInfo.invoke(responseReader)
                }
            }

            /**
             * Reads __typename first, then gives the same reader to Fragments. As a result,
             * endCursor and hasNextPage are read from this pageInfo object, not from a deeper one.
             */
            fun invoke(reader: ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments: Fragments = Fragments.invoke(reader)
                return PageInfo(__typename, fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into this writer, not as a child object, so the
                // output stays as flat as the JSON it was read from.
                fragments.marshaller().marshal(writer)
            }
        }

    /**
     * This class is declared inside PageInfo, so it is PageInfo.Fragments and is separate from
     * Node.Fragments further down.
     */
    data class Fragments(
        val pageInfoFragment: PageInfoFragment
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )
            fun Mapper(): ResponseFieldMapper<Fragments> {
                return ResponseFieldMapper.invoke { responseReader ->
                    Fragments.invoke(responseReader)
                }
            }
            fun invoke(reader: ResponseReader): Fragments {
                // Reads through the single forFragment entry. If readFragment returns null, the !!
                // throws.
                val pageInfoFragment = reader.readFragment<PageInfoFragment>(
                    RESPONSE_FIELDS[0]
                ) { reader -> PageInfoFragment.invoke(reader)}!!
                return Fragments(
                    pageInfoFragment = pageInfoFragment
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // writeFragment merges the fragment's own fields into the current object.
                    writer.writeFragment(pageInfoFragment.marshaller())
                }
            }
        }
    }

    }

    /**
     * Holds the network of one edge. The network fields themselves live in the NetworkFragment
     * reached through fragments.
     */
    data class Node(
        val __typename: String = "Network",
        val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            fun Mapper(): ResponseFieldMapper<Node> {
                return ResponseFieldMapper.invoke { responseReader ->
                    Node.invoke(responseReader)
                }
            }

            /**
             * Reads in the same order as PageInfo.invoke: __typename first, then the fragment
             * fields from the same reader.
             */
            fun invoke(reader: ResponseReader): Node {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments: Fragments = Fragments.invoke(reader)
                return Node(__typename, fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes the NetworkFragment fields into the node's writer, right after
                // __typename.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val networkFragment: NetworkFragment
        ){
            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { responseReader ->
                        Fragments.invoke(responseReader)
                    }
                }
                fun invoke(reader: ResponseReader): Fragments {
                    // Wraps the fragment directly. A null result throws before any Fragments
                    // object is built.
                    return Fragments(reader.readFragment<NetworkFragment>(RESPONSE_FIELDS[0]) { reader ->
                        NetworkFragment.invoke(reader)}!!)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(networkFragment.marshaller())
                    }
                }
            }
        }
    }

    /**
     * cursor marks this edge's position in the list. A new query that passes it as endCursor asks,
     * through after: $endCursor, for the items that follow it.
     */
    data class Edge(
        val __typename: String = "NetworkEdge",
        val cursor: String,
        val node: Node
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cursor", "cursor", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )
            fun Mapper(): ResponseFieldMapper<Edge> {
                return ResponseFieldMapper.invoke { responseReader ->
                    Edge.invoke(responseReader)
                }
            }
            /**
             * Named arguments are evaluated in the order they are written, so the fields are read
             * at indices 0, 1 and 2 in turn. A null in any of the three throws.
             */
            fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    cursor = reader.readString(RESPONSE_FIELDS[1])!!,
                    node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader -> Node.invoke(reader)}!!
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], cursor)
                // The node marshaller writes __typename and then the NetworkFragment fields inside
                // the node object.
                writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
            }
        }
    }

    /**
     * One entry of availableNetworkTypes. code is a typed NetworkType, so it can be passed back as
     * the type Input of a new query.
     */
    data class AvailableNetworkType(
        val __typename: String = "NetworkTypeItem",
        val name: String,
        val code: NetworkType
        ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forEnum("code", "code", null, false, null)
            )
            fun Mapper(): ResponseFieldMapper<AvailableNetworkType> {
                return ResponseFieldMapper.invoke { responseReader ->
                    AvailableNetworkType.invoke(responseReader)
                }
            }
            /**
             * code arrives as a string and is turned into a NetworkType through
             * NetworkType.safeValueOf.
             */
            fun invoke(reader: ResponseReader): AvailableNetworkType {
                return AvailableNetworkType(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    code = reader.readString(RESPONSE_FIELDS[2])!!
                        .let { NetworkType.safeValueOf(it) }
                )
            }
        }

        /**
         * Writes code as code.rawValue. The string written out comes from the enum value, not from
         * the text that was originally read.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], code.rawValue)
            }
            }

    }
}
