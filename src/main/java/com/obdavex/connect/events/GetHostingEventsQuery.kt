/*
 * Builds and decodes one paginated GraphQL request for the events returned under myEvents, sized
 * by first and optionally continued from endCursor. The constructor arguments feed the variables
 * object, which the request body composer serializes alongside QUERY_DOCUMENT. On the way back,
 * the parse overloads hand the bytes to SimpleOperationResponseParser. That parser calls
 * responseFieldMapper, which goes through Data, then MyEvents, then Fragments down to
 * EventItemsFragment. Each level's marshaller writes the same fields back in the same order, so a
 * parsed Data can be serialized again.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventItemsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * first is always sent, and the document declares it Int!, so it cannot be omitted. endCursor
 * defaults to absent, which requests the first page; to get the next page, pass the endCursor from
 * the previous response's pageInfo.
 */
data class GetHostingEventsQuery(
  val first: Int,
  val endCursor: Input<String> = Input.absent()
) : Query<GetHostingEventsQuery.Data, GetHostingEventsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. It always contains first and contains endCursor only when
    // it was supplied.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["first"] = first
      // Input.absent() leaves defined false, so the key is dropped entirely. An Input that was
      // explicitly given null is defined, so the key is still put in the map with a null value.
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }

      return result
    }

    // Follows the same rule as valueMap: first is written unconditionally, and endCursor is
    // written only when defined.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("first", first)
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
   * Response parsing enters the Data tree here. Each map call reads one response from the given
   * reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)

  }

  /**
   * The byte-string and default-adapter overloads below all funnel into this one.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document and does not use automatic persisted queries (autoPersistQueries
   * false, withQueryDocument true).
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this,
      false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query behaviour. When withQueryDocument is false, only
   * OPERATION_ID identifies the query to the server.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument=withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * The query's wrapper type is Data itself, so the parsed data is returned as is.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Holds the myEvents connection: its __typename plus the spread eventItemsFragment, which
   * carries pageInfo and edges.
   */
  data class MyEvents(
    val __typename: String = "EventConnection",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then delegates the fragment fields to Fragments, mirroring the
     * order in which invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MyEvents {
        // The field is non-null in this model, so a response missing __typename throws a
        // NullPointerException here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads the fragment from the same reader, so the fragment sees the same object as the
        // __typename read just before.
        val fragments = Fragments(reader)

        return MyEvents(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<MyEvents> = object : ResponseFieldMapper<MyEvents> {
        override fun map(responseReader: ResponseReader): MyEvents = MyEvents.invoke(responseReader)

      }
    }

    /**
     * Groups the fragment spreads of myEvents. Here there is just one, eventItemsFragment.
     */
    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment field is keyed on __typename. EventItemsFragment builds itself from the
         * reader handed to the lambda.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val _eventItemsFragment = reader.readFragment(RESPONSE_FIELDS[0]) { EventItemsFragment(reader
              = it) }

          // The `!!` makes a missing fragment fail with a NullPointerException instead of yielding
          // a partial MyEvents.
          return Fragments(eventItemsFragment = _eventItemsFragment!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)

        }
      }

    }

  }

  /**
   * Root of the response. Its only field is myEvents.
   */
  data class Data(
    val myEvents: MyEvents
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], myEvents.marshaller())
    }

    companion object {
      /**
       * Each argument is bound to a variable rather than a literal: first comes from the variable
       * first, and after from endCursor. The reader can therefore resolve them against the
       * variables above, and the field is declared non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("myEvents", "myEvents", mapOf<String, Any>("first" to mapOf(
    "kind" to "Variable", 
    "variableName" to "first"
  ), "after" to mapOf(
    "kind" to "Variable", 
    "variableName" to "endCursor"
  )), false, null)
      )

      /**
       * Called from responseFieldMapper and Mapper(). It reads myEvents as a nested object via
       * MyEvents.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val myEvents = reader.readObject<MyEvents>(RESPONSE_FIELDS[0]) { reader ->
          MyEvents(reader)
        }

        // A null myEvents in the response throws here rather than producing Data.
        return Data(myEvents = myEvents!!)
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)

      }
    }

  }

  companion object {
    /**
     * Returned by operationId(). It is the identifier sent in place of the document when a request
     * body is composed without the query text.
     */
    const val OPERATION_ID: String =
        "f9f8baa3d619cbe61217b9cdf0e70ebfb30245e4767a333c4ad28b488f425c09"

    /**
     * trimMargin strips everything up to each leading `|`. The ${'$'} escape yields a literal $
     * inside the raw string, so the text reads `$first` and `$endCursor`. The minifier then
     * compacts the text before it is used as the document. The query declares first as Int! and
     * endCursor as nullable String, matching the variables above. All nested fragments are defined
     * in this same string, so the document is self-contained.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query GetHostingEvents(${'$'}first: Int!, ${'$'}endCursor: String) {
        |  myEvents(first: ${'$'}first, after: ${'$'}endCursor) {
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
     * Matches the operation name declared in QUERY_DOCUMENT and is returned by name().
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetHostingEvents"
    }
  }
}
