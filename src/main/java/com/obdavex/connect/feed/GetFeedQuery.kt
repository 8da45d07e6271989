/*
 * Builds the GetFeed GraphQL request for one page of the feed and turns the JSON response back
 * into typed Kotlin objects. A GetFeedQuery holds the page size and an optional cursor, and its
 * variables object puts them into the request body that OperationRequestBodyComposer writes next
 * to the minified QUERY_DOCUMENT. On the way back, parse passes the bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data.invoke. Each nested
 * class's companion invoke reads its own RESPONSE_FIELDS in index order and recurses into the next
 * level. The marshaller methods walk the same tree the other way, writing every object out through
 * a ResponseFieldMarshaller.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.FeedFragment
import com.obdavex.connect.fragment.NetworkFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * amount becomes the non-null $amount and is passed to feed as first. cursor defaults to
 * Input.absent(), which keeps $cursor out of the variables, so feed gets no after value. Equality
 * and hashCode come from these two properties, so two queries with the same amount and cursor are
 * equal.
 */
data class GetFeedQuery(
  val amount: Int, 
  val cursor: Input<String> = Input.absent()
) : Query<GetFeedQuery.Data, GetFeedQuery.Data, Operation.Variables> {
  /**
   * One network from the networkList edges. Parsing always reads __typename from the response, so
   * the default only matters when a Node is built by hand. The network's own fields live in
   * fragments.networkFragment.
   */
  data class Node(
    val __typename: kotlin.String = "Network",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment write its fields into the same writer, so
     * everything ends up in one flat object, the same shape invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the networkFragment data that sits in the same JSON object as Node's __typename, not
     * in a nested object.
     */
    data class Fragments(
      val networkFragment: NetworkFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(networkFragment.marshaller())
      }

      companion object {
        /**
         * Keyed on __typename so the reader can use the object's type name when it decides whether
         * to read the fragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` turns a missing fragment into a NullPointerException, so a successfully built
          // Node always has its NetworkFragment.
          val networkFragment = reader.readFragment<NetworkFragment>(RESPONSE_FIELDS[0]) {
              NetworkFragment(it)
          }!!

          return Fragments(
            networkFragment = networkFragment
          )
        }
      }
    }

    companion object {
      /**
       * Only entry 0 is read in invoke below; the fragment's fields are read through Fragments and
       * its own RESPONSE_FIELDS.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Node {
        // __typename is declared non-optional, and `!!` throws NullPointerException if the
        // response still lacks it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments is given the same reader, not a nested one, because the fragment's fields sit
        // beside __typename in the node object.
        val fragments = Fragments.invoke(reader)

        return Node(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * One entry of networkList.edges; it only wraps the node object.
   */
  data class Edge(
    val __typename: kotlin.String = "NetworkEdge",
    /**
     * The item at the end of the edge
     */
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // node is written as a nested object under its own key, unlike the fragments, which are
      // flattened into the parent.
      writer.writeObject(RESPONSE_FIELDS[1], node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("node", "node", null, false, null))

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readObject opens the nested "node" object and hands Node.invoke a reader scoped to it;
        // `!!` rejects a null node.
        val node = reader.readObject<Node>(RESPONSE_FIELDS[1]) {
              Node(it)
        }!!

        return Edge(
          __typename = __typename,
          node = node
        )
      }
    }
  }

  /**
   * A connection to a list of items.
   */
  data class NetworkList(
    val __typename: kotlin.String = "NetworkConnection",
    /**
     * A list of edges.
     */
    val edges: List<Edge>
  ) {
    /**
     * Writes __typename and then edges as a JSON array, one object per Edge in list order; an
     * empty list gives an empty array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The null check only guards the lambda's nullable parameter; edges itself is a non-null
      // List here.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("edges", "edges", null, false, null))

      operator fun invoke(reader: ResponseReader): NetworkList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readList calls the lambda once per array element, and each element is read as an Edge
        // object; the result may still hold null entries.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
              reader.readObject<Edge> {
                  Edge(it)
              }
        }!!

        // The map with `!!` throws on any null edge, so edges is a List<Edge> without nulls; e.g.
        // three elements read as [e1, null, e3] fail instead of yielding two edges.
        return NetworkList(
          __typename = __typename,
          edges = edges.map { data -> data!! }
        )
      }
    }
  }

  /**
   * Return count of unseen notifications
   */
  data class UnseenNotificationsCount(
    val __typename: kotlin.String = "UnseenNotifications",
    /**
     * Unseen notifications count
     */
    val count: Int
  ) {
    /**
     * Writes the same two fields invoke reads, in the same order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("count", "count", null, false, null))

      operator fun invoke(reader: ResponseReader): UnseenNotificationsCount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // count is a non-null Int, so a missing or null count throws NullPointerException instead
        // of defaulting to 0.
        val count = reader.readInt(RESPONSE_FIELDS[1])!!

        return UnseenNotificationsCount(
          __typename = __typename,
          count = count
        )
      }
    }
  }

  /**
   * A list of items.
   */
  data class Feed(
    val __typename: kotlin.String = "FeedItemConnection",
    val fragments: Fragments
  ) {
    /**
     * Same pattern as Node.marshaller: the fragment's fields are written flat beside __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the feedFragment data; in QUERY_DOCUMENT that fragment selects pinnedPostsCount, edges
     * and pageInfo.
     */
    data class Fragments(
      val feedFragment: FeedFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(feedFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Read from the same object as Feed's __typename; `!!` throws if no FeedFragment is
          // produced.
          val feedFragment = reader.readFragment<FeedFragment>(RESPONSE_FIELDS[0]) {
              FeedFragment(it)
          }!!

          return Fragments(
            feedFragment = feedFragment
          )
        }
      }
    }

    companion object {
      /**
       * As in Node, invoke only reads entry 0; the fragment uses its own field list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Feed {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        return Feed(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Root of the response. feed and networkList are required, while unseenNotificationsCount is
   * nullable because its ResponseField is declared optional.
   */
  data class Data(
    /**
     * A list of items.
     */
    val feed: Feed,
    /**
     * A connection to a list of items.
     */
    val networkList: NetworkList,
    /**
     * Return count of unseen notifications
     */
    val unseenNotificationsCount: UnseenNotificationsCount?
  ) : Operation.Data {
    /**
     * Writes the three root fields in RESPONSE_FIELDS order.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], feed.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], networkList.marshaller())
      // A null count object is passed through, so the marshaller writes an explicit null for that
      // field.
      writer.writeObject(RESPONSE_FIELDS[2], unseenNotificationsCount?.marshaller())
    }

    companion object {
      /**
       * The arguments mirror the query text: first and after are Variable references, looked up by
       * name among the variables, so "amount" and "cursor" must match the keys in valueMap.
       * includeAnnouncements and announcementFormat are literals, and networkList always asks for
       * first 12 whatever amount is.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("feed", "feed", mapOf("first" to mapOf(
        "kind" to "Variable",
        "variableName" to "amount"
      ), "after" to mapOf(
        "kind" to "Variable",
        "variableName" to "cursor"
      ), "includeAnnouncements" to "true", "announcementFormat" to "LIST"), false, null), ResponseField.forObject("networkList", "networkList", mapOf("first" to "12"), false, null), ResponseField.forObject("unseenNotificationsCount", "unseenNotificationsCount", null, true, null))

      /**
       * Reads the three root fields in index order, each through a reader scoped to that field's
       * object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val feed = reader.readObject<Feed>(RESPONSE_FIELDS[0]) {
            Feed(it)
        }!!
        // `!!` makes a missing networkList fail the whole parse, the same as a missing feed.
        val networkList = reader.readObject<NetworkList>(RESPONSE_FIELDS[1]) {
            NetworkList(it)
        }!!
        // No `!!` here, so an absent or null unseenNotificationsCount gives a Data whose field is
        // null.
        val unseenNotificationsCount = reader.readObject<UnseenNotificationsCount>(RESPONSE_FIELDS[2]) {
              UnseenNotificationsCount(it)
        }

        return Data(
          feed = feed,
          networkList = networkList,
          unseenNotificationsCount = unseenNotificationsCount
        )
      }
    }
  }

  /**
   * Returns the shared minified text, so every instance sends the same query body whatever its
   * variables.
   */
  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. amount is always present and cursor only when defined:
    // GetFeedQuery(20) gives {amount=20}, while GetFeedQuery(20, Input.fromNullable("abc")) gives
    // {amount=20, cursor=abc}.
    override fun valueMap(): kotlin.collections.Map<kotlin.String, Any?> = kotlin.collections.mutableMapOf<kotlin.String, Any?>().apply {
      this["amount"] = amount
      if (cursor.defined) {
      this["cursor"] = cursor.value
      }
    }

    // Writes the JSON variables for the request body by the same rule as valueMap; names and types
    // must match the $amount: Int! and $cursor: String declarations in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("amount", amount)
      if (cursor.defined) {
      writer.writeString("cursor", cursor.value as kotlin.String)
      }
    }
  }

  /**
   * Returns the same variables object every time.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Creates a new mapper per call; the reader it gets is placed at the response's data object,
   * which Data.invoke reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * The main parse; the three other overloads all end here. The result carries the mapped Data
   * along with any GraphQL errors in the response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a new okio Buffer so it can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters take part.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source = source,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * Same defaulting as above, for byte-string input.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString = byteString,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query document with the persisted-query flag off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Shorthand that fills in the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(scalarTypeAdapters =
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller set both flags; with withQueryDocument false, QUERY_DOCUMENT is left out of
   * the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the constant from the companion, the same for every instance whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The parsed Data is returned as it is, which is why Query's first two type parameters are both
   * Data.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Fixed value returned by operationId(); it does not depend on amount or cursor.
     */
    const val OPERATION_ID: String =
        "3a08a95a80853a4594adc22aca28f1bc192fe6f97fa05d252576b42f37054c6c"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, since a bare $amount would be a
     * Kotlin string template. trimMargin strips everything up to each line's '|', then minify
     * compacts the whitespace. GraphQL needs every spread fragment to be defined exactly once in
     * this document: networkFragment, for example, is spread by networkList, locationFragment,
     * postFragment and eventFragment but defined only once.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetFeed(${'$'}amount: Int!, ${'$'}cursor: String) {
          |  feed(first: ${'$'}amount, after: ${'$'}cursor, includeAnnouncements: true, announcementFormat: LIST) {
          |    __typename
          |    ...feedFragment
          |  }
          |  networkList(first: 12) {
          |    __typename
          |    edges {
          |      __typename
          |      node {
          |        __typename
          |        ...networkFragment
          |      }
          |    }
          |  }
          |  unseenNotificationsCount {
          |    __typename
          |    count
          |  }
          |}
          |fragment feedFragment on FeedItemConnection {
          |  __typename
          |  pinnedPostsCount
          |  edges {
          |    __typename
          |    node {
          |      __typename
          |      ... on AnnouncementList {
          |        ...announcementsOnFeedFragment
          |      }
          |      ... on Post {
          |        ...postFragment
          |      }
          |      ... on Event {
          |        ...eventFragment
          |      }
          |    }
          |  }
          |  pageInfo {
          |    __typename
          |    ...pageInfoFragment
          |  }
          |}
          |fragment pageInfoFragment on PageInfo {
          |  __typename
          |  endCursor
          |  hasNextPage
          |}
          |fragment announcementsOnFeedFragment on AnnouncementList {
          |  __typename
          |  announcements(first: 5) {
          |    __typename
          |    edges {
          |      __typename
          |      node {
          |        __typename
          |        ...announcementFragment
          |      }
          |    }
          |  }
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
          |fragment postFragment on Post {
          |  __typename
          |  id
          |  title
          |  pin {
          |    __typename
          |    expirationDate
          |  }
          |  commentsCount
          |  myReaction
          |  reactionsCount
          |  reactionsTypesCounts {
          |    __typename
          |    count
          |    reaction
          |  }
          |  text
          |  insertedAt
          |  images {
          |    __typename
          |    ...imageFragment
          |  }
          |  videos {
          |    __typename
          |    duration
          |    height
          |    id
          |    thumbUrl
          |    url
          |    width
          |  }
          |  notifyUsers
          |  mentions {
          |    __typename
          |    length
          |    offset
          |    user {
          |      __typename
          |      ...memberFragment
          |    }
          |  }
          |  link {
          |    __typename
          |    url
          |    image
          |    title
          |    description
          |  }
          |  isConnection
          |  topic {
          |    __typename
          |    ...topicFragment
          |  }
          |  network {
          |    __typename
          |    ...networkFragment
          |  }
          |  user {
          |    __typename
          |    ...memberFragment
          |  }
          |}
          |fragment topicFragment on Topic {
          |  __typename
          |  id
          |  title
          |  insertedAt
          |  postsCount
          |  lastAction {
          |    __typename
          |    avatar
          |    insertedAt
          |  }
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
          |fragment eventLocationFragment on EventLocation {
          |  __typename
          |  lat
          |  long
          |  locationName
          |  locationId
          |  locationAddress
          |}
          """.trimMargin()
        )

    /**
     * The name "GetFeed" matches the operation name in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetFeed"
    }
  }
}
