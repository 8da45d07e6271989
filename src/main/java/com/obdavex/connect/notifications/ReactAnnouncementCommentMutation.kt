/*
 * Builds the likeAnnouncementsComment GraphQL mutation from a comment id and an optional reaction,
 * and turns its response into typed Kotlin objects. On the way out, the constructor values feed
 * the variables object, and OperationRequestBodyComposer combines those variables with
 * QUERY_DOCUMENT into the request body. On the way back, each parse overload reaches
 * SimpleOperationResponseParser, which calls responseFieldMapper. That builds Data, then
 * LikeAnnouncementsComment, then at most one typed branch that wraps a shared fragment class. Each
 * class keeps a private RESPONSE_FIELDS array that its reader and its marshaller index by
 * position, so the reader and the marshaller must use the same indexes.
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
import com.obdavex.connect.fragment.AnnouncementCommentReplyFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionPost
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The id is sent as the non-null UUID4 variable. The reaction defaults to Input.absent(), which
 * leaves it out of the request entirely; an Input that is defined but holds null sends an explicit
 * null instead. equals and hashCode come only from these two properties, because variables is not
 * a constructor property.
 */
data class ReactAnnouncementCommentMutation(
  val id: String,
  val reaction: Input<ReactionPost> = Input.absent()
) : Mutation<ReactAnnouncementCommentMutation.Data, ReactAnnouncementCommentMutation.Data, Operation.Variables> {
  /**
   * This field is skipped by Java serialization. The anonymous object reads id and reaction from
   * the enclosing instance each time it is called, so it holds no copy of them.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on every call. For example, ReactAnnouncementCommentMutation("x")
        // yields {"id"="x"}, and a defined reaction adds a second "reaction" key.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("id", id)
          // This check keeps an absent Input out of the map, so the server sees no reaction
          // argument rather than a null one.
          if (reaction.defined) {
            put("reaction", reaction.value)
          }
        }

        // Writes the same variables that valueMap lists, but in wire form. The two must stay in
        // step.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) = writer.run {
            // The id goes through the custom-scalar path tagged CustomType.UUID4, so the
            // ScalarTypeAdapters passed to composeRequestBody decide how the String is encoded.
            writeCustom("id", CustomType.UUID4, id)
            if (reaction.defined) {
              // The enum is sent as its rawValue string. A defined Input with a null value writes
              // null here.
              writeString("reaction", reaction.value?.rawValue)
            }
          }
        }
      }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are both Data, so the response data is handed back unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data = Data(responseReader)
        }

  /**
   * Every other parse overload ends up here. The parser uses responseFieldMapper to map the
   * response data into Data, and it takes the custom scalars from the given adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is not a BufferedSource, so its bytes are first written into an okio Buffer,
   * which is one, and then parsed through the overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    val buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional arguments mean autoPersistQueries = false and withQueryDocument = true, so the
   * full query text is sent and only the scalar adapters differ from the no-argument overload.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passing withQueryDocument = false leaves QUERY_DOCUMENT out of the body. In that case the
   * server has to identify the operation some other way, such as through the operationId.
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
   * This returns the fixed OPERATION_ID constant. If QUERY_DOCUMENT is edited, this value has to
   * be kept consistent with it.
   */
  override fun operationId(): String = OPERATION_ID
  /**
   * The root of the response. likeAnnouncementsComment is null whenever the server returns null
   * for that field.
   */
  data class Data(
    val likeAnnouncementsComment: LikeAnnouncementsComment?
  ) : Operation.Data {
    /**
     * Writes the one root field. It passes null through when likeAnnouncementsComment is absent.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], likeAnnouncementsComment?.marshaller())
    }

    companion object {
      /**
       * The argument map refers to the operation variables by their names, "id" and "reaction", so
       * these names must match the keys produced by valueMap. The true flag marks the field as
       * optional, which is why it may be read as null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("likeAnnouncementsComment", "likeAnnouncementsComment",
              mapOf<String, Any>(
              "id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "id")
              ,
              "reaction" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "reaction")
          ), true, null)
      )

      /**
       * Reads the nested object with its own reader and builds it through
       * LikeAnnouncementsComment.invoke. readObject returns null for a JSON null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val likeAnnouncementsComment = readObject<LikeAnnouncementsComment>(RESPONSE_FIELDS[0]) { reader ->
          LikeAnnouncementsComment(reader)
        }

        Data(
            likeAnnouncementsComment = likeAnnouncementsComment
        )
      }

      /**
       * A standalone mapper that does the same thing as the operation's responseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * Holds the concrete __typename plus one slot for each inline-fragment branch. For example, if
   * __typename is "AnnouncementCommentReply", only asAnnouncementCommentReply is filled. Any other
   * type name leaves both slots null.
   */
  data class LikeAnnouncementsComment(
    val __typename: String = "CommentItem",
    val asAnnouncementComment: AsAnnouncementComment?,
    val asAnnouncementCommentReply: AsAnnouncementCommentReply?
  ) {
    /**
     * Writes __typename first, and then the fields of whichever branch is present, all into the
     * same writer, so the JSON object stays flat.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asAnnouncementComment?.marshaller())
      writer.writeFragment(asAnnouncementCommentReply?.marshaller())
    }

    companion object {
      /**
       * The two fragment entries read no JSON key of their own. Their type conditions decide
       * whether the matching branch is read from the current object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(types = arrayOf("AnnouncementComment")))),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(types =
              arrayOf("AnnouncementCommentReply"))))
      )

      operator fun invoke(reader: ResponseReader): LikeAnnouncementsComment = reader.run {
        // __typename is marked non-optional, so a response without it fails here with a
        // NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readFragment checks the type condition at index 1 against __typename. When it does not
        // match, the block never runs and the result is null.
        val asAnnouncementComment = readFragment<AsAnnouncementComment>(RESPONSE_FIELDS[1]) { reader ->
          AsAnnouncementComment(reader)
        }
        val asAnnouncementCommentReply =
            readFragment<AsAnnouncementCommentReply>(RESPONSE_FIELDS[2]) { reader ->
          AsAnnouncementCommentReply(reader)
        }

        LikeAnnouncementsComment(
            __typename = __typename,
            asAnnouncementComment = asAnnouncementComment,
            asAnnouncementCommentReply = asAnnouncementCommentReply
        )
      }

      fun Mapper(): ResponseFieldMapper<LikeAnnouncementsComment> =
          object : ResponseFieldMapper<LikeAnnouncementsComment> {
            override fun map(responseReader: ResponseReader): LikeAnnouncementsComment =
            LikeAnnouncementsComment.invoke(responseReader)
          }
    }
  }

  /**
   * Both As branches implement this interface, so code holding either branch can ask it to marshal
   * itself.
   */
  interface LikeAnnouncementsCommentCommentItem {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The branch used when __typename is "AnnouncementComment". It wraps the shared
   * AnnouncementComment fragment, which holds the actual fields.
   */
  data class AsAnnouncementComment(
    val __typename: String = "AnnouncementComment",
    val fragments: Fragments
  ) : LikeAnnouncementsCommentCommentItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same writer and not as a nested object, which
      // matches how they appear in the response.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val announcementComment: AnnouncementComment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(announcementComment.marshaller())
      }

      companion object {
        /**
         * This entry has no type condition, so the fragment is always read once the enclosing
         * branch has been chosen.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! means that once this branch is chosen, the fragment has to come back non-null,
          // or reading fails with a NullPointerException.
          val announcementComment = readFragment<AnnouncementComment>(RESPONSE_FIELDS[0]) { reader ->
            AnnouncementComment.invoke(reader)
          }!!

          Fragments(announcementComment = announcementComment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
              override fun map(responseReader: ResponseReader): Fragments =
              Fragments.invoke(responseReader)
            }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsAnnouncementComment = reader.run {
        // This reads the __typename key again from the same object that LikeAnnouncementsComment
        // already read.
        val __typename = readString(RESPONSE_FIELDS[0])
        // Fragments is built from the same reader, not a nested one, because the fields of the
        // inline fragment sit on the same JSON object as __typename.
        val fragments = Fragments(
            reader = this
        )

        // A missing __typename throws here, even though the property has a default.
        AsAnnouncementComment(__typename = __typename!!, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<AsAnnouncementComment> =
          object : ResponseFieldMapper<AsAnnouncementComment> {
            override fun map(responseReader: ResponseReader): AsAnnouncementComment =
            AsAnnouncementComment.invoke(responseReader)
          }
    }
  }

  /**
   * The reply branch, chosen when __typename is "AnnouncementCommentReply". It has the same
   * structure as AsAnnouncementComment but wraps AnnouncementCommentReplyFragment.
   */
  data class AsAnnouncementCommentReply(
    val __typename: String = "AnnouncementCommentReply",
    val fragments: Fragments
  ) : LikeAnnouncementsCommentCommentItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val announcementCommentReplyFragment: AnnouncementCommentReplyFragment
    ) {
      /**
       * Puts the reply fragment's fields into the current writer with no extra nesting.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(announcementCommentReplyFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read without a condition. The !! makes a null result fail at once
         * instead of producing a Fragments with a missing value.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val announcementCommentReplyFragment =
              readFragment<AnnouncementCommentReplyFragment>(RESPONSE_FIELDS[0]) { reader ->
            AnnouncementCommentReplyFragment.invoke(reader)
          }!!

          Fragments(announcementCommentReplyFragment = announcementCommentReplyFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
              override fun map(responseReader: ResponseReader): Fragments =
              Fragments.invoke(responseReader)
            }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsAnnouncementCommentReply = reader.run {
        // The value read here becomes this branch's __typename in place of the
        // "AnnouncementCommentReply" default.
        val __typename = readString(RESPONSE_FIELDS[0])
        val fragments = Fragments(
            reader = this
        )

        // Fails with a NullPointerException if __typename was absent, matching the rule in the
        // other branch.
        AsAnnouncementCommentReply(__typename = __typename!!, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<AsAnnouncementCommentReply> =
          object : ResponseFieldMapper<AsAnnouncementCommentReply> {
            override fun map(responseReader: ResponseReader): AsAnnouncementCommentReply =
            AsAnnouncementCommentReply.invoke(responseReader)
          }
    }
  }

  companion object {
    /**
     * This value is sent as the operation's identifier and returned by operationId().
     */
    const val OPERATION_ID: String =
        "b9f1b1e7732fc632a61e4000d8672b95e997d76d50e13c5658059574be88f37a"

    /**
     * The minifier strips the layout whitespace from the text. Every fragment spread in the query
     * is defined once in this same document, as GraphQL requires. For example, memberFragment is
     * used by the comment's user, by the reply's user and by each mention, but it appears only
     * once. The $id variable is UUID4! and $reaction is nullable, which matches the non-null id
     * and the optional reaction in the constructor. The replies(first: 2) selection limits the
     * embedded replies to at most two edges, with pageInfo available for fetching more.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation ReactAnnouncementComment(${'$'}id: UUID4!, ${'$'}reaction: ReactionPost) {
          |  likeAnnouncementsComment(id: ${'$'}id, reaction: ${'$'}reaction) {
          |    __typename
          |    ... on AnnouncementComment {
          |      ...announcementComment
          |    }
          |    ... on AnnouncementCommentReply {
          |      ...announcementCommentReplyFragment
          |    }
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
     * The returned name has to match the operation name declared inside QUERY_DOCUMENT,
     * "ReactAnnouncementComment".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReactAnnouncementComment"
    }
  }
}
