/*
 * Describes one paged GraphQL query that fetches the mutual events of a user and turns the JSON
 * reply into a tree of immutable Kotlin objects. A caller builds GetMutualEventsQuery from a user
 * id, a page size and an optional cursor. The Apollo runtime then calls variables(),
 * queryDocument() and composeRequestBody() to build the request, and parse() or
 * responseFieldMapper() to read the reply. Reading descends Data, UserById, MutualEvents, Edge,
 * then Node and PageInfo. Each level's invoke reads its own fields by index into its
 * RESPONSE_FIELDS array and hands the same reader down, while each marshaller() writes the same
 * tree back out to a ResponseWriter.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventFragment
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * userId is sent as the UUID4 custom scalar, and size binds to the connection's first argument.
 * endCursor binds to after and stays Input.absent() for the first page, so the variable is left
 * out of the request. As a data class, two queries built from equal values compare equal.
 */
data class GetMutualEventsQuery(
  val userId: String,
  val endCursor: Input<String> = Input.absent(),
  val size: Int
) : Query<GetMutualEventsQuery.Data, GetMutualEventsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-variables declared in QUERY_DOCUMENT. For example,
    // GetMutualEventsQuery("u1", size = 20) yields {userId=u1, size=20}, with no endCursor key at
    // all.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("userId", userId)
      // Input.absent() is not defined, so the key is omitted. Input.fromNullable(null) is defined,
      // so it would put an explicit null.
      if (endCursor.defined) {
        put("endCursor", endCursor.value)
      }
      put("size", size)
    }

    // Writes the same variables into the request JSON, in the same order as valueMap. userId goes
    // through writeCustom with CustomType.UUID4, so the adapter for that scalar in the supplied
    // ScalarTypeAdapters converts it.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("userId", CustomType.UUID4, userId)
        // Same rule as valueMap: an absent cursor writes no endCursor entry, which the query
        // allows because it declares the variable as String without a !.
        if (endCursor.defined) {
          writer.writeString("endCursor", endCursor.value)
        }
        writer.writeInt("size", size)
      }
    }
  }

  /**
   * Returns the minified text computed once in the companion, so every call shares the same
   * string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Mapper the parser applies to the reply's data object. It delegates to Data.invoke, which
   * builds the whole tree recursively.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data.invoke(reader)
    }

  /**
   * SimpleOperationResponseParser reads the full reply and calls back into responseFieldMapper for
   * the data part, using the given adapters for custom scalars such as UUID4.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an Okio Buffer so that the BufferedSource overload does the actual parsing.
   * The two overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * rather than relying on OPERATION_ID alone.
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
   * Lets the caller choose persisted-query mode and whether the query text is included. The other
   * two overloads fix these to false and true.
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
   * Returns the fixed OPERATION_ID constant, which sits beside the query text it identifies.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The query's data and result types are the same class, so the parsed data passes through
   * unchanged, null included.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  /**
   * userById is nullable, so a reply whose user field is null yields Data(userById = null) instead
   * of throwing.
   */
  data class Data(
    val userById: UserById?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], userById?.marshaller())
      }

    companion object {
      /**
       * The argument map tells the runtime to fill the field's userId argument from the userId
       * variable at request time. The true flag marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "userById", "userById", mapOf<String, Any>(
            "userId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userId"
            )
          ), true, null
        )
      )

      /**
       * readObject runs the lambda only when the JSON value is present. A null userById skips
       * UserById.invoke entirely.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val userById = readObject<UserById>(RESPONSE_FIELDS[0]) { reader ->
          UserById.invoke(reader)
        }

        Data(
          userById = userById
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need to map just this type. The
       * same pattern repeats in every nested class.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
    }
  }

  /**
   * The "User" default only serves objects built by hand. When parsing, invoke always passes the
   * __typename value read from the reply.
   */
  data class UserById(
    val __typename: String = "User",
    val mutualEvents: MutualEvents?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], mutualEvents?.marshaller())
      }

    companion object {
      /**
       * mutualEvents takes after from endCursor and first from size, which makes up the cursor
       * pagination pair. Because these are variable references, each request resolves them to that
       * query's own values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
          "mutualEvents", "mutualEvents", mapOf<String, Any>(
            "after" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "endCursor"
            ),
            "first" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "size"
            )
          ), true, null
        )
      )

      operator fun invoke(reader: ResponseReader): UserById = reader.run {
        // The !! turns a null __typename into a NullPointerException, matching the false optional
        // flag declared for that field.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val mutualEvents = readObject<MutualEvents>(RESPONSE_FIELDS[1]) { reader ->
          MutualEvents.invoke(reader)
        }

        UserById(
          __typename = __typename,
          mutualEvents = mutualEvents
        )
      }

      fun Mapper(): ResponseFieldMapper<UserById> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
    }
  }

  /**
   * edges and pageInfo are non-null. A page with no events parses as an empty edges list, not as
   * null.
   */
  data class MutualEvents(
    val __typename: String = "EventConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each Edge is written as a nested object through its own marshaller, in list order.
        writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter -> value?.forEach {
              value -> listItemWriter.writeObject(value.marshaller()) } }
        writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MutualEvents = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Both the list and every element must be present. For example, edges [e1, null] passes
        // the outer !! but throws on map { it!! }, so the whole parse fails.
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge.invoke(reader)
          }
        }!!.map { it!! }

        // pageInfo is required, so a missing object fails the parse here.
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo.invoke(reader)
        }!!

        MutualEvents(
          __typename = __typename,
          edges = edges,
          pageInfo = pageInfo
        )
      }

      fun Mapper(): ResponseFieldMapper<MutualEvents> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
    }
  }

  /**
   * cursor is the position of this edge in the connection, and it is the kind of value the query's
   * after argument accepts through endCursor.
   */
  data class Edge(
    val __typename: String = "EventEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], cursor)
        writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * Reads __typename, cursor and node in the order they appear in RESPONSE_FIELDS. All three
       * are required, so any null throws.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val cursor = readString(RESPONSE_FIELDS[1])!!
        val node = readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
          Node.invoke(reader)
        }!!

        Edge(
          __typename = __typename,
          cursor = cursor,
          node = node
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
    }
  }

  /**
   * The event's own fields are not held directly. They live in fragments.eventFragment, mirroring
   * the ...eventFragment spread in the query.
   */
  data class Node(
    val __typename: String = "Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragments marshal into the same writer, so the fragment's fields land on the same JSON
        // object as __typename instead of a nested one.
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val eventFragment: EventFragment
    ) {
      /**
       * writeFragment lets EventFragment write its fields at the current object level.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(eventFragment.marshaller())
        }

      companion object {
        /**
         * No type conditions are given, so the fragment entry applies to every node that is read.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A node without fragment data fails the parse, because eventFragment is non-null.
          val eventFragment = readFragment<EventFragment>(RESPONSE_FIELDS[0]) { reader ->
            EventFragment.invoke(reader)
          }!!

          Fragments(
            eventFragment = eventFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
            invoke(reader)
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke receives the same reader, so EventFragment reads its fields from the very
       * JSON object that held node's __typename.
       */
      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
    }
  }

  /**
   * endCursor and hasNextPage reach callers only through fragments.pageInfoFragment, as selected
   * by the pageInfoFragment definition in the query.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // As in Node, the fragment writes onto the same object as __typename.
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(pageInfoFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment is required, so a null result throws NullPointerException.
          val pageInfoFragment = readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
            PageInfoFragment.invoke(reader)
          }!!

          Fragments(
            pageInfoFragment = pageInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
            invoke(reader)
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments.invoke, which reads the
       * pageInfoFragment fields from that object.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(). It is kept as a constant beside the query text.
     */
    const val OPERATION_ID: String =
        "6698174330183a80446c8266c56416a8076aa4765b5ae7aecdfa180096e41d16"

    /**
     * trimMargin strips the leading | margins, and minify then compacts the text. The document
     * defines every fragment it spreads, directly or through other fragments: eventFragment pulls
     * in imageFragment, eventLocationFragment, memberFragment and networkFragment, and those pull
     * in the rest. GraphQL requires each such fragment to be defined exactly once in the same
     * document, which is why networkFragment and imageFragment appear only once despite several
     * uses.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetMutualEvents(${'$'}userId: UUID4!, ${'$'}endCursor: String, ${'$'}size: Int!) {
          |  userById(userId: ${'$'}userId) {
          |    __typename
          |    mutualEvents(after: ${'$'}endCursor, first: ${'$'}size) {
          |      __typename
          |      edges {
          |        __typename
          |        cursor
          |        node {
          |          __typename
          |          ...eventFragment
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
          |fragment eventFragment on Event {
          |  __typename
          |  myReview {
          |    __typename
          |    rating
          |    text
          |  }
          |  commentsCount
          |  conferenceLink
          |  insertedAt
          |  timezoneId
          |  endDate
          |  id
          |  images {
          |    __typename
          |    ...imageFragment
          |  }
          |  eventLocation {
          |    __typename
          |    ...eventLocationFragment
          |  }
          |  acceptedUsersAvatars
          |  invitedUsersCount
          |  acceptedUsersCount
          |  currentUserStatus
          |  startDate
          |  text
          |  title
          |  isNew
          |  premium {
          |    __typename
          |    link
          |  }
          |  user {
          |    __typename
          |    ...memberFragment
          |  }
          |  invitedNetworks {
          |    __typename
          |    ...networkFragment
          |  }
          |}
          |fragment imageFragment on UploadImage {
          |  __typename
          |  id
          |  width
          |  height
          |  url
          |}
          |fragment eventLocationFragment on EventLocation {
          |  __typename
          |  lat
          |  long
          |  locationName
          |  locationId
          |  locationAddress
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
          """.trimMargin()
        )

    /**
     * The name matches the operation name GetMutualEvents declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetMutualEvents"
    }
  }
}
