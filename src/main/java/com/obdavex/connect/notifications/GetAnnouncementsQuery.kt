/*
 * Builds and decodes one paged GraphQL request for announcements through Apollo's operation
 * interfaces. The query instance holds the cursor and page size. It exposes them as variables for
 * the request body and supplies the fixed query text, operation name and identifier. Responses are
 * parsed from bytes by handing this operation to the library parser, which calls the response
 * field mapper to build Data. Reading then descends through Announcements, Edge, Node and
 * PageInfo, each taking its fields in the order of its RESPONSE_FIELDS array. Each model can also
 * write itself back through its marshaller, in the same order it is read.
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
import com.obdavex.connect.fragment.AnnouncementFragment
import com.obdavex.connect.fragment.PageInfoFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the request inputs. As a data class, equality and hashing cover only endCursor and size,
 * so two queries for the same page with the same size compare equal. endCursor defaults to absent,
 * which asks for the first page. size maps to the required Int variable of the query.
 */
data class GetAnnouncementsQuery(
    val endCursor: Input<String> = Input.absent(),
    val size: Int
) : Query<GetAnnouncementsQuery.Data, GetAnnouncementsQuery.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization. The object reads endCursor and size from the enclosing query
   * on each call rather than keeping its own copies, so it always reflects the constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call. Example: size 20 with no cursor yields only size to 20,
    // while cursor abc with size 20 yields endCursor to abc and size to 20.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()

      // An absent cursor is left out of the map entirely instead of being sent as null, so the
      // server receives no after argument.
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }
      result["size"] = size
      return result
    }

    // Writes the same variables as valueMap, in the same order, into the request body JSON. The
    // two must stay in step whenever a variable is added or renamed.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        if (endCursor.defined) {
          writer.writeString("endCursor", endCursor.value)
        }
        writer.writeInt("size", size)
      }
    }
  }

  /**
   * Returns the shared minified text, which the companion builds once for all instances.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with a reader positioned at the top-level data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every parse overload ends here. The library parser reads the JSON envelope and uses this
   * operation's mapper to build Data.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an in-memory buffer so the stream-based overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without explicit adapters, custom scalars use the library defaults.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next never send a persisted query hash and always send the full query
   * text. The three-argument form lets the caller choose both settings.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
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
   * Returns the identifier fixed in the companion, which does not change with the variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the result type, so it passes through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * One announcement. Apart from __typename, its fields come from the AnnouncementFragment read
   * from the same JSON object.
   */
  data class Node(
    val __typename: String = "Announcement",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment write its own fields into this same object
     * rather than into a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Index 0 is the __typename that invoke reads. The fragment fields are resolved through
       * Fragments.RESPONSE_FIELDS instead.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then passes the same reader to Fragments, so the fragment fields come
       * from this node's object. A missing or null __typename makes the non-null assertion throw.
       */
      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Node(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke {
        Node(it)
      }
    }

    /**
     * Groups the fragments this node spreads; the query spreads only announcementFragment here.
     */
    data class Fragments(
      val announcementFragment: AnnouncementFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(announcementFragment.marshaller())
      }

      companion object {
        /**
         * The single fragment entry is keyed on __typename, and readFragment uses it to build the
         * fragment from the current object.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename",
                "__typename",
                null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Builds the AnnouncementFragment from the current object. A null result throws, so
          // every node must carry the fragment's fields.
          val announcementFragment = reader.readFragment<AnnouncementFragment>(RESPONSE_FIELDS[0]) {
            AnnouncementFragment(it)
          }!!
          return Fragments(announcementFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }
  }

  /**
   * Pairs one announcement with its cursor string.
   */
  data class Edge(
    val __typename: String = "AnnouncementEdge",
    val cursor: String,
    val node: Node
  ) {
    /**
     * The indexes used here must match RESPONSE_FIELDS: 0 is __typename, 1 is cursor and 2 is
     * node.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cursor)
      writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cursor", "cursor", null, false, null),
          ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * Reads the three fields in array order. All are non-null in the query, so a null value from
       * the server throws a NullPointerException here rather than yielding a partial Edge.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cursor = reader.readString(RESPONSE_FIELDS[1])!!
        val node = reader.readObject<Node>(RESPONSE_FIELDS[2]) {
          Node(it)
        }!!
        return Edge(__typename, cursor, node)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke {
        Edge(it)
      }
    }
  }

  /**
   * Paging state for the connection, read through PageInfoFragment, whose selection in the query
   * asks for endCursor and hasNextPage.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Follows the same pattern as Node: __typename first, then the fragment, which Fragments
       * reads from the same object.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PageInfo(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke {
        PageInfo(it)
      }
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(pageInfoFragment.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename",
                "__typename",
                null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Throws if the fragment cannot be built, so a PageInfo is never created with its
          // fragment missing.
          val pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) {
            PageInfoFragment(it)
          }!!
          return Fragments(pageInfoFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }
  }

  /**
   * One page of results: the edges in server order plus the paging info used to request the next
   * page.
   */
  data class Announcements(
    val __typename: String = "AnnouncementConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes each edge as a nested object in list order. A null list writes no items.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Announcements {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads each list item as an Edge object. Both the list and each item are asserted
        // non-null, so a null entry anywhere throws instead of being dropped. An empty edges array
        // gives an empty list.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Edge> {
            Edge(it)
          }
        }!!.map { it!! }
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) {
          PageInfo(it)
        }!!
        return Announcements(__typename, edges, pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<Announcements> = ResponseFieldMapper.invoke {
        Announcements(it)
      }
    }
  }

  /**
   * The top-level result, whose only field is the announcements connection.
   */
  data class Data(
    val announcements: Announcements
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer
      ->
      writer.writeObject(RESPONSE_FIELDS[0], announcements.marshaller())
    }

    companion object {
      /**
       * Records the field's arguments as variable references: after refers to endCursor and first
       * refers to size. These names must match the variable names in QUERY_DOCUMENT and in the
       * variables map, so renaming a variable means changing all three places.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "announcements", "announcements",
              mapOf(
                  "after" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "endCursor"
                  ),
                  "first" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "size"
                  )
              ), false, null)
      )

      /**
       * A null announcements field throws, so Data always holds a complete connection.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val announcements = reader.readObject<Announcements>(RESPONSE_FIELDS[0]) {
          Announcements(it)
        }!!
        return Data(announcements)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  companion object {
    /**
     * The fixed identifier string returned by operationId.
     */
    const val OPERATION_ID: String =
        "e485d3ac25517b26d060c604ce51d265dd78fe49b34295a07ad0610abb991434"

    /**
     * trimMargin strips each line's indentation up to and including the bar, then the minifier
     * compacts the whitespace, once per class load. The ${'$'} form writes a literal dollar sign,
     * because a bare dollar in a Kotlin raw string would start a template. Every fragment declared
     * after the main query is included, so the server can resolve each spread, including nested
     * ones such as imageFragment inside memberFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetAnnouncements(${'$'}endCursor: String, ${'$'}size: Int!) {
        |  announcements(after: ${'$'}endCursor, first: ${'$'}size) {
        |    __typename
        |    edges {
        |      __typename
        |      cursor
        |      node {
        |        __typename
        |        ...announcementFragment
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
        |fragment announcementFragment on Announcement {
        |  __typename
        |  commentsCount
        |  buttonLabel
        |  announcementLink
        |  myReaction
        |  reactionsCount
        |  reactionsTypesCounts {
        |    __typename
        |    count
        |    reaction
        |  }
        |  description
        |  id
        |  image {
        |    __typename
        |    ...imageFragment
        |  }
        |  subtitle
        |  text
        |  title
        |  user {
        |    __typename
        |    ...memberFragment
        |  }
        |}
        |fragment imageFragment on UploadImage {
        |  __typename
        |  id
        |  width
        |  height
        |  url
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
     * Returns GetAnnouncements, the same name the query text declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAnnouncements"
    }
  }
}
