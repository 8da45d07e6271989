/*
 * Defines a GraphQL query for the Apollo runtime that fetches one event by its ID, together with
 * its first two comments. The query object holds the single eventId and exposes it as variables in
 * two forms: a plain map, and a marshaller that writes the value as the UUID4 custom scalar.
 * Building the request body and parsing the response are both handed to Apollo helpers. On
 * parsing, the root reader builds Data, Data reads the nullable event, Event reads its typename,
 * its Comments object and its fragment, and Comments reads its own typename and fragment. Each
 * type's marshaller walks the same path back into a writer, and the companion object supplies the
 * operation ID, the minified document and the operation name.
 */
package com.obdavex.connect.events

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
import com.obdavex.connect.fragment.EventComments
import com.obdavex.connect.fragment.EventFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * eventId is the only constructor property, so the generated equals, hashCode and copy depend on
 * it alone.
 */
data class GetEventDetailsQuery(
    val eventId: String
) : Query<GetEventDetailsQuery.Data, GetEventDetailsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Each call returns a new map holding only the "eventId" key, with the raw string
        // unconverted.
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("eventId", eventId)
            }
        }

        // writeCustom with CustomType.UUID4 lets the scalar type adapters given to
        // composeRequestBody decide how the string is serialised. The key must match the $eventId
        // variable declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("eventId", CustomType.UUID4, eventId)
            }
        }
    }

    /**
     * Returns the same captured object on every call, so variables reflect the eventId fixed at
     * construction.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The parser uses this mapper to turn the root response reader into Data through Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper { responseReader -> GetEventDetailsQuery.Data(responseReader) }

    /**
     * SimpleOperationResponseParser reads the response body from the source and builds Data
     * through this operation's responseFieldMapper, using the given adapters for custom scalars.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are written into a new okio Buffer, which is itself a BufferedSource, and parsing
     * continues in the overload above.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument overload, with ScalarTypeAdapters.DEFAULT as the adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Includes the full query text in the body and does not set the auto-persisted-query option.
     * Only the adapters are chosen by the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same body as the overload above, except that the UUID4 variable is written through
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Both flags are passed straight through to the composer. For example, autoPersistQueries=true
     * with withQueryDocument=false leaves the document text out of the body.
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
     * The query's data and wrapped types are both Data, so the data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response. event is nullable because its field is declared optional, so a null
     * event in the response becomes event = null rather than an error.
     */
    data class Data(
        val event: Event?
    ) : Operation.Data {
        /**
         * When event is null, writeObject receives a null marshaller for the "event" field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], event?.marshaller())
            }

        companion object {
            /**
             * The "event" field's id argument is stored as a variable reference to eventId rather
             * than as a value, so it is resolved against this operation's variables. The true
             * marks the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("event", "event",
                    mapOf(
                      "id" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "eventId"
                      )
                    ), true, null)
            )

            /**
             * readObject yields null when the event is absent; there is no !! here, unlike in
             * Event and Comments.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val event = readObject<Event>(RESPONSE_FIELDS[0]) { reader -> Event(reader)
                }
                Data(
                    event = event
                )
            }

            /**
             * Builds a standalone mapper for Data, separate from the one returned by
             * responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }
        }
    }

    /**
     * The default __typename only applies when an Event is built by hand; invoke always passes the
     * value it read. comments and fragments are non-null.
     */
    data class Event(
        val __typename: String = "Event",
        val comments: Comments,
        val fragments: Fragments
    ) {
        /**
         * Writes the typename, then the comments object, then the fragment's fields directly into
         * the event's own writer, not as a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], comments.marshaller())
                fragments.marshaller().marshal(writer)
            }

        companion object {
            /**
             * Index 0 is the event's typename. Index 1 is comments, whose argument first = "2"
             * mirrors comments(first: 2) in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("comments", "comments", mapOf(
                      "first" to "2"
                    ), false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The reads go in field order. The !! on the typename and on comments throws
             * NullPointerException if the response carries null for either, since both are
             * declared non-optional.
             */
            operator fun invoke(reader: ResponseReader): Event = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val comments = readObject<Comments>(RESPONSE_FIELDS[1]) { reader -> Comments(reader)
                }!!
                // Fragments is read from this same reader, because eventFragment's fields sit in
                // the same response object as the event's own fields.
                val fragments = Fragments(this)
                Event(
                    __typename = __typename,
                    comments = comments,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { responseReader -> Event(responseReader) }
        }

        /**
         * Groups the eventFragment view of the event object.
         */
        data class Fragments(
            val eventFragment: EventFragment
        ) {
            /**
             * writeFragment merges eventFragment's fields into the enclosing event object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                    writer.writeFragment(eventFragment.marshaller())
                }

            companion object {
                /**
                 * A fragment entry keyed on __typename and given no type conditions (null).
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! turns a null fragment result into a NullPointerException, so an Event
                 * cannot be built without its EventFragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val eventFragment = reader.readFragment<EventFragment>(RESPONSE_FIELDS[0]) {
                        reader ->
                            EventFragment(reader)
                    }!!
                    Fragments(
                        eventFragment = eventFragment
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
                    Fragments(responseReader)
                }
            }
        }
    }

    /**
     * Wraps the comment connection. Its fields come from the eventComments fragment, which per
     * QUERY_DOCUMENT holds edges and pageInfo. The default typename only applies to instances
     * built by hand.
     */
    data class Comments(
        val __typename: String = "EventCommentConnection",
        val fragments: Fragments
    ) {
        /**
         * Writes the typename, then merges the fragment's fields into the same object, in the same
         * order as Event.marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }

        companion object {
            /**
             * invoke reads only index 0, the connection's typename.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The !! throws NullPointerException if the typename is null. The fragment is then
             * read from the same reader, since its fields share the connection object.
             */
            operator fun invoke(reader: ResponseReader): Comments = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(this)
                Comments(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Comments> = ResponseFieldMapper { responseReader -> Comments(responseReader) }
        }

        /**
         * Holds the EventComments fragment view of the comment connection.
         */
        data class Fragments(
            val eventComments: EventComments
        ) {
            /**
             * Merges the EventComments fields into the connection object that Comments.marshaller
             * is writing.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                    writer.writeFragment(eventComments.marshaller())
                }

            companion object {
                /**
                 * A single fragment entry keyed on __typename, with no type conditions.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! makes a null EventComments fragment throw NullPointerException instead of
                 * producing a Comments without data.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val eventComments = readFragment<EventComments>(RESPONSE_FIELDS[0]) { reader -> EventComments(reader)
                    }!!
                    Fragments(
                        eventComments = eventComments
                    )
                }

                /**
                 * Builds a standalone mapper that reads a Fragments directly from a reader.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
                    Fragments(responseReader)
                }
            }
        }
    }

    /**
     * Constants shared by every instance and returned by operationId, queryDocument and name.
     */
    companion object {
        /**
         * A literal returned by operationId(). Nothing in this file derives it from
         * QUERY_DOCUMENT, so editing the document text leaves it unchanged.
         */
        const val OPERATION_ID: String =
                "54593c421ed1e8f4336b4dd5622cb634d233dba77a7eaf995a5dfd95f7a49f38"

        /**
         * trimMargin strips everything up to each '|', and minify then compacts the text once,
         * when the companion object is initialised. ${'$'} yields a literal $, since a raw string
         * does not support the \$ escape. Every fragment used, directly or through other
         * fragments, is defined in this one string, so a new spread needs its definition added
         * here. Both comments(first: 2) and replies(first: 2) appear in the text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetEventDetails(${'$'}eventId: UUID4!) {
          |  event(id: ${'$'}eventId) {
          |    __typename
          |    comments(first: 2) {
          |      __typename
          |      ...eventComments
          |    }
          |    ...eventFragment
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
          |fragment eventComments on EventCommentConnection {
          |  __typename
          |  edges {
          |    __typename
          |    cursor
          |    node {
          |      __typename
          |      ...eventComment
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
          |fragment eventComment on EventComment {
          |  __typename
          |  id
          |  insertedAt
          |  text
          |  myReaction
          |  reactionsCount
          |  reactionsTypesCounts {
          |    __typename
          |    count
          |    reaction
          |  }
          |  user {
          |    __typename
          |    ...memberFragment
          |  }
          |  mentions {
          |    __typename
          |    ...mentionsFragment
          |  }
          |  replies(first: 2) {
          |    __typename
          |    edges {
          |      __typename
          |      node {
          |        __typename
          |        ...eventCommentReplyFragment
          |      }
          |    }
          |    pageInfo {
          |      __typename
          |      ...pageInfoFragment
          |    }
          |  }
          |}
          |fragment mentionsFragment on Mention {
          |  __typename
          |  length
          |  offset
          |  user {
          |    __typename
          |    ...memberFragment
          |  }
          |}
          |fragment eventCommentReplyFragment on EventCommentReply {
          |  __typename
          |  id
          |  myReaction
          |  reactionsCount
          |  reactionsTypesCounts {
          |    __typename
          |    count
          |    reaction
          |  }
          |  insertedAt
          |  text
          |  parentId
          |  user {
          |    __typename
          |    ...memberFragment
          |  }
          |  mentions {
          |    __typename
          |    ...mentionsFragment
          |  }
          |}
          """.trimMargin()
        )

        /**
         * name() returns this constant, and "GetEventDetails" matches the name after "query" in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetEventDetails"
        }
    }
}
