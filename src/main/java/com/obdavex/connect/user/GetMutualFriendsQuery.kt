/*
 * Builds one paged GraphQL request for the mutual friends of the user picked by auth0Id, and turns
 * the reply back into typed Kotlin objects through the Apollo runtime. The query's properties feed
 * a variables object; composeRequestBody serializes those variables with the minified document,
 * and every parse overload ends in SimpleOperationResponseParser, which reads the reply through
 * responseFieldMapper and Data. Data, User, MutualFriends, Edge, Node and PageInfo each pair a
 * RESPONSE_FIELDS array, read by index in invoke, with a marshaller that writes the same fields
 * back in the same order. Node and PageInfo hand their remaining fields to the shared
 * MemberFragment and PageInfoFragment classes. The document selects endCursor and hasNextPage in
 * pageInfoFragment, and that endCursor value can be passed back as endCursor to ask for the
 * following page.
 */
package com.obdavex.connect.user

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three variables of one request; endCursor defaults to absent, so the first page can be
 * requested without a cursor, while auth0Id and size must always be given. Being a data class, two
 * queries with equal variables compare equal.
 */
data class GetMutualFriendsQuery(
		val auth0Id: String,
		val endCursor: Input<String?> = Input.absent(),
		val size: Int
) : Query<GetMutualFriendsQuery.Data, GetMutualFriendsQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new stateless mapper whose map builds the whole tree through Data's invoke
   * operator, starting at the reader's root.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Every other parse overload ends here, so the response handling for this query lives in this
   * one call.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a fresh okio Buffer so it can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and no persisted-query hash, which fits a server that has never seen
   * this operation.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * The only overload that lets the caller choose both flags; with withQueryDocument false the
   * body would carry no query text.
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
   * Data needs no wrapping, so the parsed value is returned as it is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads the query's properties when asked and copies nothing, so valueMap and marshaller always
   * reflect the instance they belong to.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // Builds a new map on each call. Example: auth0Id "a", size 20 and endCursor left absent give
    // {auth0Id=a, size=20}; an Input that is defined but holds null still adds the endCursor key,
    // with a null value.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["auth0Id"] = this@GetMutualFriendsQuery.auth0Id
      // endCursor is only sent when it was explicitly set
      if (this@GetMutualFriendsQuery.endCursor.defined) {
        this["endCursor"] = this@GetMutualFriendsQuery.endCursor.value
      }
      this["size"] = this@GetMutualFriendsQuery.size
    }

    // Must match valueMap in keys and in the presence rule for endCursor, since one feeds variable
    // lookups and the other writes the request JSON.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("auth0Id", auth0Id)
        if (endCursor.defined) {
          // endCursor.value may be null here when the Input was defined with null, so a JSON null
          // is written.
          writer.writeString("endCursor", endCursor.value)
        }
        writer.writeInt("size", size)
      }
    }
  }

  /**
   * Root of the response; user is nullable because the user field is declared optional, so a
   * missing or null user gives Data(null) and no error.
   */
  data class Data(val user: User?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null user writes a null object, since user?.marshaller() yields null.
        writer.writeObject(RESPONSE_FIELDS[0], user?.marshaller())
      }
    }

    companion object {
      /**
       * The user field takes its auth0UserId argument from the auth0Id variable; the fourth
       * argument true marks the field optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf(
          "auth0UserId" to mapOf(
          "kind" to "Variable",
          "variableName" to "auth0Id"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
          User(reader)
        }
      )
    }
  }

  /**
   * Only __typename and mutualFriends are selected on the user, so no other user data reaches this
   * class.
   */
  data class User(
      val __typename: String = "User",
      val mutualFriends: MutualFriends?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], mutualFriends?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("mutualFriends", "mutualFriends", mapOf("after" to mapOf("kind" to "Variable", "variableName" to "endCursor"), "first" to mapOf("kind" to "Variable", "variableName" to "size")), true, null)
      )

      /**
       * __typename is required, and !! throws NullPointerException if the reply leaves it out; a
       * null mutualFriends is kept as null.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        mutualFriends = reader.readObject<MutualFriends>(RESPONSE_FIELDS[1]) { reader ->
          MutualFriends(reader)
        }
      )
    }
  }

  /**
   * count may be null, but edges and pageInfo must be present, which invoke enforces with !!.
   */
  data class MutualFriends(
      val __typename: String = "UserConnection",
      val count: Int?,
      val edges: List<Edge>,
      val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], count)
        // Each edge is written as a nested object in list order, so a written reply reads back
        // into the same edge order.
        writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order. A null edges list or any null element makes !!
       * throw; an empty list gives empty edges. A missing pageInfo also throws.
       */
      operator fun invoke(reader: ResponseReader): MutualFriends = MutualFriends(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        count = reader.readInt(RESPONSE_FIELDS[1]),
        edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!.map { it!! },
        pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader ->
          PageInfo(reader)
        }!!
      )
    }
  }

  /**
   * One page entry: cursor is this edge's position marker and node the friend, both required.
   */
  data class Edge(
      val __typename: String = "UserEdge",
      val cursor: String,
      val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], cursor)
        writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * All three fields are non-null, so a missing cursor or node throws NullPointerException
       * instead of building a partial Edge.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        cursor = reader.readString(RESPONSE_FIELDS[1])!!,
        node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
          Node(reader)
        }!!
      )
    }
  }

  /**
   * A friend entry whose fields come from memberFragment rather than from its own properties.
   */
  data class Node(
      val __typename: String = "User",
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes its fields into the same writer, so they sit flat beside __typename
        // instead of in a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only index 0 is read here; Fragments then reads from the same reader, so both parts come
       * from one JSON object.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )
    }

    /**
     * Holds the parsed memberFragment; a missing fragment throws in invoke.
     */
    data class Fragments(val memberFragment: MemberFragment) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(memberFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The forFragment entry reads the whole current object into MemberFragment; a null result
         * is turned into an exception by !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment(reader)
          }!!
        )
      }
    }
  }

  /**
   * Paging state of the connection, with its fields supplied by pageInfoFragment in the same
   * flattened way as Node.
   */
  data class PageInfo(
      val __typename: String = "PageInfo",
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then lets Fragments read the same object for the paging fields.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )
    }

    /**
     * Holds the parsed pageInfoFragment, which carries endCursor and hasNextPage.
     */
    data class Fragments(val pageInfoFragment: PageInfoFragment) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(pageInfoFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Like Node's Fragments, a null fragment result throws instead of leaving pageInfo half
         * built.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
            PageInfoFragment(reader)
          }!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "db9e3861fa936254c818cc67b194d61e8b916087a84122ac7e6c8bbf6d956193"

    /**
     * Minified once when the companion is initialized. trimMargin strips the leading pipes, and
     * ${'$'} writes a literal dollar sign for GraphQL variables. The text must list every fragment
     * used along the way: memberFragment brings in imageFragment, languageFragment, jobFragment
     * and locationFragment, jobFragment needs jobTitleFragment, and locationFragment needs
     * networkFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetMutualFriends(${'$'}auth0Id: String!, ${'$'}endCursor: String, ${'$'}size: Int!) {
        |  user(auth0UserId: ${'$'}auth0Id) {
        |    __typename
        |    mutualFriends(after: ${'$'}endCursor, first: ${'$'}size) {
        |      __typename
        |      count
        |      edges {
        |        __typename
        |        cursor
        |        node {
        |          __typename
        |          ...memberFragment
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
     * Must equal the operation name declared in QUERY_DOCUMENT, GetMutualFriends.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetMutualFriends"
    }
  }
}
