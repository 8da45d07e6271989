/*
 * Describes a GraphQL mutation that sends one Boolean variable, shouldSync, to the
 * enableSyncToGcal field and reads back its nullable string result. The constructor property feeds
 * the variables object, which supplies the value both as a map and through an input marshaller
 * when the request body is composed. Responses go from a BufferedSource or ByteString through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data from the reader.
 * The parse and composeRequestBody overloads each funnel into one implementation, filling in
 * ScalarTypeAdapters.DEFAULT and, for the body, fixed flags.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

data class UpdateCanledarSyncMutation(val shouldSync: Boolean) :
    Mutation<UpdateCanledarSyncMutation.Data, UpdateCanledarSyncMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // A new mutable map is built on each call, so shouldSync = true gives {shouldSync=true}.
      val result = mutableMapOf<String, Any>()
      result["shouldSync"] = shouldSync
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeBoolean("shouldSync", shouldSync)
      }
    }
  }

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

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type, so this is identity and null passes through.
   */
  override fun wrapData(data: Data?) = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper() = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun parse(
      source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters
  ) = SimpleOperationResponseParser.parse(
      source, this,
      scalarTypeAdapters
  )

  override fun parse(
      byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters
  ) = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource) = parse(
      source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The default body always embeds the query document and never uses automatic persisted
    // queries.
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  data class Data(
      val enableSyncToGcal: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], enableSyncToGcal)
      }
    }

    companion object {
      /**
       * A nullable String field whose enable argument is bound to the shouldSync variable rather
       * than a literal. Reading and writing share index 0.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("enableSyncToGcal",
          "enableSyncToGcal", mapOf("enable" to mapOf("kind" to
          "Variable", "variableName" to "shouldSync")), true,
          null))
      operator fun invoke(reader: ResponseReader) = Data(reader.readString(RESPONSE_FIELDS[0])
      )

      fun Mapper() = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID =
        "9f8ac35a29b904c6be63efa1392b4d3072d202ce465ba2f5c62f41627ec68b15"

    /**
     * Whitespace is stripped once at class initialisation, and the dollar signs are escaped so
     * Kotlin does not treat them as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UpdateCanledarSync(\$shouldSync: Boolean!) {\n" +
            "  enableSyncToGcal(enable: \$shouldSync)\n" +
            "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "UpdateCanledarSync"
      }
    }
  }
}
