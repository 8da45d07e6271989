/*
 * Defines a GraphQL mutation that sends a device ID and app version to the setDeviceAppVersionRead
 * field, with the platform fixed to ANDROID, and reads back the confirmed device ID. The Apollo
 * client reads variables() for the values and builds the request body through composeRequestBody.
 * It reads the reply through parse or responseFieldMapper, which hand a ResponseReader to
 * Data.invoke and then SetDeviceAppVersionRead.invoke. Each nested class keeps a RESPONSE_FIELDS
 * array whose index order its reader and marshaller must both follow.
 */
package com.obdavex.connect.main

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class NewFeaturesWereSeenMutation(
  val deviceId: String,
  val appVersion: String
) : Mutation<NewFeaturesWereSeenMutation.Data, NewFeaturesWereSeenMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $deviceId and $appVersion names in QUERY_DOCUMENT and the variableName
    // entries in Data's field arguments; a new map is built on every call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("deviceId", deviceId)
      put("appVersion", appVersion)
    }

    // Both values are non-null Kotlin Strings, matching the String! types declared in the query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("deviceId", deviceId)
      writer.writeString("appVersion", appVersion)
    }
  }

  /**
   * The flags tell the library composer whether to put the full query text in the body and whether
   * to add the persisted-query extension carrying operationId().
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

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This overload and the no-argument one fix autoPersistQueries to false and withQueryDocument to
   * true, so the full query text is always sent; the no-argument form also uses the default scalar
   * adapters.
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

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a new okio Buffer, so every parse overload ends in the
   * BufferedSource version and SimpleOperationResponseParser.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  data class Data(
    val setDeviceAppVersionRead: SetDeviceAppVersionRead?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // If setDeviceAppVersionRead is null, a null object is written, which the nullable flag
      // (true) on the field allows.
      it.writeObject(RESPONSE_FIELDS[0], setDeviceAppVersionRead?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the query: deviceId and version point to variables filled from
       * valueMap, and platform is the literal ANDROID.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("setDeviceAppVersionRead", "setDeviceAppVersionRead",
            mapOf<String, Any>(
          "deviceId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "deviceId"
          ),
          "platform" to "ANDROID",
          "version" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "appVersion"
          )
        ), true, null)
      )

      /**
       * When the response holds null for the field, readObject returns null; otherwise the nested
       * reader builds SetDeviceAppVersionRead.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject<SetDeviceAppVersionRead>(
          RESPONSE_FIELDS[0]) { reader ->
          SetDeviceAppVersionRead(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  data class SetDeviceAppVersionRead(
    val __typename: String = "DeviceAppVersion",
    val deviceId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], deviceId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("deviceId", "deviceId", null, false, null)
      )

      /**
       * Both fields are non-null in the query schema, so !! throws if the server omits either;
       * indices 0 and 1 must stay in step with marshaller.
       */
      operator fun invoke(reader: ResponseReader): SetDeviceAppVersionRead = SetDeviceAppVersionRead(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        deviceId = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<SetDeviceAppVersionRead> = ResponseFieldMapper {
        SetDeviceAppVersionRead(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "38b784cb5e3e204884ab923ec5aef9a9d2e35e2a9b06328f81d80d44e565b2ac"

    /**
     * trimMargin strips the | prefixes, ${'$'} puts in literal dollar signs that Kotlin would
     * otherwise treat as templates, and minify runs once when the class loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation NewFeaturesWereSeen(${'$'}deviceId: String!, ${'$'}appVersion: String!) {
      |  setDeviceAppVersionRead(deviceId: ${'$'}deviceId, platform: ANDROID, version: ${'$'}appVersion) {
      |    __typename
      |    deviceId
      |  }
      |}
      """.trimMargin())

    /**
     * The name must match the operation name NewFeaturesWereSeen in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "NewFeaturesWereSeen"
    }
  }
}
