/*
 * Defines the Apollo GraphQL mutation that deletes one event comment, identified by a UUID4 id,
 * and reads back the deleted comment's __typename and id. The outer class holds the query text and
 * variables and composes the request body. SimpleOperationResponseParser builds Data through
 * responseFieldMapper, and Data in turn builds DeleteEventComment from the nested reader. The name
 * commentId has to match in valueMap, the input marshaller, the argument map and QUERY_DOCUMENT,
 * or the server sees an unbound variable.
 */
package com.obdavex.connect.events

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
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, instances with the same commentId are equal and hash alike; variables sits
 * outside the constructor and plays no part in equality or copy.
 */
data class DeleteEventCommentMutation(
  val commentId: String
) : Mutation<DeleteEventCommentMutation.Data, DeleteEventCommentMutation.Data, Operation.Variables> {
  /**
   * Kept out of JVM serialization; commentId alone carries the operation's state.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, holding the one variable under the name QUERY_DOCUMENT
    // declares, so changes a caller makes to the map do not reach later calls.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String,
        Any?>().apply{
          this["commentId"] = commentId
        }


    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      // commentId goes through the UUID4 adapter when sent, while valueMap exposes the raw string.
      it.writeCustom("commentId", CustomType.UUID4, commentId)
    }

  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader ->
    Data(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source,this,scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and passes them to the BufferedSource overload, so both
   * input forms share one parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source,ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString,ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the full query text is always sent, so the server needs no prior
   * registration of OPERATION_ID.
   */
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

  /**
   * Unlike the other two overloads, this one lets the caller turn on persisted queries or leave
   * out the query text; without the text, the server has to recognise the operation from
   * OPERATION_ID alone.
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
   * Data serves as both raw and wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val deleteEventComment: DeleteEventComment?
  ) : Operation.Data {
    /**
     * Writes the single nullable field back out; when deleteEventComment is null, the marshaller
     * passed is null too.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], deleteEventComment?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's "id" argument to the "commentId" variable, matching
       * deleteEventComment(id: $commentId) in QUERY_DOCUMENT; the field is nullable, so the
       * result may be null.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("deleteEventComment", "deleteEventComment",
          mapOf("id" to mapOf("kind" to "Variable", "variableName" to "commentId")), true, null
      ))

      /**
       * readObject yields null when the response field is null, leaving Data with a null
       * deleteEventComment; otherwise the lambda builds the nested object from its own reader.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject<DeleteEventComment>(RESPONSE_FIELDS[0]) {
          DeleteEventComment(it)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data(responseReader)
      }

    }
  }

  /**
   * The __typename default applies only to construction in code; parsing always passes the value
   * read from the response.
   */
  data class DeleteEventComment(
    val __typename: String = "EventComment",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // RESPONSE_FIELDS is typed as plain ResponseField, so the cast is needed for writeCustom;
      // the id goes out through the UUID4 scalar adapter.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      /**
       * Position matters: marshaller and invoke index this array, 0 for __typename and 1 for the
       * UUID4 id.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id",
          "id", null, false, CustomType.UUID4, null))

      /**
       * Both fields are declared non-null, so the !! turns a missing __typename or id into a
       * NullPointerException during parsing rather than a partly filled object.
       */
      operator fun invoke(reader: ResponseReader): DeleteEventComment =
          DeleteEventComment(
        reader.readString(RESPONSE_FIELDS[0])!!,reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField)!!
      )

      fun Mapper(): ResponseFieldMapper<DeleteEventComment> =
          ResponseFieldMapper.invoke { responseReader ->
        DeleteEventComment(responseReader)
      }

    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f7eaf7959b65acd81eaf36b6dd364381fe9c4bd0e272b89e3f3a4b70bb7abb74"

    /**
     * The dollar signs are written as ${'$'} so that Kotlin keeps them as GraphQL variable markers
     * instead of string templates; the minifier then compacts the trimmed text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation DeleteEventComment(${'$'}commentId: UUID4!) {
        |  deleteEventComment(id: ${'$'}commentId) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Its name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteEventComment"
    }
  }
}
