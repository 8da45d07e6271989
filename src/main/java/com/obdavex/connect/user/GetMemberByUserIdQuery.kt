/*
 * Defines one GraphQL query operation that fetches a single user by id and turns the JSON reply
 * into Kotlin objects. The constructor's id feeds both the variables map and the variables
 * marshaller, and composeRequestBody sends the minified QUERY_DOCUMENT together with those
 * variables. Replies go through parse to SimpleOperationResponseParser, which drives Data.Mapper.
 * That mapper reads down the chain Data to UserById to Fragments to MemberFragment, and the
 * marshaller methods write the same chain back out in the same order. An instance holds only the
 * id and a variables object built from it, so nothing mutable is shared between calls.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The id is sent as the custom scalar UUID4, the type of the $id parameter in QUERY_DOCUMENT.
 * Equality of two queries depends only on this constructor property.
 */
data class GetMemberByUserIdQuery(
  val id: String
) : Query<GetMemberByUserIdQuery.Data, GetMemberByUserIdQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "id" must match the $id parameter name in QUERY_DOCUMENT, or the server receives no
    // value for the required argument.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().apply {
      this["id"] = this@GetMemberByUserIdQuery.id
    }

    // writeCustom hands the id to whatever adapter the ScalarTypeAdapters in use register for
    // UUID4, so the JSON form of the value is decided there, not here.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer: InputFieldWriter ->
      writer.writeCustom("id", CustomType.UUID4, this@GetMemberByUserIdQuery.id)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a fresh mapper. The mapper holds no state, so it can be built per response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * All other parse overloads funnel into this one. The ByteString forms wrap the bytes in an okio
   * Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(
          source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms always embed the full query text and never ask for automatic persisted
   * queries.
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

  /**
   * Only this overload lets the caller drop the query text or turn on persisted-query mode. In
   * that mode the server is expected to identify the operation through operationId.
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

  /**
   * Returns a fixed literal. Editing QUERY_DOCUMENT does not change it on its own.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Query declares Data for both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The "User" default applies only when code builds the object directly. invoke always takes
   * __typename from the response.
   */
  data class UserById(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * The writes follow the same order as invoke reads: __typename first, then the fragment fields
     * into the same JSON object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }

    /**
     * The fragment's fields sit flat in the userById object, not under a nested key. That is why
     * Fragments reads from the same reader as UserById.
     */
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            memberFragment.marshaller().let { writer.writeFragment(it) }
          }

      companion object {
        /**
         * forFragment with null conditions carries no type condition, so the fragment is read for
         * every userById object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
                )

        /**
         * The !! turns a null fragment result into a NullPointerException, which fails the whole
         * parse instead of yielding a partial user.
         */
        fun invoke(reader: ResponseReader): Fragments {
                val memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
                      MemberFragment.invoke(reader)
                    }!!
                    return Fragments(
                      memberFragment = memberFragment
                    )
              }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                    invoke(reader)
                  }
      }
    }

    companion object {
      /**
       * invoke and the marshaller both use entry 0, a non-null string field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
              )

      /**
       * Throws if __typename is absent. The fragment is then parsed from the same reader, so both
       * values come from one JSON object.
       */
      fun invoke(reader: ResponseReader): UserById = UserById(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
          )

      fun Mapper(): ResponseFieldMapper<UserById> = ResponseFieldMapper { reader ->
              invoke(reader)
            }
    }
  }

  /**
   * userById is nullable. A reply with userById null yields Data(null) rather than a parse
   * failure.
   */
  data class Data(
    val userById: UserById?
  ) : Operation.Data {
    /**
     * A null userById gives a null marshaller, which writes userById as a JSON null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], userById?.marshaller())
        }

    companion object {
      /**
       * The argument map records that userId comes from the operation variable named id, not from
       * a literal. With id "abc", the field's userId argument resolves to "abc" from valueMap at
       * runtime.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("userById", "userById", mapOf<String, Any?>(
              "userId" to
              mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "id")
              ), true, null)
              )

      /**
       * readObject calls the lambda only when userById is present, so UserById.invoke never sees a
       * null object.
       */
      fun invoke(reader: ResponseReader): Data = Data(
            userById = reader.readObject<UserById>(RESPONSE_FIELDS[0]) { reader ->
              UserById.invoke(reader)
            }
          )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
              invoke(reader)
            }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "0ac3329d68ac660b609ae591eaebe70178ce351f0d5de083600f4a10c6de8144"

    /**
     * Built once when the companion initializes. trimMargin strips the leading | margins, ${'$'}
     * yields a literal $ inside the raw string, and minify then compacts the text sent in every
     * request. All referenced fragments are included here because the server needs their
     * definitions in the same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetMemberByUserId(${'$'}id: UUID4!) {
          |  userById(userId: ${'$'}id) {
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
     * The returned name must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetMemberByUserId"
    }
  }
}
