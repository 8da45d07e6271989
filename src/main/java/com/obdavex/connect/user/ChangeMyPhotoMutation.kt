/*
 * Defines a GraphQL mutation that sends one UploadsCreate value as the avatar variable to
 * updateProfile and reads the updated user back through memberFragment. On the way out, variables
 * supplies the avatar value and its marshaller, and composeRequestBody joins them with the
 * minified QUERY_DOCUMENT. On the way in, each parse overload ends at
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data then builds
 * UpdateProfile, UpdateProfile builds Fragments, and Fragments hands the same reader to
 * MemberFragment. Each marshaller writes the same fields in the same order the matching invoke
 * reads them, and the only state is the constructor's avatar plus the companion constants.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.obdavex.connect.type.UploadsCreate
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor holds the only input. Because variables is declared in the class body, the
 * data-class equals, hashCode and copy depend on avatar alone.
 */
data class ChangeMyPhotoMutation(
  val avatar: UploadsCreate
) : Mutation<ChangeMyPhotoMutation.Data, ChangeMyPhotoMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds one entry. Its key must match the $avatar name in QUERY_DOCUMENT and the variableName
    // bound in Data's RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("avatar", avatar)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Writes avatar as a nested object through UploadsCreate's own marshaller rather than as a
        // scalar value.
        writer.writeObject("avatar", avatar.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser hands this mapper the reader for the top-level data object, and Data then reads
   * updateProfile from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Every other parse overload ends here, with the adapters it was given or
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource. For example,
   * parse(bytes) goes to parse(bytes, DEFAULT), then here, then to the source overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters need the overloads that take
   * adapters.
   */
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and turns off automatic persisted queries. Only the choice of
   * adapters is left to the caller.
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
   * This is the only overload that lets the caller choose whether to use automatic persisted
   * queries and whether to include the query text.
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
   * Data is already the operation's result type, so it passes through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds the result of updateProfile. __typename defaults to User, the type condition of
   * memberFragment.
   */
  data class UpdateProfile(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment's fields into the same writer, mirroring the
     * read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only index 0 is read or written in this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
          null, false, null))

      /**
       * The !! makes a missing __typename throw a NullPointerException instead of building a
       * partial object. Fragments reads from this same reader, not a nested one, because the
       * fragment's fields sit beside __typename.
       */
      operator fun invoke(reader: ResponseReader): UpdateProfile = UpdateProfile(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      /**
       * Gives callers that need a ResponseFieldMapper the same result as invoke.
       */
      fun Mapper(): ResponseFieldMapper<UpdateProfile> = object : ResponseFieldMapper<UpdateProfile> {
        override fun map(responseReader: ResponseReader): UpdateProfile = UpdateProfile(responseReader)
      }
    }

    /**
     * Groups the fragment spreads on updateProfile, of which there is one.
     */
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      /**
       * writeFragment writes memberFragment's fields at the current level, not under a new key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
            "__typename", "__typename", null))

        /**
         * readFragment may return null. The !! turns that into a NullPointerException, so a
         * response without the fragment fails to map rather than yielding an empty object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
              MemberFragment(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
        }
      }
    }
  }

  /**
   * Top-level result. updateProfile is nullable because the field is declared optional below, so a
   * null in the response stays null instead of throwing.
   */
  data class Data(
    val updateProfile: UpdateProfile?
  ) : Operation.Data {
    /**
     * When updateProfile is null, the safe call writes a null object for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], updateProfile?.marshaller())
    }

    companion object {
      /**
       * Binds the field's avatar argument to the avatar variable, the same key that valueMap
       * fills.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("updateProfile",
          "updateProfile", mapOf("avatar" to mapOf("kind" to "Variable", "variableName" to
          "avatar")), true, null))

      /**
       * readObject builds UpdateProfile from a nested reader for the object's own fields.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          updateProfile = reader.readObject<UpdateProfile>(RESPONSE_FIELDS[0]) { reader ->
            UpdateProfile(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this unchanged. As a constant, it stays the same when QUERY_DOCUMENT
     * is edited.
     */
    const val OPERATION_ID: String =
        "03bdf13bac7d833fb8be1b6b7d8174a17be1d96ba41060b660bbd23743ad4bc2"

    /**
     * Computed once when the companion is initialised. Each ${'$'} emits a literal dollar sign
     * past Kotlin's string templates. Every fragment spread, including nested ones such as
     * networkFragment to imageFragment, has its definition in this same string, so removing or
     * renaming one leaves an unresolved spread.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation ChangeMyPhoto(${'$'}avatar: UploadsCreate!) {\n" +
          "  updateProfile(avatar: ${'$'}avatar) {\n" +
          "    __typename\n" +
          "    ...memberFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment memberFragment on User {\n" +
          "  __typename\n" +
          "  roles {\n" +
          "    __typename\n" +
          "    name\n" +
          "    networkId\n" +
          "    roleId\n" +
          "    permissions {\n" +
          "      __typename\n" +
          "      code\n" +
          "      create\n" +
          "      destroy\n" +
          "      edit\n" +
          "      view\n" +
          "      roleId\n" +
          "    }\n" +
          "    badge {\n" +
          "      __typename\n" +
          "      code\n" +
          "      name\n" +
          "    }\n" +
          "  }\n" +
          "  gcalId\n" +
          "  hasNeverLoggedIn\n" +
          "  auth0UserId\n" +
          "  telegram\n" +
          "  instagram\n" +
          "  instagramUploads {\n" +
          "    __typename\n" +
          "    igId\n" +
          "    permalink\n" +
          "    upload {\n" +
          "      __typename\n" +
          "      ...imageFragment\n" +
          "    }\n" +
          "  }\n" +
          "  nearMeRadius\n" +
          "  id\n" +
          "  avatar\n" +
          "  images {\n" +
          "    __typename\n" +
          "    id\n" +
          "    url\n" +
          "  }\n" +
          "  firstName\n" +
          "  lastName\n" +
          "  primaryStatus\n" +
          "  industries {\n" +
          "    __typename\n" +
          "    code\n" +
          "    name\n" +
          "  }\n" +
          "  status\n" +
          "  workBio\n" +
          "  bio\n" +
          "  gender\n" +
          "  city\n" +
          "  languages {\n" +
          "    __typename\n" +
          "    ...languageFragment\n" +
          "  }\n" +
          "  country\n" +
          "  dateOfBirth\n" +
          "  showAge\n" +
          "  showQuests\n" +
          "  mutualEventsCount\n" +
          "  mutualFriendsAvatars\n" +
          "  mutualFriendsCount\n" +
          "  primaryJob {\n" +
          "    __typename\n" +
          "    ...jobFragment\n" +
          "  }\n" +
          "  jobs {\n" +
          "    __typename\n" +
          "    ...jobFragment\n" +
          "  }\n" +
          "  location {\n" +
          "    __typename\n" +
          "    ...locationFragment\n" +
          "  }\n" +
          "  adminNetworks {\n" +
          "    __typename\n" +
          "    id\n" +
          "  }\n" +
          "}\n" +
          "fragment languageFragment on LanguageListItem {\n" +
          "  __typename\n" +
          "  code\n" +
          "  name\n" +
          "}\n" +
          "fragment jobFragment on Job {\n" +
          "  __typename\n" +
          "  company\n" +
          "  profession {\n" +
          "    __typename\n" +
          "    ...jobTitleFragment\n" +
          "  }\n" +
          "  id\n" +
          "  primary\n" +
          "}\n" +
          "fragment jobTitleFragment on JobListItem {\n" +
          "  __typename\n" +
          "  code\n" +
          "  name\n" +
          "}\n" +
          "fragment locationFragment on UsersLocation {\n" +
          "  __typename\n" +
          "  networks {\n" +
          "    __typename\n" +
          "    ...networkFragment\n" +
          "  }\n" +
          "  city\n" +
          "  isAvailable\n" +
          "  isConnection\n" +
          "  lat\n" +
          "  long\n" +
          "}\n" +
          "fragment networkFragment on Network {\n" +
          "  __typename\n" +
          "  id\n" +
          "  networkType {\n" +
          "    __typename\n" +
          "    name\n" +
          "  }\n" +
          "  usersAvatars\n" +
          "  description\n" +
          "  title\n" +
          "  usersCount\n" +
          "  image {\n" +
          "    __typename\n" +
          "    ...imageFragment\n" +
          "  }\n" +
          "  contentUpdatedAt\n" +
          "  insertedAt\n" +
          "  isSeen\n" +
          "  newPostsCount\n" +
          "}\n" +
          "fragment imageFragment on UploadImage {\n" +
          "  __typename\n" +
          "  id\n" +
          "  width\n" +
          "  height\n" +
          "  url\n" +
          "}"
          )

    /**
     * Sent as the operation name, and it matches the name declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChangeMyPhoto"
    }
  }
}
