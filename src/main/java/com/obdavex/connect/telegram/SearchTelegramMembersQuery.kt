/*
 * Builds and decodes an Apollo GraphQL query that pages through users, with withTelegram fixed to
 * true and order fixed to NEWEST, optionally narrowed by network ids and search text. A caller
 * supplies the page size and optional Input values; the variables object turns the defined ones
 * into a map and a JSON writer, and composeRequestBody sends them with QUERY_DOCUMENT. On the way
 * back, parse hands the JSON to Data.Mapper, which reads members, then each Edge with its Node,
 * then PageInfo, leaving the user and paging fields to MemberFragment and PageInfoFragment. Each
 * nested type reads and writes through its own RESPONSE_FIELDS array, so its invoke and marshaller
 * must use matching indexes.
 */
package com.obdavex.connect.telegram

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only first is required; each other argument defaults to Input.absent(), which leaves that
 * variable out of the request entirely, while a defined Input holding null sends an explicit null.
 * As a data class, equality covers only these four constructor values.
 */
data class SearchTelegramMembersQuery(
  val first: Int,
  val nextCursor: Input<String> = Input.absent(),
  val networkIds: Input<List<String>> = Input.absent(),
  val search: Input<String> = Input.absent()
) : Query<SearchTelegramMembersQuery.Data, SearchTelegramMembersQuery.Data, Operation.Variables> {
  /**
   * Returns the same literal as OPERATION_ID, but the two are separate strings, so a change to one
   * is not carried to the other.
   */
  override fun operationId(): String = "f07fce03557a928f3d647a27307f8f2c22f2b504609d56ac499aee6cac2b6344"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed and the wrapped type, so the parsed value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The anonymous object reads first, nextCursor, networkIds and search from this query each time
   * it is asked, so valueMap and marshaller always reflect the constructor values. Being outside
   * the constructor, it plays no part in equals or hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys here are the names that the Variable entries in Data.RESPONSE_FIELDS look up, so
    // renaming a key without renaming the matching variableName breaks argument resolution.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // first is always present because the query declares it as Int!.
      this["first"] = first
      // The defined check is what separates "not sent" from "sent as null". For example,
      // Input.absent() adds no key, while a defined Input with a null value stores nextCursor ->
      // null.
      if (nextCursor.defined) {
        this["nextCursor"] = nextCursor.value
      }
      if (networkIds.defined) {
        this["networkIds"] = networkIds.value
      }
      if (search.defined) {
        this["search"] = search.value
      }
    }

    // Mirrors valueMap, but writes JSON through the writer, so the two must name and skip the same
    // variables.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("first", first)
      if (nextCursor.defined) {
        writer.writeString("nextCursor", nextCursor.value)
      }
      if (networkIds.defined) {
        // When the list is null, let yields null and writeList gets null; otherwise each id is
        // written with the UUID4 custom scalar adapter, so the scalarTypeAdapters in use need an
        // adapter for that type.
        writer.writeList("networkIds", networkIds.value?.let { __value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            __value.forEach { __item ->
              listItemWriter.writeCustom(CustomType.UUID4, __item)
            }
          }
      })
      }
      if (search.defined) {
        writer.writeString("search", search.value)
      }
    }
  }

  /**
   * SimpleOperationResponseParser reads the JSON body and builds Data with this query's
   * responseFieldMapper, along with any errors in the response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the work.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = this.parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Automatic persisted queries are off and the full document is included, so each request carries
   * the whole QUERY_DOCUMENT text.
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
   * Lets the caller choose whether the request uses a persisted-query hash and whether the
   * document text goes along with it.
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

  data class Data(
    val members: Members
  ) : Operation.Data {
    // Writes members back under the same field used for reading, nesting the Members marshaller
    // inside it.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], members.marshaller())
    }

    companion object {
      /**
       * The argument map copies the members(...) call in QUERY_DOCUMENT: the Variable entries
       * resolve against valueMap, so with nextCursor = "abc" the after argument resolves to "abc",
       * while withTelegram and order are literals. The trailing false marks members as
       * non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("members", "members", mapOf<String, Any>(
        "first" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "first"
        ),
        "after" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "nextCursor"
        ),
        "withTelegram" to "true",
        "networkIds" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "networkIds"
        ),
        "search" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "search"
        ),
        "order" to "NEWEST"
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! makes a null or missing members field throw instead of yielding a Data.
        val members = reader.readObject<Members>(RESPONSE_FIELDS[0]) { reader ->
          Members(reader)
        }!!
        return Data(
        members = members
        )
      }

      /**
       * Returned by responseFieldMapper() and used by parse to turn the top-level response object
       * into Data.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Members(
    val __typename: String = "UserConnection",
    val count: Int?,
    val edges: List<Edge>,
    /**
     * Information to aid in pagination.
     */
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      // Each edge is written as a nested object with its own marshaller; the callback's list
      // parameter is nullable, hence the safe call.
      writer.writeList(RESPONSE_FIELDS[2], edges) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
    }

    companion object {
      /**
       * Only count is declared optional, matching the one nullable property; the others are
       * required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Members {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // count may be null, and no !! is applied.
        val count = reader.readInt(RESPONSE_FIELDS[1])
        // Both the list and each element pass through !!, so a null edges list or any null entry
        // throws during parsing.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!.map { it!! }
        // pageInfo is required, so a null value throws here.
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader ->
          PageInfo(reader)
        }!!
        return Members(
        __typename = __typename,
        count = count,
        edges = edges,
        pageInfo = pageInfo
        )
      }

      fun Mapper(): ResponseFieldMapper<Members> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Edge(
    val __typename: String = "UserEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // cursor is the per-edge pagination position and is non-null.
      writer.writeString(RESPONSE_FIELDS[1], cursor)
      writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        // Each read uses the same index as the marshaller write, keeping the field order
        // __typename, cursor, node.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cursor = reader.readString(RESPONSE_FIELDS[1])!!
        val node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
          Node(reader)
        }!!
        return Edge(
        __typename = __typename,
        cursor = cursor,
        node = node
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Node(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so the user fields appear on the node object
      // itself, not under a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(memberFragment.marshaller())
      }

      companion object {
        /**
         * The fragment entry uses __typename as its key, so the fragment fields are read from the
         * same object as the node's own fields.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null result from readFragment fails at the !!.
          val memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment(reader)
          }!!
          return Fragments(
          memberFragment = memberFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      /**
       * invoke and marshaller read only index 0 of this array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on without readObject, so MemberFragment sees the node's
        // fields directly.
        val fragments = Fragments(reader)
        return Node(
        __typename = __typename,
        fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Information to aid in pagination.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets PageInfoFragment add its fields to the same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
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

        operator fun invoke(reader: ResponseReader): Fragments {
          // pageInfoFragment is required; a null result from readFragment throws at the !!.
          val pageInfoFragment =
              reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
            PageInfoFragment(reader)
          }!!
          return Fragments(
          pageInfoFragment = pageInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // As in Node, the fragment is read from the same object rather than a nested one.
        val fragments = Fragments(reader)
        return PageInfo(
        __typename = __typename,
        fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Same value that operationId() returns.
     */
    const val OPERATION_ID: String =
        "f07fce03557a928f3d647a27307f8f2c22f2b504609d56ac499aee6cac2b6344"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin strips the leading bar
     * margins, and minify compacts the text once when the companion is initialized. Every fragment
     * the query spreads, directly or through other fragments, is defined here once, imageFragment
     * included even though two fragments use it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query SearchTelegramMembers(${'$'}first: Int!, ${'$'}nextCursor: String, ${'$'}networkIds: [UUID4!], ${'$'}search: String) {
          |  members(first: ${'$'}first, after: ${'$'}nextCursor, withTelegram: true, networkIds: ${'$'}networkIds, search: ${'$'}search, order: NEWEST) {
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

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SearchTelegramMembers"
    }
  }
}
