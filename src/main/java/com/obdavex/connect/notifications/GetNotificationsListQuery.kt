/*
 * Describes one paged GraphQL query for the notification list and the unseen-notification count,
 * and converts between its JSON response and typed Kotlin objects. A caller builds the query with
 * a page size and an optional cursor; the Apollo runtime then gets the query text and variables
 * from it and sends them. On the way back, parse hands the response to responseFieldMapper, which
 * descends from Data through Notifications, Edge, Node and PageInfo. Each nested type has a reader
 * (invoke) that reads its fields by position in its own RESPONSE_FIELDS array, and a marshaller
 * that writes them back in the same order.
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
import com.obdavex.connect.fragment.NotificationFragment
import com.obdavex.connect.fragment.PageInfoFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only amount and endCursor take part in the data-class equals, hashCode and copy, so two queries
 * with the same page size and cursor compare equal. To fetch the first page, leave endCursor
 * absent. For later pages, pass the endCursor from the previous response's PageInfo.
 */
data class GetNotificationsListQuery(
    val amount: Int,
    val endCursor: Input<String> = Input.absent(),
) : Query<GetNotificationsListQuery.Data, GetNotificationsListQuery.Data, Operation.Variables> {

    /**
     * Built once per query instance, but reads amount and endCursor each time it is called, so it
     * always reflects the constructor values. The Transient annotation keeps it out of Java
     * serialization of the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            result["amount"] = amount
            // An absent Input leaves the key out entirely, so the server sees no after argument
            // and returns the first page. A defined Input writes its value, even when that value
            // is null.
            if (endCursor.defined) {
                result["endCursor"] = endCursor.value
            }
            return result
        }

        // Must write the same variables under the same names as valueMap. The names amount and
        // endCursor must also match the variable names in QUERY_DOCUMENT and in the argument map
        // of Data.RESPONSE_FIELDS.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeInt("amount", amount)
                if (endCursor.defined) {
                    writer.writeString("endCursor", endCursor.value)
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME
    /**
     * This is the entry point for turning a response into Data. The reader it receives is
     * positioned at the response's data object, and Data.invoke reads from there down.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.invoke(
                responseReader,
            )
        }
    }

    /**
     * The other three parse overloads all end up here. SimpleOperationResponseParser is given this
     * query so that it can call responseFieldMapper and wrapData on the parsed data.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Response<Data> = SimpleOperationResponseParser.parse(
        source,
        this,
        scalarTypeAdapters,
    )

    /**
     * Copies the bytes into an okio Buffer, which is itself a BufferedSource, so the same parser
     * handles both kinds of input.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(
        source,
        ScalarTypeAdapters.DEFAULT,
    )

    override fun parse(byteString: ByteString): Response<Data> = parse(
        byteString,
        ScalarTypeAdapters.DEFAULT,
    )

    /**
     * Both defaults send the full query text and do not use the persisted-query flow. The request
     * body therefore contains QUERY_DOCUMENT plus the variables from variables().
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters,
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT,
        )

    /**
     * Lets a caller choose persisted queries. For example, with autoPersistQueries true and
     * withQueryDocument false, the body can carry OPERATION_ID in place of the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters,
    )

    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the data unchanged, because this query uses Data both as the raw parsed type and as
     * the type handed to callers.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * A single notification in the list. Its own fields hold only __typename; everything else
     * comes from NotificationFragment, which is read from the same JSON object.
     */
    data class Node(
        val __typename: String = "Notification",
        val fragments: Fragments,
    ) {
        /**
         * The fragment's fields are written into the same object as __typename, not into a nested
         * object. This matches how invoke reads them from one reader.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            this.fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val notificationFragment: NotificationFragment,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this.notificationFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null),
                )

                /**
                 * Reads NotificationFragment from the current object. The double-bang operator
                 * throws a NullPointerException if the reader returns null for the fragment.
                 */
                fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        notificationFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            NotificationFragment.invoke(
                                reader,
                            )
                        }!!,
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { responseReader ->
                        invoke(
                            responseReader,
                        )
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
            )

            /**
             * Reads __typename first and then the fragment, both from the same reader. A missing
             * or null __typename throws a NullPointerException instead of producing a Node.
             */
            fun invoke(reader: ResponseReader): Node {
                return Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(
                        reader = reader,
                    ),
                )
            }

            fun Mapper(): ResponseFieldMapper<Node> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader,
                    )
                }
            }
        }
    }

    /**
     * One entry of the connection. The cursor marks this notification's position in the list, and
     * node is required to be non-null.
     */
    data class Edge(
        val __typename: String = "NotificationEdge",
        val cursor: String,
        val node: Node,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.cursor)
            writer.writeObject(RESPONSE_FIELDS[2], this.node.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cursor", "cursor", null, false, null),
                ResponseField.forObject("node", "node", null, false, null),
            )

            /**
             * The indices 0, 1 and 2 refer to RESPONSE_FIELDS entries __typename, cursor and node,
             * so reordering that array changes which field each argument receives. Any of the
             * three being null throws a NullPointerException.
             */
            fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    cursor = reader.readString(RESPONSE_FIELDS[1])!!,
                    node = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                        Node.invoke(
                            reader,
                        )
                    }!!,
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader,
                    )
                }
            }
        }
    }

    /**
     * Paging state for the list. Its PageInfoFragment holds endCursor and hasNextPage, and the
     * caller passes that endCursor back into a new query to fetch the next page.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            this.fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val pageInfoFragment: PageInfoFragment,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this.pageInfoFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null),
                )

                /**
                 * Works like Node.Fragments.invoke: it reads PageInfoFragment from the PageInfo
                 * object itself and throws if the fragment comes back null.
                 */
                fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            PageInfoFragment.invoke(
                                reader,
                            )
                        }!!,
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { responseReader ->
                        invoke(
                            responseReader,
                        )
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
            )

            fun invoke(reader: ResponseReader): PageInfo {
                return PageInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(
                        reader = reader,
                    ),
                )
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader,
                    )
                }
            }
        }
    }

    /**
     * The connection object returned by the notifications field. It holds the ordered edges of the
     * current page and the page info used to request the next page.
     */
    data class Notifications(
        val __typename: String = "NotificationConnection",
        val edges: List<Edge>,
        val pageInfo: PageInfo,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // Each edge is written as its own object through its marshaller, so the list keeps the
            // order of edges.
            writer.writeList(RESPONSE_FIELDS[1], this.edges) { items, listItemWriter ->
                items?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[2], this.pageInfo.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
            )

            /**
             * Both the list and every element in it are required. For example, an edges array of
             * [edge, null] makes map with the double-bang throw a NullPointerException, and so
             * does a missing edges field. An empty array gives an empty list.
             */
            fun invoke(reader: ResponseReader): Notifications {
                return Notifications(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Edge> { reader ->
                            Edge.invoke(
                                reader,
                            )
                        }
                    }!!.map { it!! },
                    pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                        PageInfo.invoke(
                            reader,
                        )
                    }!!,
                )
            }

            fun Mapper(): ResponseFieldMapper<Notifications> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader,
                    )
                }
            }
        }
    }

    /**
     * Holds the count of unseen notifications, read as a required Int. A null count throws, even
     * though the enclosing object is allowed to be null.
     */
    data class UnseenNotificationsCount(
        val __typename: String = "UnseenNotifications",
        val count: Int,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.count)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("count", "count", null, false, null),
            )

            /**
             * Index 1 is the count field, so a JSON count of 5 becomes count = 5.
             */
            fun invoke(reader: ResponseReader): UnseenNotificationsCount {
                return UnseenNotificationsCount(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    count = reader.readInt(RESPONSE_FIELDS[1])!!,
                )
            }

            fun Mapper(): ResponseFieldMapper<UnseenNotificationsCount> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader,
                    )
                }
            }
        }
    }

    /**
     * The root of the response. notifications is required, while unseenNotificationsCount may be
     * null, matching the true optional flag on its ResponseField.
     */
    data class Data(
        val notifications: Notifications,
        val unseenNotificationsCount: UnseenNotificationsCount?,
    ) : Operation.Data {
        /**
         * When the count is null, a null marshaller is passed to writeObject.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this.notifications.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], this.unseenNotificationsCount?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the notifications arguments first and after to the variables
             * named amount and endCursor, and fixes includeAnnouncements to the literal "true".
             * Renaming a variable in valueMap without changing it here would break that binding.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "notifications",
                    "notifications",
                    mapOf<String, Any>(
                        "first" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "amount",
                        ),
                        "after" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "endCursor",
                        ),
                        "includeAnnouncements" to "true",
                    ),
                    false,
                    null,
                ),
                ResponseField.forObject(
                    "unseenNotificationsCount",
                    "unseenNotificationsCount",
                    null,
                    true,
                    null,
                ),
            )

            /**
             * A null notifications object throws a NullPointerException. A null
             * unseenNotificationsCount is passed through as null, because no double-bang follows
             * that readObject.
             */
            fun invoke(reader: ResponseReader): Data {
                return Data(
                    notifications = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        Notifications.invoke(
                            reader,
                        )
                    }!!,
                    unseenNotificationsCount = reader.readObject(
                        RESPONSE_FIELDS[1],
                    ) { reader ->
                        UnseenNotificationsCount.invoke(
                            reader,
                        )
                    },
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    invoke(
                        responseReader,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The name returned here equals the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetNotificationsList"
        }

        /**
         * Used as the operation identifier in requests built by composeRequestBody with
         * autoPersistQueries set to true.
         */
        const val OPERATION_ID: String =
            "b5212ad384902cdf4dbdfc657edf5f644b9361559d90ad562b2659584cd0acd3"

        /**
         * Minified once, when the companion object is initialized. Both fragments are appended
         * after the query so that the spreads resolve in one document. The selected fields must
         * match what the invoke readers expect: adding or removing a field here without changing
         * RESPONSE_FIELDS, or the fragment classes, leaves the two out of step.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query GetNotificationsList(${'$'}amount: Int!, ${'$'}endCursor: String) {
          |  notifications(first: ${'$'}amount, after: ${'$'}endCursor, includeAnnouncements: true) {
          |    __typename
          |    edges {
          |      __typename
          |      cursor
          |      node {
          |        __typename
          |        ...notificationFragment
          |      }
          |    }
          |    pageInfo {
          |      __typename
          |      ...pageInfoFragment
          |    }
          |  }
          |  unseenNotificationsCount {
          |    __typename
          |    count
          |  }
          |}
          |fragment pageInfoFragment on PageInfo {
          |  __typename
          |  endCursor
          |  hasNextPage
          |}
          |fragment notificationFragment on Notification {
          |  __typename
          |  id
          |  commentId
          |  text
          |  isRead
          |  timestamp
          |  entityId
          |  entityType
          |  author {
          |    __typename
          |    avatar
          |    auth0UserId
          |    id
          |  }
          |}
          """.trimMargin(),
        )
    }
}
