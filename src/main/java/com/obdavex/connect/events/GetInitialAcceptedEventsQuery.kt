/*
 * Defines a GraphQL query for three event lists in one request: accepted events, paged by the
 * caller's first and endCursor, and the user's own and past events, each fixed at 20 items with a
 * count. The query carries its variables, minified document, operation id and name, which the
 * Apollo runtime uses to compose the request body. Responses are parsed through
 * SimpleOperationResponseParser, which calls Data.invoke. Each connection's companion then reads
 * __typename, any count, and the shared EventItemsFragment from the same JSON object. The
 * marshallers run the same path in reverse, writing fields in the order of each RESPONSE_FIELDS
 * array.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.obdavex.connect.fragment.EventItemsFragment

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Immutable query description: first is required and sent on every request, while endCursor
 * defaults to absent so a first-page request carries no cursor at all. Being a data class, two
 * queries with equal first and endCursor compare equal.
 */
data class GetInitialAcceptedEventsQuery(
  val first: Int,
  val endCursor: Input<String> = Input.absent()
) : Query<GetInitialAcceptedEventsQuery.Data, GetInitialAcceptedEventsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a fresh mutable map on each call, so callers cannot change the query by editing it.
    // For example, first = 10 with endCursor absent gives {first=10}, and with endCursor = "abc"
    // it gives {first=10, endCursor=abc}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["first"] = first
      // The absent and defined cases differ: an absent cursor leaves the key out entirely, while a
      // defined input whose value is null still adds the key with a null value.
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }
      return result
    }

    // Writes the same variables as valueMap, in the same order, for the JSON request body; the two
    // methods must stay in step, or the body and the cache keys built from valueMap would
    // disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
      writer.writeInt("first", first)
      // Same rule as valueMap: an absent cursor writes nothing, while a defined null is written as
      // an explicit null variable.
      if (endCursor.defined) {
        writer.writeString("endCursor", endCursor.value)
      }
    }
  }

  /**
   * Fixed identifier for this operation, taken from the companion constant rather than computed
   * per instance.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified document built once in the companion, so every instance shares a single
   * string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Adapts the reader-based Data factory to the mapper interface that the response parser calls
   * for the root object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it) }

  /**
   * Delegates to SimpleOperationResponseParser, which reads the JSON envelope and uses this
   * query's responseFieldMapper for the data part; malformed input surfaces as an IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the parsing; the two
   * paths cannot diverge.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so custom scalar mappings
   * apply only when passed explicitly.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean no automatic persisted-query hash is requested and the full
   * query document is included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags; the shorter overloads above fix them at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data is used as both the raw and the wrapped type, so wrapping returns the same instance
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response. All three connections are non-null, matching the false optional flag on
   * each field below.
   */
  data class Data(
    val acceptedEvents: AcceptedEvents,
    val myEvents: MyEvents,
    val pastEvents: PastEvents
  ) : Operation.Data {
    /**
     * Writes the three objects in RESPONSE_FIELDS order, each through its own nested marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], acceptedEvents.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], myEvents.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], pastEvents.marshaller())
    }

    companion object {
      /**
       * The argument maps let each field be told apart by its arguments. acceptedEvents refers to
       * the variables first and endCursor, which are resolved from valueMap, while myEvents and
       * pastEvents use literal values. So queries with first = 10 and first = 20 give different
       * acceptedEvents entries but the same myEvents and pastEvents.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("acceptedEvents", "acceptedEvents", mapOf<String,
            Any>("first" to mapOf<String, Any>("kind" to "Variable", "variableName" to "first"),
            "after" to mapOf<String, Any>("kind" to "Variable", "variableName" to "endCursor")),
            false, null),
        ResponseField.forObject("myEvents", "myEvents", mapOf<String, Any>("first" to "20", "withCount" to "true"), false, null),
        ResponseField.forObject("pastEvents", "pastEvents", mapOf<String, Any>("first" to "20", "withCount" to "true"), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      /**
       * Reads the three fields in array order. The !! makes a null or missing object throw
       * NullPointerException instead of producing a partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        acceptedEvents = reader.readObject<AcceptedEvents>(RESPONSE_FIELDS[0]) { AcceptedEvents.invoke(it) }!!,
        myEvents = reader.readObject<MyEvents>(RESPONSE_FIELDS[1]) { MyEvents.invoke(it) }!!,
        pastEvents = reader.readObject<PastEvents>(RESPONSE_FIELDS[2]) { PastEvents.invoke(it) }!!
      )
    }
  }

  /**
   * The __typename default applies only to manual construction; parsing always sets it from the
   * response.
   */
  data class AcceptedEvents(
    val __typename: String = "EventConnection",
    val fragments: Fragments
  ) {
    /**
     * __typename is written first, then the fragment's fields are merged into the same JSON object
     * rather than nested under a key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<AcceptedEvents> = ResponseFieldMapper {
          invoke(it) }

      /**
       * The fragment is read from the same reader and object as __typename, because the fragment
       * spread flattens its fields into this object.
       */
      operator fun invoke(reader: ResponseReader): AcceptedEvents = AcceptedEvents(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader)
      )
    }

    /**
     * Holds this connection's fragment data; the page info and edges are reached only through
     * eventItemsFragment.
     */
    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      /**
       * writeFragment merges the fragment's own marshaller output into the enclosing object,
       * following the flattening used when reading.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        /**
         * The forFragment entry with null conditions means the fragment is read without a type
         * check, which suits a connection that is always EventConnection.
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            invoke(it) }

        /**
         * A null fragment result throws through !!, so each parsed connection always has its event
         * items.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          eventItemsFragment = reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) {
            EventItemsFragment.invoke(it) }!!
        )
      }
    }
  }

  /**
   * Like AcceptedEvents, plus count, which the query requests with withCount: true.
   */
  data class MyEvents(
    val __typename: String = "EventConnection",
    val count: Int?,
    val fragments: Fragments
  ) {
    /**
     * Order is __typename, count, then the fragment fields; a null count is written as JSON null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * count is marked optional (true), so a missing or null count parses to null without error.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<MyEvents> = ResponseFieldMapper {
          invoke(it) }

      /**
       * count is read without !!, unlike __typename and the fragment, so only that field may be
       * absent.
       */
      operator fun invoke(reader: ResponseReader): MyEvents = MyEvents(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        count = reader.readInt(RESPONSE_FIELDS[1]),
        fragments = Fragments.invoke(reader)
      )
    }

    /**
     * Same shape and rules as AcceptedEvents.Fragments; the three nested Fragments classes are
     * separate types, so changes to one are not shared by the others.
     */
    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            invoke(it) }

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          eventItemsFragment = reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) {
            EventItemsFragment.invoke(it) }!!
        )
      }
    }
  }

  /**
   * Same structure as MyEvents, filled from the pastEvents field.
   */
  data class PastEvents(
    val __typename: String = "EventConnection",
    val count: Int?,
    val fragments: Fragments
  ) {
    /**
     * Same write order as MyEvents: __typename, count, then the merged fragment fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * As in MyEvents, count is optional while __typename is required.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<PastEvents> = ResponseFieldMapper {
          invoke(it) }

      /**
       * A null count is allowed here; a null __typename or fragment throws.
       */
      operator fun invoke(reader: ResponseReader): PastEvents = PastEvents(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        count = reader.readInt(RESPONSE_FIELDS[1]),
        fragments = Fragments.invoke(reader)
      )
    }

    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            invoke(it) }

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          eventItemsFragment = reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) {
            EventItemsFragment.invoke(it) }!!
        )
      }
    }
  }

  /**
   * Shared constants used by every instance of the query.
   */
  companion object {
    /**
     * Returned by operationId() and passed on unchanged to the runtime; it must stay in step with
     * the document text below.
     */
    const val OPERATION_ID: String =
        "441496567a4c6d6db97241ad0adf81f8cd182547f6b16ec4d52a719c13cbc7a0"

    /**
     * Minified once at class load. The text defines the operation and every fragment it spreads,
     * down to nested ones such as networkFragment, which is reached both from events and from user
     * locations. Field names and arguments here must match the ResponseField arrays above, or
     * reading fails at the !! checks.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetInitialAcceptedEvents(${'$'}first: Int!, ${'$'}endCursor: String) {\n" +
        "  acceptedEvents(first: ${'$'}first, after: ${'$'}endCursor) {\n" +
        "    __typename\n" +
        "    ...eventItemsFragment\n" +
        "  }\n" +
        "  myEvents(first: 20, withCount: true) {\n" +
        "    __typename\n" +
        "    count\n" +
        "    ...eventItemsFragment\n" +
        "  }\n" +
        "  pastEvents(first: 20, withCount: true) {\n" +
        "    __typename\n" +
        "    count\n" +
        "    ...eventItemsFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment eventItemsFragment on EventConnection {\n" +
        "  __typename\n" +
        "  pageInfo {\n" +
        "    __typename\n" +
        "    ...pageInfoFragment\n" +
        "  }\n" +
        "  edges {\n" +
        "    __typename\n" +
        "    cursor\n" +
        "    node {\n" +
        "      __typename\n" +
        "      ...eventFragment\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment pageInfoFragment on PageInfo {\n" +
        "  __typename\n" +
        "  endCursor\n" +
        "  hasNextPage\n" +
        "}\n" +
        "fragment eventFragment on Event {\n" +
        "  __typename\n" +
        "  myReview {\n" +
        "    __typename\n" +
        "    rating\n" +
        "    text\n" +
        "  }\n" +
        "  commentsCount\n" +
        "  conferenceLink\n" +
        "  insertedAt\n" +
        "  timezoneId\n" +
        "  endDate\n" +
        "  id\n" +
        "  images {\n" +
        "    __typename\n" +
        "    ...imageFragment\n" +
        "  }\n" +
        "  eventLocation {\n" +
        "    __typename\n" +
        "    ...eventLocationFragment\n" +
        "  }\n" +
        "  acceptedUsersAvatars\n" +
        "  invitedUsersCount\n" +
        "  acceptedUsersCount\n" +
        "  currentUserStatus\n" +
        "  startDate\n" +
        "  text\n" +
        "  title\n" +
        "  isNew\n" +
        "  premium {\n" +
        "    __typename\n" +
        "    link\n" +
        "  }\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...memberFragment\n" +
        "  }\n" +
        "  invitedNetworks {\n" +
        "    __typename\n" +
        "    ...networkFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment imageFragment on UploadImage {\n" +
        "  __typename\n" +
        "  id\n" +
        "  width\n" +
        "  height\n" +
        "  url\n" +
        "}\n" +
        "fragment eventLocationFragment on EventLocation {\n" +
        "  __typename\n" +
        "  lat\n" +
        "  long\n" +
        "  locationName\n" +
        "  locationId\n" +
        "  locationAddress\n" +
        "}\n" +
        "fragment memberFragment on User {\n" +
        "  __typename\n" +
        "  roles {\n" +
        "    __typename\n" +
        "    name\n" +
        "    networkId\n" +
        "    roleId\n" +
        "    permissions {\n" +
        "      __typename\n" +
        "      code\n" +
        "      create\n" +
        "      destroy\n" +
        "      edit\n" +
        "      view\n" +
        "      roleId\n" +
        "    }\n" +
        "    badge {\n" +
        "      __typename\n" +
        "      code\n" +
        "      name\n" +
        "    }\n" +
        "  }\n" +
        "  gcalId\n" +
        "  hasNeverLoggedIn\n" +
        "  auth0UserId\n" +
        "  telegram\n" +
        "  instagram\n" +
        "  instagramUploads {\n" +
        "    __typename\n" +
        "    igId\n" +
        "    permalink\n" +
        "    upload {\n" +
        "      __typename\n" +
        "      ...imageFragment\n" +
        "    }\n" +
        "  }\n" +
        "  nearMeRadius\n" +
        "  id\n" +
        "  avatar\n" +
        "  images {\n" +
        "    __typename\n" +
        "    id\n" +
        "    url\n" +
        "  }\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  primaryStatus\n" +
        "  industries {\n" +
        "    __typename\n" +
        "    code\n" +
        "    name\n" +
        "  }\n" +
        "  status\n" +
        "  workBio\n" +
        "  bio\n" +
        "  gender\n" +
        "  city\n" +
        "  languages {\n" +
        "    __typename\n" +
        "    ...languageFragment\n" +
        "  }\n" +
        "  country\n" +
        "  dateOfBirth\n" +
        "  showAge\n" +
        "  showQuests\n" +
        "  mutualEventsCount\n" +
        "  mutualFriendsAvatars\n" +
        "  mutualFriendsCount\n" +
        "  primaryJob {\n" +
        "    __typename\n" +
        "    ...jobFragment\n" +
        "  }\n" +
        "  jobs {\n" +
        "    __typename\n" +
        "    ...jobFragment\n" +
        "  }\n" +
        "  location {\n" +
        "    __typename\n" +
        "    ...locationFragment\n" +
        "  }\n" +
        "  adminNetworks {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "}\n" +
        "fragment languageFragment on LanguageListItem {\n" +
        "  __typename\n" +
        "  code\n" +
        "  name\n" +
        "}\n" +
        "fragment jobFragment on Job {\n" +
        "  __typename\n" +
        "  company\n" +
        "  profession {\n" +
        "    __typename\n" +
        "    ...jobTitleFragment\n" +
        "  }\n" +
        "  id\n" +
        "  primary\n" +
        "}\n" +
        "fragment jobTitleFragment on JobListItem {\n" +
        "  __typename\n" +
        "  code\n" +
        "  name\n" +
        "}\n" +
        "fragment locationFragment on UsersLocation {\n" +
        "  __typename\n" +
        "  networks {\n" +
        "    __typename\n" +
        "    ...networkFragment\n" +
        "  }\n" +
        "  city\n" +
        "  isAvailable\n" +
        "  isConnection\n" +
        "  lat\n" +
        "  long\n" +
        "}\n" +
        "fragment networkFragment on Network {\n" +
        "  __typename\n" +
        "  id\n" +
        "  networkType {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "  usersAvatars\n" +
        "  description\n" +
        "  title\n" +
        "  usersCount\n" +
        "  image {\n" +
        "    __typename\n" +
        "    ...imageFragment\n" +
        "  }\n" +
        "  contentUpdatedAt\n" +
        "  insertedAt\n" +
        "  isSeen\n" +
        "  newPostsCount\n" +
        "}"
    )

    /**
     * Name reported by name(); it matches the operation name declared in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetInitialAcceptedEvents"
    }
  }
}
