/*
 * Builds and runs one GraphQL mutation that adds a comment to an announcement, using Apollo's
 * generated-operation API. The constructor values become request variables through the private
 * `variables` object, and the composeRequestBody overloads serialize them next to the minified
 * QUERY_DOCUMENT. On the way back, the parse overloads hand the JSON to Apollo, which calls
 * responseFieldMapper. That builds Data, then CreateAnnouncementComment, then Fragments, then the
 * shared AnnouncementComment fragment, each level reading from the same ResponseReader. Instances
 * are immutable, so one operation object can be composed and parsed repeatedly.
 */
package com.obdavex.connect.notifications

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.AnnouncementComment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.InputMention
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * `mentions` defaults to Input.absent(), so the variable is left out of the request entirely. An
 * Input that is defined but holds null sends an explicit null instead.
 */
public data class CreateAnnouncementCommentMutation(
  public val announcementId: String,
  public val mentions: Input<List<InputMention?>> = Input.absent(),
  public val text: String,
) : Mutation<CreateAnnouncementCommentMutation.Data, CreateAnnouncementCommentMutation.Data,
    Operation.Variables> {
  /**
   * Returns the document that was minified once in the companion, not on every call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each mapping call creates a new Data from the reader given by the parser, through the
   * companion's invoke operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Passes this operation to Apollo's SimpleOperationResponseParser, so the response's data object
   * is decoded with this operation's field mapper and the given scalar adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a new okio Buffer so the BufferedSource overload can do the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses Apollo's default scalar adapters. A custom scalar such as UUID4 decodes only as far as
   * those defaults allow.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and never uses a persisted-query hash.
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
   * Lets callers turn on automatic persisted queries, where operationId() is the identifier sent,
   * or leave out the document text.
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
   * Data is both the response type and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(`data`: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: with mentions absent, the map holds only announcementId and text. With
    // Input.optional(null), it also holds mentions mapped to null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("announcementId", announcementId)
          if (mentions.defined) {
            put("mentions", mentions.value)
          }
          put("text", text)
        }

    // Writes the same variables as valueMap, but typed for the JSON request body. Key order
    // follows the writes below.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
            // UUID4 is a custom scalar, so the value passes through the adapter registered for it
            // in the ScalarTypeAdapters given when the body is composed.
            writer.writeCustom("announcementId", CustomType.UUID4, announcementId)
            if (mentions.defined) {
              // A defined but null list is written as JSON null. Otherwise each element is written
              // as an object, and null elements become null entries because `it?.marshaller()`
              // yields null.
              writer.writeList("mentions", if (mentions.value != null) { InputFieldWriter.ListWriter { listItemWriter ->
                    mentions.value!!.forEach { listItemWriter.writeObject(it?.marshaller()) }
                  } } else null)
            }
            writer.writeString("text", text)
          }
        }
  }

  /**
   * Holds the mutation's result object: its GraphQL type name, plus the comment fields reached
   * through the announcementComment fragment spread.
   */
  public data class CreateAnnouncementComment(
    public val __typename: String = "AnnouncementComment",
    public val fragments: Fragments,
  ) {
    /**
     * The type name is written first. Then the fragment's fields go into the same writer,
     * producing one flat JSON object as the server returns it.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }

    public data class Fragments(
      public val announcementComment: AnnouncementComment,
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(announcementComment.marshaller())
          }

      public companion object {
        /**
         * A fragment field with no type conditions, so the fragment is read for every result
         * object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the fragment from the reader that is already positioned on the result object. The
         * `!!` throws a NullPointerException if the reader yields no fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val announcementComment =
              reader.readFragment<AnnouncementComment>(RESPONSE_FIELDS[0]) { reader ->
                 AnnouncementComment(reader)
          }!!

          return Fragments(
            announcementComment = announcementComment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }

    public companion object {
      /**
       * Only the first entry is read, by invoke and by marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The `!!` makes a missing __typename fail the whole parse. Fragments then reads from the
       * same object, so both calls see the same JSON fields.
       */
      operator fun invoke(reader: ResponseReader): CreateAnnouncementComment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)

        return CreateAnnouncementComment(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<CreateAnnouncementComment> = ResponseFieldMapper {
            CreateAnnouncementComment(it)
          }
    }
  }

  /**
   * Root of the response. createAnnouncementComment is nullable because the server may return null
   * for the field.
   */
  public data class Data(
    public val createAnnouncementComment: CreateAnnouncementComment?,
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0],
          createAnnouncementComment?.marshaller())
        }

    public companion object {
      /**
       * Each argument refers to a variable by name, not by value, so Apollo resolves the field's
       * arguments from the operation variables. The `true` marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "createAnnouncementComment", "createAnnouncementComment", mapOf<String,
            Any?>("announcementId" to mapOf<String, Any?>("kind" to "Variable",
            "variableName" to "announcementId"), "mentions" to mapOf<String, Any?>("kind" to
            "Variable", "variableName" to "mentions"), "text" to mapOf<String, Any?>("kind" to
            "Variable", "variableName" to "text")), true, null
        )
      )

      /**
       * readObject skips the block and returns null when the field is null, which gives Data(null)
       * and no exception.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val createAnnouncementComment = reader.readObject<CreateAnnouncementComment>(RESPONSE_FIELDS[0])
             { reader ->
            CreateAnnouncementComment(reader)
        }

        return Data(
          createAnnouncementComment = createAnnouncementComment
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  public companion object {
    /**
     * Returned by operationId(); used as the identifier when persisted queries are enabled.
     */
    public const val OPERATION_ID: String =
        "c87323be7c07a31b645d75141f0a853ea47643e5d13e9ef703a686884443736f"

    /**
     * trimMargin strips the leading "|" from each line, and the minifier compacts the text once,
     * when the companion is initialized. Every fragment reached through a spread, including nested
     * ones such as memberFragment inside mentionsFragment, must be defined in this text, or the
     * server rejects the document.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation CreateAnnouncementComment(${'$'}announcementId: UUID4!, ${'$'}mentions: [InputMention], ${'$'}text: String!) {
      |  createAnnouncementComment(announcementId: ${'$'}announcementId, mentions: ${'$'}mentions, text: ${'$'}text) {
      |    __typename
      |    ...announcementComment
      |  }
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
      |fragment pageInfoFragment on PageInfo {
      |  __typename
      |  endCursor
      |  hasNextPage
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
     * Returned by name(). It matches the operation name declared in the query text.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateAnnouncementComment"
    }
  }
}
