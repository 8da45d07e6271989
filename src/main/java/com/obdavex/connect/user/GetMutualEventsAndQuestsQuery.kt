/*
 * Builds a GraphQL query that, for one user id, fetches up to size quests and up to size mutual
 * events in one request, and maps the response into nested immutable data classes. The query
 * object gives the Apollo runtime the document, variables, name and id, composes request bodies,
 * and supplies a mapper that turns the response into Data. Parsing runs top-down: Data reads
 * UserById, which reads the Quests and MutualEvents connections. MutualEvents reads a list of
 * Edge, each holding a Node, while Node, PageInfo and Quests pass their own reader to a nested
 * Fragments class that delegates to shared fragment types. Each type also has a marshaller that
 * writes the same fields back using its companion's RESPONSE_FIELDS, so array indices, invoke and
 * marshal must stay aligned with the query document.
 */
package com.obdavex.connect.user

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
import com.obdavex.connect.fragment.QuestsFragment
import com.obdavex.connect.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * Equality and hashing cover only userId and size, because data class members come from
 * constructor properties and the variables object is not one. The same size is bound to first on
 * both connections, so size = 10 asks for at most 10 quests and at most 10 mutual events.
 */
data class GetMutualEventsAndQuestsQuery(val userId: String, val size: Int) : Query<GetMutualEventsAndQuestsQuery.Data, GetMutualEventsAndQuestsQuery.Data, Operation.Variables> {

