/*
 * Builds one GraphQL request that fetches an announcement's comment count and one page of its
 * comments, and reads the reply back into typed objects. The caller's id, amount and endCursor
 * become request variables through the private variables object, and composeRequestBody sends them
 * along with QUERY_DOCUMENT. On the way back, parse hands the JSON to
 * SimpleOperationResponseParser, which calls responseFieldMapper. Reading then goes down from Data
 * to Announcement to Comments to Fragments, and each companion reads its fields in the order of
 * its RESPONSE_FIELDS array. The marshaller methods walk the same tree with the same descriptors
 * to write a model out again, so each reader and writer must stay in step with its array.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.obdavex.connect.fragment.AnnouncementComments
import com.obdavex.connect.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the three inputs of one request. Only id is required; amount and endCursor default to
 * Input.absent(), which the variables object treats as leaving the variable out entirely rather
 * than sending null.
 */
class GetAnnouncementCommentsQuery(
  val id: String,
  val amount: Input<Int> = Input.absent(),
  val endCursor: Input<String> = Input.absent()
) : Query<GetAnnouncementCommentsQuery.Data, GetAnnouncementCommentsQuery.Data, Operation.Variables> {
  /**
   * Returns the one variables object created with the query; it reads id, amount and endCursor
   * only when asked, and since they are vals its output cannot change after construction.
   */
  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type in the Query signature, so the value, null
   * included, passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * The response parser uses this mapper to turn the top-level data object into Data, which starts
   * the descent through the nested invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * The other three parse overloads all end here: byte strings are first written into an okio
   * Buffer, and calls without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads send the full query text with persisted queries off; only the
   * three-argument form lets a caller change those two flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
   * The __typename default applies only when code builds an Announcement directly; when parsed,
   * the value comes from the response.
   */
  data class Announcement(
    val __typename: String = "Announcement",
    val commentsCount: Int,
    val comments: Comments
  ) {
    // Writes in the same order and with the same descriptors that invoke reads; comments is
    // written as a nested object through its own marshaller.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], commentsCount)
      writer.writeObject(RESPONSE_FIELDS[2], comments.marshaller())
    }

    companion object {
      /**
       * The argument map on the third descriptor mirrors comments(first: $amount, after:
       * $endCursor) in QUERY_DOCUMENT. The false flags mark all three fields as non-optional,
       * which the !! reads below rely on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ), ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
          ResponseField.forObject("comments", "comments", mapOf<String, Any> (
              "first" to mapOf<String, Any> (
              "kind" to "Variable", 
              "variableName" to "amount"
          ),
              "after" to mapOf<String, Any> (
              "kind" to "Variable", 
              "variableName" to "endCursor"
          )
          ), false, null))

      /**
       * Each !! throws a NullPointerException if the response holds null for that field, so a
       * missing commentsCount or comments fails the whole parse instead of yielding a partial
       * object.
       */
      operator fun invoke(reader: ResponseReader): Announcement = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val commentsCount = readInt(RESPONSE_FIELDS[1])!!
        val comments = readObject<Comments> (RESPONSE_FIELDS[2]) { reader ->
          Comments.invoke(reader) }!!

        Announcement(
            __typename = __typename,
            commentsCount = commentsCount,
            comments = comments
        )
      }

      fun Mapper(): ResponseFieldMapper<Announcement> = ResponseFieldMapper.invoke { reader ->
        Announcement.invoke(reader) }
    }
  }

  /**
   * The top-level result; announcement is nullable and its descriptor is marked optional, so a
   * null announcement in the response gives Data(announcement = null).
   */
  data class Data(
    val announcement: Announcement?
  ) : Operation.Data {
    /**
     * The safe call writes a null announcement instead of calling marshaller on it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], announcement?.marshaller())
    }

    companion object {
      /**
       * The id argument binds to the $id variable, which the query text declares as UUID4!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "announcement",
          "announcement",
          mapOf<String, Any> ("id" to mapOf<String, Any> (
          "kind" to "Variable", 
          "variableName" to "id"
      )), true, null))

      /**
       * No !! here, unlike the nested readers, which matches the optional flag on this descriptor.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val announcement = readObject<Announcement> (RESPONSE_FIELDS[0]) { reader ->
          Announcement.invoke(reader) }

        Data(
            announcement = announcement
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader) }
    }
  }

  /**
   * Holds only the typename and the wrapped fragment; edges and pageInfo are reached through
   * AnnouncementComments rather than as fields here.
   */
  data class Comments(
    val __typename: String = "AnnouncementCommentConnection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer at this level instead of into a nested
      // object, because a fragment spread adds fields to the enclosing selection.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val announcementComments: AnnouncementComments
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(announcementComments.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * AnnouncementComments.invoke reads from the same reader, that is, the same connection
         * object, and the !! makes a missing fragment a hard failure.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val announcementComments = readFragment<AnnouncementComments> (RESPONSE_FIELDS[0]) {
              reader -> AnnouncementComments.invoke(reader) }!!

          Fragments(
              announcementComments = announcementComments
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename first and then passes this same reader to Fragments, so the fragment's
       * fields are read from the connection object itself rather than from a child.
       */
      operator fun invoke(reader: ResponseReader): Comments = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(
            reader = reader)

        Comments(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Comments> = ResponseFieldMapper.invoke { reader ->
        Comments.invoke(reader) }
    }
  }

  companion object {
    /**
     * Used by composeRequestBody as the operation's identifier when persisted queries are
     * requested.
     */
    const val OPERATION_ID: String =
        "a5c254f305a2de053a5b0b81a9c6a812e658bd860c7bc2cec5c80f9e3f93da34"

    /**
     * Built once when the companion loads: trimMargin strips each line through its leading '|',
     * and the minifier shortens the text before it is sent. Every fragment the query spreads,
     * including the nested ones, is defined in this one string. Replies are capped at two per
     * comment by replies(first: 2), whatever amount is. ${'$'} produces a literal dollar sign,
     * because a bare $ would start Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetAnnouncementComments(${'$'}id: UUID4!, ${'$'}amount: Int, ${'$'}endCursor: String) {
      |  announcement(id: ${'$'}id) {
      |    __typename
      |    commentsCount
      |    comments(first: ${'$'}amount, after: ${'$'}endCursor) {
      |      __typename
      |      ...announcementComments
      |    }
      |  }
      |}
      |fragment announcementComments on AnnouncementCommentConnection {
      |  __typename
      |  edges {
      |    __typename
      |    cursor
      |    node {
      |      __typename
      |      ...announcementComment
      |    }
      |  }
      |  pageInfo {
      |    __typename
      |    ...pageInfoFragment
      |  }
      |}
      |fragment pageInfoFragment on PageInfo {
      |  __typename
      |  endCursor
      |  hasNextPage
      |}
      |fragment announcementComment on AnnouncementComment {
      |  __typename
      |  id
      |  insertedAt
      |  text
      |  myReaction
      |  reactionsCount
      |  reactionsTypesCounts {
      |    __typename
      |    count
      |    reaction
      |  }
      |  user {
      |    __typename
      |    ...memberFragment
      |  }
      |  mentions {
      |    __typename
      |    ...mentionsFragment
      |  }
      |  replies(first: 2) {
      |    __typename
      |    edges {
      |      __typename
      |      node {
      |        __typename
      |        ...announcementCommentReplyFragment
      |      }
      |    }
      |    pageInfo {
      |      __typename
      |      ...pageInfoFragment
      |    }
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
      |fragment mentionsFragment on Mention {
      |  __typename
      |  length
      |  offset
      |  user {
      |    __typename
      |    ...memberFragment
      |  }
      |}
      |fragment announcementCommentReplyFragment on AnnouncementCommentReply {
      |  __typename
      |  id
      |  insertedAt
      |  text
      |  myReaction
      |  reactionsCount
      |  reactionsTypesCounts {
      |    __typename
      |    count
      |    reaction
      |  }
      |  parentId
      |  user {
      |    __typename
      |    ...memberFragment
      |  }
      |  mentions {
      |    __typename
      |    ...mentionsFragment
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returns the same name the query declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAnnouncementComments"
    }
  }

  /**
   * Marked transient so that Java serialization of the query skips this anonymous object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: with amount = Input.fromNullable(20) and endCursor left absent, the map holds id
    // and amount = 20, with no endCursor key. An Input that is defined but holds null still adds
    // its key with a null value, which GraphQL treats differently from a variable that was left
    // out.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      if (amount.defined) {
        result["amount"] = amount.value
      }
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }
      return result
    }

    // Writes the same keys under the same conditions as valueMap, so adding a variable means
    // changing both methods. id goes through writeCustom with CustomType.UUID4, so the scalar
    // adapter for that type decides its JSON form.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("id", CustomType.UUID4, id)
      if (amount.defined) {
        writer.writeInt("amount", amount.value)
      }
      if (endCursor.defined) {
        writer.writeString("endCursor", endCursor.value)
      }
    }
  }
}
