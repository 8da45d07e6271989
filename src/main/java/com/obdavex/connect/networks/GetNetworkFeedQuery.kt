/*
 * Builds the GraphQL request for one page of a network's feed and turns the JSON reply into typed
 * Kotlin objects using the Apollo runtime. A caller creates GetNetworkFeedQuery with a network id
 * and, for later pages, a cursor. composeRequestBody hands the query itself to Apollo's request
 * body composer, which can use the variables, query document and operation ID defined here. parse
 * feeds the reply through responseFieldMapper, so reading descends Data, Network, Feed, Fragments
 * and then FeedFragment, each companion's invoke pulling its fields from a ResponseReader, while
 * each marshaller walks the same chain to write objects back out. The field arrays in each
 * companion must agree with the query document text, because both describe the same selections.
 */
package com.obdavex.connect.networks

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both constructor values feed the variables object below. endCursor defaults to absent, which
 * leaves the after argument out of the request, while passing a cursor asks for the items after
 * it. As a data class, equality and hashCode come from these two values only.
 */
data class GetNetworkFeedQuery(
  val networkId: String,
  val endCursor: Input<String> = Input.absent()
) : Query<GetNetworkFeedQuery.Data, GetNetworkFeedQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips the anonymous Variables object. It holds no
     * state of its own and reads networkId and endCursor from this query each time it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["networkId"] = networkId
            // An absent Input adds no key, so the variables have no endCursor entry. A defined
            // Input whose value is null still puts the key in, with null as its value.
            if (endCursor.defined) {
                result["endCursor"] = endCursor.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("networkId", networkId)
                // Same rule as valueMap: only a defined cursor is written, which keeps the map and
                // the marshalled variables in step.
                if (endCursor.defined) {
                    writer.writeString("endCursor", endCursor.value)
                }
            }
        }
    }

    /**
     * operationId, queryDocument and name all return companion constants, so every instance shares
     * them whatever its variables are.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The data type and the wrapped type are the same here, so parsed data passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The reply's root object is read through Data.invoke. parse reaches this mapper by passing
     * the query itself to the response parser.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
    }

    /**
     * Every other parse overload ends here. ByteString input is first written into an okio Buffer,
     * and calls that supply no adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

    /**
     * Both short overloads always ask for the full query document and turn automatic persisted
     * queries off. They differ only in whether the caller supplies the scalar adapters.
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
     * Passes the caller's flags straight to the composer, instead of the fixed false and true used
     * by the overloads above.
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

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Root of the reply. network is nullable, which matches the optional flag true on its response
     * field, so a reply whose network is null yields Data(network = null) rather than a failure.
     */
    data class Data(
        val network: Network?
    ) : Operation.Data {
        /**
         * A null network gives a null marshaller, so the network field is written as a null
         * object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], network?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map mirrors network(id: $networkId) in the document: it names the
             * networkId variable rather than a fixed value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("network", "network", mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "networkId"
                        )
                ), true, null)
            )

            /**
             * The lambda receives a reader for the network object, and Network.invoke reads that
             * object's own fields from it.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val network = reader.readObject<Network>(RESPONSE_FIELDS[0]) {
                    reader ->
                    Network(reader)
                }
                return Data(
                network = network
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for code that needs a mapper object rather
             * than the operator function. The other Mapper functions below do the same for their
             * types.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                reader -> invoke(reader) }
        }
    }

    /**
     * The __typename default only applies when a Network is built by hand. invoke always passes
     * the value read from the reply.
     */
    data class Network(
        val __typename: String = "Network",
        val feed: Feed
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], feed.marshaller())
            }
        }

        companion object {
            /**
             * first is given as the string 10 and after names the endCursor variable, matching
             * feed(first: 10, after: $endCursor) in the document. Changing the page size means
             * changing both places.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("feed", "feed",
                    mapOf(
                        "first"
                            to "10",
                        "after"
                            to mapOf(
                            "kind" to "Variable",
                            "variableName" to "endCursor"
                        )
                    ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Network {
                // Both Network fields are non-null. The !! here and on feed below throw a
                // NullPointerException when the reply lacks either one, so such a reply fails
                // parsing instead of yielding a partial Network.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val feed = reader.readObject<Feed>(RESPONSE_FIELDS[1]) {
                    reader ->
                    Feed(reader)
                }!!
                return Network(
                __typename = __typename,
                feed = feed
                )
            }

            fun Mapper(): ResponseFieldMapper<Network>
                    = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * Apart from __typename, Feed declares no fields of its own. The connection's contents, such
     * as pinnedPostsCount, edges and pageInfo, are selected by feedFragment and reached through
     * fragments.
     */
    data class Feed(
        val __typename: String = "FeedItemConnection",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields go to the same writer as __typename, so they land on the feed
                // object itself, the same way ...feedFragment spreads them in the query.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the fragments spread on feed; feedFragment is the only one.
         */
        data class Fragments(
            val feedFragment: FeedFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(feedFragment.marshaller())
                }
            }

            companion object {
                /**
                 * No type conditions are passed, which matches a fragment declared on
                 * FeedItemConnection, the feed's own type.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename",
                        "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The lambda's reader reads from the same feed object. The !! turns a null
                    // fragment result into a NullPointerException.
                    val feedFragment = reader.readFragment<FeedFragment>(RESPONSE_FIELDS[0]) {
                        reader ->
                        FeedFragment(reader)
                    }!!
                    return Fragments(
                    feedFragment = feedFragment
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Feed {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments is read from this same reader rather than a nested one, because the
                // fragment's fields sit directly on the feed object beside __typename.
                val fragments = Fragments(reader)
                return Feed(
                __typename = __typename,
                fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Feed> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    companion object {
        /**
         * Fixed value returned by operationId(). It is shared by all instances and does not depend
         * on the variables.
         */
        const val OPERATION_ID: String =
                "374b9e8a91f249e659b375e621ddd9139ed0a84f5cd1eec3dbafaa75abd97d4f"

        /**
         * Built once, when the companion is initialised. trimMargin removes everything up to and
         * including each leading |. The ${'$'} form puts a literal $ into the raw string, because
         * a bare $networkId would be read as a Kotlin template: for example, the first line
         * becomes query GetNetworkFeed($networkId: String!, $endCursor: String) {. The minifier
         * then compacts the text. The selected pageInfo fields endCursor and hasNextPage are what
         * a caller needs to request the next 10 items, by passing that cursor back as endCursor.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
      |query GetNetworkFeed(${'$'}networkId: String!, ${'$'}endCursor: String) {
      |  network(id: ${'$'}networkId) {
      |    __typename
      |    feed(first: 10, after: ${'$'}endCursor) {
      |      __typename
      |      ...feedFragment
      |    }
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
         * An anonymous OperationName whose name matches the operation name declared in the query
         * document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetNetworkFeed"
        }
    }
}
