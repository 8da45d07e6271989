/*
 * Sends a GraphQL mutation that calls markSyncRequests with the action NEW_NETWORKS and reads back
 * whether the new-networks entry is now marked seen. The outer class gives the Apollo client the
 * query text, empty variables, and the operation name and id, and it builds request bodies and
 * parses responses through Apollo's helpers. Parsing runs from Data down to MarkSyncRequests and
 * then to NewNetworks, and each reads its fields by position in its own RESPONSE_FIELDS array.
 * Each marshaller walks the same tree in the other direction, so the order of each array must
 * match its reads and writes.
 */
package com.obdavex.connect.networks

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class MarkNetworkPageAsSeenMutation : Mutation<MarkNetworkPageAsSeenMutation.Data, MarkNetworkPageAsSeenMutation.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * There are no variables because the action argument is written into the query text, so
     * requests carry an empty variables object.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Builds Data from the response reader and does the same job as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
        }
    }

    /**
     * The other three parse overloads end up here: the ByteString ones first copy their bytes into
     * an okio Buffer, and the one-argument ones pass the default scalar adapters.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes false for automatic persisted queries and true for including the query document, so
     * the full minified query text goes into the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Forwards the caller's flags unchanged, so the two overloads above are this call with false
     * and true fixed.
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
     * Data is already the result type, so it is returned as it is, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * This is the inner object of markSyncRequests, and both of its fields are marked non-optional
     * in RESPONSE_FIELDS.
     */
    data class NewNetworks(
        val __typename: String = "SyncRequestDetails",
        val isSeen: Boolean
    ) {
        /**
         * Writes the fields in the same order as RESPONSE_FIELDS, index 0 then index 1.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], isSeen)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("isSeen", "isSeen", null, false, null))
            /**
             * The !! operators make a missing or null __typename or isSeen throw a
             * NullPointerException while parsing, instead of building a partial object.
             */
            operator fun invoke(reader: ResponseReader): NewNetworks {
                return NewNetworks(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<NewNetworks> = object : ResponseFieldMapper<NewNetworks> {
                override fun map(responseReader: ResponseReader): NewNetworks {
                    return NewNetworks.invoke(responseReader)
                }
            }
        }
    }

    /**
     * newNetworks is nullable, which matches the optional flag true in its ResponseField, so a
     * null object in the response gives null here instead of an error.
     */
    data class MarkSyncRequests(
        val __typename: String = "SyncRequest",
        val newNetworks: NewNetworks?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // When newNetworks is null, a null marshaller is passed, so the field is written
                // as null.
                writer.writeObject(RESPONSE_FIELDS[1], newNetworks?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("newNetworks", "newNetworks", null, true, null))
            /**
             * The nested reader lambda hands the newNetworks sub-object to NewNetworks.invoke.
             */
            operator fun invoke(reader: ResponseReader): MarkSyncRequests {
                return MarkSyncRequests(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { networkReader -> NewNetworks.invoke(networkReader) }
                )
            }

            fun Mapper(): ResponseFieldMapper<MarkSyncRequests> = object : ResponseFieldMapper<MarkSyncRequests> {
                override fun map(responseReader: ResponseReader): MarkSyncRequests {
                    return MarkSyncRequests.invoke(responseReader)
                }
            }
        }
    }

    data class Data(
        val markSyncRequests: MarkSyncRequests
    ) : Operation.Data {
        /**
         * Serialises the single markSyncRequests field by delegating to the nested marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], markSyncRequests.marshaller()) }
        }

        companion object {
            /**
             * The argument map, with action set to NEW_NETWORKS, repeats the argument in
             * QUERY_DOCUMENT, and the field is marked non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("markSyncRequests", "markSyncRequests", mapOf(Pair("action", "NEW_NETWORKS")), false, null))
            /**
             * The !! throws if markSyncRequests is missing or null, so such a response fails to
             * parse.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { dataReader -> MarkSyncRequests.invoke(dataReader) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return Data.invoke(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * operationId() returns this fixed identifier for the operation.
         */
        const val OPERATION_ID: String = "09a68286a6578dda0f5f5e16c4922e10786eed91abd6501faf3c7f39a5dcf861"
        /**
         * The query is minified once when the class loads, which strips the newlines and
         * indentation shown here before it is sent.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation MarkNetworkPageAsSeen {\n  markSyncRequests(action: NEW_NETWORKS) {\n    __typename\n    newNetworks {\n      __typename\n      isSeen\n    }\n  }\n}")

        /**
         * name() reports this name, which matches the operation name inside the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MarkNetworkPageAsSeen"
        }
    }
}
