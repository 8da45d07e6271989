/*
 * Builds a GraphQL query that fetches one page of replies to a single announcement comment and
 * turns the server's JSON into typed Kotlin objects. The query instance gives Apollo its document
 * text, name, id and variables for the request body, and its parse methods pass the response to
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data.invoke. Parsing then
 * walks down Data, AnnouncementComment, Replies, Edge and Node, with PageInfo beside the edges.
 * Each level reads its fields through its own RESPONSE_FIELDS array by index, and its marshaller
 * writes the same fields back in the same order. Node and PageInfo hand their remaining fields to
 * shared fragment classes, and paging is driven by first and after.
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
import com.obdavex.connect.fragment.AnnouncementCommentReplyFragment
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * commentId is sent as the UUID4 custom scalar, first is the page size and after is a cursor;
 * because after defaults to Input.absent(), a new instance asks for the first page, e.g. first =
 * 20 with no after sends only commentId and first. Being a data class, two queries with the same
 * three values are equal.
 */
data class GetAnnouncementCommentRepliesQuery(
  val commentId: String,
  val first: Int,
  val after: Input<String> = Input.absent()
) : Query<GetAnnouncementCommentRepliesQuery.Data, GetAnnouncementCommentRepliesQuery.Data, Operation.Variables> {
  @Transient private val variables =
      object : Operation.Variables() {
        // The plain map view of the variables; its keys must match the $-names declared in
        // QUERY_DOCUMENT.
        override fun valueMap() = mutableMapOf<String, Any?>().apply {
          put("commentId", commentId)
          put("first", first)
          // An absent after adds no key at all, while an Input that is defined but holds null
          // still adds "after" with a null value, which the server sees as an explicit null rather
          // than a missing variable.
          if (after.defined) {
            put("after", after.value)
          }
        }

        // Writes the variables into the JSON request body; it must follow the same keys and the
        // same defined check as valueMap.
        override fun marshaller() = InputFieldMarshaller {
        // Written as a custom type, so a UUID4 adapter in the ScalarTypeAdapters passed to
        // composeRequestBody controls how the id is encoded.
        it.writeCustom("commentId", CustomType.UUID4, commentId)
        it.writeInt("first", first)
        if (after.defined) {
          it.writeString("after", after.value)
        }
      }
    }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser uses this mapper to build Data from the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it)
  }

  /**
   * Returns a Response holding the parsed Data together with any errors from the response body.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into an okio Buffer so that the BufferedSource overload does all the
   * parsing.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so a custom UUID4 adapter registered elsewhere is not applied
   * on this path.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never the persisted-query hash alone.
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
   * With autoPersistQueries true the body carries OPERATION_ID as the persisted-query hash, and
   * withQueryDocument false leaves the query text out of the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * A fixed value, not computed from QUERY_DOCUMENT at runtime, so it does not change when the
   * document text is edited.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The query's Data type is also its wrapped result type, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * announcementComment is null when the server returns null for that field, e.g. when no comment
   * has the given id.
   */
  data class Data(
    val announcementComment: AnnouncementComment?
  ): Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(
        RESPONSE_FIELDS[0],
        this@Data.announcementComment?.marshaller()
    )
    }

    companion object {
      /**
       * Each argument of kind Variable names a query variable; Apollo resolves it from this
       * query's variables, e.g. when building the normalized cache key for the field.
       */
      private val RESPONSE_FIELDS =
          arrayOf(
            ResponseField.forObject(
              responseName = "announcementComment",
              fieldName = "announcementComment",
              arguments = mapOf(
                "id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "commentId"
              )
            ),
              optional = true,
              conditions = null
          )
          )

      /**
       * No !! here because the field is optional: a JSON null becomes a null announcementComment
       * instead of an exception.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        announcementComment = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
        AnnouncementComment.invoke(reader) }
      )

      /**
       * Another way to obtain the same parsing as invoke, wrapped as a ResponseFieldMapper.
       */
      @Suppress("UNCHECKED_CAST")
fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
              Data.invoke(reader)
      }
    }
  }

  /**
   * id holds the UUID4 value as a String; replies is required, so a comment in the response always
   * carries a connection.
   */
  data class AnnouncementComment(
    val __typename: String = "AnnouncementComment",
    val id: String,
    val replies: Replies
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AnnouncementComment.__typename)
        // The cast is needed because writeCustom takes a CustomTypeField; index 1 must stay the
        // forCustomType entry.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AnnouncementComment.id)
        writer.writeObject(RESPONSE_FIELDS[2], this@AnnouncementComment.replies.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller both address these entries by index, so reordering them would read
       * and write the wrong fields.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
          ResponseField.forObject(
              responseName = "replies",
              fieldName = "replies",
              arguments = mapOf(
                "first" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "first"
                ),
                "after" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "after"
                )
            ),
              optional = false,
              conditions = null
          )
      )

      /**
       * Each !! throws a NullPointerException if a required field is missing or null in the
       * response.
       */
      operator fun invoke(reader: ResponseReader): AnnouncementComment = AnnouncementComment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          replies = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
              Replies.invoke(reader) }!!
      )

      @Suppress("UNCHECKED_CAST")
