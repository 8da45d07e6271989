/*
 * Defines a GraphQL query with no variables that fetches the discover categories along with the
 * first page of invited events, and maps the JSON response into nested Kotlin data classes. A
 * parse overload leads to SimpleOperationResponseParser, which calls responseFieldMapper and so
 * Data.invoke. Data reads the discover list and the invitedEvents object. Each of those reads its
 * own scalar fields and then passes the same reader to its Fragments class, which reads the shared
 * fragment. The marshaller functions walk the same tree to write it back. Each nested class keeps
 * a private RESPONSE_FIELDS array that its reads and writes index by position.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.CategoryFragment
import com.obdavex.connect.fragment.EventItemsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data is both the raw and the wrapped result type, which is why wrapData can hand back its
 * argument unchanged.
 */
class GetDiscoverCategoriesQuery : Query<GetDiscoverCategoriesQuery.Data, GetDiscoverCategoriesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * No arguments are sent at run time; the only arguments, on invitedEvents and events, are fixed
   * inside the query text.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser applies this mapper to the root reader, so every object in the result is built from
   * Data.invoke downward.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse overload ends here; the overloads without adapters pass
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read through the BufferedSource
   * overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, in the argument order of the
   * three-argument overload below, so the default body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * One element of the discover list; the default __typename equals the type condition of
   * categoryFragment, and the category's own fields live in fragments.
   */
  data class Discover(
    val __typename: String = "EventCategory",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Discover.__typename)
      // Fragment fields go into the same writer as __typename, not under a nested key, matching
      // how invoke reads them from the same reader.
      this@Discover.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Discover = reader.run {
        // The !! means a missing or null __typename throws and fails the whole parse.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, so the fragment reads its fields from this very JSON
        // object.
        val fragments = Fragments(reader)
        Discover(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Discover> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val categoryFragment: CategoryFragment
    ) {
      /**
       * Delegates all field writing to the fragment's own marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.categoryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // If readFragment yields null, the !! throws, so a discover item without
          // categoryFragment data cannot be built.
          val categoryFragment = readFragment<CategoryFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            CategoryFragment(fragmentReader)
          }!!
          Fragments(
            categoryFragment = categoryFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The invitedEvents connection; the page of events itself sits in the eventItemsFragment held by
   * fragments.
   */
  data class InvitedEvents(
    val __typename: String = "EventConnection",
    val count: Int?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@InvitedEvents.__typename)
      // count may be null, since RESPONSE_FIELDS[1] declares it optional, unlike the two
      // __typename fields.
      writer.writeInt(RESPONSE_FIELDS[1], this@InvitedEvents.count)
      this@InvitedEvents.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): InvitedEvents = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no !! here, so a missing count stays null instead of failing the read.
        val count = readInt(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        InvitedEvents(
          __typename = __typename,
          count = count,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<InvitedEvents> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Wraps the same eventItemsFragment type that categoryFragment uses for each category's
     * events, so both lists share one event model.
     */
    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.eventItemsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Same pattern as the discover Fragments: the shared reader is read again for the
         * fragment's fields, and a null result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val eventItemsFragment = readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            EventItemsFragment(fragmentReader)
          }!!
          Fragments(
            eventItemsFragment = eventItemsFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Root of the response: discover may be absent as a whole but holds no null items, while
   * invitedEvents is required.
   */
  data class Data(
    val discover: List<Discover>?,
    val invitedEvents: InvitedEvents
  ) : Operation.Data {
    /**
     * Writes discover and then invitedEvents, in the order of RESPONSE_FIELDS; value?.forEach lets
     * a null discover list through without writing any items.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], discover) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[1], invitedEvents.marshaller())
    }

    companion object {
      /**
       * The argument values are strings, "true" and "20", mirroring invitedEvents(withCount: true,
       * first: 20) in QUERY_DOCUMENT; changing one without the other makes the field description
       * and the sent query disagree.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("discover", "discover", null, true, null),
        ResponseField.forObject("invitedEvents", "invitedEvents", mapOf<String, Any?>(
          "withCount" to "true",
          "first" to "20"
        ), false, null)
      )

      /**
       * The !! on invitedEvents makes a null or missing invitedEvents object throw, which fails
       * the parse of the whole response.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        // every list item must be present; a null item fails the read
        discover = reader.readList<Discover>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<Discover> { objectReader ->
            Discover(objectReader)
          }
        }?.map { it!! },
        invitedEvents = reader.readObject<InvitedEvents>(RESPONSE_FIELDS[1]) { objectReader ->
          InvitedEvents(objectReader)
        }!!
      )

      /**
       * Wraps invoke in a ResponseFieldMapper so the root can be read wherever a mapper is
       * expected; the nested classes' Mapper functions do the same for their own types.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() as this operation's fixed identifier; it is kept here as a
     * constant, next to QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "677bbf270a14d80425ec2dbd5a6d47d96d3974b8fe546a9d2b5a253ce489dce9"

    /**
     * trimMargin strips the leading whitespace and the | from each line before minify compacts the
     * text. The document must define every fragment reachable from the two root selections. For
     * example, discover spreads categoryFragment, which spreads eventItemsFragment under
     * events(first: 10), which reaches eventFragment, memberFragment, jobFragment and
     * jobTitleFragment. Deleting a definition while a spread of it remains makes the document
     * invalid GraphQL. Each category returns up to 10 events, while invitedEvents returns up to
     * 20.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetDiscoverCategories {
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
      """.trimMargin()
    )

    /**
     * The name returned here equals the query name GetDiscoverCategories declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetDiscoverCategories"
    }
  }
}
