/*
 * Builds the GraphQL mutation that creates an event and turns the server's reply into typed
 * objects, using the Apollo runtime API. Constructor arguments become the operation's variables,
 * and the variables object writes only those optional inputs that are defined. composeRequestBody
 * joins the minified query document, the variables and the operation name into a request body. On
 * the way back, parse hands the bytes to SimpleOperationResponseParser, which reads through
 * responseFieldMapper into Data, then CreateEvent, then Fragments, then EventFragment. The
 * marshaller methods walk the same tree in the other direction.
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
import com.obdavex.connect.type.EventsLocation
import com.obdavex.connect.type.UploadsCreate
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only title and startDate are required; every other input defaults to Input.absent(), so it is
 * left out of the request rather than sent as null. Equality covers just these constructor
 * properties, so the variables field below plays no part in it.
 */
data class CreateEventMutation(
  val title: String,
  val text: Input<String> = Input.absent(),
  val eventLocation: Input<EventsLocation> = Input.absent(),
  val startDate: String,
  val endDate: Input<String> = Input.absent(),
  val images: Input<List<UploadsCreate?>> = Input.absent(),
  val timezoneId: Input<String> = Input.absent()
) : Mutation<CreateEventMutation.Data, CreateEventMutation.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips the anonymous variables object; it reads the outer
   * properties live each time it is used.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For example, CreateEventMutation(title = "A", startDate = "…") yields a map with exactly the
    // keys title and startDate. An input given as Input.optional(null) is defined, so its key is
    // present with a null value.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("title", title)
      // The defined check separates "not given" from "explicitly null", and each optional input
      // below follows the same rule.
      if (text.defined) {
        put("text", text.value)
      }
      if (eventLocation.defined) {
        put("eventLocation", eventLocation.value)
      }
      put("startDate", startDate)
      if (endDate.defined) {
        put("endDate", endDate.value)
      }
      if (images.defined) {
        put("images", images.value)
      }
      if (timezoneId.defined) {
        put("timezoneId", timezoneId.value)
      }
    }

    // Writes the same keys as valueMap, but in typed form, so scalar adapters and nested input
    // objects are applied.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("title", title)
        if (text.defined) {
          writer.writeString("text", text.value)
        }
        if (eventLocation.defined) {
          // An explicit null location passes a null marshaller instead of calling marshaller() on
          // null.
          writer.writeObject("eventLocation", eventLocation.value?.marshaller())
        }
        // Dates are written as the NAIVEDATETIME custom scalar, so the plain string goes through
        // whatever adapter the ScalarTypeAdapters in use supplies for that type.
        writer.writeCustom("startDate", CustomType.NAIVEDATETIME, startDate)
        if (endDate.defined) {
          writer.writeCustom("endDate", CustomType.NAIVEDATETIME, endDate.value)
        }
        if (images.defined) {
          // A defined but null list passes a null ListWriter; otherwise each element is written in
          // order, and a null element becomes a null item instead of being dropped.
          writer.writeList("images", images.value?.let { it ->
            object : InputFieldWriter.ListWriter {
              override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                it.forEach {
                  listItemWriter.writeObject(it?.marshaller())
                }
              }
            }
          })
        }
        if (timezoneId.defined) {
          writer.writeString("timezoneId", timezoneId.value)
        }
      }
    }
  }

  /**
   * Returns the shared minified document from the companion, so the text is built once per class
   * rather than once per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped result type here, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>
      {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Every parse overload ends up here; the parser reads the JSON and builds Data through
   * responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the caller's adapters but fixes the flags: no persisted-query data, and the full query
   * text is always included.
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

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The only overload that lets the caller decide whether persisted-query data and the query text
   * go into the body.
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
   * Returns the same literal as OPERATION_ID, so the instance method and the constant stay in
   * step.
   */
  override fun operationId(): String =
      "a136c32cc69270f33d91b385c626cf6354b69591b43b377fabde20d8837614bd"

  /**
   * The createEvent field is nullable, so a reply where the server returns null for it still
   * parses.
   */
  data class Data(
    val createEvent: CreateEvent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createEvent?.marshaller())
    }

    companion object {
      /**
       * The argument map ties each createEvent argument to the mutation variable of the same name
       * ("kind": "Variable"). The true flag marks the field as optional, which matches the
       * nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createEvent", "createEvent", mutableMapOf<String, Any>().apply {
            put("title", mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "title")
            })
            put("text", mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "text")
            })
            put("startDate", mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "startDate")
            })
            put("endDate", mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "endDate")
            })
            put("images", mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "images")
            })
            put("timezoneId", mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "timezoneId")
            })
            put("eventLocation", mutableMapOf<String, Any>().apply {
              put("kind", "Variable")
              put("variableName", "eventLocation")
            })
          }, true, null)
      )

      /**
       * readObject calls the lambda only when the object is present; otherwise createEvent stays
       * null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<CreateEvent>(
          RESPONSE_FIELDS[0]) { reader ->
        CreateEvent(reader)
      })

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  /**
   * __typename defaults to "Event" for objects built in code; when parsing, it is always taken
   * from the response.
   */
  data class CreateEvent(
    val __typename: String = "Event",
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields are written into the same writer right after __typename, so they land
     * flat in the createEvent object, not nested.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val eventFragment: EventFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment uses the __typename already read for this object to choose the fragment.
         * The !! makes parsing throw a NullPointerException if eventFragment does not apply, so a
         * non-Event type here fails rather than giving an empty object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            eventFragment = reader.readFragment<EventFragment>(RESPONSE_FIELDS[0]) { reader ->
              EventFragment(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
        }
      }
    }

    companion object {
      /**
       * Only index 0 is read or written by the code above.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Order matters here: __typename must be read from the reader before Fragments reads from
       * that same reader. The !! throws if the field is missing or null.
       */
      operator fun invoke(reader: ResponseReader): CreateEvent = CreateEvent(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments =
          Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<CreateEvent> = object : ResponseFieldMapper<CreateEvent>
          {
        override fun map(responseReader: ResponseReader): CreateEvent = CreateEvent(responseReader)
      }
    }
  }

  companion object {
    /**
     * A compile-time copy of the value operationId() returns, for callers that have no instance.
     */
    const val OPERATION_ID =
        "a136c32cc69270f33d91b385c626cf6354b69591b43b377fabde20d8837614bd"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, since raw strings have no
     * backslash escape. trimMargin removes everything up to and including each leading "|". The
     * minifier then collapses the whitespace, which rejoins the variable list that is split across
     * lines. The document holds the mutation and every fragment it uses, directly or nested.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CreateEvent(${'$'}title: String!, ${'$'}text: String, ${'$'}eventLocation:
        | EventsLocation, ${'$'}startDate: NaiveDateTime!, ${'$'}endDate: NaiveDateTime, ${'$'}images:
        | [UploadsCreate], ${'$'}timezoneId: String) {
        |  createEvent(title: ${'$'}title, text: ${'$'}text, startDate: ${'$'}startDate, endDate:
        | ${'$'}endDate, images: ${'$'}images, timezoneId: ${'$'}timezoneId, eventLocation:
        | ${'$'}eventLocation) {
        |    __typename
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
        """.trimMargin()
    )

    /**
     * This name has to match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateEvent"
    }
  }
}
