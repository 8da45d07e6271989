/*
 * Defines a GraphQL mutation that marks one notification as read by id and maps the returned
 * notification into typed Kotlin objects. The outer class supplies the query text, the variables
 * and the request body, and its parse overloads all lead into SimpleOperationResponseParser.
 * Parsing runs top-down: Data reads the readNotification object, ReadNotification reads
 * __typename, and Fragments then reads NotificationFragment from that same JSON object. The
 * marshaller methods walk the same tree in reverse to write the data back out.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.NotificationFragment
import com.obdavex.connect.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ReadNotificationMutation(val id: String) : Mutation<ReadNotificationMutation.Data, ReadNotificationMutation.Data, Operation.Variables> {
    /**
     * Marked transient so JVM serialization skips it; because it sits outside the constructor, it
     * is also left out of the data class equals, hashCode and toString, so two mutations with the
     * same id compare equal.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A fresh map is built on each call, so callers cannot change the stored id through
            // it.
            val result = mutableMapOf<String, Any>()
            result["id"] = this@ReadNotificationMutation.id
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The id is written through the UUID4 custom scalar, so the scalar adapters passed
            // when composing the request decide how the string is encoded.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("id", CustomType.UUID4, this@ReadNotificationMutation.id)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each mapped response starts at the root Data object, which reads the nested objects in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query document and no persisted-query hash: autoPersistQueries is false and
     * withQueryDocument is true, as the named-argument overload below shows.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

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
     * Data is its own wrapped type, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * readNotification is nullable because its field is declared optional, so a JSON null yields
     * Data(null) rather than an error.
     */
    data class Data(val readNotification: ReadNotification?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.readNotification?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map ties the field's id argument to the operation variable named id,
             * which is filled from valueMap when the request is built.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("readNotification", "readNotification", mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "id")), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader1 -> ReadNotification.invoke(reader1) })
            }

            /**
             * Returns a mapper that defers to invoke, for callers that need a ResponseFieldMapper
             * instead of a direct call.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * __typename defaults to Notification only for instances built by hand; parsed instances take
     * it from the response.
     */
    data class ReadNotification(val __typename: String = "Notification", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Fragment fields go into the same writer, so they sit beside __typename in one
                // object, matching how they were read.
                this.fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ReadNotification {
                // The !! makes a missing __typename throw; the fragment is then read from the same
                // reader because its fields share the notification's JSON object.
                return ReadNotification(reader.readString(RESPONSE_FIELDS[0])!!, Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<ReadNotification> {
                return ResponseFieldMapper { reader -> Companion.invoke(reader) }
            }
        }

        data class Fragments(val notificationFragment: NotificationFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(this.notificationFragment.marshaller()) }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // readFragment can return null when the fragment does not apply, and the !!
                    // turns that into a NullPointerException instead of producing an empty
                    // Fragments.
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader1 -> NotificationFragment.invoke(reader1) }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader -> Companion.invoke(reader) }
                }
            }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ReadNotification"
            }
        }

        /**
         * Minified once at class load; the notificationFragment definition is appended so the
         * server receives every fragment the mutation spreads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation ReadNotification(\$id: UUID4!) {\n" +
                "  readNotification(id: \$id) {\n" +
                "    __typename\n" +
                "    ...notificationFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment notificationFragment on Notification {\n" +
                "  __typename\n" +
                "  id\n" +
                "  commentId\n" +
                "  text\n" +
                "  isRead\n" +
                "  timestamp\n" +
                "  entityId\n" +
                "  entityType\n" +
                "  author {\n" +
                "    __typename\n" +
                "    avatar\n" +
                "    auth0UserId\n" +
                "    id\n" +
                "  }\n" +
                "}"
        )

        /**
         * Returned by operationId() alongside QUERY_DOCUMENT as a fixed string; it is not computed
         * here.
         */
        const val OPERATION_ID: String = "65de5aa0d8d94a329f48f7e019dc8291d15f3aa9a426673db931e3e77190d125"
    }
}
