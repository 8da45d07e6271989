/*
 * Declares one GraphQL query with no variables that fetches six event lists in a single request:
 * accepted, own, past, calendar, discover categories and invited events. composeRequestBody sends
 * the query text held in QUERY_DOCUMENT. parse hands the response JSON to
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, and then each
 * nested type's invoke, which in turn fills the shared EventItemsFragment or CategoryFragment.
 * Each marshaller writes the same fields back in the same order. Every type keeps a private
 * RESPONSE_FIELDS array that both reading and writing index by position, so those positions must
 * match the constructor fields.
 */
package com.obdavex.connect.events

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
import com.obdavex.connect.fragment.CategoryFragment
import com.obdavex.connect.fragment.EventItemsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Uses Data for both the raw and the wrapped result type, and Operation.Variables for the
 * variables, because the query takes no arguments from the caller.
 */
class GetEventsAllTabsDataQuery :
  Query<GetEventsAllTabsDataQuery.Data, GetEventsAllTabsDataQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID string, which the request body composer can send in place of,
   * or next to, the query text.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the already minified document, so a request body built from it carries the whole query
   * plus every fragment definition it uses.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns its input unchanged because the raw and wrapped data types are the same class, and a
   * null input gives null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The shared empty-variables object is returned because every argument, such as first: 20, is
   * written as a literal inside QUERY_DOCUMENT.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The parser calls this mapper with a reader positioned on the response's data object, and the
   * mapper builds Data through the companion invoke operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Convenience overload that parses with ScalarTypeAdapters.DEFAULT. It has no custom scalars to
   * register because this query reads only built-in types at its own level.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser reads the response JSON from the source and uses this operation's
   * responseFieldMapper to build Data. IOException from reading the source passes through to the
   * caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a new okio Buffer so that both input forms go through the single
   * source-based parse path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The default request body uses the default scalar adapters, with query persistence off and the
   * query document included.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Because autoPersistQueries is false and withQueryDocument is true, the server always gets the
   * full query text in this form.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Lets the caller decide whether the body asks for a persisted query and whether it embeds the
   * document text. Those two flags go unchanged to OperationRequestBodyComposer.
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
   * Root result object. The five connection fields are non-null, while discover may be null as a
   * whole. Its elements are non-null once read.
   */
  data class Data(
    val acceptedEvents: AcceptedEvents,
    val myEvents: MyEvents,
    val pastEvents: PastEvents,
    val eventsCalendar: EventsCalendar,
    val discover: List<Discover>?,
    val invitedEvents: InvitedEvents
  ) : Operation.Data {
    // Writes the fields in RESPONSE_FIELDS order, so indices 0 to 5 must keep pointing at the
    // field each line serializes.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], acceptedEvents.marshaller())
      it.writeObject(RESPONSE_FIELDS[1], myEvents.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], pastEvents.marshaller())
      it.writeObject(RESPONSE_FIELDS[3], eventsCalendar.marshaller())
      // With discover set to null, the safe call skips the element loop. Otherwise each Discover
      // entry writes its own marshaller as one list item.
      it.writeList(RESPONSE_FIELDS[4], discover) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      it.writeObject(RESPONSE_FIELDS[5], invitedEvents.marshaller())
    }

    companion object {
      /**
       * The argument maps mirror the literals in QUERY_DOCUMENT, with values held as strings such
       * as "20" and "true". The fourth argument marks a field as optional: false for the five
       * connections and true only for discover, which matches the nullability in Data.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "acceptedEvents", "acceptedEvents", mapOf<String, Any?>(
              "first" to "20"
          ), false, null
          ),
          ResponseField.forObject(
              "myEvents", "myEvents", mapOf<String, Any?>(
              "first" to "20",
              "withCount" to "true"
          ), false, null
          ),
          ResponseField.forObject(
              "pastEvents", "pastEvents", mapOf<String, Any?>(
              "first" to "20",
              "withCount" to "true"
          ), false, null
          ),
          ResponseField.forObject(
              "eventsCalendar", "eventsCalendar", mapOf<String, Any?>(
              "first" to "20"
          ), false, null
          ),
          ResponseField.forList("discover", "discover", null, true, null),
          ResponseField.forObject(
              "invitedEvents", "invitedEvents", mapOf<String, Any?>(
              "withCount" to "true",
              "first" to "20"
          ), false, null
          )
      )

      /**
       * Reads each field through its RESPONSE_FIELDS entry and nested constructor. Each !! throws
       * NullPointerException when a required connection comes back null or missing, so parsing
       * fails instead of producing a partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            acceptedEvents = reader.readObject<AcceptedEvents>(RESPONSE_FIELDS[0]) { reader ->
              AcceptedEvents(reader)
            }!!,
            myEvents = reader.readObject<MyEvents>(RESPONSE_FIELDS[1]) { reader ->
              MyEvents(reader)
            }!!,
            pastEvents = reader.readObject<PastEvents>(RESPONSE_FIELDS[2]) { reader ->
              PastEvents(reader)
            }!!,
            eventsCalendar = reader.readObject<EventsCalendar>(RESPONSE_FIELDS[3]) { reader ->
              EventsCalendar(reader)
            }!!,
            discover = reader.readList<Discover>(RESPONSE_FIELDS[4]) { reader ->
              reader.readObject<Discover> { reader ->
                Discover(reader)
              }
            }?.map { it!! },
            invitedEvents = reader.readObject<InvitedEvents>(RESPONSE_FIELDS[5]) { reader ->
              InvitedEvents(reader)
            }!!
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so that callers needing the mapper interface can
       * build Data from a reader.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds the acceptedEvents connection. __typename defaults to "EventConnection", and every
   * connection field itself comes from the shared fragment.
   */
  data class AcceptedEvents(
    val __typename: String = "EventConnection",
    val fragments: Fragments
  ) {
    /**
     * Groups the fragment spread. EventItemsFragment reads its fields from the same JSON object as
     * the parent, not from a nested key.
     */
    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(eventItemsFragment.marshaller())
      }

      /**
       * The single fragment field is keyed on __typename, so the fragment is read from the
       * enclosing object that carries that type name.
       */
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a missing fragment a parse failure. A null from readFragment throws
         * NullPointerException instead of leaving the connection empty.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
                eventItemsFragment =
                reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) { reader ->
                  EventItemsFragment(reader)
                }!!
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    /**
     * Writes __typename first and then has the fragment marshal into the same writer, so the
     * fragment's fields land in the same object and are not wrapped in a child object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Builds Fragments from the same reader, not from a nested one, which matches how the
       * marshaller merges the fragment into this object. A null __typename throws.
       */
      operator fun invoke(reader: ResponseReader): AcceptedEvents {
        return AcceptedEvents(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }

      /**
       * Mapper form of invoke for code that needs to hand over a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<AcceptedEvents> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds the myEvents connection. count is nullable because its field is declared optional and
   * the reader may return null for it.
   */
  data class MyEvents(
    val __typename: String = "EventConnection",
    val count: Int?,
    val fragments: Fragments
  ) {
    /**
     * Same single-fragment wrapper as in AcceptedEvents, here around the myEvents connection.
     */
    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
                eventItemsFragment =
                reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) { reader ->
                  EventItemsFragment(reader)
                }!!
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    /**
     * Writes count at index 1 even when it is null, and then merges the fragment's fields into the
     * same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], count)
      fragments.marshaller().marshal(it)
    }

    companion object {
      /**
       * Entry 1 is an optional Int, matching the nullable count, and entry 0 is the required
       * __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then count, then the fragment, all from one reader. Only __typename and
       * the fragment are forced non-null.
       */
      operator fun invoke(reader: ResponseReader): MyEvents {
        return MyEvents(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            count = reader.readInt(RESPONSE_FIELDS[1]),
            fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<MyEvents> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds the pastEvents connection, with a nullable count that the document asks for with
   * withCount: true.
   */
  data class PastEvents(
    val __typename: String = "EventConnection",
    val count: Int?,
    val fragments: Fragments
  ) {
    /**
     * Fragment wrapper for the past-events connection, with the same rules as the other
     * connections.
     */
    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
                eventItemsFragment =
                reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) { reader ->
                  EventItemsFragment(reader)
                }!!
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    /**
     * Writes __typename, then the possibly null count, then the fragment's merged fields, in
     * RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], count)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * A missing __typename or fragment throws NullPointerException. A missing count becomes
       * null.
       */
      operator fun invoke(reader: ResponseReader): PastEvents {
        return PastEvents(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            count = reader.readInt(RESPONSE_FIELDS[1]),
            fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<PastEvents> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds the eventsCalendar connection. It has no count field because the document does not ask
   * for withCount here.
   */
  data class EventsCalendar(
    val __typename: String = "EventConnection",
    val fragments: Fragments
  ) {
    /**
     * Fragment wrapper for the calendar connection.
     */
    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
                eventItemsFragment =
                reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) { reader ->
                  EventItemsFragment(reader)
                }!!
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    /**
     * Writes only __typename and the fragment, since this connection has no count.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename at index 0 and builds the fragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): EventsCalendar {
        return EventsCalendar(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<EventsCalendar> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds one discover entry. __typename defaults to "EventCategory", and its data comes from
   * CategoryFragment, not EventItemsFragment.
   */
  data class Discover(
    val __typename: String = "EventCategory",
    val fragments: Fragments
  ) {
    /**
     * Wraps CategoryFragment. That fragment's events selection reuses eventItemsFragment with
     * first: 10.
     */
    data class Fragments(
      val categoryFragment: CategoryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(categoryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the category fragment from the list element's own object. A null result throws,
         * which fails the whole parse of the discover list.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
                categoryFragment =
                reader.readFragment<CategoryFragment>(RESPONSE_FIELDS[0]) { reader ->
                  CategoryFragment(reader)
                }!!
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    /**
     * Writes __typename and then merges the category fragment's fields into the same list item.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Called once for each non-null element by the list reader in Data.invoke.
       */
      operator fun invoke(reader: ResponseReader): Discover {
        return Discover(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Discover> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds the invitedEvents connection. Its arguments appear in the order withCount, first, but
   * that order does not change their meaning.
   */
  data class InvitedEvents(
    val __typename: String = "EventConnection",
    val count: Int?,
    val fragments: Fragments
  ) {
    /**
     * Fragment wrapper for the invited-events connection.
     */
    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
                eventItemsFragment =
                reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) { reader ->
                  EventItemsFragment(reader)
                }!!
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    /**
     * Writes __typename, the nullable count and the merged fragment fields, in the same order
     * invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], count)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Same read order as MyEvents and PastEvents: a required __typename, an optional count, then
       * a required fragment.
       */
      operator fun invoke(reader: ResponseReader): InvitedEvents {
        return InvitedEvents(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            count = reader.readInt(RESPONSE_FIELDS[1]),
            fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<InvitedEvents> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId. It must stay paired with this exact document
     * wherever a server looks queries up by it.
     */
    const val OPERATION_ID: String =
      "ae1dd8646738824c9607c252297372af43222fc02737a5602c02ec661c79ce87"

    /**
     * trimMargin strips the leading pipe prefixes, and the minifier then compacts the text. The
     * document defines every fragment reachable from the six fields, including nested ones such as
     * memberFragment and networkFragment, because the server needs each spread's definition in the
     * same request.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetEventsAllTabsData {
        |  acceptedEvents(first: 20) {
        |    __typename
        |    ...eventItemsFragment
        |  }
        |  myEvents(first: 20, withCount: true) {
        |    __typename
        |    count
        |    ...eventItemsFragment
        |  }
        |  pastEvents(first: 20, withCount: true) {
        |    __typename
        |    count
        |    ...eventItemsFragment
        |  }
        |  eventsCalendar(first: 20) {
        |    __typename
        |    ...eventItemsFragment
        |  }
        |  discover {
        |    __typename
        |    ...categoryFragment
        |  }
        |  invitedEvents(withCount: true, first: 20) {
        |    __typename
        |    count
        |    ...eventItemsFragment
        |  }
        |}
        |fragment eventItemsFragment on EventConnection {
        |  __typename
        |  pageInfo {
        |    __typename
        |    ...pageInfoFragment
        |  }
        |  edges {
        |    __typename
        |    cursor
        |    node {
        |      __typename
        |      ...eventFragment
        |    }
        |  }
        |}
        |fragment pageInfoFragment on PageInfo {
        |  __typename
        |  endCursor
        |  hasNextPage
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
        |fragment categoryFragment on EventCategory {
        |  __typename
        |  id
        |  title
        |  code
        |  query
        |  events(first: 10) {
        |    __typename
        |    ...eventItemsFragment
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Carries the name used in the document's query line. It is returned by name() and can
     * identify the operation to the server.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetEventsAllTabsData"
    }
  }
}