    // Exposes userId and size as the $userId and $size variables of the query document.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. The keys must match the variable names declared in
        // QUERY_DOCUMENT exactly, or the server sees the variables as missing.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["userId"] = this@GetMutualEventsAndQuestsQuery.userId
            this["size"] = this@GetMutualEventsAndQuestsQuery.size
        }

        // userId is written through the adapter registered for CustomType.UUID4 in the
        // ScalarTypeAdapters used to compose the body, while size is written as a plain int.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("userId", CustomType.UUID4, this@GetMutualEventsAndQuestsQuery.userId)
            writer.writeInt("size", this@GetMutualEventsAndQuestsQuery.size)
        }
    }

    override fun queryDocument(): String {
        return GetMutualEventsAndQuestsQuery.QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return GetMutualEventsAndQuestsQuery.OPERATION_NAME
    }

    /**
     * Returns a new mapper on each call. The mapper builds Data by calling Data.invoke with a
     * reader over the response data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.Data> {
        return GetMutualEventsAndQuestsQuery.Data.Companion.Mapper()
    }

    /**
     * All four parse overloads end here. The ByteString forms wrap the bytes in an okio Buffer
     * first, and the forms without an adapters argument pass ScalarTypeAdapters.DEFAULT, so a
     * custom UUID4 adapter applies only when it is passed explicitly.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetMutualEventsAndQuestsQuery.Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetMutualEventsAndQuestsQuery.Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<GetMutualEventsAndQuestsQuery.Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<GetMutualEventsAndQuestsQuery.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Sends the full query document without auto-persisted queries, like composeRequestBody(), but
     * with the caller's adapters. Only the three-argument overload can turn on autoPersistQueries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data is already the view type of this query, so it is passed through unchanged, including a
     * null value.
     */
    override fun wrapData(data: GetMutualEventsAndQuestsQuery.Data?): GetMutualEventsAndQuestsQuery.Data? {
        return data
    }

    override fun operationId(): String {
        return GetMutualEventsAndQuestsQuery.OPERATION_ID
    }

    companion object {
        /**
         * Fixed value returned by operationId(). It is a literal and is not recomputed when
         * QUERY_DOCUMENT is edited.
         */
        const val OPERATION_ID = "af6da38a315019346824dea0608e80afdda811e33e6666ab20a19b411611e05b"
        /**
         * Minified once, when the companion is initialized. Both connections ask for the first
         * page (after: null) with the same $size. Every fragment spread used, down to
         * imageFragment and networkFragment, is defined in this same string, as GraphQL requires
         * for the document to validate.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetMutualEventsAndQuests(\$userId: UUID4!, \$size: Int!) {\n  userById(userId: \$userId) {\n    __typename\n    quests(after: null, first: \$size) {\n      __typename\n      ...questsFragment\n    }\n    mutualEvents(after: null, first: \$size) {\n      __typename\n      edges {\n        __typename\n        cursor\n        node {\n          __typename\n          ...eventFragment\n        }\n      }\n      pageInfo {\n        __typename\n        ...pageInfoFragment\n      }\n    }\n  }\n}\nfragment questsFragment on UserQuestConnection {\n  __typename\n  edges {\n    __typename\n    cursor\n    node {\n      __typename\n      ...questFragment\n    }\n  }\n  pageInfo {\n    __typename\n    ...pageInfoFragment\n  }\n}\nfragment pageInfoFragment on PageInfo {\n  __typename\n  endCursor\n  hasNextPage\n}\nfragment questFragment on UserQuest {\n  __typename\n  id\n  authors\n  isMutual\n  name\n  progress\n  url\n  coverUrl\n}\nfragment eventFragment on Event {\n  __typename\n  myReview {\n    __typename\n    rating\n    text\n  }\n  commentsCount\n  conferenceLink\n  insertedAt\n  timezoneId\n  endDate\n  id\n  images {\n    __typename\n    ...imageFragment\n  }\n  eventLocation {\n    __typename\n    ...eventLocationFragment\n  }\n  acceptedUsersAvatars\n  invitedUsersCount\n  acceptedUsersCount\n  currentUserStatus\n  startDate\n  text\n  title\n  isNew\n  premium {\n    __typename\n    link\n  }\n  user {\n    __typename\n    ...memberFragment\n  }\n  invitedNetworks {\n    __typename\n    ...networkFragment\n  }\n}\nfragment imageFragment on UploadImage {\n  __typename\n  id\n  width\n  height\n  url\n}\nfragment eventLocationFragment on EventLocation {\n  __typename\n  lat\n  long\n  locationName\n  locationId\n  locationAddress\n}\nfragment memberFragment on User {\n  __typename\n  roles {\n    __typename\n    name\n    networkId\n    roleId\n    permissions {\n      __typename\n      code\n      create\n      destroy\n      edit\n      view\n      roleId\n    }\n    badge {\n      __typename\n      code\n      name\n    }\n  }\n  gcalId\n  hasNeverLoggedIn\n  auth0UserId\n  telegram\n  instagram\n  instagramUploads {\n    __typename\n    igId\n    permalink\n    upload {\n      __typename\n      ...imageFragment\n    }\n  }\n  nearMeRadius\n  id\n  avatar\n  images {\n    __typename\n    id\n    url\n  }\n  firstName\n  lastName\n  primaryStatus\n  industries {\n    __typename\n    code\n    name\n  }\n  status\n  workBio\n  bio\n  gender\n  city\n  languages {\n    __typename\n    ...languageFragment\n  }\n  country\n  dateOfBirth\n  showAge\n  showQuests\n  mutualEventsCount\n  mutualFriendsAvatars\n  mutualFriendsCount\n  primaryJob {\n    __typename\n    ...jobFragment\n  }\n  jobs {\n    __typename\n    ...jobFragment\n  }\n  location {\n    __typename\n    ...locationFragment\n  }\n  adminNetworks {\n    __typename\n    id\n  }\n}\nfragment languageFragment on LanguageListItem {\n  __typename\n  code\n  name\n}\nfragment jobFragment on Job {\n  __typename\n  company\n  profession {\n    __typename\n    ...jobTitleFragment\n  }\n  id\n  primary\n}\nfragment jobTitleFragment on JobListItem {\n  __typename\n  code\n  name\n}\nfragment locationFragment on UsersLocation {\n  __typename\n  networks {\n    __typename\n    ...networkFragment\n  }\n  city\n  isAvailable\n  isConnection\n  lat\n  long\n}\nfragment networkFragment on Network {\n  __typename\n  id\n  networkType {\n    __typename\n    name\n  }\n  usersAvatars\n  description\n  title\n  usersCount\n  image {\n    __typename\n    ...imageFragment\n  }\n  contentUpdatedAt\n  insertedAt\n  isSeen\n  newPostsCount\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetMutualEventsAndQuests"
            }
        }
    }

    /**
     * Root of the response. userById is null whenever the response field is null.
     */
    data class Data(val userById: UserById?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Passes null to writeObject when there is no user, which mirrors the nullable
                    // read in invoke.
                    writer.writeObject(GetMutualEventsAndQuestsQuery.Data.Companion.RESPONSE_FIELDS[0], userById?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The arguments map records that userId is taken from the userId variable, so the
             * field is resolved against the query's actual variable values. The true argument
             * marks the field as optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("userById", "userById", mapOf("userId" to mapOf("kind" to "Variable", "variableName" to "userId")), true, null))

            /**
             * Reads the single root field. When the field is not null, a nested reader is handed
             * to UserById.invoke.
             */
            operator fun invoke(reader: ResponseReader): GetMutualEventsAndQuestsQuery.Data {
                return GetMutualEventsAndQuestsQuery.Data(userById = reader.readObject<UserById>(GetMutualEventsAndQuestsQuery.Data.Companion.RESPONSE_FIELDS[0], UserById.Companion::invoke))
            }

            fun Mapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.Data> {
                return ResponseFieldMapper.invoke { reader -> GetMutualEventsAndQuestsQuery.Data.Companion.invoke(reader) }
            }
        }
    }

    /**
     * The __typename default applies only when the constructor is called directly. invoke always
     * passes the value read from the response.
     */
    data class UserById(val __typename: String = "User", val quests: Quests?, val mutualEvents: MutualEvents?) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(GetMutualEventsAndQuestsQuery.UserById.Companion.RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(GetMutualEventsAndQuestsQuery.UserById.Companion.RESPONSE_FIELDS[1], quests?.marshaller())
                    writer.writeObject(GetMutualEventsAndQuestsQuery.UserById.Companion.RESPONSE_FIELDS[2], mutualEvents?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Indices 0, 1 and 2 are shared by invoke and marshal, so reordering this array
             * without updating both moves values to the wrong fields. Both connection fields bind
             * first to the size variable, matching the document.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("quests", "quests", mapOf("after" to "null", "first" to mapOf("kind" to "Variable", "variableName" to "size")), true, null),
                ResponseField.forObject("mutualEvents", "mutualEvents", mapOf("after" to "null", "first" to mapOf("kind" to "Variable", "variableName" to "size")), true, null))

            operator fun invoke(reader: ResponseReader): GetMutualEventsAndQuestsQuery.UserById {
                // Fields are read in RESPONSE_FIELDS order. __typename must be present, or the !!
                // throws NullPointerException, while a null quests or mutualEvents is kept as
                // null. For example, a response with quests: null and a filled mutualEvents yields
                // UserById(quests = null, mutualEvents = MutualEvents(...)).
                return GetMutualEventsAndQuestsQuery.UserById(__typename = reader.readString(GetMutualEventsAndQuestsQuery.UserById.Companion.RESPONSE_FIELDS[0])!!,
                    quests = reader.readObject<Quests>(GetMutualEventsAndQuestsQuery.UserById.Companion.RESPONSE_FIELDS[1], Quests.Companion::invoke),
                    mutualEvents = reader.readObject<MutualEvents>(GetMutualEventsAndQuestsQuery.UserById.Companion.RESPONSE_FIELDS[2], MutualEvents.Companion::invoke)
                )
            }

            fun Mapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.UserById> {
                return ResponseFieldMapper.invoke { reader -> GetMutualEventsAndQuestsQuery.UserById.Companion.invoke(reader) }
            }
        }
    }

    /**
     * Unlike Quests, this connection is parsed field by field rather than through a fragment. Both
     * edges and pageInfo are required.
     */
    data class MutualEvents(val __typename: String = "EventConnection", val edges: List<Edge>, val pageInfo: PageInfo) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(GetMutualEventsAndQuestsQuery.MutualEvents.Companion.RESPONSE_FIELDS[0], __typename)
                    // Writes each edge through its own marshaller into the list writer, keeping
                    // the original order. An empty edges list writes an empty list.
                    writer.writeList(GetMutualEventsAndQuestsQuery.MutualEvents.Companion.RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                        value?.forEach { edge -> listItemWriter.writeObject(edge.marshaller()) }
                    }
                    writer.writeObject(GetMutualEventsAndQuestsQuery.MutualEvents.Companion.RESPONSE_FIELDS[2], pageInfo.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null))

            operator fun invoke(reader: ResponseReader): GetMutualEventsAndQuestsQuery.MutualEvents {
                // The outer !! throws if the edges list itself is null, and map { it!! } throws on
                // any null entry. A list such as [edge, null] therefore fails the whole parse
                // instead of being filtered. An empty list is accepted as an empty list. pageInfo
                // is required through its own !!.
                return GetMutualEventsAndQuestsQuery.MutualEvents(__typename = reader.readString(GetMutualEventsAndQuestsQuery.MutualEvents.Companion.RESPONSE_FIELDS[0])!!,
                    edges = reader.readList<GetMutualEventsAndQuestsQuery.Edge>(GetMutualEventsAndQuestsQuery.MutualEvents.Companion.RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<GetMutualEventsAndQuestsQuery.Edge>(GetMutualEventsAndQuestsQuery.Edge.Companion::invoke)
                    }!!.map { it!! },
                    pageInfo = reader.readObject<PageInfo>(GetMutualEventsAndQuestsQuery.MutualEvents.Companion.RESPONSE_FIELDS[2], GetMutualEventsAndQuestsQuery.PageInfo.Companion::invoke)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.MutualEvents> {
                return ResponseFieldMapper.invoke { reader -> GetMutualEventsAndQuestsQuery.MutualEvents.Companion.invoke(reader) }
            }
        }
    }

    /**
     * One entry of the mutualEvents connection. cursor is read as a required string and written
     * back unchanged.
     */
    data class Edge(val __typename: String = "EventEdge", val cursor: String, val node: Node) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(GetMutualEventsAndQuestsQuery.Edge.Companion.RESPONSE_FIELDS[0], __typename)
                    writer.writeString(GetMutualEventsAndQuestsQuery.Edge.Companion.RESPONSE_FIELDS[1], cursor)
                    writer.writeObject(GetMutualEventsAndQuestsQuery.Edge.Companion.RESPONSE_FIELDS[2], node.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cursor", "cursor", null, false, null),
                ResponseField.forObject("node", "node", null, false, null))

            operator fun invoke(reader: ResponseReader): GetMutualEventsAndQuestsQuery.Edge {
                // All three fields are required. A null __typename, cursor or node throws
                // NullPointerException through the !! on its read.
                return GetMutualEventsAndQuestsQuery.Edge(
                    __typename = reader.readString(GetMutualEventsAndQuestsQuery.Edge.Companion.RESPONSE_FIELDS[0])!!,
                    cursor = reader.readString(GetMutualEventsAndQuestsQuery.Edge.Companion.RESPONSE_FIELDS[1])!!,
                    node = reader.readObject<Node>(GetMutualEventsAndQuestsQuery.Edge.Companion.RESPONSE_FIELDS[2], Node.Companion::invoke)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.Edge> {
                return ResponseFieldMapper.invoke { reader -> GetMutualEventsAndQuestsQuery.Edge.Companion.invoke(reader) }
            }
        }
    }

    /**
     * Node holds only __typename itself. All event fields live in fragments.eventFragment, which
     * is read from the same JSON object as the node.
     */
    data class Node(val __typename: String = "Event", val fragments: GetMutualEventsAndQuestsQuery.Node.Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(GetMutualEventsAndQuestsQuery.Node.Companion.RESPONSE_FIELDS[0], __typename)
                    // Writes the fragment's fields into the same writer as __typename, so the
                    // marshalled node is one flat object, mirroring how invoke reads both from one
                    // reader.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: ResponseReader): GetMutualEventsAndQuestsQuery.Node {
                return GetMutualEventsAndQuestsQuery.Node(
                    __typename = reader.readString(GetMutualEventsAndQuestsQuery.Node.Companion.RESPONSE_FIELDS[0])!!,
                    fragments = GetMutualEventsAndQuestsQuery.Node.Fragments.Companion.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.Node> {
                return ResponseFieldMapper.invoke { reader -> GetMutualEventsAndQuestsQuery.Node.Companion.invoke(reader) }
            }
        }

        data class Fragments(val eventFragment: EventFragment) {

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(eventFragment.marshaller())
                    }
                }
            }

            companion object {
                /**
                 * The forFragment entry keyed on __typename is where the reader hands over to
                 * EventFragment.invoke. Its conditions argument is null.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): GetMutualEventsAndQuestsQuery.Node.Fragments {
                    return GetMutualEventsAndQuestsQuery.Node.Fragments(
                        eventFragment = reader.readFragment<EventFragment>(GetMutualEventsAndQuestsQuery.Node.Fragments.Companion.RESPONSE_FIELDS[0], EventFragment.Companion::invoke)!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.Node.Fragments> {
                    return ResponseFieldMapper.invoke { reader -> GetMutualEventsAndQuestsQuery.Node.Fragments.Companion.invoke(reader) }
                }
            }
        }
    }

    /**
     * Same shape as Node: __typename plus a PageInfoFragment read from the same object. In the
     * document, that fragment selects endCursor and hasNextPage.
     */
    data class PageInfo(val __typename: String = "PageInfo", val fragments: Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(GetMutualEventsAndQuestsQuery.PageInfo.Companion.RESPONSE_FIELDS[0], __typename)
                    // Writes the fragment's fields flat into this writer after __typename,
                    // matching the single-reader read in invoke.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: ResponseReader): GetMutualEventsAndQuestsQuery.PageInfo {
                return GetMutualEventsAndQuestsQuery.PageInfo(
                    __typename = reader.readString(GetMutualEventsAndQuestsQuery.PageInfo.Companion.RESPONSE_FIELDS[0])!!,
                    fragments = GetMutualEventsAndQuestsQuery.PageInfo.Fragments.Companion.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.PageInfo> {
                return ResponseFieldMapper.invoke { reader -> GetMutualEventsAndQuestsQuery.PageInfo.Companion.invoke(reader) }
            }
        }

        data class Fragments(val pageInfoFragment: PageInfoFragment) {

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(pageInfoFragment.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): GetMutualEventsAndQuestsQuery.PageInfo.Fragments {
                    return GetMutualEventsAndQuestsQuery.PageInfo.Fragments(
                        pageInfoFragment = reader.readFragment<PageInfoFragment>(GetMutualEventsAndQuestsQuery.PageInfo.Fragments.Companion.RESPONSE_FIELDS[0], PageInfoFragment.Companion::invoke)!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.PageInfo.Fragments> {
                    return ResponseFieldMapper.invoke { reader -> GetMutualEventsAndQuestsQuery.PageInfo.Fragments.Companion.invoke(reader) }
                }
            }
        }
    }

    /**
     * The quests connection is read entirely through QuestsFragment, which in the document selects
     * its edges and pageInfo. This class therefore holds only __typename and that fragment.
     */
    data class Quests(val __typename: String = "UserQuestConnection", val fragments: GetMutualEventsAndQuestsQuery.Quests.Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(GetMutualEventsAndQuestsQuery.Quests.Companion.RESPONSE_FIELDS[0], __typename)
                    // Writes __typename and then the fragment's fields into one writer, matching
                    // the flat shape that invoke reads.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: ResponseReader): GetMutualEventsAndQuestsQuery.Quests {
                // __typename is required. The fragment is then read from this same reader, not
                // from a nested object.
                return GetMutualEventsAndQuestsQuery.Quests(__typename = reader.readString(GetMutualEventsAndQuestsQuery.Quests.Companion.RESPONSE_FIELDS[0])!!,
                    fragments = GetMutualEventsAndQuestsQuery.Quests.Fragments.Companion.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.Quests> {
                return ResponseFieldMapper.invoke { reader -> GetMutualEventsAndQuestsQuery.Quests.Companion.invoke(reader) }
            }
        }

        data class Fragments(val questsFragment: QuestsFragment) {

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(questsFragment.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): GetMutualEventsAndQuestsQuery.Quests.Fragments {
                    return GetMutualEventsAndQuestsQuery.Quests.Fragments(
                        questsFragment = reader.readFragment<QuestsFragment>(GetMutualEventsAndQuestsQuery.Quests.Fragments.Companion.RESPONSE_FIELDS[0], QuestsFragment.Companion::invoke)!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<GetMutualEventsAndQuestsQuery.Quests.Fragments> {
                    return ResponseFieldMapper.invoke { reader -> GetMutualEventsAndQuestsQuery.Quests.Fragments.Companion.invoke(reader) }
                }
            }
        }
    }
}
