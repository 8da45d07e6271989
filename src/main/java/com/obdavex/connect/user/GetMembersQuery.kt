/*
 * Builds a paginated GraphQL members query and turns the JSON response into typed Kotlin objects
 * through Apollo's operation interfaces. The query carries a required page size plus optional
 * cursor, order and search inputs, and only inputs marked defined are sent as variables. On the
 * way back, the parser calls responseFieldMapper, which builds Data. Each nested class's invoke
 * then reads its own fields in RESPONSE_FIELDS index order, going down from Data to Members to
 * Edge, and on to Node and PageInfo. Fragment content is handed to the fragment classes, and each
 * marshaller writes the same fields back in the same order.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.type.MembersOrder
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the inputs for one page request: amount feeds first, endCursor feeds after, order feeds
 * order and searchQuery feeds search. Passing the previous page's end cursor as endCursor asks for
 * the next page. An input left as Input.absent() is left out of the request entirely.
 * Input.fromNullable(null) is different: it counts as defined and sends an explicit null.
 */
data class GetMembersQuery(val amount: Int, val endCursor: Input<String> = Input.absent(),
  val order: Input<MembersOrder> = Input.absent(), val searchQuery: Input<String> = Input.absent())
    : Query<GetMembersQuery.Data, GetMembersQuery.Data, Operation.Variables> {
  /**
   * Returns the same constant for every instance, whatever the variables hold.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variable map keyed by the names declared in QUERY_DOCUMENT. For example,
    // GetMembersQuery(20, endCursor = Input.fromNullable("c1")) yields {amount=20, endCursor=c1},
    // with order and searchQuery absent.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["amount"] = amount
      // A defined Input whose value is null still adds its key, mapped to null.
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }
      if (order.defined) {
        result["order"] = order.value
      }
      if (searchQuery.defined) {
        result["searchQuery"] = searchQuery.value
      }
      return result
    }

    // Writes the same variables into the request JSON under the same defined checks as valueMap;
    // the two must be kept in step when an input is added or renamed.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller {
          it.writeInt("amount", amount)
          if (endCursor.defined) {
            it.writeString("endCursor", endCursor.value)
          }
          if (order.defined) {
            // The enum goes out as its rawValue string, and the safe call turns a defined null
            // into an explicit null.
            it.writeString("order", order.value?.rawValue)
          }
          if (searchQuery.defined) {
            it.writeString("searchQuery", searchQuery.value)
          }
        }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser uses this mapper on the top-level data object; building Data starts the descent
   * through every nested invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader ->
        GetMembersQuery.Data(reader)
      }

  /**
   * Delegates the whole response to Apollo's simple parser, which applies this query's
   * responseFieldMapper with the given scalar adapters; read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an in-memory okio Buffer so the BufferedSource overload above can read
   * them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, as does the ByteString overload below.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Composes the JSON request body with the full query document included and automatic persisted
   * queries off. The no-argument overload does the same with default adapters, and the
   * three-argument one leaves both flags to the caller.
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

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

  /**
   * Data needs no wrapping, so the parsed value, null included, is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * One member in an edge. Its own field is just __typename; all user details come through
   * Fragments, read from the same object.
   */
  data class Node(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * RESPONSE_FIELDS index 0 is the only entry this class reads or writes.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are merged into this object rather than nested under a key, matching how
      // invoke reads them from the same reader.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeFragment(memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename","__typename",
            null))

        /**
         * Reads memberFragment from the current object. Because of the non-null assertion, a null
         * fragment result throws NullPointerException during parsing.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment(reader)
          }!!
          return GetMembersQuery.Node.Fragments(memberFragment)
        }

        /**
         * Lets callers parse a Fragments value through the generic ResponseFieldMapper interface;
         * it only delegates to invoke.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          GetMembersQuery.Node.Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename",
          "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then the fragment fields from the same reader position. A missing
       * or null __typename throws NullPointerException because of the assertion.
       */
      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return GetMembersQuery.Node(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { reader ->
        GetMembersQuery.Node(reader)
      }
    }
  }

  /**
   * Pairs a member node with its cursor string; passing that cursor back as endCursor resumes the
   * list after this node.
   */
  data class Edge(
    val __typename: String = "UserEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cursor)
      // The node is written as a nested object, unlike fragment content, which is merged into its
      // parent.
      writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
    }

    companion object {
      /**
       * Index order shared by marshaller and invoke: 0 is __typename, 1 is cursor, 2 is node;
       * reordering this array changes what both of them read and write.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("cursor",
          "cursor", null, false, null), ResponseField.forObject("node",
          "node", null, false, null)
      )

      /**
       * Every field here is required, so a null __typename, cursor or node throws
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cursor = reader.readString(RESPONSE_FIELDS[1])!!
        val node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
          GetMembersQuery.Node(reader)
        }!!
        return GetMembersQuery.Edge(__typename, cursor, node)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { reader ->
        GetMembersQuery.Edge(reader)
      }
    }
  }

  /**
   * Paging state for the page. The endCursor and hasNextPage selected by pageInfoFragment in
   * QUERY_DOCUMENT are reached through fragments.pageInfoFragment, not through fields of this
   * class.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    /**
     * Like Node, this writes __typename and then merges the fragment's fields into the same
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeFragment(pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename","__typename",
            null))

        /**
         * Same rule as the Node fragment: a null pageInfoFragment result throws
         * NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader
              ->
            PageInfoFragment(reader)
          }!!
          return GetMembersQuery.PageInfo.Fragments(pageInfoFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          GetMembersQuery.PageInfo.Fragments(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename",
          "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return GetMembersQuery.PageInfo(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { reader ->
        GetMembersQuery.PageInfo(reader)
      }
    }
  }

  /**
   * One page of the connection: the edges in the order the response lists them, plus the paging
   * info needed to request the next page.
   */
  data class Members(
    val __typename: String = "UserConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each edge becomes one list item object. The null check on value means a null list writes
      // no items.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("edges",
          "edges", null, false, null), ResponseField.forObject("pageInfo",
          "pageInfo", null, false, null)
      )

      /**
       * Reads the fields in index order, __typename, then edges, then pageInfo, matching the
       * marshaller above.
       */
      operator fun invoke(reader: ResponseReader): Members {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The first assertion rejects a null edges list, and map { it!! } rejects any null item.
        // An empty edges array therefore gives an empty list, while a null entry throws
        // NullPointerException.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<GetMembersQuery.Edge>() { reader ->
            GetMembersQuery.Edge(reader)
          }
        }!!.map { it!! }
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          GetMembersQuery.PageInfo(reader)
        }!!
        return GetMembersQuery.Members(__typename, edges, pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<Members> = ResponseFieldMapper.invoke { reader ->
        GetMembersQuery.Members(reader)
      }
    }
  }

  /**
   * Root of the parsed response; the query selects exactly one top-level field, members.
   */
  data class Data(
    val members: Members
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], members.marshaller())
    }

    companion object {
      /**
       * Declares the members field's arguments as references to variables: first, after, order and
       * search point to amount, endCursor, order and searchQuery. This mirrors QUERY_DOCUMENT, so
       * these variable names must match the keys written by valueMap and marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("members", "members", mapOf<String, Any>("first" to
          mapOf<String,Any>(
          "kind" to "Variable", "variableName" to "amount"), "after" to mapOf<String,
          Any>("kind" to "Variable", "variableName" to "endCursor"), "order" to
          mapOf<String,Any>("kind" to "Variable", "variableName" to "order"),
          "search" to mapOf<String,Any>("kind" to "Variable", "variableName" to
          "searchQuery")), false, null)
      )

      /**
       * A null or missing members object throws NullPointerException through the assertion, so a
       * Data instance always has a page.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val members = reader.readObject<Members>(RESPONSE_FIELDS[0]) { reader ->
          GetMembersQuery.Members(reader)
        }!!
        return GetMembersQuery.Data(members)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        GetMembersQuery.Data(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "afc880336b4be8e0ddc2477cfd1498ef5f8f10870ecac2c00160895aa7612616"

    /**
     * Minified once when the companion is initialized. The document defines every fragment it
     * spreads, directly or through other fragments; imageFragment, for example, is reached through
     * both memberFragment and networkFragment. GraphQL requires each spread fragment to be defined
     * in the same request, so a new spread needs its definition appended here.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query GetMembers(${'$'}amount: Int!, ${'$'}endCursor: String, ${'$'}order: MembersOrder, ${'$'}searchQuery: String) {\n"
        + "  members(first: ${'$'}amount, after: ${'$'}endCursor, order: ${'$'}order, search: ${'$'}searchQuery) {\n"
        + "    __typename\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      cursor\n"
        + "      node {\n"
        + "        __typename\n"
        + "        ...memberFragment\n"
        + "      }\n"
        + "    }\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ...pageInfoFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment pageInfoFragment on PageInfo {\n"
        + "  __typename\n"
        + "  endCursor\n"
        + "  hasNextPage\n"
        + "}\n"
        + "fragment memberFragment on User {\n"
        + "  __typename\n"
        + "  roles {\n"
        + "    __typename\n"
        + "    name\n"
        + "    networkId\n"
        + "    roleId\n"
        + "    permissions {\n"
        + "      __typename\n"
        + "      code\n"
        + "      create\n"
        + "      destroy\n"
        + "      edit\n"
        + "      view\n"
        + "      roleId\n"
        + "    }\n"
        + "    badge {\n"
        + "      __typename\n"
        + "      code\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "  gcalId\n"
        + "  hasNeverLoggedIn\n"
        + "  auth0UserId\n"
        + "  telegram\n"
        + "  instagram\n"
        + "  instagramUploads {\n"
        + "    __typename\n"
        + "    igId\n"
        + "    permalink\n"
        + "    upload {\n"
        + "      __typename\n"
        + "      ...imageFragment\n"
        + "    }\n"
        + "  }\n"
        + "  nearMeRadius\n"
        + "  id\n"
        + "  avatar\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "  }\n"
        + "  firstName\n"
        + "  lastName\n"
        + "  primaryStatus\n"
        + "  industries {\n"
        + "    __typename\n"
        + "    code\n"
        + "    name\n"
        + "  }\n"
        + "  status\n"
        + "  workBio\n"
        + "  bio\n"
        + "  gender\n"
        + "  city\n"
        + "  languages {\n"
        + "    __typename\n"
        + "    ...languageFragment\n"
        + "  }\n"
        + "  country\n"
        + "  dateOfBirth\n"
        + "  showAge\n"
        + "  showQuests\n"
        + "  mutualEventsCount\n"
        + "  mutualFriendsAvatars\n"
        + "  mutualFriendsCount\n"
        + "  primaryJob {\n"
        + "    __typename\n"
        + "    ...jobFragment\n"
        + "  }\n"
        + "  jobs {\n"
        + "    __typename\n"
        + "    ...jobFragment\n"
        + "  }\n"
        + "  location {\n"
        + "    __typename\n"
        + "    ...locationFragment\n"
        + "  }\n"
        + "  adminNetworks {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}\n"
        + "fragment languageFragment on LanguageListItem {\n"
        + "  __typename\n"
        + "  code\n"
        + "  name\n"
        + "}\n"
        + "fragment jobFragment on Job {\n"
        + "  __typename\n"
        + "  company\n"
        + "  profession {\n"
        + "    __typename\n"
        + "    ...jobTitleFragment\n"
        + "  }\n"
        + "  id\n"
        + "  primary\n"
        + "}\n"
        + "fragment jobTitleFragment on JobListItem {\n"
        + "  __typename\n"
        + "  code\n"
        + "  name\n"
        + "}\n"
        + "fragment locationFragment on UsersLocation {\n"
        + "  __typename\n"
        + "  networks {\n"
        + "    __typename\n"
        + "    ...networkFragment\n"
        + "  }\n"
        + "  city\n"
        + "  isAvailable\n"
        + "  isConnection\n"
        + "  lat\n"
        + "  long\n"
        + "}\n"
        + "fragment networkFragment on Network {\n"
        + "  __typename\n"
        + "  id\n"
        + "  networkType {\n"
        + "    __typename\n"
        + "    name\n"
        + "  }\n"
        + "  usersAvatars\n"
        + "  description\n"
        + "  title\n"
        + "  usersCount\n"
        + "  image {\n"
        + "    __typename\n"
        + "    ...imageFragment\n"
        + "  }\n"
        + "  contentUpdatedAt\n"
        + "  insertedAt\n"
        + "  isSeen\n"
        + "  newPostsCount\n"
        + "}\n"
        + "fragment imageFragment on UploadImage {\n"
        + "  __typename\n"
        + "  id\n"
        + "  width\n"
        + "  height\n"
        + "  url\n"
        + "}"
    )

    /**
     * The name returned by name(); it matches the operation name GetMembers declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetMembers"
    }
  }
}
