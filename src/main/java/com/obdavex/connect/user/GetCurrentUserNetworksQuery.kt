/*
 * Defines a GraphQL query that fetches the current user's networks, up to 1000 of them, for the
 * Apollo runtime. The query class supplies the document text, an empty variable set, a name and an
 * id. OperationRequestBodyComposer uses these to build the request, and
 * SimpleOperationResponseParser uses responseFieldMapper to turn the JSON into Data. Reading
 * follows the nesting Data → NetworkList → Edge → Node → Fragments → NetworkFragment, and each
 * companion invoke reads its fields through its own RESPONSE_FIELDS array. The marshallers walk
 * the same tree to write objects back out. Every required field is read with a non-null assertion,
 * so a missing value throws NullPointerException during parsing.
 */
package com.obdavex.connect.user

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetCurrentUserNetworksQuery :
    Query<GetCurrentUserNetworksQuery.Data, GetCurrentUserNetworksQuery.Data, Operation.Variables> {

    /**
     * Fetch networks of current user
     */
    override fun queryDocument(): String {
        // Returns the minified document built once in the companion; it holds the query plus both
        // fragment definitions it depends on.
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        // The query takes no arguments; the page size of 1000 is written into the document as a
        // literal instead.
        return Operation.EMPTY_VARIABLES
    }

    override fun wrapData(data: Data?): Data? {
        // Data and wrapped data are the same type here, so the parsed value is passed through
        // unchanged, null included.
        return data
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every parse overload ends here; the parser reads the JSON, builds Data through
        // responseFieldMapper and wraps it with any errors in a Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Sends the full query text with automatic persisted queries turned off, so the server
        // receives the document itself.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Lets the caller choose whether to send the query text, the persisted-query id, or both.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Returns a new mapper on each call; it reads the root networkList object through
        // Data.invoke.
        return Data.Mapper()
    }

    data class Data(
        /**
         * Networks list
         */
        val networkList: NetworkList
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Writes networkList under the same field definition used to read it, so reading
                // and writing stay symmetric.
                it.writeObject(RESPONSE_FIELDS[0], networkList.marshaller())
            }
        }

        companion object {
            /**
             * The argument map mirrors the literal "first: 1000" in QUERY_DOCUMENT, held as the
             * string "1000"; if the limit changes, keep the two equal.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "networkList", "networkList", mapOf(
                        "first" to "1000"
                    ), false, null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! makes a null or missing networkList throw during parsing instead of
                // producing Data.
                return Data(
                    networkList = reader.readObject<NetworkList>(RESPONSE_FIELDS[0]) { reader ->
                        NetworkList.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Networks list
     */
    data class NetworkList(
        /**
         * The name of the object.
         */
        val __typename: String = "NetworkConnection",
        /**
         * A list of the networks in this segment
         */
        val edges: List<Edge>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // Each edge is written as a nested object through its own marshaller; an empty
                // list is written as an empty array.
                it.writeList(RESPONSE_FIELDS[1], edges) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): NetworkList {
                // Reads the list and then makes each item non-null with map { it!! }, so a null
                // list or a null element throws. An empty edges array gives an empty list.
                return NetworkList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Edge> { reader ->
                            Edge.invoke(reader)
                        }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<NetworkList> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * An edge in a connection.
     */
    data class Edge(
        /**
         * The name of the object.
         */
        val __typename: String = "NetworkEdge",
        /**
         * A cursor for use in pagination
         */
        val cursor: String,
        /**
         * The item at the end of the edge
         */
        val node: Node
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], cursor)
                it.writeObject(RESPONSE_FIELDS[2], node.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cursor", "cursor", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Edge {
                // Reads the fields in RESPONSE_FIELDS order: typename, cursor, then the node
                // object. A null in any of them throws.
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    cursor = reader.readString(RESPONSE_FIELDS[1])!!,
                    node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
                        Node.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * The item at the end of the edge
     */
    data class Node(
        /**
         * The name of the object.
         */
        val __typename: String = "Network",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes into the same writer as the node's typename, not into a
                // nested object, because the fragment's fields sit at the node's own level in the
                // JSON.
                fragments.marshaller().marshal(it)
            }
        }

        data class Fragments(
            /**
             * Network
             */
            val networkFragment: NetworkFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    // writeFragment merges the fragment's fields, such as id, title and image,
                    // into the current node object.
                    it.writeFragment(networkFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // Reads the fragment from the node's own reader through the __typename field
                    // definition; a null result throws because of the !!.
                    return Fragments(
                        networkFragment = reader.readFragment<NetworkFragment>(RESPONSE_FIELDS[0]) { reader ->
                            NetworkFragment.invoke(reader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { invoke(it) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Node {
                // Reads the node's typename first, then passes the same reader to Fragments, so
                // the fragment fields come from the node's JSON object.
                return Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Node> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); the request composer can send it in place of, or alongside,
         * the query text when persisted queries are used.
         */
        const val OPERATION_ID: String =
            "a997d422acfc9f1813585aac352ca5e6e0c27a4f5b028f3426e319d6ccd18814"
        /**
         * trimMargin removes the leading '|' margins, then minify compacts the whitespace. Both
         * run once, when the companion is initialised.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """query GetCurrentUserNetworks {
  |  networkList(first: 1000) {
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
  |}""".trimMargin()
        )

        /**
         * Returned by name(); it matches the operation name declared in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetCurrentUserNetworks"
            }
        }
    }
}
