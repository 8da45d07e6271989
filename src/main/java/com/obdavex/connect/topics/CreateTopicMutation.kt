/*
 * Sends a GraphQL mutation that creates a topic in a network, and maps the server's reply into
 * typed objects. The two constructor values feed the variables object, which exposes them as a map
 * and writes them into the request. OperationRequestBodyComposer builds request bodies from this
 * operation. SimpleOperationResponseParser parses replies through responseFieldMapper: Data reads
 * createTopic, CreateTopic reads __typename, and Fragments then reads topicFragment from the same
 * object. The marshallers walk that tree in the same order to write a response back out.
 */
package com.obdavex.connect.topics

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.obdavex.connect.fragment.TopicFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateTopicMutation(
  val networkId: String,
  val name: String
) :
    Mutation<CreateTopicMutation.Data, CreateTopicMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, keyed by the variable names that QUERY_DOCUMENT declares.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { result ->
      result["networkId"] = networkId
      result["name"] = name
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // networkId goes out as the UUID4 custom scalar, so the ScalarTypeAdapters given to
        // composeRequestBody decide how the String is encoded; name is written as a plain string.
        writer.writeCustom("networkId", CustomType.UUID4, networkId)
        writer.writeString("name", name)
      }
    }
  }


  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped result type, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other two overloads below fix autoPersistQueries to false and withQueryDocument to true,
   * so they always send the full document.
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

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke<Data> { responseReader -> Data(responseReader) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so that every parse overload ends in the BufferedSource
   * version.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  data class Data(
    val createTopic: CreateTopic?
  ) : Operation.Data {
    // When createTopic is null, a null marshaller is passed, so the field is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this.createTopic?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the server's networkId argument to the networkId variable and its
       * title argument to the name variable, as in the query. The true flag marks the field
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "createTopic", "createTopic",
              mapOf<String, Any>(
                  "networkId" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "networkId"
                  ),
                  "title" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "name"
                  )
              ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Because the field is optional, a null in the reply yields a null createTopic rather than
        // an exception.
        val createTopic = reader.readObject<CreateTopic>(RESPONSE_FIELDS[0]) { reader ->
          CreateTopic(reader)
        }
        return Data(createTopic)
      }

      fun Mapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper.invoke<Data> { responseReader -> Data(responseReader) }
    }
  }

  data class CreateTopic(
    val __typename: String = "Topic",
    val fragments: Fragments
  ) {
    fun marshaller() = object : ResponseFieldMarshaller {
      // Writes __typename first, then hands the same writer to the fragments, so the fragment's
      // fields land in this same object.
      override fun marshal(writer: ResponseWriter) = with(writer) {
        writeString(RESPONSE_FIELDS[0], this@CreateTopic.__typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
        val topicFragment: TopicFragment
    ) {

      fun marshaller() = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          with(writer) {
            writeFragment(this@Fragments.topicFragment.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means a reply that gives no topicFragment throws NullPointerException instead
          // of producing a CreateTopic.
          val topicFragment = reader.readFragment<TopicFragment>(RESPONSE_FIELDS[0]) { reader ->
            TopicFragment(reader)
          }!!
          return Fragments(topicFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper.invoke<Fragments> { responseReader -> Fragments(responseReader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CreateTopic {
        // __typename is required, so a missing or null value throws here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, not a nested one, because the fragment's fields
        // sit directly on the createTopic object.
        val fragments = Fragments.invoke(reader)
        return CreateTopic(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<CreateTopic> =
          ResponseFieldMapper.invoke<CreateTopic> { responseReader -> CreateTopic(responseReader) }
    }
  }

  companion object {
    /**
     * Minified once, when the companion is initialized. ${'$'} yields the literal dollar signs of
     * the GraphQL variables, and trimMargin strips everything up to each leading bar.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CreateTopic(${'$'}networkId: UUID4!, ${'$'}name: String!) {
        |  createTopic(networkId: ${'$'}networkId, title: ${'$'}name) {
        |    __typename
        |    ...topicFragment
        |  }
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

    const val OPERATION_ID: String = "e233c4be7cd4d811852f6e88c4efb403615b535528285d7fe9ee416a27798800"

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateTopic"
    }
  }
}
