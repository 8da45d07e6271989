/*
 * Builds one GraphQL query that fetches a page of reactions on an announcement, with the reacting
 * users and paging info, and maps the JSON reply into nested Kotlin data classes. The constructor
 * arguments become the operation's variables, and they are serialized both as a plain map and
 * through an input marshaller. Parsing runs top-down: Data reads Announcement, which reads
 * Reactions, then each Edge, Node and User. User and PageInfo take their fields from shared
 * fragment types. Each class's marshaller walks the same tree in reverse to write a model back
 * out, reusing the RESPONSE_FIELDS array its reader uses.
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
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionAnnouncement
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * id is required. nextCursor and filter default to Input.absent(), which leaves them out of the
 * request entirely. amount sets how many reactions to request and is passed as the query's first
 * argument.
 */
data class GetAnnouncementReactedMembersQuery(
  val id: String,
  val nextCursor: Input<String> = Input.absent(),
  val amount: Int,
  val filter: Input<ReactionAnnouncement> = Input.absent()
) : Query<GetAnnouncementReactedMembersQuery.Data, GetAnnouncementReactedMembersQuery.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variables as a plain map. Example: id "a1", amount 20, with both optionals
    // absent, gives {id=a1, amount=20} and no nextCursor or filter keys.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      // A key is added only when the Input is defined. An Input that is defined but holds null
      // still adds the key with a null value, so the server receives an explicit null instead of
      // nothing.
      if (nextCursor.defined) result["nextCursor"] = nextCursor.value
      result["amount"] = amount
      if (filter.defined) result["filter"] = filter.value
      return result
    }

    // Writes the same variables for the request body. id goes through the UUID4 custom scalar and
    // its adapter, to match the $id: UUID4! declaration in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.UUID4, id)
      // Uses the same defined check as valueMap, so both serialized forms carry the same set of
      // keys.
      if (nextCursor.defined) { writer.writeString("nextCursor", nextCursor.value) }
      writer.writeInt("amount", amount)
      // The enum is sent as its rawValue string. A defined filter whose value is null writes null.
      if (filter.defined) { writer.writeString("filter", filter.value?.rawValue) }
    }
  }

  /**
   * announcement is nullable because its response field is declared nullable (true), so a reply
   * with no matching announcement parses to Data(null) instead of throwing.
   */
  data class Data(
    val announcement: Announcement?
  ) : Operation.Data {
    companion object {
      /**
       * The field's id argument points to the query variable named id. It is not a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("announcement", "announcement", mapOf("id" to
            mapOf(
                "kind" to "Variable",
                "variableName" to "id"
            )
        ), true, null)
      )

      /**
       * Reads the announcement object. The lambda runs only when the JSON value is non-null, and
       * otherwise announcement stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        announcement = reader.readObject<Announcement>(RESPONSE_FIELDS[0]) { reader ->
            Announcement.invoke(reader)
        }
      )

      /**
       * Each call returns a new mapper that just delegates to invoke, so it keeps no state between
       * parses.
       */
      fun Mapper(): ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Data> = object :
          ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Data> {
        override fun map(responseReader: ResponseReader): GetAnnouncementReactedMembersQuery.Data =
            GetAnnouncementReactedMembersQuery.Data(responseReader)
      }
    }

    /**
     * A null announcement makes the writer get a null marshaller, which writes the field as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], announcement?.marshaller())
    }
  }

  /**
   * The __typename default only fills in when the model is built by hand. A parsed instance always
   * takes the server's value.
   */
  data class Announcement(
    val __typename: String = "Announcement",
    val reactions: Reactions
  ) {
    companion object {
      /**
       * The reactions field binds after, first and filter to the nextCursor, amount and filter
       * variables. Each page therefore starts after the cursor passed in and holds at most amount
       * edges.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("reactions", "reactions", mapOf(
            "after" to mapOf(
                "kind" to "Variable",
                "variableName" to "nextCursor"
            ),
            "first" to mapOf(
                "kind" to "Variable",
                "variableName" to "amount"
            ),
            "filter" to mapOf(
                "kind" to "Variable",
                "variableName" to "filter"
            )
        ), false, null)
      )

      /**
       * Both fields are non-nullable, and the !! makes a missing __typename or reactions throw a
       * NullPointerException. This fails the parse instead of producing a partial model.
       */
      operator fun invoke(reader: ResponseReader): Announcement = Announcement(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        reactions = reader.readObject<Reactions>(RESPONSE_FIELDS[1]) { reader ->
            Reactions.invoke(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Announcement> = object :
          ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Announcement> {
        override fun map(responseReader: ResponseReader): GetAnnouncementReactedMembersQuery.Announcement
            = GetAnnouncementReactedMembersQuery.Announcement(responseReader)
      }
    }

    /**
     * Fields are written in the order of RESPONSE_FIELDS, matching the read order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], reactions.marshaller())
    }
  }

  /**
   * A connection object, holding one page of edges plus pageInfo for fetching further pages.
   */
  data class Reactions(
    val __typename: String = "UserReactionOnAnnouncementConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * The list itself must be present (!!). The map { it!! } also rejects any null entry inside
       * it. An empty JSON list gives an empty edges list, and parsing still succeeds.
       */
      operator fun invoke(reader: ResponseReader): Reactions = Reactions(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> { reader ->
            Edge.invoke(reader)
          }
        }!!.map { it!! },
        pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
            PageInfo.invoke(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Reactions> = object :
          ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Reactions> {
        override fun map(responseReader: ResponseReader): GetAnnouncementReactedMembersQuery.Reactions
            = GetAnnouncementReactedMembersQuery.Reactions(responseReader)
      }
    }

    /**
     * The value?.forEach handles a null list passed by the writer. edges is non-nullable, so in
     * practice every edge is written as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each edge goes in as its own object through listItemWriter, preserving list order.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }
  }

  /**
   * cursor is the position of this single edge in the connection. Passing it as nextCursor would
   * ask for the reactions after this edge.
   */
  data class Edge(
    val __typename: String = "UserReactionOnAnnouncementEdge",
    val cursor: String,
    val node: Node
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * All three fields are required, and a missing one throws through !!.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        cursor = reader.readString(RESPONSE_FIELDS[1])!!,
        node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
            Node.invoke(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Edge> = object :
          ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Edge> {
        override fun map(responseReader: ResponseReader): GetAnnouncementReactedMembersQuery.Edge =
            GetAnnouncementReactedMembersQuery.Edge(responseReader)
      }
    }

    /**
     * Fields are written back in the same order they are read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cursor)
      writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
    }
  }

  /**
   * Pairs one reaction value with the user who made it.
   */
  data class Node(
    val __typename: String = "UserReactionOnAnnouncement",
    val reaction: ReactionAnnouncement,
    val user: User
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("reaction", "reaction", null, false, null),
        ResponseField.forObject("user", "user", null, false, null)
      )

      /**
       * The enum arrives as a string and must be non-null before it is converted.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        reaction = reader.readString(RESPONSE_FIELDS[1])!!.let {
            // The conversion to the enum is left to ReactionAnnouncement.safeValueOf. Its handling
            // of strings it does not recognize is defined there.
            ReactionAnnouncement.safeValueOf(it) },
        user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader ->
            User.invoke(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Node> = object :
          ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Node> {
        override fun map(responseReader: ResponseReader): GetAnnouncementReactedMembersQuery.Node =
            GetAnnouncementReactedMembersQuery.Node(responseReader)
      }
    }

    /**
     * Writes reaction.rawValue, so a parsed value goes back out as the same string it was read
     * from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], reaction.rawValue)
      writer.writeObject(RESPONSE_FIELDS[2], user.marshaller())
    }
  }

  /**
   * User holds only __typename directly. All of its other data lives in fragments.memberFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments are read from this same reader. The fragment's fields are therefore taken from
       * the user object itself, not from a nested object.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<GetAnnouncementReactedMembersQuery.User> = object :
          ResponseFieldMapper<GetAnnouncementReactedMembersQuery.User> {
        override fun map(responseReader: ResponseReader): GetAnnouncementReactedMembersQuery.User =
            GetAnnouncementReactedMembersQuery.User(responseReader)
      }
    }

    /**
     * The fragment marshaller writes into the same writer, so the fragment's fields land flat
     * inside the user object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Wraps the memberFragment selection so its fields are parsed once into a MemberFragment.
     */
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is keyed on __typename. The !! throws if the fragment comes back null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
              MemberFragment.invoke(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<GetAnnouncementReactedMembersQuery.User.Fragments> = object :
            ResponseFieldMapper<GetAnnouncementReactedMembersQuery.User.Fragments> {
          override fun map(responseReader: ResponseReader): GetAnnouncementReactedMembersQuery.User.Fragments
              = GetAnnouncementReactedMembersQuery.User.Fragments(responseReader)
        }
      }

      /**
       * writeFragment merges the fragment's own fields into the enclosing object rather than
       * nesting them.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(memberFragment.marshaller())
      }
    }
  }

  /**
   * Follows the same pattern as User, but carries the paging fields (endCursor, hasNextPage)
   * through PageInfoFragment.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename here, then builds Fragments from the same reader, as User does.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<GetAnnouncementReactedMembersQuery.PageInfo> = object :
          ResponseFieldMapper<GetAnnouncementReactedMembersQuery.PageInfo> {
        override fun map(responseReader: ResponseReader): GetAnnouncementReactedMembersQuery.PageInfo =
            GetAnnouncementReactedMembersQuery.PageInfo(responseReader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the single pageInfoFragment spread that the query requests under pageInfo.
     */
    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null fragment result throws through !!, so pageInfo always holds paging data once
         * parsing succeeds.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
              PageInfoFragment.invoke(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<GetAnnouncementReactedMembersQuery.PageInfo.Fragments> = object
            : ResponseFieldMapper<GetAnnouncementReactedMembersQuery.PageInfo.Fragments> {
          override fun map(responseReader: ResponseReader): GetAnnouncementReactedMembersQuery.PageInfo.Fragments
              = GetAnnouncementReactedMembersQuery.PageInfo.Fragments(responseReader)
        }
      }

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(pageInfoFragment.marshaller())
      }
    }
  }

  /**
   * These shared constants are the same for every instance. Only the variables differ between
   * instances.
   */
  companion object {
    /**
     * This identifier is returned by operationId(). Request bodies built with autoPersistQueries
     * set can send it to the server.
     */
    const val OPERATION_ID: String =
        "6ab1ff39eb2cb860cff4dc1a6a9d0d077d61d31809867422df51adb198b4ed12"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, since a bare $ would start a Kotlin
     * template. trimMargin removes everything up to each leading "|". Every fragment that is
     * spread, including those nested inside memberFragment and networkFragment, has to be defined
     * in this one document for the server to accept it. The minifier then compacts the text before
     * it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetAnnouncementReactedMembers(${'$'}id: UUID4!, ${'$'}nextCursor: String, ${'$'}amount: Int!, ${'$'}filter: ReactionAnnouncement) {
      |  announcement(id: ${'$'}id) {
      |    __typename
      |    reactions(after: ${'$'}nextCursor, first: ${'$'}amount, filter: ${'$'}filter) {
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
     * The operation name matches the name after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAnnouncementReactedMembers"
    }
  }

  /**
   * The four overrides below return the shared constants and the per-instance variables object
   * built above.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The wrapped type is Data itself, so the data is returned unchanged.
   */
  override fun wrapData(data: GetAnnouncementReactedMembersQuery.Data?):
      GetAnnouncementReactedMembersQuery.Data? = data

  /**
   * Each call returns a fresh mapper, and parsing starts from Data.invoke at the root.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<GetAnnouncementReactedMembersQuery.Data> {
    return GetAnnouncementReactedMembersQuery.Data.Mapper()
  }

  /**
   * Hands the source to the library's parser. The parser reads the response envelope and uses this
   * query's mapper for the data part.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetAnnouncementReactedMembersQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so they can go through the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetAnnouncementReactedMembersQuery.Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * The no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<GetAnnouncementReactedMembersQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<GetAnnouncementReactedMembersQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * These two overloads always include the full query document and never turn on automatic
   * persisted queries. They differ only in which scalar adapters they use.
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
   * Passes the caller's choices straight through. With withQueryDocument false, the request leaves
   * out QUERY_DOCUMENT.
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
}
