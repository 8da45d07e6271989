/*
 * Defines a GraphQL query with no arguments that fetches the unseen-notifications count, together
 * with the types that read its response and write it back out. Requests are built from the
 * minified query document and operation name held in the companion object. Responses go through
 * SimpleOperationResponseParser into Data, whose reader builds UnseenNotificationsCount from the
 * nested object. Each RESPONSE_FIELDS array sets the field order and nullability that both reading
 * and marshalling use.
 */
package com.obdavex.connect.notifications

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

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetUnseenNotificationsCounterQuery : Query<GetUnseenNotificationsCounterQuery.Data,
    GetUnseenNotificationsCounterQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * No arguments are sent, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it)
      }

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into an okio Buffer so it takes the same BufferedSource parsing path
   * as the overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default request body carries the full query text and does not use automatic persisted
   * queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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
   * Data is returned unchanged because this query's wrapped and unwrapped data types are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  data class UnseenNotificationsCount(
    val __typename: String = "UnseenNotifications",
    val count: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, false, null)
      )

      /**
       * Both fields are declared non-nullable, so !! throws if the response omits either one or
       * sends null for it.
       */
      operator fun invoke(reader: ResponseReader): UnseenNotificationsCount = UnseenNotificationsCount(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              count = reader.readInt(RESPONSE_FIELDS[1])!!
          )

      fun Mapper(): ResponseFieldMapper<UnseenNotificationsCount> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Data(
    val unseenNotificationsCount: UnseenNotificationsCount?
  ) : Operation.Data {
    /**
     * When unseenNotificationsCount is null, the writer receives a null marshaller for the field
     * instead of nested values.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unseenNotificationsCount?.marshaller())
    }

    companion object {
      /**
       * This field is marked nullable (true), unlike the nested fields, so the whole count object
       * may be absent from the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unseenNotificationsCount", "unseenNotificationsCount", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
              unseenNotificationsCount = reader.readObject<UnseenNotificationsCount>(RESPONSE_FIELDS[0])
              { reader ->
                UnseenNotificationsCount.invoke(reader) }
          )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "78ca6ba0e4b117ef87fcbe7aeb0a38256170f64cb0f6891731bfdc7394cbcebc"

    /**
     * trimMargin first strips the | prefixes, and the result is minified once when the companion
     * initialises, so every request reuses the same compact text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetUnseenNotificationsCounter {
        |  unseenNotificationsCount {
        |    __typename
        |    count
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name returned here must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUnseenNotificationsCounter"
    }
  }
}
