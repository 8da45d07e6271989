/*
 * Builds and runs one GraphQL query for a page of members with Telegram, newest first, optionally
 * after a cursor and limited to given network ids. The query object hands the Apollo runtime its
 * variables, document text, name and id, composes request bodies, and parses responses. Parsing
 * starts at Data, descends into Members, then into each Edge's Node and into PageInfo, whose
 * fragment payloads are read from the same reader as their own __typename. Each nested type pairs
 * a companion invoke, which reads fields in RESPONSE_FIELDS order, with a marshaller that writes
 * them back in that order. All state lives in constructor values, and nothing here mutates it.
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
 * first is always sent, while nextCursor and networkIds are sent only when their Input is defined.
 * The absent defaults therefore leave them out of the request, but a defined Input holding null is
 * still sent as an explicit null.
 */
data class GetTelegramMembersListQuery(
  val first: Int,
  val nextCursor: Input<String> = Input.absent(),
  val networkIds: Input<List<String>> = Input.absent()
) : Query<GetTelegramMembersListQuery.Data, GetTelegramMembersListQuery.Data, Operation.Variables> {

  /**
   * Marked transient so serializing the query skips this anonymous object, which reads first,
   * nextCursor and networkIds from the enclosing instance each time it is asked.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: first = 20, nextCursor absent and networkIds defined as ["a"] yields {first=20,
    // networkIds=[a]}, with no nextCursor key at all.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["first"] = first
      if (nextCursor.defined) {
        result["nextCursor"] = nextCursor.value
      }
      if (networkIds.defined) {
        result["networkIds"] = networkIds.value
      }
      return result
    }

    // Writes the same keys under the same definedness checks as valueMap, so both views of the
    // variables agree.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeInt("first", first)
          if (nextCursor.defined) {
            writer.writeString("nextCursor", nextCursor.value)
          }
          if (networkIds.defined) {
             // Each id goes through writeCustom as CustomType.UUID4, so the scalar adapters decide
             // its encoding, matching the [UUID4!] type declared in the document. A defined Input
             // holding null makes let yield null, so writeList gets null instead of a list writer.
             writer.writeList("networkIds", networkIds.value?.let { list ->
              InputFieldWriter.ListWriter { listItemWriter ->
                list.forEach { value ->
                  listItemWriter.writeCustom(CustomType.UUID4, value)
                }
              }
            })
          }
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The runtime calls this to build the root Data from a reader positioned at the response's data
   * object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
  }

  /**
   * The other three parse overloads all end here; the parser drives responseFieldMapper to build
   * Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so they can go through the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document and turns off automatic persisted queries, like the no-argument
   * overload.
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
   * Only this overload lets the caller choose autoPersistQueries and withQueryDocument; the other
   * two fix them at false and true.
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
   * Returns the fixed OPERATION_ID, which is stored as a string and is not derived from
   * QUERY_DOCUMENT in this code.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Response data and the result type are the same Data class, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * One member entry in the connection. cursor marks this edge's position and can be passed back
   * as nextCursor, which the document binds to the after argument.
   */
  data class Edge(
    val __typename: String = "UserEdge",
    val cursor: String,
    val node: Node
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order; node delegates to its own marshaller so the member
     * fragment nests under node.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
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
       * All three fields are non-null in the schema, so each read is forced with !!, and a null in
       * the response throws NullPointerException instead of producing a partial Edge.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cursor = reader.readString(RESPONSE_FIELDS[1])!!
        val node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
          Node(reader)
        }!!
        Edge(
          __typename = __typename,
          cursor = cursor,
          node = node
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { responseReader ->
          Edge.invoke(responseReader)
      }
    }
  }

  /**
   * Root of the response, holding only the members connection.
   */
  data class Data(
    val members: Members
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeObject(RESPONSE_FIELDS[0], members.marshaller())
      }
    }

    companion object {
      /**
       * This argument map mirrors the document's arguments. Entries of kind Variable name keys of
       * valueMap, and after maps to nextCursor rather than to a variable called after.
       * withTelegram and order are literals, so changing them here without changing QUERY_DOCUMENT
       * would put the two out of step.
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
            "order" to "NEWEST"
        ), false, null)
      )

      /**
       * A null members object throws, since the field is declared non-null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val members = reader.readObject<Members>(RESPONSE_FIELDS[0]) { reader ->
          Members(reader)
        }!!
        Data(
          members = members
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data.invoke(responseReader)
      }
    }
  }

  /**
   * Carries only __typename plus the PageInfoFragment, which holds the actual paging data such as
   * endCursor and hasNextPage.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer, so its fields land beside __typename rather
        // than in a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeFragment(pageInfoFragment.marshaller())
            }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment result is forced non-null, so a reader that produces no PageInfoFragment
         * throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            PageInfoFragment.invoke(reader)
          }!!
          Fragments(
            pageInfoFragment = pageInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments are read from the same reader rather than through readObject, because fragment
        // fields sit at the same JSON level as __typename.
        val fragments = PageInfo.Fragments.invoke(reader)
        PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { responseReader ->
          PageInfo.invoke(responseReader)
      }
    }
  }

  /**
   * count is the only nullable field. edges is non-null, and so is each element in it.
   */
  data class Members(
    val __typename: String = "UserConnection",
    val count: Int?,
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null count is written as null rather than being skipped.
        writer.writeInt(RESPONSE_FIELDS[1], count)
        writer.writeList(RESPONSE_FIELDS[2], edges) { list, listItemWriter ->
          list?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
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

      operator fun invoke(reader: ResponseReader): Members = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val count = reader.readInt(RESPONSE_FIELDS[1])
        // A null edges list, or a null element inside it, throws. An empty list produces an empty
        // edges value.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!.map { it!! }
        // pageInfo is required, and a missing one throws, just as a missing edges list does.
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader ->
          PageInfo(reader)
        }!!
        Members(
          __typename = __typename,
          count = count,
          edges = edges,
          pageInfo = pageInfo
        )
      }

      fun Mapper(): ResponseFieldMapper<Members> = ResponseFieldMapper { responseReader ->
          Members.invoke(responseReader)
      }
    }
  }

  /**
   * A member entry, shaped like PageInfo but carrying MemberFragment, which reads the member's
   * roles, profile, jobs, location and related fields.
   */
  data class Node(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields are written flat beside __typename, matching how they were read.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeFragment(memberFragment.marshaller())
            }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Forced non-null, so a node that yields no MemberFragment fails the whole parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val memberFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment.invoke(reader)
          }!!
          Fragments(
            memberFragment = memberFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then hands the same reader to Fragments so the fragment fields are
       * read at this level.
       */
      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Node.Fragments.invoke(reader)
        Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { responseReader ->
          Node.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). This string is stored as is and is not recomputed when
     * QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "c4903ba702a7ec72d0e37b4ff8e75b49173f0919872de1b4c57128672d5fb026"

    /**
     * Minified once, when the companion is initialized. ${'$'} emits a literal dollar sign,
     * because a bare $ would begin a Kotlin string template, and trimMargin strips the leading
     * pipe margins. Every fragment reached through a spread is defined here as well, since a
     * GraphQL document must define the fragments it spreads. memberFragment pulls in
     * imageFragment, languageFragment, jobFragment and locationFragment. jobFragment then needs
     * jobTitleFragment, and locationFragment needs networkFragment, which reuses imageFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetTelegramMembersList(${'$'}first: Int!, ${'$'}nextCursor: String, ${'$'}networkIds: [UUID4!]) {
      |  members(first: ${'$'}first, after: ${'$'}nextCursor, withTelegram: true, networkIds: ${'$'}networkIds, order: NEWEST) {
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
     * The returned name matches the operation name in QUERY_DOCUMENT, GetTelegramMembersList.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetTelegramMembersList"
    }
  }
}
