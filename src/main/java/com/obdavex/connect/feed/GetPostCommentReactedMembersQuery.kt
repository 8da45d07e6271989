/*
 * Builds and decodes a GraphQL query that fetches one page of reactions on a post comment, found
 * by a UUID, along with each reacting user's member profile and the connection's paging info. The
 * query instance holds the variables, and Apollo's request composer joins them with the minified
 * query text to form a request body. On the way back, parse hands the JSON to Data, which reads
 * postComment; PostComment reads reactions, Reactions reads edges and pageInfo, each Edge reads
 * its Node, and each Node reads its User. Every nested type also has a marshaller that writes its
 * fields back in the order of its RESPONSE_FIELDS.
 */
package com.obdavex.connect.feed

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionPost
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query variables: eventComment becomes the postComment id, and amount becomes the page size
 * passed as first. endCursor and filter default to Input.absent(), which leaves them out of the
 * request entirely rather than sending null.
 */
data class GetPostCommentReactedMembersQuery(
  val eventComment: String, 
  val amount: Int, 
  val endCursor: Input<String> = Input.absent(), 
  val filter: Input<ReactionPost> = Input.absent()
) : Query<GetPostCommentReactedMembersQuery.Data, GetPostCommentReactedMembersQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only Inputs whose defined flag is set are added. An absent endCursor leaves no key at all,
    // while an Input that is defined but holds null gives "endCursor" mapped to null, which the
    // server sees as an explicit null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["eventComment"] = eventComment
      result["amount"] = amount
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }
      if (filter.defined) {
        result["filter"] = filter.value
      }
      return result
    }

    // Writes the same variables as valueMap into the JSON request. The defined checks repeat
    // valueMap's, so both views agree on which keys exist.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // eventComment goes through the writer's custom-scalar path for CustomType.UUID4, so it is
        // encoded by whatever adapter the ScalarTypeAdapters passed to compose holds for that
        // type.
        writer.writeCustom("eventComment", CustomType.UUID4, eventComment)
        writer.writeInt("amount", amount)
        if (endCursor.defined) {
          writer.writeString("endCursor", endCursor.value)
        }
        if (filter.defined) {
          // The enum is sent as its rawValue string; a defined filter holding null writes a null
          // value.
          writer.writeString("filter", filter.value?.rawValue)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for decoding: Apollo calls this mapper with a reader positioned on the response's
   * data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Reads the JSON from source, runs it through responseFieldMapper, and returns a Response
   * carrying the decoded Data and any errors.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = 
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that the byte form and the stream form share one parsing
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = 
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
   * full query text rather than relying on the operation id alone.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose persisted-query behaviour. In that mode the operationId can stand in
   * for the query text, depending on withQueryDocument.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * A reacting user. __typename sits beside fragments, which holds the member fields read from the
   * same JSON object rather than from a nested one.
   */
  data class User(
    val __typename: String = "User", 
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields go into the same writer right after __typename, mirroring how invoke
     * reads them from one object level.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
        this@User.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(val memberFragment: MemberFragment) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(memberFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment hands the same reader to MemberFragment.invoke. The !! below throws a
         * NullPointerException whenever the fragment comes back null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                  MemberFragment.invoke(reader)
              }

          return Fragments(memberFragment = memberFragment!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
        }
      }
    }

    companion object {
      /**
       * Only index 0 is read below; the fragment's fields are read through Fragments' own field
       * list.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first and then the fragment fields from the same reader, with no nested
       * object opened. A missing __typename makes !! throw.
       */
      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return User(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = object : ResponseFieldMapper<User> {
        override fun map(responseReader: ResponseReader): User = invoke(responseReader)
      }
    }
  }

  /**
   * One reaction: the ReactionPost value paired with the user who gave it.
   */
  data class Node(
    val __typename: String = "UserReactionOnPost", 
    val reaction: ReactionPost, 
    val user: User
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
        // The enum goes back out as its rawValue, the same string form that invoke reads in.
        writer.writeString(RESPONSE_FIELDS[1], this@Node.reaction.rawValue)
        writer.writeObject(RESPONSE_FIELDS[2], this@Node.user.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("reaction", "reaction", null, false, null),
        ResponseField.forObject("user", "user", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The reaction comes in as a plain string and is mapped to ReactionPost through
        // safeValueOf. A null reaction makes !! throw before that mapping runs.
        val reaction = ReactionPost.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        // readObject opens the nested user object and builds a User from it. The field is declared
        // non-optional, and !! throws if it comes back null.
        val user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
                  User.invoke(reader)
              }!!
        return Node(
          __typename = __typename,
          reaction = reaction, 
          user = user
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = object : ResponseFieldMapper<Node> {
        override fun map(responseReader: ResponseReader): Node = invoke(responseReader)
      }
    }
  }

  /**
   * A connection edge: the cursor for this position in the list and the reaction node it points
   * to.
   */
  data class Edge(
    val __typename: String = "UserReactionOnPostEdge", 
    val cursor: String, 
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Edge.cursor)
        writer.writeObject(RESPONSE_FIELDS[2], this@Edge.node.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each edge carries its own cursor, so any edge's cursor can be sent as endCursor to
        // resume after that edge.
        val cursor = reader.readString(RESPONSE_FIELDS[1])!!
        val node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
                  Node.invoke(reader)
              }!!
        return Edge(
          __typename = __typename,
          cursor = cursor, 
          node = node
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = object : ResponseFieldMapper<Edge> {
        override fun map(responseReader: ResponseReader): Edge = invoke(responseReader)
      }
    }
  }

  /**
   * Paging info for the reactions connection. Its endCursor and hasNextPage come from
   * pageInfoFragment in the query text and are held inside fragments.
   */
  data class PageInfo(
    val __typename: String = "PageInfo", 
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
        // As with User, the fragment's fields are written at the same level as __typename instead
        // of as a nested object.
        this@PageInfo.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(val pageInfoFragment: PageInfoFragment) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(pageInfoFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                  PageInfoFragment.invoke(reader)
              }

          // Throws a NullPointerException if the fragment reader returns null.
          return Fragments(pageInfoFragment = pageInfoFragment!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        // Reads __typename and then the fragment from one reader; the second RESPONSE_FIELDS entry
        // is not used here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = object : ResponseFieldMapper<PageInfo> {
        override fun map(responseReader: ResponseReader): PageInfo = invoke(responseReader)
      }
    }
  }

  /**
   * One page of the reactions connection: the edges in response order plus the paging info needed
   * to ask for the next page.
   */
  data class Reactions(
    val __typename: String = "UserReactionOnPostConnection", 
    val edges: List<Edge>, 
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Reactions.__typename)
        // Each edge is written as a list item through its own marshaller; a null list writes no
        // items.
        writer.writeList(RESPONSE_FIELDS[1], this@Reactions.edges) { value: List<Edge>?, listItemWriter: ResponseWriter.ListItemWriter ->
            value?.forEach { value: Edge ->
                listItemWriter.writeObject(value.marshaller())
            }
        }
        writer.writeObject(RESPONSE_FIELDS[2], this@Reactions.pageInfo.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Reactions {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as a nested object through Edge.invoke. The !! on the list and
        // the map { it!! } reject a null list and any null element; for example, edges [e1, null]
        // throw a NullPointerException.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader: ResponseReader.ListItemReader ->
                  reader.readObject<Edge> { reader: ResponseReader ->
                      Edge.invoke(reader)
                  }
              }!!.map { it!! }
        // pageInfo is non-optional here, and a null value makes !! throw.
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
                  PageInfo.invoke(reader)
              }!!
        return Reactions(
          __typename = __typename,
          edges = edges, 
          pageInfo = pageInfo
        )
      }

      fun Mapper(): ResponseFieldMapper<Reactions> = object : ResponseFieldMapper<Reactions> {
        override fun map(responseReader: ResponseReader): Reactions = invoke(responseReader)
      }
    }
  }

  /**
   * The commented item being queried. Only its reactions connection is selected.
   */
  data class PostComment(
    val __typename: String = "PostComment", 
    val reactions: Reactions
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@PostComment.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@PostComment.reactions.marshaller())
      }
    }

    companion object {
      /**
       * The argument maps mark first, after and filter as variables, so Apollo resolves them by
       * name against this query's variables: amount, endCursor and filter.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("reactions", "reactions", mapOf(
          "first" to mapOf(
            "kind" to "Variable",
            "variableName" to "amount"
          ), 
          "after" to mapOf(
            "kind" to "Variable",
            "variableName" to "endCursor"
          ), 
          "filter" to mapOf(
            "kind" to "Variable",
            "variableName" to "filter"
          )
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): PostComment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The reactions connection must be present; !! throws if it is null.
        val reactions = reader.readObject<Reactions>(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                  Reactions.invoke(reader)
              }!!
        return PostComment(
          __typename = __typename,
          reactions = reactions
        )
      }

      fun Mapper(): ResponseFieldMapper<PostComment> = object : ResponseFieldMapper<PostComment> {
        override fun map(responseReader: ResponseReader): PostComment = invoke(responseReader)
      }
    }
  }

  /**
   * Top-level result. postComment is nullable, and the field is marked optional, so a missing or
   * null comment yields Data(null) instead of an exception.
   */
  data class Data(val postComment: PostComment?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes a null object when postComment is null; the safe call skips creating a
        // marshaller.
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.postComment?.marshaller())
      }
    }

    companion object {
      /**
       * The id argument is bound to the eventComment variable, matching postComment(id:
       * $eventComment) in the query text.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("postComment", "postComment", mapOf(
          "id" to mapOf(
            "kind" to "Variable",
            "variableName" to "eventComment"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // There is no !! here, unlike the nested readers, because this field is allowed to be
        // null.
        val postComment = reader.readObject<PostComment>(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                  PostComment.invoke(reader)
              }
        return Data(
          postComment = postComment
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Identifies this operation; in persisted-query mode it can be sent in place of
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "5d112e77186cb1deb752bb16cc5b3ca20958474c69798881b5c45abda291eabd"

    /**
     * Minified once, when the companion is initialised. ${'$'} puts a literal dollar sign in the
     * string so Kotlin does not treat $eventComment and the others as templates, and trimMargin
     * removes everything up to each leading bar.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetPostCommentReactedMembers(${'$'}eventComment: UUID4!, ${'$'}amount: Int!, ${'$'}endCursor: String, ${'$'}filter: ReactionPost) {
      |  postComment(id: ${'$'}eventComment) {
      |    __typename
      |    reactions(first: ${'$'}amount, after: ${'$'}endCursor, filter: ${'$'}filter) {
      |      __typename
      |      edges {
      |        __typename
      |        cursor
      |        node {
      |          __typename
      |          reaction
      |          user {
      |            __typename
      |            ...memberFragment
      |          }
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
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPostCommentReactedMembers"
    }
  }
}
