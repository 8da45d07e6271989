/*
 * Builds and parses one Apollo GraphQL mutation that sends an optional list of industry codes to
 * `updateProfile` and reads back the user as a `MemberFragment`. `OperationRequestBodyComposer`
 * builds request bodies from this operation's id, its minified document and its `variables`
 * object. `SimpleOperationResponseParser` builds responses through `responseFieldMapper`, which
 * calls `Data.invoke`, then `UpdateProfile.invoke`, then `Fragments.invoke` in nesting order. The
 * marshallers walk the same chain in the opposite direction to write data back out. The
 * `industries` input is the only state, and both the value map and the input marshaller read it.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.Input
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
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.type.IndustryCode
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * `industries` defaults to `Input.absent()`, so the variable is left out of the request entirely.
 * A defined input holding a null value is sent as an explicit null.
 */
data class UpdateIndustriesMutation(
  val industries: Input<List<IndustryCode>> = Input.absent()
) : Mutation<UpdateIndustriesMutation.Data, UpdateIndustriesMutation.Data, Operation.Variables> {
  /**
   * Passes the caller's persisted-query and document flags straight to the composer, which reads
   * the id, document and variables back from this operation.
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

  /**
   * The operation's data type and its wrapped type are both `Data`, so no wrapping is done.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Each call returns a new mapper that delegates to `Data.invoke`, the entry point of the nested
   * reading chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the overload the other three `parse` variants end up calling.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio `Buffer` so they can be read as a `BufferedSource`.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * `ScalarTypeAdapters.DEFAULT` is used when the caller registers no custom scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Hard-codes `autoPersistQueries` to false and `withQueryDocument` to true, so the body always
   * carries the full document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  /**
   * `updateProfile` is nullable because its response field is declared optional (the `true`
   * argument to `forObject`).
   */
  data class Data(
    val updateProfile: UpdateProfile?
  ) : Operation.Data {
    // A null `updateProfile` writes a null object for the field instead of calling a nested
    // marshaller.
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateProfile?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the document and binds the field's `industries` argument to the
       * operation variable of the same name rather than to a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("updateProfile", "updateProfile", mapOf<String, Any>(
              "industries" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "industries"
      )
      ), true, null)
      )

      /**
       * `readObject` hands the nested reader to `UpdateProfile.invoke` and yields null when the
       * server returns null for the field.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val updateProfile = readObject<UpdateProfile>(RESPONSE_FIELDS[0]) { reader ->
          UpdateProfile(reader)
        }

        Data(
            updateProfile = updateProfile
        )
      }

      /**
       * Gives the same result as calling `Data(reader)` directly, wrapped as a reusable mapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { reader ->
        Data(reader)
      }
    }
  }

  /**
   * `__typename` defaults to "User", which matches the type condition of `memberFragment`.
   */
  data class UpdateProfile(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * Writes `__typename` and then lets the fragment write its own fields into the same writer, so
     * both end up at one object level.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateProfile = reader.run {
        // The field is declared non-null, so a response without `__typename` throws here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragment fields sit beside `__typename` in the same JSON object, so the same reader is
        // passed on rather than a nested one.
        val fragments = Fragments(reader)

        UpdateProfile(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdateProfile> = ResponseFieldMapper<UpdateProfile> {
          reader ->
        UpdateProfile(reader)
      }
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      /**
       * `writeFragment` merges the fragment's fields into the enclosing object instead of nesting
       * them under a key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(memberFragment.marshaller())
      }

      companion object {
        /**
         * A fragment field with null conditions is applied unconditionally, whatever concrete type
         * is named in `__typename`.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The `!!` throws if `readFragment` yields no fragment, so `memberFragment` is never
          // null once constructed.
          val memberFragment = readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
              MemberFragment.invoke(reader) }!!

          Fragments(
              memberFragment = memberFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { reader ->
          Fragments(reader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "fc563fa1ab865ea5032c58a528a480fc09127a063157c8d64d1193299215d6ed"

    /**
     * `trimMargin` strips the leading pipes, and `${'$'}` puts a literal dollar sign into the raw
     * string. The document also carries every fragment that `memberFragment` spreads, directly or
     * indirectly, so the server can resolve all spreads from this one string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation UpdateIndustries(${'$'}industries: [IndustryCode!]) {
        |  updateProfile(industries: ${'$'}industries) {
        |    __typename
        |    ...memberFragment
        |  }
        |}
        |fragment memberFragment on User {
        |  __typename
        |  roles {
        |    __typename
        |    name
        |    networkId
        |    roleId
        |    permissions {
        |      __typename
        |      code
        |      create
        |      destroy
        |      edit
        |      view
        |      roleId
        |    }
        |    badge {
        |      __typename
        |      code
        |      name
        |    }
        |  }
        |  gcalId
        |  hasNeverLoggedIn
        |  auth0UserId
        |  telegram
        |  instagram
        |  instagramUploads {
        |    __typename
        |    igId
        |    permalink
        |    upload {
        |      __typename
        |      ...imageFragment
        |    }
        |  }
        |  nearMeRadius
        |  id
        |  avatar
        |  images {
        |    __typename
        |    id
        |    url
        |  }
        |  firstName
        |  lastName
        |  primaryStatus
        |  industries {
        |    __typename
        |    code
        |    name
        |  }
        |  status
        |  workBio
        |  bio
        |  gender
        |  city
        |  languages {
        |    __typename
        |    ...languageFragment
        |  }
        |  country
        |  dateOfBirth
        |  showAge
        |  showQuests
        |  mutualEventsCount
        |  mutualFriendsAvatars
        |  mutualFriendsCount
        |  primaryJob {
        |    __typename
        |    ...jobFragment
        |  }
        |  jobs {
        |    __typename
        |    ...jobFragment
        |  }
        |  location {
        |    __typename
        |    ...locationFragment
        |  }
        |  adminNetworks {
        |    __typename
        |    id
        |  }
        |}
        |fragment languageFragment on LanguageListItem {
        |  __typename
        |  code
        |  name
        |}
        |fragment jobFragment on Job {
        |  __typename
        |  company
        |  profession {
        |    __typename
        |    ...jobTitleFragment
        |  }
        |  id
        |  primary
        |}
        |fragment jobTitleFragment on JobListItem {
        |  __typename
        |  code
        |  name
        |}
        |fragment locationFragment on UsersLocation {
        |  __typename
        |  networks {
        |    __typename
        |    ...networkFragment
        |  }
        |  city
        |  isAvailable
        |  isConnection
        |  lat
        |  long
        |}
        |fragment networkFragment on Network {
        |  __typename
        |  id
        |  networkType {
        |    __typename
        |    name
        |  }
        |  usersAvatars
        |  description
        |  title
        |  usersCount
        |  image {
        |    __typename
        |    ...imageFragment
        |  }
        |  contentUpdatedAt
        |  insertedAt
        |  isSeen
        |  newPostsCount
        |}
        |fragment imageFragment on UploadImage {
        |  __typename
        |  id
        |  width
        |  height
        |  url
        |}
        """.trimMargin()
        )

    /**
     * The name returned here matches the mutation name declared in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateIndustries"
    }
  }

  @Transient
  private val variables = object : Operation.Variables() {
    // An absent `industries` input yields an empty map. A defined one maps "industries" to its
    // list, or to null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (industries.defined) {
        put("industries", industries.value)
      }
    }

    // Mirrors the `valueMap` rule: nothing is written unless `industries` is defined.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (industries.defined) {
          // When the defined value is null, the `let` produces null and `writeList` receives no
          // list writer.
          writer.writeList("industries",
        industries.value?.let { it ->
          object : InputFieldWriter.ListWriter {
        // Each `IndustryCode` is written as its `rawValue` string, in list order.
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
          it.forEach { it ->
        it.let { listItemWriter.writeString(it.rawValue) }
          }
        }
          }
        })}
      }
    }
  }
}
