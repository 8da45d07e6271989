/*
 * Builds and decodes one paged GraphQL query that lists networks and, for each network, a page of
 * its users, following the Apollo runtime's Query contract. The outer class holds the two inputs
 * and turns them into a variables map and a request body. It hands response bytes to
 * SimpleOperationResponseParser, which starts reading through responseFieldMapper. From there each
 * nested class's companion invoke reads its own fields and calls the next level down, from Data
 * through NetworkList, Edge, Node, Users and Edge1 to Node1. The PageInfo types and Fragments
 * wrappers hand off to the shared fragment readers, and every marshaller writes the same tree back
 * out with the RESPONSE_FIELDS it was read with.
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
import com.obdavex.connect.fragment.NetworkFragment
import com.obdavex.connect.fragment.PageInfoFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query inputs: amount becomes the networkList first argument and endCursor becomes its after
 * argument. Because this is a data class, two queries with equal amount and endCursor are equal.
 * The variables property is declared in the body, so it takes no part in equals, hashCode or copy.
 * To request the next page of networks, pass the endCursor selected by pageInfoFragment under
 * networkList as the new endCursor.
 */
data class GetNewPeopleInNetworksQuery(
  val amount: Int,
  val endCursor: Input<String> = Input.absent()
) : Query<GetNewPeopleInNetworksQuery.Data, GetNewPeopleInNetworksQuery.Data, Operation.Variables> {
    /**
     * The document text, operation id and operation name are shared by every instance, whatever
     * the inputs.
     */
    companion object {
        /**
         * The raw string is trimmed of its common indentation and then minified once, when the
         * companion loads. Inside a raw Kotlin string a lone $ would start a template, so each
         * variable sign is written as ${"$"} and comes out as a literal $amount or $endCursor.
         * Every fragment listed after the query is sent with it, including imageFragment, which is
         * reached only through other fragments. users(first: 10) fixes the inner page size,
         * matching the literal argument in Node's RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify("""
        query GetNewPeopleInNetworks(${"$"}amount: Int!, ${"$"}endCursor: String) {
          networkList(first: ${"$"}amount, after: ${"$"}endCursor) {
            __typename
            edges {
              __typename
              node {
                __typename
                ...networkFragment
                users(first: 10) {
                  __typename
                  edges {
                    __typename
                    node {
                      __typename
                      ...memberFragment
                    }
                  }
                  pageInfo {
                    __typename
                    ...pageInfoFragment
                  }
                }
              }
            }
            pageInfo {
              __typename
              ...pageInfoFragment
            }
          }
        }
        fragment pageInfoFragment on PageInfo {
          __typename
          endCursor
          hasNextPage
        }
        fragment networkFragment on Network {
          __typename
          id
          networkType {
            __typename
            name
          }
          usersAvatars
          description
          title
          usersCount
          image {
            __typename
            ...imageFragment
          }
          contentUpdatedAt
          insertedAt
          isSeen
          newPostsCount
        }
        fragment imageFragment on UploadImage {
          __typename
          id
          width
          height
          url
        }
        fragment memberFragment on User {
          __typename
          roles {
            __typename
            name
            networkId
            roleId
            permissions {
              __typename
              code
              create
              destroy
              edit
              view
              roleId
            }
            badge {
              __typename
              code
              name
            }
          }
          gcalId
          hasNeverLoggedIn
          auth0UserId
          telegram
          instagram
          instagramUploads {
            __typename
            igId
            permalink
            upload {
              __typename
              ...imageFragment
            }
          }
          nearMeRadius
          id
          avatar
          images {
            __typename
            id
            url
          }
          firstName
          lastName
          primaryStatus
          industries {
            __typename
            code
            name
          }
          status
          workBio
          bio
          gender
          city
          languages {
            __typename
            ...languageFragment
          }
          country
          dateOfBirth
          showAge
          showQuests
          mutualEventsCount
          mutualFriendsAvatars
          mutualFriendsCount
          primaryJob {
            __typename
            ...jobFragment
          }
          jobs {
            __typename
            ...jobFragment
          }
          location {
            __typename
            ...locationFragment
          }
          adminNetworks {
            __typename
            id
          }
        }
        fragment languageFragment on LanguageListItem {
          __typename
          code
          name
        }
        fragment jobFragment on Job {
          __typename
          company
          profession {
            __typename
            ...jobTitleFragment
          }
          id
          primary
        }
        fragment jobTitleFragment on JobListItem {
          __typename
          code
          name
        }
        fragment locationFragment on UsersLocation {
          __typename
          networks {
            __typename
            ...networkFragment
          }
          city
          isAvailable
          isConnection
          lat
          long
        }
        """.trimIndent())

        /**
         * Returned unchanged by operationId(); nothing here derives it from QUERY_DOCUMENT.
         */
        const val OPERATION_ID : String = "35c2ac517fda7cab51c01856f7db7616c4181d69dba4ae15b83ff1a464c5f451"

        /**
         * A single shared instance whose name() matches the name written after the query keyword
         * in QUERY_DOCUMENT.
         */
        val OPERATION_NAME : OperationName = object : OperationName {
            override fun name(): String = "GetNewPeopleInNetworks"
        }
    }

    override fun operationId(): String = OPERATION_ID

    @Transient
    private val variables : Operation.Variables = object : Operation.Variables() {
        // Example: amount 5 with endCursor left at Input.absent() gives {amount=5}. amount 5 with
        // an Input whose defined is true and whose value is "c1" gives {amount=5, endCursor=c1}.
        // An Input that is defined but holds null still adds the key, with a null value.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["amount"] = amount
            // endCursor is only sent when it was set
            if (endCursor.defined) {
                this["endCursor"] = endCursor.value
            }
        }

        // Writes the same two inputs, under the same defined check as valueMap(), so both forms of
        // the variables include endCursor under the same condition.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("amount", amount)
            if (endCursor.defined) {
                // endCursor.value can be null here when the Input is defined with null, and
                // writeString then receives null for that key.
                writer.writeString("endCursor", endCursor.value)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Reading starts here: the parser passes the reader for the response's data object, and
     * Data.invoke descends from there through the whole tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }


    /**
     * The other three parse overloads reduce to this one, either by wrapping a ByteString in a
     * fresh okio Buffer or by supplying ScalarTypeAdapters.DEFAULT when the caller gives no
     * adapters.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source,this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so
     * their body carries the full QUERY_DOCUMENT text. Only the three-argument overload lets a
     * caller change those flags.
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

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = autoPersistQueries,
                    withQueryDocument = withQueryDocument,
                    scalarTypeAdapters = scalarTypeAdapters
            )

    /**
     * Data is both the parsed type and the returned type, so the parsed value is handed back
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data
    /**
     * One user inside a network's users connection, reached through Edge1.node. Only __typename is
     * read directly; every other user field comes from memberFragment via Fragments. The "User"
     * default matters only when an instance is built by hand, because invoke always passes the
     * value read from the response.
     */
    data class Node1(
        val __typename: String = "User",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename, then lets Fragments write memberFragment through the same writer. The
         * fragment's fields therefore land in this same object rather than under a nested key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val res_writer = it
            res_writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(res_writer)
        }

        /**
         * Companion used to parse network response into [Node1].
         * [Mapper] returns a [ResponseFieldMapper] that parses network response into [Node1].
         */
        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Node1 {
                  // If __typename is missing or null, !! throws a NullPointerException that aborts
                  // the whole parse. The same holds for every !! in these readers.
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  // Fragments reads from this same reader, not a nested one, because the
                  // fragment's fields sit at the same level as __typename in the response object.
                  val fragments = Fragments(reader)
                  return Node1(__typename,fragments)
            }

            /**
             * Mapper() wraps invoke for callers that need a ResponseFieldMapper; the readers here
             * call invoke directly instead.
             */
            fun Mapper() : ResponseFieldMapper<Node1> = ResponseFieldMapper.invoke { Node1(it) }
        }

        /**
         * Holds the single memberFragment spread of a user node.
         */
        data class Fragments(
            val memberFragment: MemberFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                val res_writer = it
                res_writer.writeFragment(memberFragment.marshaller())
            }

            /**
             * Companion used to parse network response into [Fragments].
             * [Mapper] returns a [ResponseFieldMapper] that parses network response into [Fragments].
             */
            companion object {
                private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                      // readFragment hands the current object to MemberFragment.Companion.invoke.
                      // A null result throws at !!, so a user node whose memberFragment cannot be
                      // read fails the parse.
                      val memberFragment = reader.readFragment(
                          RESPONSE_FIELDS[0], com.obdavex.connect.fragment.MemberFragment.Companion::invoke)!!
                      return Fragments(memberFragment)
                }

                fun Mapper() : ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }
    }
    data class Edge1(
        val __typename: String = "UserEdge",
        val node: Node1
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val res_writer = it
            res_writer.writeString(RESPONSE_FIELDS[0], __typename)
            // node is written as a nested object under its own key, unlike fragments, which share
            // the parent's writer.
            res_writer.writeObject(RESPONSE_FIELDS[1], node.marshaller())
        }

        /**
         * Companion used to parse network response into [Edge1].
         * [Mapper] returns a [ResponseFieldMapper] that parses network response into [Edge1].
         */
        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Edge1 {
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  // The lambda receives a reader scoped to the node object, and a null node throws
                  // at the !! below.
                  val node = reader.readObject<Node1>(RESPONSE_FIELDS[1]) {
                        val unmapped = Node1.invoke(it)
                        unmapped
                  }!!
                  return Edge1(__typename,node)
            }

            fun Mapper() : ResponseFieldMapper<Edge1> = ResponseFieldMapper.invoke { Edge1(it) }
        }
    }
    /**
     * Page info of a network's inner users connection, as opposed to PageInfo1, which belongs to
     * networkList itself. Both carry a pageInfoFragment, which QUERY_DOCUMENT selects as endCursor
     * and hasNextPage.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val res_writer = it
            res_writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(res_writer)
        }

        /**
         * Companion used to parse network response into [PageInfo].
         * [Mapper] returns a [ResponseFieldMapper] that parses network response into [PageInfo].
         */
        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo {
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  val fragments = Fragments(reader)
                  return PageInfo(__typename,fragments)
            }

            fun Mapper() : ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { PageInfo(it) }
        }

        /**
         * Has the same shape as PageInfo1.Fragments, but each nested class keeps its own Fragments
         * type, so the two types are not interchangeable.
         */
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                val res_writer = it
                res_writer.writeFragment(pageInfoFragment.marshaller())
            }

            /**
             * Companion used to parse network response into [Fragments].
             * [Mapper] returns a [ResponseFieldMapper] that parses network response into [Fragments].
             */
            companion object {
                private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                      val pageInfoFragment = reader.readFragment(
                          RESPONSE_FIELDS[0], com.obdavex.connect.fragment.PageInfoFragment.Companion::invoke)!!
                      return Fragments(pageInfoFragment)
                }

                fun Mapper() : ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }
    }
    /**
     * The inner users connection of one network: the user edges returned for users(first: 10),
     * plus this connection's own page info. edges may be empty, and an empty list is written back
     * as an empty list.
     */
    data class Users(
        val __typename: String = "UserConnection",
        val edges: List<Edge1>,
        val pageInfo: PageInfo
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val res_writer = it
            res_writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each Edge1 is written as one list item by its own marshaller, in the order of the
            // edges list, which keeps the order in which the edges were read.
            res_writer.writeList(RESPONSE_FIELDS[1], edges) { values, listItemWriter ->
                values?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            res_writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
        }

        /**
         * Companion used to parse network response into [Users].
         * [Mapper] returns a [ResponseFieldMapper] that parses network response into [Users].
         */
        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Users {
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  // Both the list and every item are required. A null list fails at the outer !!,
                  // and a null item fails inside the item lambda before map { it!! } runs, so
                  // edges never holds nulls.
                  val edges = reader.readList<Edge1>(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject<Edge1>{
                          val unmapped = Edge1.invoke(it)
                          unmapped
                    }!!}!!.map{ it!! }
                  val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) {
                        val unmapped = PageInfo.invoke(it)
                        unmapped
                  }!!
                  return Users(__typename,edges,pageInfo)
            }

            fun Mapper() : ResponseFieldMapper<Users> = ResponseFieldMapper.invoke { Users(it) }
        }
    }
    /**
     * One network, reached through Edge.node: its __typename, its users connection and its
     * networkFragment. Reading goes __typename, users, fragments, and the marshaller writes in
     * that same order.
     */
    data class Node(
        val __typename: String = "Network",
        val users: Users,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val res_writer = it
            res_writer.writeString(RESPONSE_FIELDS[0], __typename)
            res_writer.writeObject(RESPONSE_FIELDS[1], users.marshaller())
            fragments.marshaller().marshal(res_writer)
        }

        /**
         * Companion used to parse network response into [Node].
         * [Mapper] returns a [ResponseFieldMapper] that parses network response into [Node].
         */
        companion object {
            /**
             * The users entry records first as the text 10, the fixed argument from
             * QUERY_DOCUMENT, rather than as a variable reference like the one on Data's
             * networkList field.
             */
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("users", "users", mapOf<String, Any>(
                        "first" to """
                        10
                        """.trimIndent()
                    ), false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Node {
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  // users is read as a nested object and is required, so a network whose users
                  // field is null fails the parse at !!.
                  val users = reader.readObject<Users>(RESPONSE_FIELDS[1]) {
                        val unmapped = Users.invoke(it)
                        unmapped
                  }!!
                  val fragments = Fragments(reader)
                  return Node(__typename,users,fragments)
            }

            fun Mapper() : ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { Node(it) }
        }

        /**
         * Holds the networkFragment spread. The network fields that QUERY_DOCUMENT selects in that
         * fragment are read by NetworkFragment's invoke.
         */
        data class Fragments(
            val networkFragment: NetworkFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                val res_writer = it
                res_writer.writeFragment(networkFragment.marshaller())
            }

            /**
             * Companion used to parse network response into [Fragments].
             * [Mapper] returns a [ResponseFieldMapper] that parses network response into [Fragments].
             */
            companion object {
                private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                      val networkFragment = reader.readFragment(
                          RESPONSE_FIELDS[0], com.obdavex.connect.fragment.NetworkFragment.Companion::invoke)!!
                      return Fragments(networkFragment)
                }

                fun Mapper() : ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }
    }
    data class Edge(
        val __typename: String = "NetworkEdge",
        val node: Node
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val res_writer = it
            res_writer.writeString(RESPONSE_FIELDS[0], __typename)
            res_writer.writeObject(RESPONSE_FIELDS[1], node.marshaller())
        }

        /**
         * Companion used to parse network response into [Edge].
         * [Mapper] returns a [ResponseFieldMapper] that parses network response into [Edge].
         */
        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Edge {
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  val node = reader.readObject<Node>(RESPONSE_FIELDS[1]) {
                        val unmapped = Node.invoke(it)
                        unmapped
                  }!!
                  return Edge(__typename,node)
            }

            fun Mapper() : ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { Edge(it) }
        }
    }
    /**
     * Page info of networkList itself. Its pageInfoFragment carries the endCursor to pass back as
     * this query's endCursor for the next page of networks.
     */
    data class PageInfo1(
        val __typename: String = "PageInfo",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val res_writer = it
            res_writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(res_writer)
        }

        /**
         * Companion used to parse network response into [PageInfo1].
         * [Mapper] returns a [ResponseFieldMapper] that parses network response into [PageInfo1].
         */
        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo1 {
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  val fragments = Fragments(reader)
                  return PageInfo1(__typename,fragments)
            }

            fun Mapper() : ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke { PageInfo1(it) }
        }

        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                val res_writer = it
                res_writer.writeFragment(pageInfoFragment.marshaller())
            }

            /**
             * Companion used to parse network response into [Fragments].
             * [Mapper] returns a [ResponseFieldMapper] that parses network response into [Fragments].
             */
            companion object {
                private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                      val pageInfoFragment = reader.readFragment(
                          RESPONSE_FIELDS[0], com.obdavex.connect.fragment.PageInfoFragment.Companion::invoke)!!
                      return Fragments(pageInfoFragment)
                }

                fun Mapper() : ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }
    }
    /**
     * The top connection returned for networkList(first: amount, after: endCursor), holding the
     * network edges in response order and the outer page info. Example: amount 3 asks for up to
     * three networks, each with its own Users asked for ten users, so one response can hold up to
     * thirty Edge1 entries in total.
     */
    data class NetworkList(
        val __typename: String = "NetworkConnection",
        val edges: List<Edge>,
        val pageInfo: PageInfo1
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val res_writer = it
            res_writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each Edge's marshaller in turn writes the Node, Users and Edge1 items below it.
            res_writer.writeList(RESPONSE_FIELDS[1], edges) { values, listItemWriter ->
                values?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            res_writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
        }

        /**
         * Companion used to parse network response into [NetworkList].
         * [Mapper] returns a [ResponseFieldMapper] that parses network response into [NetworkList].
         */
        companion object {
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): NetworkList {
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  // The same required-list rule as in Users applies here: a null list or a null
                  // edge fails the parse.
                  val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject<Edge>{
                          val unmapped = Edge.invoke(it)
                          unmapped
                    }!!}!!.map{ it!! }
                  val pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[2]) {
                        val unmapped = PageInfo1.invoke(it)
                        unmapped
                  }!!
                  return NetworkList(__typename,edges,pageInfo)
            }

            fun Mapper() : ResponseFieldMapper<NetworkList> = ResponseFieldMapper.invoke { NetworkList(it) }
        }
    }
    /**
     * Root of the parsed result. networkList is its only top-level field and is required, so a
     * null networkList fails in invoke rather than producing a Data with a missing field.
     */
    data class Data(
        val networkList: NetworkList
    ) : Operation.Data {
        /**
         * Writing networkList as a nested object recursively writes every level below it.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val res_writer = it
            res_writer.writeObject(RESPONSE_FIELDS[0], networkList.marshaller())
        }
        /**
         * Companion used to parse network response into [Data].
         * [Mapper] returns a [ResponseFieldMapper] that parses network response into [Data].
         */
        companion object {
            /**
             * The arguments are recorded as Variable references to amount and endCursor rather
             * than as values, so the runtime looks them up in variables(). When endCursor is
             * absent from valueMap(), the after argument has no value there to find.
             */
            private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forObject("networkList", "networkList", mapOf<String, Any>(
                        "first" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to """
                                amount
                                """.trimIndent()
                            ),
                        "after" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to """
                                endCursor
                                """.trimIndent()
                            )
                    ), false, null)
            )

            /**
             * Called through responseFieldMapper with the reader for the response's data object.
             * The descent it starts ends in the fragment readers.
             */
            operator fun invoke(reader: ResponseReader): Data {
                  val networkList = reader.readObject<NetworkList>(RESPONSE_FIELDS[0]) {
                        val unmapped = NetworkList.invoke(it)
                        unmapped
                  }!!
                  return Data(networkList)
            }

            fun Mapper() : ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
        }
    }
}
