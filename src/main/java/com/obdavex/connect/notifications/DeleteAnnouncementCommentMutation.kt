/*
 * Defines an Apollo GraphQL mutation that deletes an announcement comment by its UUID4 id and
 * reads back the deleted comment's typename and id. The caller supplies commentId, and the
 * variables object writes it both into a plain map and through the UUID4 custom scalar writer.
 * Request bodies are built by OperationRequestBodyComposer from this operation.
 * SimpleOperationResponseParser reads responses through responseFieldMapper, which builds Data and
 * then the nested DeleteAnnouncementComment from a ResponseReader. Overloads without adapters fall
 * back to ScalarTypeAdapters.DEFAULT.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteAnnouncementCommentMutation(
  val commentId: String
) : Mutation<DeleteAnnouncementCommentMutation.Data, DeleteAnnouncementCommentMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // The map key must match the $commentId variable declared in the query document.
      val result = mutableMapOf<String, Any?>()
      result["commentId"] = commentId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writing through CustomType.UUID4 lets whichever adapter is registered for that scalar
      // encode the id.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("commentId", CustomType.UUID4, commentId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload, so both paths
   * share one parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so this overload sends the
   * full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )
}


  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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
   * Data is both the operation's data type and its wrapped type, so it passes through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  data class Data(
    val deleteAnnouncementComment: DeleteAnnouncementComment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], deleteAnnouncementComment?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's id argument to the commentId variable; the true flag
       * marks the field optional, so a null result is accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "deleteAnnouncementComment", "deleteAnnouncementComment",
                mapOf<String, Any>(
            "id" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "commentId"
            )
        ), true, null)
      )

      /**
       * readObject hands a nested reader to DeleteAnnouncementComment.invoke; when the field is
       * null, Data holds null instead.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<DeleteAnnouncementComment>(RESPONSE_FIELDS[0])
          { reader2 ->
        DeleteAnnouncementComment.invoke(reader2) })

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        invoke(reader) }

    }
  }

  data class DeleteAnnouncementComment(
    val __typename: String = "AnnouncementComment",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is the field
      // declared with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null)
      )

      /**
       * Both fields are declared non-optional, so the !! calls throw NullPointerException if the
       * reader returns null for either.
       */
      operator fun invoke(reader: ResponseReader): DeleteAnnouncementComment {
        return DeleteAnnouncementComment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }

      fun Mapper(): ResponseFieldMapper<DeleteAnnouncementComment> = ResponseFieldMapper.invoke {
          reader -> invoke(reader) }

    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String = "6be3910f3442d1dbe8981886660274c9a366fb7ba8f2a6d965a4a1880fdc3967"

    /**
     * Built once when the companion object initializes; trimMargin strips the leading bars and
     * ${'$'} yields a literal dollar sign.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation DeleteAnnouncementComment(${'$'}commentId: UUID4!) {
          |  deleteAnnouncementComment(id: ${'$'}commentId) {
          |    __typename
          |    id
          |  }
          |}
          """.trimMargin() )

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteAnnouncementComment"
    }

  }
}
