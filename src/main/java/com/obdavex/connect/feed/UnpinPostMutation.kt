/*
 * Sends a GraphQL mutation that unpins one post by its id and turns the JSON reply into typed
 * objects. The constructor's id is exposed through an anonymous Variables object, both as a plain
 * map and as a marshaller that writes it as a UUID4 custom scalar. Every composeRequestBody
 * overload ends in OperationRequestBodyComposer.compose with this operation, so the query text,
 * variables and flags travel together. Every parse overload funnels into
 * SimpleOperationResponseParser. That parser starts from responseFieldMapper and reads Data, then
 * UnpinPost, then Fragments, then PostFragment. The marshaller methods write the same shape back
 * out in the same order.
 */
package com.obdavex.connect.feed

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
import com.obdavex.connect.fragment.PostFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The id is the only constructor value and becomes the $id variable, so two instances with equal
 * ids compare equal as data classes.
 */
data class UnpinPostMutation(
  val id: String
) : Mutation<UnpinPostMutation.Data, UnpinPostMutation.Data, Operation.Variables> {
  /**
   * The field is marked transient for JVM serialization. The object reads id from this enclosing
   * instance, and since id is a val it always matches the constructor argument.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "id" must match the variable name declared in QUERY_DOCUMENT, or the server sees no
    // value for $id.
    override fun valueMap(): Map<String, Any> = run {
      val result = mutableMapOf<String, Any>()
      result["id"] = id
      result
    }

    // Tagging the value as CustomType.UUID4 makes the writer look up the adapter for that scalar
    // in the ScalarTypeAdapters given to compose. The raw String is handed over unchanged.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writter ->
          writter.writeCustom("id", CustomType.UUID4, (id))
        }
  }

  /**
   * The caller picks both flags, while the one-argument overload below fixes them.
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
   * This returns the same literal as OPERATION_ID. Neither refers to the other, so an edit to one
   * must be copied to the other.
   */
  override fun operationId(): String =
      "5d1eb9690b347e8bdde8fba1de46d5bd85ecdb08b4a8057057b99306fdcc1149"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each other parse overload ends here. The parser drives the reply through responseFieldMapper
   * and returns a Response wrapping Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a fresh okio Buffer so the BufferedSource overload above can read
   * them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With ScalarTypeAdapters.DEFAULT, any custom scalar in the reply is read only through the
   * default adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This sends no persisted-query hash and always includes the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * This is the entry point for reading the top-level "data" object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { reader -> Data(reader) }

  /**
   * The operation's data type and wrapped type are both Data, so the value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This holds the unpinPost object. __typename defaults to "Post", and fragments holds the post
   * fields read from the same JSON object.
   */
  data class UnpinPost(
    val __typename: String = "Post",
    val fragments: Fragments
  ) {
    /**
     * The writing order, __typename first and then the fragment fields merged into the same
     * object, mirrors invoke below.
     */
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * A missing or null __typename makes the !! throw a NullPointerException, which aborts
       * parsing of the whole reply.
       */
      operator fun invoke(reader: ResponseReader): UnpinPost {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, so the post fields sit beside __typename rather
        // than in a nested object.
        val fragments = Fragments(reader)
        return UnpinPost(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<UnpinPost> = ResponseFieldMapper { reader -> UnpinPost(reader) }
    }

    /**
     * This wraps the PostFragment fields selected by "...postFragment" in the query.
     */
    data class Fragments(
      val postFragment: PostFragment
    ) {
      /**
       * writeFragment merges PostFragment's fields into the object being written instead of
       * nesting them under a key.
       */
      fun marshaller() = ResponseFieldMarshaller {
        it.writeFragment(postFragment.marshaller())
      }

      companion object {
        /**
         * The single fragment entry carries no type conditions, so the fragment is always read
         * regardless of __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename",
            null))

        /**
         * The lambda builds PostFragment from the reader passed to it. If readFragment yields
         * null, the !! throws a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val postFragment = reader.readFragment(RESPONSE_FIELDS[0]){PostFragment(it)}!!
          return Fragments(postFragment = postFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> Fragments(reader) }
      }
    }
  }

  /**
   * unpinPost is nullable because the field is declared optional, so a JSON null in the reply
   * gives a Data with a null post rather than an error.
   */
  data class Data(
    val unpinPost: UnpinPost?
  ) : Operation.Data {
    /**
     * A null unpinPost makes the writer emit a JSON null for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], unpinPost?.marshaller())
    }

    companion object {
      /**
       * The arguments map tells the reader that argument "id" takes the value of variable "id".
       * The true flag marks the field as optional, which is what allows null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unpinPost",
            "unpinPost",
          mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "id")),true,null)
      )

      /**
       * readObject calls the lambda with a reader for the nested object only when a value is
       * present; otherwise unpinPost is null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val unpinPost = reader.readObject<UnpinPost>(RESPONSE_FIELDS[0]) {
          UnpinPost(it)
        }
        return Data(unpinPost = unpinPost)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "5d1eb9690b347e8bdde8fba1de46d5bd85ecdb08b4a8057057b99306fdcc1149"

    /**
     * trimMargin strips the leading "|" from each line, ${'$'} yields a literal dollar sign so
     * Kotlin does not interpolate $id, and minify compacts the whitespace. The fields PostFragment
     * and its nested fragments read must all be selected here, since the reader can only read what
     * the server sent back.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation UnpinPost(${'$'}id: UUID4!) {
        |  unpinPost(id: ${'$'}id) {
        |    __typename
        |    ...postFragment
        |  }
        |}
        |fragment postFragment on Post {
        |  __typename
        |  id
        |  title
        |  pin {
        |    __typename
        |    expirationDate
        |  }
        |  commentsCount
        |  myReaction
        |  reactionsCount
        |  reactionsTypesCounts {
        |    __typename
        |    count
        |    reaction
        |  }
        |  text
        |  insertedAt
        |  images {
        |    __typename
        |    ...imageFragment
        |  }
        |  videos {
        |    __typename
        |    duration
        |    height
        |    id
        |    thumbUrl
        |    url
        |    width
        |  }
        |  notifyUsers
        |  mentions {
        |    __typename
        |    length
        |    offset
        |    user {
        |      __typename
        |      ...memberFragment
        |    }
        |  }
        |  link {
        |    __typename
        |    url
        |    image
        |    title
        |    description
        |  }
        |  isConnection
        |  topic {
        |    __typename
        |    ...topicFragment
        |  }
        |  network {
        |    __typename
        |    ...networkFragment
        |  }
        |  user {
        |    __typename
        |    ...memberFragment
        |  }
        |}
        |fragment imageFragment on UploadImage {
        |  __typename
        |  id
        |  width
        |  height
        |  url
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
        """.trimMargin()
    )

    /**
     * The name "UnpinPost" matches the mutation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnpinPost"
    }
  }
}
