/*
 * Describes one GraphQL query for Apollo's runtime: it holds the page size and an optional cursor
 * as variables, supplies the minified query text and operation name, builds request bodies, and
 * turns a JSON response into typed Data. When a response is parsed, parse() hands it to
 * SimpleOperationResponseParser, which calls responseFieldMapper(). That mapper calls
 * Data(reader), which reads acceptedEvents, myEvents and pastEvents in turn through each class's
 * companion invoke. Each nested class's RESPONSE_FIELDS array describes its fields and arguments,
 * and both readers and marshallers index into it by position, so arrays, indexes and query text
 * must stay in step.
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
 * The query text passes first to acceptedEvents(first:) and endCursor to its after: argument. With
 * endCursor left at Input.absent() no after value is sent; a defined cursor is sent as after.
 */
data class GetAcceptedEventsQuery(
  val first: Int,
  val endCursor: Input<String> = Input.absent()
) : Query<GetAcceptedEventsQuery.Data, GetAcceptedEventsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // first is always put in the map. endCursor is added only when defined, so an Input that is
    // defined but holds null adds the key with a null value, while Input.absent() leaves the key
    // out entirely.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["first"] = first
      if (this@GetAcceptedEventsQuery.endCursor.defined) {
        result["endCursor"] = this@GetAcceptedEventsQuery.endCursor.value
      }
      return result
    }

    // Writes the variables into the request JSON by the same rule as valueMap: a defined endCursor
    // is written even when its value is null, and an absent one is not written at all.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeInt("first", first)
      if (this@GetAcceptedEventsQuery.endCursor.defined) {
        it.writeString("endCursor", this@GetAcceptedEventsQuery.endCursor.value)
      }
    }
  }


  /**
   * Every instance returns the same minified text built once in the companion; only the variables
   * differ between instances.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT


  override fun variables(): Operation.Variables = variables


  override fun name(): OperationName = OPERATION_NAME


  /**
   * The parser calls this with a reader positioned on the response's data object. Data(reader)
   * then reads the three top-level fields from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }


  /**
   * The other parse overloads end here: a ByteString is first written into an okio Buffer, and
   * calls without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)


  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)


  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)


  /**
   * Both short overloads send the full query text and turn automatic persisted queries off. The
   * three-argument overload lets callers change both flags, for example to leave the query text
   * out.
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
   * Returns the fixed OPERATION_ID constant; nothing here computes it from QUERY_DOCUMENT, so the
   * two are not linked at runtime.
   */
  override fun operationId(): String = OPERATION_ID


  /**
   * Data fills both type slots of Query, so wrapping returns the parsed object unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds only the count of myEvents, which the query requests with withCount: true. count is
   * nullable because its ResponseField is marked optional, while __typename is not.
   */
  data class MyEvents(
    val __typename: String = "EventConnection",
    val count: Int?
  ) {
    /**
     * Writes the fields in the same RESPONSE_FIELDS order that invoke reads them, so the object
     * can be turned back into response JSON.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MyEvents {
        // __typename is declared non-optional, so !! throws NullPointerException if the response
        // has no __typename here or it is null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val count = reader.readInt(RESPONSE_FIELDS[1])
        return MyEvents(__typename, count)
      }

      fun Mapper(): ResponseFieldMapper<MyEvents> = ResponseFieldMapper { responseReader ->
        MyEvents(responseReader)
      }
    }
  }

  /**
   * Same fields, descriptors and parsing as MyEvents, but bound to the pastEvents field. It is
   * kept as its own type even though the shapes match.
   */
  data class PastEvents(
    val __typename: String = "EventConnection",
    val count: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PastEvents {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val count = reader.readInt(RESPONSE_FIELDS[1])
        return PastEvents(__typename, count)
      }

      fun Mapper(): ResponseFieldMapper<PastEvents> = ResponseFieldMapper { responseReader ->
        PastEvents(responseReader)
      }
    }
  }

  /**
   * All three properties are non-null, so a response missing any of these objects fails in invoke
   * rather than producing a partial Data.
   */
  data class Data(
    val acceptedEvents: AcceptedEvents,
    val myEvents: MyEvents,
    val pastEvents: PastEvents
  ) : Operation.Data {
    /**
     * Each child object writes itself through its own marshaller, nested under the matching
     * top-level descriptor.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], acceptedEvents.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], myEvents.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], pastEvents.marshaller())
    }

    companion object {
      /**
       * An argument of kind Variable names the query variable whose value applies, so
       * acceptedEvents' arguments follow the current first and endCursor. myEvents and pastEvents
       * carry a literal withCount value, mirroring QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("acceptedEvents", "acceptedEvents", mapOf<String, Any>(
              "first" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "first"
              ),
              "after" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "endCursor"
              )
          ), false, null),
          ResponseField.forObject("myEvents", "myEvents", mapOf<String, Any>(
              "withCount" to "true"
          ), false, null),
          ResponseField.forObject("pastEvents", "pastEvents", mapOf<String, Any>(
              "withCount" to "true"
          ), false, null)
      )

      /**
       * Reads the objects in RESPONSE_FIELDS order. Each lambda gets a reader scoped to that child
       * object, and a null child makes its !! throw.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val acceptedEvents = reader.readObject<AcceptedEvents>(RESPONSE_FIELDS[0]) { reader ->
          AcceptedEvents(reader)
        }!!
        val myEvents = reader.readObject<MyEvents>(RESPONSE_FIELDS[1]) { reader ->
          MyEvents(reader)
        }!!
        val pastEvents = reader.readObject<PastEvents>(RESPONSE_FIELDS[2]) { reader ->
          PastEvents(reader)
        }!!
        return Data(acceptedEvents, myEvents, pastEvents)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * Wraps the acceptedEvents connection. Everything besides __typename, such as page info and
   * edges, comes from eventItemsFragment held in Fragments.
   */
  data class AcceptedEvents(
    val __typename: String = "EventConnection",
    val fragments: Fragments
  ) {
    /**
     * Fragment fields are written into the same object as __typename, because the query spreads
     * ...eventItemsFragment directly inside acceptedEvents.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Groups the fragment spreads of this selection; here there is only one, eventItemsFragment.
     */
    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        /**
         * readFragment is given this single descriptor, and EventItemsFragment then reads its own
         * fields from the current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // !! makes parsing fail when the fragment cannot be read, instead of leaving
          // AcceptedEvents without its items.
          val eventItemsFragment = reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) {
            EventItemsFragment(it)
          }!!
          return Fragments(eventItemsFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then passes the same reader, not a child reader, to Fragments, so the
       * fragment's fields come from the acceptedEvents object itself.
       */
      operator fun invoke(reader: ResponseReader): AcceptedEvents {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return AcceptedEvents(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<AcceptedEvents> = ResponseFieldMapper { responseReader ->
        AcceptedEvents(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and passed on to the request body composer.
     */
    const val OPERATION_ID: String = "6876442d270adb10890273d64fd2c3661625f7f2ee6e64f21dab2d388cffebb4"

    /**
     * Built once when the companion is loaded. trimMargin removes the leading '|' margins, and
     * QueryDocumentMinifier compacts whitespace. ${'$'} yields a literal dollar sign that Kotlin
     * would otherwise treat as a template. The server gets only this text, so every fragment
     * reached through the spreads, directly or through other fragments, must be declared in it,
     * e.g. imageFragment, which eventFragment, memberFragment and networkFragment all use.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetAcceptedEvents(${'$'}first: Int!, ${'$'}endCursor: String) {
        |  acceptedEvents(first: ${'$'}first, after: ${'$'}endCursor) {
        |    __typename
        |    ...eventItemsFragment
        |  }
        |  myEvents(withCount: true) {
        |    __typename
        |    count
        |  }
        |  pastEvents(withCount: true) {
        |    __typename
        |    count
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
     * Returned by name(); the string is the same as the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAcceptedEvents"
    }
  }
}
