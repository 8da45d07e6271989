/*
 * Defines a GraphQL mutation, with no variables, that runs markAsLoggedIn on the server and reads
 * back the returned object's __typename and id. OperationRequestBodyComposer builds request bodies
 * from this object's document, id and empty variables. Responses go through
 * SimpleOperationResponseParser, which takes Data.Mapper from responseFieldMapper and builds
 * MarkAsLoggedIn from the nested reader. In each RESPONSE_FIELDS array, the reader and the
 * marshaller use the same indices, so reordering an array means changing both sides.
 */
package com.obdavex.connect.main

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
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class OnboardingWelcomeWereSeenMutation : Mutation<OnboardingWelcomeWereSeenMutation.Data, OnboardingWelcomeWereSeenMutation.Data, Operation.Variables> {
    /**
     * The overloads below fix autoPersistQueries to false and withQueryDocument to true, so they
     * always send the full document text.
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

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * The parsed data and the wrapped result share one type, so the data is returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * The bytes are copied into a Buffer and parsed as a stream, and the overloads without
     * adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
            = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    /**
     * The field is nullable, so a null result from the server is written back out as a null
     * object.
     */
    data class Data(
        val markAsLoggedIn: MarkAsLoggedIn?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], markAsLoggedIn?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("markAsLoggedIn", "markAsLoggedIn", null, true, null)
            )

            /**
             * readObject gives null when the response holds null for markAsLoggedIn, and that null
             * is kept in Data instead of raising an error.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val markAsLoggedIn = reader.readObject<MarkAsLoggedIn>(RESPONSE_FIELDS[0]) { reader ->
                    MarkAsLoggedIn(reader)
                }

                return Data(markAsLoggedIn)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The "User" default applies only to direct construction; parsing always passes the server's
     * own __typename.
     */
    data class MarkAsLoggedIn(
        val `__typename`: String = "User",
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], `__typename`)
            // The cast holds because index 1 is built with forCustomType, and writeCustom accepts
            // only a CustomTypeField.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null)
            )

            operator fun invoke(reader: ResponseReader): MarkAsLoggedIn {
                // Both fields are declared non-null, so a missing or null value throws
                // NullPointerException here and stops the parse.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!

                return MarkAsLoggedIn(__typename = __typename, id = id)
            }

            fun Mapper(): ResponseFieldMapper<MarkAsLoggedIn> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId and given to the request composer as this operation's
         * identifier.
         */
        const val OPERATION_ID: String = "05e4a6de0647a51cde671a9d68c4f6b6a983bb2d2de89fc73d70b9c7b8fbc4d1"
        /**
         * The whitespace in the document is minified once at class load; its field names must
         * match the RESPONSE_FIELDS entries used to read the response.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation OnboardingWelcomeWereSeen {\n  markAsLoggedIn {\n    __typename\n    id\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "OnboardingWelcomeWereSeen"
        }
    }
}
