/*
 * Apollo GraphQL mutation that sends a topic id and a new name to the server's updateTopic field
 * and reads the changed topic back through the shared TopicFragment. The two constructor values
 * are exposed as operation variables, both as a plain map and through a marshaller that writes
 * topicId as the UUID4 custom scalar. Request bodies are built by OperationRequestBodyComposer
 * from the minified query document and these variables. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then UpdateTopic,
 * then Fragments from one reader. The marshaller methods walk the same nesting to write a response
 * back out.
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

data class EditTopicMutation(
  val topicId: String,
  val name: String
) : Mutation<EditTopicMutation.Data, EditTopicMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $topicId and $name variables in QUERY_DOCUMENT, because the argument
    // maps in Data.RESPONSE_FIELDS refer to them by variableName.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["topicId"] = topicId
      result["name"] = name
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Writing topicId as the UUID4 custom scalar lets the ScalarTypeAdapters passed at
        // composition decide its JSON form, matching the UUID4! type in the document.
        writer.writeCustom("topicId", CustomType.UUID4, topicId)
        writer.writeString("name", name)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The wrapped type and the data type are the same here, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is copied into an okio Buffer so that it goes through the same BufferedSource
   * parse path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * instead of only OPERATION_ID.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun name(): OperationName = OPERATION_NAME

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

  data class Data(
    val updateTopic: UpdateTopic?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateTopic?.marshaller())
    }

    companion object {
      /**
       * updateTopic is marked nullable, and its id and title arguments are bound to the topicId
       * and name variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("updateTopic", "updateTopic", mapOf<String,
              Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "topicId"),
              "title" to mapOf<String, Any>("kind" to "Variable", "variableName" to "name")), true,
              null)
      )

      /**
       * readObject only calls the UpdateTopic factory when the field is present, so a null
       * updateTopic in the response gives a Data whose updateTopic is null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          updateTopic = reader.readObject<UpdateTopic>(RESPONSE_FIELDS[0]) { UpdateTopic(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  data class UpdateTopic(
    val __typename: String = "Topic",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes its fields into the same writer, so they are written as part of the
      // updateTopic object rather than as a nested object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! throws a NullPointerException when the response has no __typename. Fragments then
       * reads the fragment fields from this same reader.
       */
      operator fun invoke(reader: ResponseReader): UpdateTopic = UpdateTopic(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<UpdateTopic> = ResponseFieldMapper {
        UpdateTopic(it)
      }
    }

    data class Fragments(
      val topicFragment: TopicFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(topicFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! throws a NullPointerException when readFragment yields null, so an updateTopic
         * that is not null always carries a TopicFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            topicFragment =
            reader.readFragment<TopicFragment>(RESPONSE_FIELDS[0]) { TopicFragment(it) }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }
      }
    }
  }

  companion object {
    /**
     * operationId() returns this identifier, which is sent in place of the document when
     * composeRequestBody is called with autoPersistQueries true.
     */
    const val OPERATION_ID: String =
        "896ef1aa1ebb8d946b95e1b9fef066efb9cea5afbc2f5d643041ad31d61fae59"

    /**
     * ${'$'} inserts a literal dollar sign, because a bare $ inside a Kotlin raw string would
     * start a template. The text is minified once, when the companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation EditTopic(${'$'}topicId: UUID4!, ${'$'}name: String!) {
        |  updateTopic(id: ${'$'}topicId, title: ${'$'}name) {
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

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the mutation name declared in QUERY_DOCUMENT.
      override fun name(): String = "EditTopic"
    }
  }
}
