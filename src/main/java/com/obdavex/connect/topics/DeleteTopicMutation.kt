/*
 * Deletes a topic through a GraphQL mutation and turns the server's reply into typed objects. The
 * mutation holds one topicId, sends it as a UUID4 variable, and builds request bodies that include
 * the full query text. Parsing goes through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data from a ResponseReader. Data reads the nullable deleteTopic
 * object, DeleteTopic reads its __typename, and Fragments then reads the TopicFragment fields at
 * the same level. The marshallers walk the same tree to write it back.
 */
package com.obdavex.connect.topics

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.TopicFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteTopicMutation(val topicId: String) : Mutation<DeleteTopicMutation.Data, DeleteTopicMutation.Data, Operation.Variables> {
    /**
     * Marks the backing field transient for JVM serialization. Because variables is not a
     * constructor parameter, data-class equality and copy() depend only on topicId.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call, holding the raw topicId string under the same name the
        // query document uses for $topicId.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["topicId"] = topicId
            return result
        }

        // Writes topicId through the CustomType.UUID4 scalar, which matches the $topicId: UUID4!
        // declaration, so a UUID4 adapter in ScalarTypeAdapters decides its wire form.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("topicId", CustomType.UUID4, topicId)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    /**
     * All four parse overloads end here. ByteString input is wrapped in a Buffer first, and
     * overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false and true turn off automatic persisted queries and include the query
     * document, so the full minified text is sent.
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
     * Data is both the operation data and the wrapped result, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(val deleteTopic: DeleteTopic?) : Operation.Data {
        /**
         * When deleteTopic is null, a null object is written, because the field is declared
         * nullable.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], deleteTopic?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's id argument to the topicId variable, which
             * mirrors deleteTopic(id: $topicId) in the document.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forObject("deleteTopic", "deleteTopic", mapOf<String, Any>(
                            "id" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "topicId"
                            )
                    ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // readObject calls the lambda only for a non-null JSON object, so a null
                // deleteTopic in the response gives Data(null).
                val deleteTopic = readObject<DeleteTopic>(RESPONSE_FIELDS[0]) { reader ->
                    DeleteTopic(reader)
                }
                Data(deleteTopic)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data(responseReader)
            }
        }
    }

    /**
     * The default __typename "Topic" matches the type condition of topicFragment.
     */
    data class DeleteTopic(val __typename: String = "Topic", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's fields are written into the same writer after __typename, not as a
            // nested object.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): DeleteTopic {
                // The !! throws if __typename is absent, since the field is declared non-null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader, because the fragment fields sit at the
                // same level as __typename.
                val fragments = Fragments(reader)
                return DeleteTopic(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<DeleteTopic> = ResponseFieldMapper { responseReader ->
                DeleteTopic(responseReader)
            }
        }

        data class Fragments(val topicFragment: TopicFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(topicFragment.marshaller())
            }

            companion object {
                /**
                 * Keys the fragment on __typename so the reader can check the object's type before
                 * reading TopicFragment.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! makes parsing fail with an exception if readFragment returns null
                    // instead of a TopicFragment.
                    val topicFragment = reader.readFragment<TopicFragment>(RESPONSE_FIELDS[0]) { reader ->
                        TopicFragment(reader)
                    }!!
                    return Fragments(topicFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
                    Fragments(responseReader)
                }
            }

        }
    }

    companion object {
        const val OPERATION_ID: String =
                "7d2147e9251743597f91b4ca8e4f178862c6486596996f334f16c6843a6980be"

        /**
         * Minified once at class initialization. The text holds both the mutation and the
         * topicFragment definition, so every request that includes the document carries the
         * fragment too.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation DeleteTopic(\$topicId: UUID4!) {\n" +
                        "  deleteTopic(id: \$topicId) {\n" +
                        "    __typename\n" +
                        "    ...topicFragment\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment topicFragment on Topic {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  title\n" +
                        "  insertedAt\n" +
                        "  postsCount\n" +
                        "  lastAction {\n" +
                        "    __typename\n" +
                        "    avatar\n" +
                        "    insertedAt\n" +
                        "  }\n" +
                        "}"
        )

        /**
         * Returns "DeleteTopic", which matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeleteTopic"
        }
    }
}
