/*
 * Describes one GraphQL mutation for the Apollo runtime. It holds a post id and supplies the
 * minified document, the variables, the name and the operation id. composeRequestBody hands the
 * operation to OperationRequestBodyComposer, which reads those values back through the accessor
 * methods. On the way back, parse delegates to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data reads an optional unlikePost object, and that object
 * takes its __typename and postFragment fields from the same reader. Each nested class also has a
 * marshaller that writes its fields in the same shape they were read.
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
 * Only id is a constructor property, so equals, hashCode and copy compare and carry the id alone;
 * the variables object is excluded.
 */
data class UnlikePostMutation(
  val id: String
) : Mutation<UnlikePostMutation.Data, UnlikePostMutation.Data, Operation.Variables> {
  /**
   * Created once per instance, and it reads id through this@UnlikePostMutation, so the value map
   * and the marshaller both return the constructor's id.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A map with the single key "id" that holds the raw string, for callers that want the
    // variables as plain values.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["id"] = this@UnlikePostMutation.id
    }

    // Writes id as the custom UUID4 scalar to match the $id: UUID4! declaration, so the scalar
    // type adapters decide how the string is encoded in the request JSON.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.UUID4, this@UnlikePostMutation.id)
    }
  }

  /**
   * Returns the precomputed constant, so minify runs once when the companion is initialized and
   * not on every request.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Gives the parser a way to build the top-level Data from a reader; it does the same as
   * Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
  }

  /**
   * Every parse overload ends here; the other three only convert their input or add default
   * adapters before calling it.
   */
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters apply only when a caller passes its
   * own adapters to the two-argument overload.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the document text is included, so the server receives the full
   * query and not just the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this, autoPersistQueries = false, withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * A caller can turn persisted queries on and leave the document out, in which case the body can
   * carry only the value from operationId.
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

  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * The operation's data type and its wrapped type are both Data, so the value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * unlikePost is nullable because its response field is declared optional, so a null result from
   * the server becomes Data(null) and not a parse failure.
   */
  data class Data(
    val unlikePost: UnlikePost?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], unlikePost?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map says that unlikePost's id argument comes from the variable named id, so
       * the runtime can resolve it against valueMap when it handles this field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unlikePost", "unlikePost",
              mapOf<String, Any>("id" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "id"
        )), true, null)
        )

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda builds an UnlikePost from the nested object reader; it runs only when the
        // field is present and not null.
        return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          UnlikePost.invoke(reader)
        })
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
      }
    }
  }

  /**
   * __typename defaults to "Post", the type condition of postFragment.
   */
  data class UnlikePost(
    val __typename: String = "Post",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The fragment's fields go into the same writer, next to __typename, which mirrors how
        // they are read from one shared reader.
        this.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * The !! throws if the server leaves out __typename, which is declared non-null. Fragments
       * are read from the same reader because a fragment spread adds fields to the same JSON
       * object and does not nest them.
       */
      operator fun invoke(reader: ResponseReader): UnlikePost {
        return UnlikePost(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = UnlikePostMutation.UnlikePost.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<UnlikePost> {
        return ResponseFieldMapper { responseReader -> UnlikePost.invoke(responseReader) }
      }
    }

    data class Fragments(
      val postFragment: PostFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(postFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments {
          val postFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            PostFragment.invoke(reader)
          }
          // The !! makes a missing fragment result throw a NullPointerException instead of
          // producing an UnlikePost with no post data.
          return Fragments(postFragment = postFragment!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { responseReader -> Fragments.invoke(responseReader)
              }
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); when persisted queries are used, the request can carry this value
     * in place of the document, so it has to stay in step with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "4c75286830c1fa3b3b2ed86ba57942c9a5392e14a1b458f03c986f9cefa831d0"

    /**
     * trimMargin removes each line's leading "|" margin, and minify then compacts the whitespace.
     * ${'$'} produces a literal $ so Kotlin does not read $id as string interpolation. The fields
     * selected here must match what PostFragment and the fragments it uses read, or parsing has no
     * data for them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation UnlikePost(${'$'}id: UUID4!) {
        |  unlikePost(id: ${'$'}id) {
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
     * This name has to match the mutation name "UnlikePost" in QUERY_DOCUMENT, since the runtime
     * sends both in the request body.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "UnlikePost"
      }
    }
  }
}
