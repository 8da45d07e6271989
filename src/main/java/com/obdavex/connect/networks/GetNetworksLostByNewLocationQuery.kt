/*
 * Defines a GraphQL query that asks the server for the networks lost for one country and turns the
 * JSON reply into typed Kotlin objects. The request body is built from the shared QUERY_DOCUMENT
 * and a variables object that holds only the country. On the way back, the parse overloads hand
 * the source to SimpleOperationResponseParser. It calls responseFieldMapper, which builds Data,
 * then each LostNetwork, then its Fragments and finally a NetworkFragment, all from readers over
 * the same JSON. The marshallers run the other way, writing the typed objects back out through
 * field writers in the same nested order.
 */
package com.obdavex.connect.networks

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.NetworkFragment
import com.obdavex.connect.type.Country
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetNetworksLostByNewLocationQuery(
    val country: Country
) : Query<GetNetworksLostByNewLocationQuery.Data, GetNetworksLostByNewLocationQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun name(): OperationName = OPERATION_NAME

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into an okio Buffer so the BufferedSource overload does the parsing,
     * while the overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full query
     * text rather than relying on the server already knowing OPERATION_ID.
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
     * This overload is the only one that lets the caller turn on persisted queries or leave out
     * the query text.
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

    /**
     * The object reads the data class's immutable country each time it is used, so valueMap and
     * marshaller stay consistent with the query instance.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // valueMap keeps the Country value itself, while the marshaller below writes its
            // rawValue string, which is the form sent over the wire.
            result["country"] = country

            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("country", country.rawValue)
        }
    }

    data class Data(
        val lostNetworks: List<LostNetwork>
    ) : Operation.Data {
        /**
         * Each list element is written as a nested object through that element's own marshaller,
         * and a null list writes no items.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { it.writeList(RESPONSE_FIELDS[0], lostNetworks) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } } }

        companion object {
            /**
             * The argument map tells the reader that the lostNetworks field's country argument
             * comes from the variable named country, matching the query text.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("lostNetworks", "lostNetworks", mapOf<String, Any>("country" to mapOf<String, Any>("kind" to "Variable", "variableName" to "country")), false, null)
            )

            /**
             * Both the list and every item are asserted non-null, so a null lostNetworks or a null
             * entry in the reply throws a NullPointerException instead of producing a partial
             * Data.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                lostNetworks = reader.readList<LostNetwork>(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject<LostNetwork> { LostNetwork(it) } }!!.map { it!! }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    data class LostNetwork(
        val __typename: String = "Network",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val networkFragment: NetworkFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(networkFragment.marshaller()) }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment is read from the same object reader keyed on __typename, and the
                 * assertion throws if no NetworkFragment could be built from the reply.
                 */
                operator fun invoke(reader: ResponseReader) = Fragments(
                    networkFragment = reader.readFragment<NetworkFragment>(RESPONSE_FIELDS[0]) { NetworkFragment(it) }!!
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename and the fragment fields are read from one reader, so both come from the
             * same JSON object in the list.
             */
            operator fun invoke(reader: ResponseReader) = LostNetwork(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
            )

            fun Mapper(): ResponseFieldMapper<LostNetwork> = ResponseFieldMapper { LostNetwork(it) }
        }
    }

    companion object {
        /**
         * This value must change whenever QUERY_DOCUMENT changes, because persisted-query requests
         * identify the query by it instead of by its text.
         */
        const val OPERATION_ID: String = "be8fbc900c9a6092ebbefbbd06b9badb42e0507dc0cb69c3434e4d30a6c7a90b"

        /**
         * The ${'$'} escapes put literal dollar signs into the raw string, and trimMargin strips
         * the leading bars before the minifier removes the extra whitespace. Both fragments are
         * included because the query spreads networkFragment, which in turn spreads imageFragment.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query GetNetworksLostByNewLocation(${'$'}country: Country!) {
            |  lostNetworks(country: ${'$'}country) {
            |    __typename
            |    ...networkFragment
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
            override fun name(): String = "GetNetworksLostByNewLocation"
        }
    }
}
