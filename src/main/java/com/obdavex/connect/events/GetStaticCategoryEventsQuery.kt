/*
 * Defines a paged GraphQL query for the events in one static category, built on the Apollo
 * runtime, that turns its constructor arguments into request variables and maps the JSON reply
 * into typed objects. The query class holds the arguments and exposes variables, the query text
 * and the response mapper. The request body is composed from those pieces and carries the full
 * query text. Parsing goes through SimpleOperationResponseParser, which calls responseFieldMapper.
 * The nested readers run from Data to EventsBySpecialCategory to Fragments, and the event fields
 * themselves are read by EventItemsFragment.
 */
package com.obdavex.connect.events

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventItemsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Immutable query value: equal arguments give equal queries. The "after" cursor defaults to
 * Input.absent(), so a first-page query needs only the category code and the page size.
 */
@Suppress("NAME_SHADOWING")
data class GetStaticCategoryEventsQuery(
    val staticCategoryCode: String,
    val first: Int,
    val after: Input<String> = Input.absent()
) : Query<GetStaticCategoryEventsQuery.Data, GetStaticCategoryEventsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Example: GetStaticCategoryEventsQuery("x", 20) gives {staticCategoryCode="x", first=20}
        // with no "after" key. An Input that is defined but holds null gives an "after" key mapped
        // to null.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["staticCategoryCode"] = this@GetStaticCategoryEventsQuery.staticCategoryCode
            this["first"] = this@GetStaticCategoryEventsQuery.first
            // "after" is only sent when it was explicitly given
            if (this@GetStaticCategoryEventsQuery.after.defined) {
                this["after"] = this@GetStaticCategoryEventsQuery.after.value
            }
        }

        // Writes the same keys under the same rule as valueMap. The two must stay in step with
        // each other and with the $-variables declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("staticCategoryCode", this@GetStaticCategoryEventsQuery.staticCategoryCode)
                writer.writeInt("first", this@GetStaticCategoryEventsQuery.first)
                if (this@GetStaticCategoryEventsQuery.after.defined) {
                    writer.writeString("after", this@GetStaticCategoryEventsQuery.after.value)
                }
            }
        }
    }

    /**
     * operationId, queryDocument and name return the companion constants, so every instance shares
     * one document and one name.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the one Variables object built with this instance, not a fresh copy per call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Entry point for response mapping: the parser hands over a reader positioned on the top-level
     * "data" object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    /**
     * Identity, because the raw data type and the wrapped type are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Every parse overload ends here. The ByteString variant first copies the bytes into an okio
     * Buffer, and the variants without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the body with the full query text and without automatic persisted-query handling.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose persisted-query behaviour and whether the query text is included, unlike
     * the fixed choice above.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Connection object returned for the category. It keeps the __typename string next to the
     * fragment view of the same JSON object.
     */
    data class EventsBySpecialCategory(
        val __typename: String = "EventConnection",
        val fragments: Fragments
    ) {
        // The __typename field and the fragment fields are written into the same JSON object,
        // mirroring how invoke reads them.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Only index 0 is read or written here.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and then the fragment from the same reader. A missing or null
             * __typename makes the !! throw NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): EventsBySpecialCategory = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])

                EventsBySpecialCategory(
                    __typename = __typename!!,
                    fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<EventsBySpecialCategory> = ResponseFieldMapper { responseReader ->
                EventsBySpecialCategory(responseReader)
            }
        }

        // Wrapper for the named fragments spread on the connection, here only eventItemsFragment.
        data class Fragments(
            val eventItemsFragment: EventItemsFragment
        ) {
            /**
             * writeFragment adds the fragment's fields to the enclosing object instead of nesting
             * them under a new key.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeFragment(eventItemsFragment.marshaller()) }

            companion object {
                /**
                 * The fragment field is keyed by "__typename" because a fragment has no JSON key
                 * of its own. Its fields live on the parent object.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * A null fragment result, for example when the object's type does not match, makes
                 * the !! throw.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val eventItemsFragment = readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) { reader -> EventItemsFragment(reader) }

                    Fragments(eventItemsFragment = eventItemsFragment!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
                    Fragments(responseReader)
                }
            }
        }
    }

    /**
     * Root of the response: the single eventsBySpecialCategory field.
     */
    data class Data(
        val eventsBySpecialCategory: EventsBySpecialCategory
    ) : Operation.Data {
        /**
         * Writes the connection back under the "eventsBySpecialCategory" key using the nested
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], eventsBySpecialCategory.marshaller())
        }

        companion object {
            /**
             * Each argument points at an operation variable by name. The field argument "code" is
             * bound to the variable staticCategoryCode, while "first" and "after" use variables of
             * the same name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("eventsBySpecialCategory", "eventsBySpecialCategory", mapOf<String, Any>(
                    "code" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "staticCategoryCode"
                    ),
                    "first" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "first"
                    ),
                    "after" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "after"
                    )
                ), false, null)
            )

            /**
             * A null or missing eventsBySpecialCategory makes the !! throw, so Data never holds a
             * null connection.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val eventsBySpecialCategory = readObject<EventsBySpecialCategory>(RESPONSE_FIELDS[0]) { reader -> EventsBySpecialCategory(reader) }

                Data(eventsBySpecialCategory = eventsBySpecialCategory!!)
            }

            /**
             * Stand-alone mapper with the same result as responseFieldMapper in the enclosing
             * query.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> 
                Data(responseReader)
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(), kept as-is.
         */
        const val OPERATION_ID: String = "87c04181cd5214bdb23284572bdb4a2336f2b9fc86314713a2a51d44d3722933"
        /**
         * Minified once, when the companion is initialised. Only $after is nullable, which matches
         * the Input<String> parameter. The requested pageInfo carries endCursor and hasNextPage,
         * the values usually passed back as "after" to fetch the next page.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetStaticCategoryEvents(\$staticCategoryCode: String!, \$first: Int!, \$after: String) {\n  eventsBySpecialCategory(code: \$staticCategoryCode, first: \$first, after: \$after) {\n    __typename\n    ...eventItemsFragment\n  }\n}\nfragment eventItemsFragment on EventConnection {\n  __typename\n  pageInfo {\n    __typename\n    ...pageInfoFragment\n  }\n  edges {\n    __typename\n    cursor\n    node {\n      __typename\n      ...eventFragment\n    }\n  }\n}\nfragment pageInfoFragment on PageInfo {\n  __typename\n  endCursor\n  hasNextPage\n}\nfragment eventFragment on Event {\n  __typename\n  myReview {\n    __typename\n    rating\n    text\n  }\n  commentsCount\n  conferenceLink\n  insertedAt\n  timezoneId\n  endDate\n  id\n  images {\n    __typename\n    ...imageFragment\n  }\n  eventLocation {\n    __typename\n    ...eventLocationFragment\n  }\n  acceptedUsersAvatars\n  invitedUsersCount\n  acceptedUsersCount\n  currentUserStatus\n  startDate\n  text\n  title\n  isNew\n  premium {\n    __typename\n    link\n  }\n  user {\n    __typename\n    ...memberFragment\n  }\n  invitedNetworks {\n    __typename\n    ...networkFragment\n  }\n}\nfragment imageFragment on UploadImage {\n  __typename\n  id\n  width\n  height\n  url\n}\nfragment eventLocationFragment on EventLocation {\n  __typename\n  lat\n  long\n  locationName\n  locationId\n  locationAddress\n}\nfragment memberFragment on User {\n  __typename\n  roles {\n    __typename\n    name\n    networkId\n    roleId\n    permissions {\n      __typename\n      code\n      create\n      destroy\n      edit\n      view\n      roleId\n    }\n    badge {\n      __typename\n      code\n      name\n    }\n  }\n  gcalId\n  hasNeverLoggedIn\n  auth0UserId\n  telegram\n  instagram\n  instagramUploads {\n    __typename\n    igId\n    permalink\n    upload {\n      __typename\n      ...imageFragment\n    }\n  }\n  nearMeRadius\n  id\n  avatar\n  images {\n    __typename\n    id\n    url\n  }\n  firstName\n  lastName\n  primaryStatus\n  industries {\n    __typename\n    code\n    name\n  }\n  status\n  workBio\n  bio\n  gender\n  city\n  languages {\n    __typename\n    ...languageFragment\n  }\n  country\n  dateOfBirth\n  showAge\n  showQuests\n  mutualEventsCount\n  mutualFriendsAvatars\n  mutualFriendsCount\n  primaryJob {\n    __typename\n    ...jobFragment\n  }\n  jobs {\n    __typename\n    ...jobFragment\n  }\n  location {\n    __typename\n    ...locationFragment\n  }\n  adminNetworks {\n    __typename\n    id\n  }\n}\nfragment languageFragment on LanguageListItem {\n  __typename\n  code\n  name\n}\nfragment jobFragment on Job {\n  __typename\n  company\n  profession {\n    __typename\n    ...jobTitleFragment\n  }\n  id\n  primary\n}\nfragment jobTitleFragment on JobListItem {\n  __typename\n  code\n  name\n}\nfragment locationFragment on UsersLocation {\n  __typename\n  networks {\n    __typename\n    ...networkFragment\n  }\n  city\n  isAvailable\n  isConnection\n  lat\n  long\n}\nfragment networkFragment on Network {\n  __typename\n  id\n  networkType {\n    __typename\n    name\n  }\n  usersAvatars\n  description\n  title\n  usersCount\n  image {\n    __typename\n    ...imageFragment\n  }\n  contentUpdatedAt\n  insertedAt\n  isSeen\n  newPostsCount\n}"
        )
        /**
         * Must match the operation name written in QUERY_DOCUMENT, "GetStaticCategoryEvents".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetStaticCategoryEvents"
        }
    }
}