fun Mapper(): ResponseFieldMapper<AnnouncementComment> = ResponseFieldMapper { reader ->
              AnnouncementComment.invoke(reader)
      }
    }
  }

  /**
   * A paging connection: the replies of this page as edges, plus pageInfo describing where the
   * next page starts.
   */
  data class Replies(
    val __typename: String = "AnnouncementCommentReplyConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Replies.__typename)
        // Each edge is written as a nested object in list order; the null check covers the value
        // handed to the lambda.
        writer.writeList(RESPONSE_FIELDS[1], this@Replies.edges) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[2], this@Replies.pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * The outer !! rejects a null edges list and map { it!! } rejects any null element, so edges
       * never holds nulls; an empty JSON array gives an empty list.
       */
      operator fun invoke(reader: ResponseReader): Replies = Replies(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          edges = reader.readList(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> { reader ->
            Edge.invoke(reader) }}!!.map { it!! },
          pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
              PageInfo.invoke(reader) }!!
      )

      @Suppress("UNCHECKED_CAST")
fun Mapper(): ResponseFieldMapper<Replies> = ResponseFieldMapper { reader ->
              Replies.invoke(reader)
      }
    }
  }

  /**
   * Wraps exactly one reply node.
   */
  data class Edge(
    val __typename: String = "AnnouncementCommentReplyEdge",
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@Edge.node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge = Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          node = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
              Node.invoke(reader) }!!
      )

      @Suppress("UNCHECKED_CAST")
fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
              Edge.invoke(reader)
      }
    }
  }

  /**
   * A reply whose fields come from announcementCommentReplyFragment rather than being listed on
   * Node itself.
   */
  data class Node(
    val __typename: String = "AnnouncementCommentReply",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
        // The fragment writes into the same writer, so its fields sit beside __typename instead of
        // in a nested object.
        this@Node.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the same reader as Node, matching the flat JSON in which the spread
       * fragment's fields appear next to __typename.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      @Suppress("UNCHECKED_CAST")
fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
              Node.invoke(reader)
      }
    }

    /**
     * @param announcementCommentReplyFragment
     *        fragment announcementCommentReplyFragment
     *        on AnnouncementCommentReply
     */
    data class Fragments(
      val announcementCommentReplyFragment: AnnouncementCommentReplyFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.announcementCommentReplyFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment field carries no type conditions, so the fragment is read for every node;
         * the !! throws if the reader returns null.
         */
        fun invoke(reader: ResponseReader): Fragments {
          val announcementCommentReplyFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            AnnouncementCommentReplyFragment.invoke(reader) }!!

          return Fragments(
            announcementCommentReplyFragment = announcementCommentReplyFragment
          )}
        @Suppress("UNCHECKED_CAST")
fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * The next page is requested with a new query whose after is the endCursor read through
   * pageInfoFragment, as long as hasNextPage is true.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
        // As in Node, the fragment's fields are written flat into the pageInfo object.
        this@PageInfo.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first, and the fragment then reads its own fields from the same object.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      @Suppress("UNCHECKED_CAST")
fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
              PageInfo.invoke(reader)
      }
    }

    /**
     * @param pageInfoFragment
     *        fragment pageInfoFragment
     *        on PageInfo {
     *          __typename
     *          endCursor
     *          hasNextPage
     *        }
     */
    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun invoke(reader: ResponseReader): Fragments {
          // Read for every pageInfo object because no type conditions are given; a null result
          // throws.
          val pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            PageInfoFragment.invoke(reader) }!!

          return Fragments(
            pageInfoFragment = pageInfoFragment
          )}
        @Suppress("UNCHECKED_CAST")
fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                Fragments.invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Identifies this operation when automatic persisted queries are used in composeRequestBody.
     */
    const val OPERATION_ID: String =
        "b0a0f92ff723e691c1d5d49bcb1858debfb85b096c6756dfe87eb16c97a1971b"

    /**
     * trimMargin strips the leading bars, then the minifier collapses whitespace to shorten the
     * request body. ${'$'} yields a literal dollar sign, since a bare $ starts a string template
     * in a Kotlin raw string. Every fragment that is spread, even indirectly, is defined here
     * once, e.g. memberFragment is used both for a reply's user and inside mentionsFragment,
     * because GraphQL requires all spread fragments in the same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """query GetAnnouncementCommentReplies(${'$'}commentId: UUID4!, ${'$'}first: Int!, ${'$'}after: String) {
      |  announcementComment(id: ${'$'}commentId) {
      |    __typename
      |    id
      |    replies(first: ${'$'}first, after: ${'$'}after) {
      |      __typename
      |      edges {
      |        __typename
      |        node {
      |          __typename
      |          ...announcementCommentReplyFragment
      |        }
      |      }
      |      pageInfo {
      |        __typename
      |        ...pageInfoFragment
      |      }
      |    }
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
      """.trimMargin()
    )

    /**
     * Must match the operation name in QUERY_DOCUMENT, which is what name() returns to Apollo.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAnnouncementCommentReplies"
    }
  }
}
