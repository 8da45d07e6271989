/*
 * Defines the GetFriendsAndFriendRequests GraphQL query for the Apollo client, which fetches two
 * user connections in one request: primary, paged by amount and endCursor, and primaryRequests,
 * always from its start. SimpleOperationResponseParser calls responseFieldMapper, Data builds
 * Primary and PrimaryRequests, and each of those builds its edges, nodes and page info, with every
 * node and page info reading its fragment (MemberFragment or PageInfoFragment) from its own
 * object. Edge1, Node1 and PageInfo1 repeat the shapes of Edge, Node and PageInfo for the second
 * connection. Each marshaller writes its fields back in RESPONSE_FIELDS order.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.fragment.PageInfoFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * One page of the current member's friends (primary) together with the first page of friend
 * requests (primaryRequests). endCursor defaults to absent for the first page of friends; on later
 * calls pass the previous page's PageInfoFragment.endCursor. amount is the page length of both.
 */
data class GetFriendsAndFriendRequestsQuery(
  val amount: Int,
  val endCursor: Input<String> = Input.absent()
) : Query<GetFriendsAndFriendRequestsQuery.Data, GetFriendsAndFriendRequestsQuery.Data, Operation.Variables> {
  /**
   * QueryVariables and VariablesMarshaller carry the amount and endCursor keys.
   */
  @Transient
  private val variables: Operation.Variables = QueryVariables(this)

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the instance built at construction, so every call hands out the same variables object.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds Data from a reader over the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer and reuses the stream overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT for custom scalars read inside the fragments.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the query text is included, so each request carries the whole
   * minified QUERY_DOCUMENT with all eight fragment definitions.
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
   * Passes the caller's flags straight through; with withQueryDocument false the body leaves out
   * QUERY_DOCUMENT.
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
   * Data is both the raw and the wrapped type, so no conversion is needed; null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val primary: Primary,
    val primaryRequests: PrimaryRequests
  ) : Operation.Data {
    /**
     * Writes both connections under the same field definitions used for reading, primary first.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], this@Data.primary.marshaller())
      it.writeObject(RESPONSE_FIELDS[1], this@Data.primaryRequests.marshaller())
    }

    companion object {
      /**
       * Friends page by the endCursor variable; friend requests always start at their first page.
       * Both use amount as "first".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("primary", "primary", mapOf<String, Any>(
          "first" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "amount"),
          "after" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "endCursor")), false, null),
        ResponseField.forObject("primaryRequests", "primaryRequests", mapOf<String, Any>(
          "first" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "amount")), false, null)
      )

      /**
       * Both connections are required: a null primary or primaryRequests throws
       * NullPointerException through !!, so a response lacking either fails as a whole instead of
       * giving partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        primary = reader.readObject<Primary>(RESPONSE_FIELDS[0]) { reader ->
          Primary(reader)
        }!!,
        primaryRequests = reader.readObject<PrimaryRequests>(RESPONSE_FIELDS[1]) { reader ->
          PrimaryRequests(reader)
        }!!
      )

      /**
       * Returns the same reader-to-Data function as responseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }
    }
  }

  /**
   * Worked example: with amount 20 and endCursor absent, primary holds up to 20 friends from the
   * start; a second query built with this page's endCursor asks primary for up to 20 more after
   * it, while primaryRequests again returns its first 20.
   */
  data class Primary(
    val __typename: String = "UserConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    /**
     * Writes __typename, edges and pageInfo in RESPONSE_FIELDS order, each edge through
     * Edge.marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@Primary.__typename)
      // A null list would write no items; edges is non-null here, so every edge is written in
      // order.
      it.writeList(RESPONSE_FIELDS[1], this@Primary.edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      it.writeObject(RESPONSE_FIELDS[2], this@Primary.pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * The outer !! rejects a null edges list and map { it!! } rejects any null item, both with
       * NullPointerException; an empty JSON array gives an empty list.
       */
      operator fun invoke(reader: ResponseReader): Primary = Primary(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!.map { it!! },
        pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Primary> = ResponseFieldMapper.invoke { Primary.invoke(it) }
    }
  }

  data class Edge(
    val __typename: String = "UserEdge",
    val cursor: String,
    val node: Node
  ) {
    /**
     * Writes __typename, cursor, then the node through Node.marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Edge.cursor)
      it.writeObject(RESPONSE_FIELDS[2], this@Edge.node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * cursor belongs to this edge alone; all three fields are required and a null in any of them
       * throws through !!.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        cursor = reader.readString(RESPONSE_FIELDS[1])!!,
        node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
          Node(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { Edge.invoke(it) }
    }
  }

  data class Node(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the member fragment's fields into the same writer, so they sit flat
     * in the node object as on the read side.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      this@Node.fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeFragment(this@Fragments.memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The forFragment field has no type conditions, so MemberFragment is built from the node's
         * own reader for every node; a null result throws through !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from this same reader because ...memberFragment spreads its fields
       * directly into node rather than nesting them.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { Node.invoke(it) }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    /**
     * Same flat layout as Node: PageInfoFragment's fields, such as endCursor and hasNextPage, are
     * written beside __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      this@PageInfo.fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeFragment(this@Fragments.pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds PageInfoFragment from the pageInfo object's own reader; this is where the
         * endCursor for the next friends page is read.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
            PageInfoFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the fragment from the same pageInfo object through Fragments.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { PageInfo.invoke(it) }
    }
  }

  /**
   * Friend requests share the UserConnection shape with primary but add count, which is optional
   * in RESPONSE_FIELDS.
   */
  data class PrimaryRequests(
    val __typename: String = "UserConnection",
    val count: Int?,
    val edges: List<Edge1>,
    val pageInfo: PageInfo1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@PrimaryRequests.__typename)
      // A null count is written as null.
      it.writeInt(RESPONSE_FIELDS[1], this@PrimaryRequests.count)
      it.writeList(RESPONSE_FIELDS[2], this@PrimaryRequests.edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      it.writeObject(RESPONSE_FIELDS[3], this@PrimaryRequests.pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * count is read without !!, so a missing count stays null, while __typename, edges and
       * pageInfo are required and throw NullPointerException when null.
       */
      operator fun invoke(reader: ResponseReader): PrimaryRequests = PrimaryRequests(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        count = reader.readInt(RESPONSE_FIELDS[1]),
        edges = reader.readList<Edge1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Edge1> { reader ->
            Edge1(reader)
          }
        }!!.map { it!! },
        pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[3]) { reader ->
          PageInfo1(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<PrimaryRequests> = ResponseFieldMapper.invoke { PrimaryRequests.invoke(it) }
    }
  }

  /**
   * Same shape as Edge but a distinct class, so the friend-request edges have their own types and
   * mapper.
   */
  data class Edge1(
    val __typename: String = "UserEdge",
    val cursor: String,
    val node: Node1
  ) {
    /**
     * Writes the same fields as Edge.marshaller, with the node through Node1.marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@Edge1.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Edge1.cursor)
      it.writeObject(RESPONSE_FIELDS[2], this@Edge1.node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * Reads the same three required fields as Edge.invoke, building a Node1 for the node.
       */
      operator fun invoke(reader: ResponseReader): Edge1 = Edge1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        cursor = reader.readString(RESPONSE_FIELDS[1])!!,
        node = reader.readObject<Node1>(RESPONSE_FIELDS[2]) { reader ->
          Node1(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Edge1> = ResponseFieldMapper.invoke { Edge1.invoke(it) }
    }
  }

  /**
   * Mirrors Node for friend-request users, with its own Fragments holding a MemberFragment.
   */
  data class Node1(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@Node1.__typename)
      this@Node1.fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeFragment(this@Fragments.memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds MemberFragment from the node's own reader with no type conditions; a null result
         * throws through !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from this same reader, matching the flat ...memberFragment spread under
       * primaryRequests' node.
       */
      operator fun invoke(reader: ResponseReader): Node1 = Node1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper.invoke { Node1.invoke(it) }
    }
  }

  /**
   * Page info of the friend-request connection; QUERY_DOCUMENT gives primaryRequests no after
   * argument, so this query never pages past its first page.
   */
  data class PageInfo1(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this@PageInfo1.__typename)
      this@PageInfo1.fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeFragment(this@Fragments.pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
            PageInfoFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then builds PageInfoFragment from the same object through Fragments.
       */
      operator fun invoke(reader: ResponseReader): PageInfo1 = PageInfo1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke { PageInfo1.invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "6be1f656120cc30f8950784c7629994a7886e4bbffdb5c2f7107c1bbbdbc1c4d"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string; amount is declared Int! and
     * endCursor String, so only endCursor may be null or left out. memberFragment spreads
     * languageFragment, jobFragment, locationFragment and imageFragment, and those pull in
     * jobTitleFragment and networkFragment, so every one must stay defined here for the document
     * to be valid GraphQL.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetFriendsAndFriendRequests(${'$'}amount: Int!, ${'$'}endCursor: String) {
        |  primary(first: ${'$'}amount, after: ${'$'}endCursor) {
        |    __typename
        |    edges {
        |      __typename
        |      cursor
        |      node {
        |        __typename
        |        ...memberFragment
        |      }
        |    }
        |    pageInfo {
        |      __typename
        |      ...pageInfoFragment
        |    }
        |  }
        |  primaryRequests(first: ${'$'}amount) {
        |    __typename
        |    count
        |    edges {
        |      __typename
        |      cursor
        |      node {
        |        __typename
        |        ...memberFragment
        |      }
        |    }
        |    pageInfo {
        |      __typename
        |      ...pageInfoFragment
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

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the name after the query keyword in QUERY_DOCUMENT.
      override fun name(): String = "GetFriendsAndFriendRequests"
    }
  }
}
