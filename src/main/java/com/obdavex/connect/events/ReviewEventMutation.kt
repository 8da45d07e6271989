/*
 * Sends a GraphQL mutation that posts a rating and optional text review for one event, then turns
 * the server's reply into typed Kotlin objects using the Apollo Android runtime. The constructor
 * values become request variables through the private variables object, which both lists them and
 * writes them with their GraphQL types. OperationRequestBodyComposer combines those variables with
 * the minified query document or the operation id. Parsing goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper, so Data, CreateEventReview,
 * Event and Fragments each read their fields through their own RESPONSE_FIELDS arrays. Each level
 * also has a marshaller that writes the same fields back in the same index order.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.obdavex.connect.fragment.EventFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Mutation inputs. eventId is sent as the UUID4 custom scalar and rating is required. text
 * defaults to Input.absent(), which leaves the key out of the request entirely, while a defined
 * Input holding null still writes the key with a null value.
 */
data class ReviewEventMutation(
    val eventId: String,
    val text: Input<String?> = Input.absent(),
    val rating: Int
) : Mutation<ReviewEventMutation.Data, ReviewEventMutation.Data, Operation.Variables> {
  /**
   * The flags from the caller decide whether the full query document, the persisted-query id, or
   * both go into the body.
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
   * Returns the fixed hash constant that identifies this document when automatic persisted queries
   * are used instead of sending the full text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper on the root of the response, and it delegates straight to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so a UUID4 value is handled by the default adapter unless the
   * caller passes other adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * These convenience overloads always include the query document and never use auto-persist.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a LinkedHashMap in insertion order. For example, eventId "e1" with rating 4 gives
    // {eventId=e1, rating=4}, and a defined text "Great" puts text=Great between those two
    // entries.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["eventId"] = eventId
      // The check looks only at defined and not at value, so an explicit null still reaches the
      // map.
      if (text.defined) {
        result["text"] = text.value
      }
      result["rating"] = rating
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written as a custom scalar so that the adapter registered for CustomType.UUID4 converts
        // the String. The names used here must match the $eventId, $text and $rating variables in
        // QUERY_DOCUMENT.
        writer.writeCustom("eventId", CustomType.UUID4, eventId)
        if (text.defined) {
          writer.writeString("text", text.value)
        }
        writer.writeInt("rating", rating)
      }
    }
  }

  /**
   * Root of the reply. createEventReview is nullable because its ResponseField is declared
   * optional with true.
   */
  data class Data(
    val createEventReview: CreateEventReview?
  ) : Operation.Data {
    /**
     * When createEventReview is null, a null marshaller is passed and the field is written as
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createEventReview?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map points each field argument at a variable by name. These names must match
       * the keys produced by valueMap so that the variables can be resolved, for example when
       * building cache keys.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createEventReview", "createEventReview",
          mapOf<String, Any?>("eventId" to mapOf<String, Any?>("kind" to "Variable",
          "variableName" to "eventId"), "text" to mapOf<String, Any?>("kind" to "Variable",
          "variableName" to "text"), "rating" to mapOf<String, Any?>("kind" to "Variable",
          "variableName" to "rating")), true, null)
      )

      /**
       * readObject returns null for a null field, and otherwise hands a nested reader to
       * CreateEventReview.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            createEventReview = readObject<CreateEventReview>(RESPONSE_FIELDS[0]) {
                  CreateEventReview(it)
                }
            )
      }

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper rather than an operator call.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { invoke(it) }

      }
    }
  }

  /**
   * The review as the server echoes it back, together with the reviewed event.
   */
  data class CreateEventReview(
    val __typename: String = "EventReview",
    val rating: Int,
    val text: String?,
    val event: Event
  ) {
    /**
     * Writes the fields in the same index order as RESPONSE_FIELDS, from 0 to 3.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], rating)
        writer.writeString(RESPONSE_FIELDS[2], text)
        writer.writeObject(RESPONSE_FIELDS[3], event.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("rating", "rating", null, false, null),
          ResponseField.forString("text", "text", null, true, null),
          ResponseField.forObject("event", "event", null, false, null)
      )

      /**
       * The !! on __typename, rating and event throws a NullPointerException if the server returns
       * null for any of them. text is the only field read here that may be null.
       */
      operator fun invoke(reader: ResponseReader): CreateEventReview = reader.run {
        CreateEventReview(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            rating = readInt(RESPONSE_FIELDS[1])!!,
            text = readString(RESPONSE_FIELDS[2]),
            event = readObject<Event>(RESPONSE_FIELDS[3]) {
                  Event(it)
                }!!
            )
      }

      fun Mapper(): ResponseFieldMapper<CreateEventReview> {
        return ResponseFieldMapper { invoke(it) }

      }
    }
  }

  /**
   * Holds only __typename plus the data from the fragment spread. All event details live in
   * EventFragment.
   */
  data class Event(
    val __typename: String = "Event",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment's fields into the same writer, matching the
     * flat JSON shape of a fragment spread.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments(this) reuses the same reader because fragment fields sit at the same JSON level
       * as __typename, not in a nested object.
       */
      operator fun invoke(reader: ResponseReader): Event = reader.run {
        Event(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(this)
            )
      }

      fun Mapper(): ResponseFieldMapper<Event> {
        return ResponseFieldMapper { invoke(it) }

      }
    }

    /**
     * Groups the fragment spreads of Event. There is only eventFragment here.
     */
    data class Fragments(
      val eventFragment: EventFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(eventFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment uses the __typename fragment field to build EventFragment. The !! throws if
         * no fragment is produced, so a reply without event data fails here.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              eventFragment = readFragment<EventFragment>(RESPONSE_FIELDS[0]) {
                    EventFragment(it)
                  }!!
              )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }

        }
      }
    }
  }

  companion object {
    /**
     * Identifies the document for persisted queries. It is sent in place of QUERY_DOCUMENT when
     * auto-persist is on.
     */
    const val OPERATION_ID: String =
        "7267711a48d3c723f4a6ff54e921241fed4e9de9f4d648b9c8601eec0d3fd21b"

    /**
     * The ${'$'} sequences produce a literal dollar sign inside the Kotlin raw string, and
     * trimMargin removes the leading | markers before minifying. Every fragment that is
     * referenced, including nested ones such as imageFragment inside networkFragment, has to be
     * defined in this one document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation ReviewEvent(${'$'}eventId: UUID4!, ${'$'}text: String, ${'$'}rating: Int!) {
      |  createEventReview(eventId: ${'$'}eventId, text: ${'$'}text, rating: ${'$'}rating) {
      |    __typename
      |    rating
      |    text
      |    event {
      |      __typename
      |      ...eventFragment
      |    }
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
      """.trimMargin()
    )

    /**
     * Must match the mutation name ReviewEvent declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String = "ReviewEvent"
    }
  }
}
