/*
 * Builds and decodes one GraphQL mutation that marks a single network as seen, given its UUID4 id.
 * A caller creates it with an id and asks composeRequestBody for a body.
 * OperationRequestBodyComposer builds that body from the query text, the operation name and the
 * variables object. The server's reply goes through parse, which passes a ResponseReader down the
 * chain Data, MarkNetworkAsSeen, Fragments and NetworkFragment. Each level also has a marshaller
 * that writes the same fields back in the same order, so readers, writers, RESPONSE_FIELDS tables
 * and the query text must change together.
 */
package com.obdavex.connect.networks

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
import com.obdavex.connect.fragment.NetworkFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality, hashCode and copy depend on id alone, because variables is declared in the body rather
 * than the constructor.
 */
data class MarkNetworkAsSeenMutation(val id: String) : Mutation<MarkNetworkAsSeenMutation.Data, MarkNetworkAsSeenMutation.Data, Operation.Variables> {
  /**
   * Transient tells Java serialization to skip this anonymous object, which captures id from the
   * enclosing instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a new map holding the raw id string under the key the query declares as
    // $id.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("id", id)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The id goes through the UUID4 custom scalar, so the ScalarTypeAdapters given to
        // composeRequestBody decide how it is encoded; the name "id" must match $id in
        // QUERY_DOCUMENT.
        writer.writeCustom("id", CustomType.UUID4, id)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Every parse overload ends here: the ByteString forms first copy into an okio Buffer, and the
   * one-argument forms use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always send the full query text with persisted queries
   * off; only the three-argument form lets a caller change either flag.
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
   * The data type and its wrapped type are the same, so data passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * markNetworkAsSeen is nullable because its field is declared optional, so a null in the reply
   * gives null here instead of an exception.
   */
  data class Data(val markNetworkAsSeen: MarkNetworkAsSeen?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], markNetworkAsSeen?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds the field's id argument to the operation variable named id, the
       * same binding written in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "markNetworkAsSeen",
              "markNetworkAsSeen",
              mapOf<String, Any>(
                  "id" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "id"
                  )
              ),
              true,
              null
          )
      )

      /**
       * readObject runs the lambda only for a non-null object and gives it a reader scoped to that
       * nested JSON object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          markNetworkAsSeen = reader.readObject<MarkNetworkAsSeen>(RESPONSE_FIELDS[0]) {
            MarkNetworkAsSeen.invoke(it)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  /**
   * __typename defaults to Network, the type that networkFragment is declared on.
   */
  data class MarkNetworkAsSeen(
    val __typename: String = "Network",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment fields are written after __typename into the same writer, so they land in
        // the same JSON object, not a nested one.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(val networkFragment: NetworkFragment) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(networkFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment(
                "__typename",
                "__typename",
                null
            )
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            networkFragment = reader.readFragment<NetworkFragment>(RESPONSE_FIELDS[0]) { NetworkFragment.invoke(it) }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null
          ),
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null
          )
      )

      /**
       * __typename is required, and a missing or null value throws at the double bang; Fragments
       * reads from the same reader because the fragment fields sit beside __typename in one
       * object.
       */
      operator fun invoke(reader: ResponseReader): MarkNetworkAsSeen = MarkNetworkAsSeen(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<MarkNetworkAsSeen> = object : ResponseFieldMapper<MarkNetworkAsSeen> {
        override fun map(responseReader: ResponseReader): MarkNetworkAsSeen = MarkNetworkAsSeen(responseReader)
      }
    }
  }

  companion object {
    /**
     * This value is returned by operationId(); the default request bodies leave persisted queries
     * off and send the full text.
     */
    const val OPERATION_ID: String =
            "535872142e4377ce8581b16748ba6bb27bc3cffbe2d98863173554a8da5c7cc3"

    /**
     * The query is minified once, when the companion object loads. It contains the mutation plus
     * the networkFragment and imageFragment definitions, whose fields must agree with what
     * NetworkFragment reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation MarkNetworkAsSeen(\$id: UUID4!) {\n  markNetworkAsSeen(id: \$id) {\n    __typename\n    ...networkFragment\n  }\n}\nfragment networkFragment on Network {\n  __typename\n  id\n  networkType {\n    __typename\n    name\n  }\n  usersAvatars\n  description\n  title\n  usersCount\n  image {\n    __typename\n    ...imageFragment\n  }\n  contentUpdatedAt\n  insertedAt\n  isSeen\n  newPostsCount\n}\nfragment imageFragment on UploadImage {\n  __typename\n  id\n  width\n  height\n  url\n}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the operation name written in the query text.
      override fun name(): String = "MarkNetworkAsSeen"
    }
  }
}
