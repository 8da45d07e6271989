/*
 * Defines a GraphQL mutation that sends one comment id to the server's unlikeEventsComment field
 * and turns the JSON reply into typed objects. The Apollo runtime builds the request body from
 * QUERY_DOCUMENT and the variables object. Parsing goes through SimpleOperationResponseParser,
 * which calls responseFieldMapper, and from there Data, UnlikeEventsComment and the two
 * type-specific wrappers each read their own level of the response in turn. The reply can be
 * either of two types, so it is split into two nullable wrappers chosen by the __typename the
 * server returns. Each class also has a marshaller that writes back the same fields in the same
 * order its reader consumes them.
 */
package com.obdavex.connect.events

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
import com.obdavex.connect.fragment.EventComment
import com.obdavex.connect.fragment.EventCommentReplyFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing come from id alone, because variables is declared in the body rather than
 * the constructor, so two instances built with the same id compare equal.
 */
data class UnreactEventCommentMutation(
  val id: String
) : Mutation<UnreactEventCommentMutation.Data, UnreactEventCommentMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a fresh map on each call. The key "id" must match the $id variable declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      return result
    }

    // Writes id as the UUID4 custom scalar, so the adapter registered for CustomType.UUID4 in the
    // active ScalarTypeAdapters decides how the string is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeCustom("id", CustomType.UUID4, id)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point the parser uses to build the root Data from a ResponseReader positioned at the top
   * of the "data" object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The other parse overloads all end up here. For example, parse(bytes) becomes parse(bytes,
   * DEFAULT), which wraps the bytes in a Buffer and calls this method.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Copies the ByteString into a new okio Buffer so it can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Uses the defaults of no automatic query persistence and the full query document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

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
   * Fixed identifier for this operation, returned to the runtime as-is.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Identity, because this mutation uses Data for both the raw and the wrapped result type.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String =
        "4663a4f2617cbe23f4ae47a6b0fb040b4f77936a1e04a95ffa25aab96925c07b"

    /**
     * Built and minified once, when the companion is initialized. trimMargin strips everything up
     * to each "|", and ${'$'} produces a literal $ because Kotlin would otherwise interpolate. The
     * fields selected here must stay in step with what the EventComment and
     * EventCommentReplyFragment readers expect. replies(first: 2) asks for at most two replies per
     * comment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation UnreactEventComment(${'$'}id: UUID4!) {
          |  unlikeEventsComment(id: ${'$'}id) {
          |    __typename
          |    ... on EventComment {
          |      ...eventComment
          |    }
          |    ... on EventCommentReply {
          |      ...eventCommentReplyFragment
          |    }
          |  }
          |}
          |fragment eventComment on EventComment {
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
          |        ...eventCommentReplyFragment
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
          |fragment eventCommentReplyFragment on EventCommentReply {
          |  __typename
          |  id
          |  myReaction
          |  reactionsCount
          |  reactionsTypesCounts {
          |    __typename
          |    count
          |    reaction
          |  }
          |  insertedAt
          |  text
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
     * Must match the operation name declared in QUERY_DOCUMENT ("mutation UnreactEventComment").
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnreactEventComment"
    }
  }

  /**
   * unlikeEventsComment is nullable because its ResponseField is declared optional, so a JSON null
   * yields Data(null) rather than an error.
   */
  data class Data(
    val unlikeEventsComment: UnlikeEventsComment?
  ) : Operation.Data {
    /**
     * Passes a null marshaller when unlikeEventsComment is null, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], unlikeEventsComment?.marshaller())
    }

    companion object {
      /**
       * The arguments map marks id as a variable reference ("kind" to "Variable"), so the runtime
       * resolves it from the operation's variables instead of treating it as a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unlikeEventsComment", "unlikeEventsComment", mapOf<String, Any>(
              "id" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "id"
              )
            ), true, null)
        )

      /**
       * Reads the single root field and hands its nested reader to UnlikeEventsComment.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<UnlikeEventsComment>(RESPONSE_FIELDS[0]) { reader ->
              UnlikeEventsComment(reader)
            }
        )

      /**
       * Same as invoke, packaged as a mapper object for callers that need one.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  /**
   * The "CommentItem" default applies only when the class is built directly, because invoke always
   * passes the __typename read from the response. Which wrapper is non-null depends on that
   * typename, and both stay null if it is neither EventComment nor EventCommentReply.
   */
  data class UnlikeEventsComment(
    val __typename: String = "CommentItem",
    val asEventComment: AsEventComment?,
    val asEventCommentReply: AsEventCommentReply?
  ) {
    /**
     * Writes in the same order as RESPONSE_FIELDS: the typename first, then whichever wrapper is
     * present.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeFragment(asEventComment?.marshaller())
      it.writeFragment(asEventCommentReply?.marshaller())
    }

    companion object {
      /**
       * All three entries use the response name __typename. Entries 1 and 2 are type conditions
       * checked against it. For example, "EventCommentReply" fails the condition at index 1,
       * leaving asEventComment null, and passes the one at index 2.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("EventComment")))),
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("EventCommentReply"))))
        )

      operator fun invoke(reader: ResponseReader): UnlikeEventsComment {
        // The field is declared non-optional, and the !! throws if the server still omits it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The two fragment reads share the same reader, so both look at the same JSON object, and
        // at most one condition can match a given typename.
        val asEventComment = reader.readFragment<AsEventComment>(RESPONSE_FIELDS[1]) { reader ->
            AsEventComment(reader)
          }
        val asEventCommentReply = reader.readFragment<AsEventCommentReply>(RESPONSE_FIELDS[2]) { reader ->
            AsEventCommentReply(reader)
          }
        return UnlikeEventsComment(
            __typename = __typename,
            asEventComment = asEventComment,
            asEventCommentReply = asEventCommentReply
          )
      }

      fun Mapper(): ResponseFieldMapper<UnlikeEventsComment> = ResponseFieldMapper {
        UnlikeEventsComment(it)
      }
    }
  }

  /**
   * Shared marshaller contract that both wrapper classes implement.
   */
  interface UnlikeEventsCommentCommentItem {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Holds the reply when the server reports an EventComment, delegating its fields to the shared
   * EventComment fragment.
   */
  data class AsEventComment(
    val __typename: String = "EventComment",
    val fragments: Fragments
  ) : UnlikeEventsCommentCommentItem {
    /**
     * Writes the typename first, then lets the fragment write its own fields into the same writer,
     * keeping one flat JSON object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val eventComment: EventComment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(eventComment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The fragment field has no type condition, so it is always read. The !! turns an
         * unexpected null into an exception instead of a half-built object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            eventComment = reader.readFragment<EventComment>(RESPONSE_FIELDS[0]) {
                EventComment(it)
              }!!
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads the typename, then passes the same reader to Fragments, so the fragment's fields
       * come from this object level and not from a nested one.
       */
      operator fun invoke(reader: ResponseReader): AsEventComment = AsEventComment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<AsEventComment> = ResponseFieldMapper {
        AsEventComment(it)
      }
    }
  }

  /**
   * Counterpart of AsEventComment for an EventCommentReply result, backed by
   * EventCommentReplyFragment.
   */
  data class AsEventCommentReply(
    val __typename: String = "EventCommentReply",
    val fragments: Fragments
  ) : UnlikeEventsCommentCommentItem {
    /**
     * Uses the same order as AsEventComment: the typename, then the fragment's fields in the same
     * writer.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val eventCommentReplyFragment: EventCommentReplyFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(eventCommentReplyFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * Always reads, with no type condition. The !! throws if the fragment reader returns null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            eventCommentReplyFragment = reader.readFragment<EventCommentReplyFragment>(RESPONSE_FIELDS[0]) {
                EventCommentReplyFragment(it)
              }!!
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reuses the current reader for Fragments, so the reply fragment parses fields from the same
       * JSON object as __typename.
       */
      operator fun invoke(reader: ResponseReader): AsEventCommentReply = AsEventCommentReply(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )

      fun Mapper(): ResponseFieldMapper<AsEventCommentReply> = ResponseFieldMapper {
        AsEventCommentReply(it)
      }
    }
  }
}
