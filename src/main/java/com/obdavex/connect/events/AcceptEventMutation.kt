/*
 * Builds and decodes the GraphQL mutation that accepts one event, identified by its eventId, using
 * the Apollo runtime. The eventId is written into the request variables as a UUID4 custom scalar,
 * and the request body combines those variables with the minified QUERY_DOCUMENT. A response is
 * parsed top-down: Data reads the nullable acceptEvent object, and AcceptEvent reads __typename
 * and then hands the same reader to Fragments, which fills an EventFragment from the same JSON
 * object. Marshalling runs the same chain in reverse, writing __typename first and then the
 * fragment's fields into that one object.
 */
package com.obdavex.connect.events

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing of this data class depend only on eventId, because the variables holder is
 * declared in the body rather than in the constructor.
 */
data class AcceptEventMutation(
  public val `eventId`: String
) : Mutation<AcceptEventMutation.Data, AcceptEventMutation.Data, Operation.Variables> {
  /**
   * The transient JVM field is skipped by Java serialization, and as a body property it is also
   * left out of the data class's equals, hashCode and copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call, so callers never share or mutate a single instance.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["eventId"] = eventId
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
        // The value goes through the UUID4 custom-scalar path, so the ScalarTypeAdapters passed
        // when composing the request decide how the string is encoded; this matches the UUID4!
        // type of $eventId in QUERY_DOCUMENT.
        writer.writeCustom("eventId", CustomType.UUID4, eventId)
        }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fresh mapper is returned on each call; it does the same work as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }

  /**
   * Every parse overload ends up here, so the operation itself supplies both the mapper and the
   * wrapData step to the Apollo parser.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an in-memory okio Buffer so the BufferedSource overload can read
   * them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These overloads use ScalarTypeAdapters.DEFAULT; a response with UUID4 or other custom scalars
   * then relies on the default adapters being able to read those values.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms fix autoPersistQueries to false and withQueryDocument to true, so the full
   * query text is always sent in the body.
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

  /**
   * Only this overload lets the caller drop the query text or ask for persisted-query handling;
   * what is sent then depends on OPERATION_ID instead of QUERY_DOCUMENT.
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

  override fun operationId(): String = OPERATION_ID

  /**
   * The data and wrapped-data type parameters are both Data, so the parsed value is passed through
   * unchanged, including null.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * acceptEvent is null when the server returns null for the field, which the nullable response
   * field below permits.
   */
  public data class Data(
    public val acceptEvent: AcceptEvent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
        // A null acceptEvent gives a null marshaller, and the writer then writes the field as
        // null.
        writer.writeObject(RESPONSE_FIELDS[0], acceptEvent?.marshaller())
        }
    }

    public companion object {
      /**
       * The id argument is tied to the variable named eventId, which must match the key in
       * valueMap and the $eventId name in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("acceptEvent", "acceptEvent", mapOf("id" to mapOf("kind" to "Variable",
              "variableName" to "eventId")), true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject calls the lambda only for a non-null object, handing it a reader scoped to
        // that nested object.
        val acceptEvent = readObject<AcceptEvent>(RESPONSE_FIELDS[0]) { reader ->
                AcceptEvent(reader)
              }
        Data(
          acceptEvent = acceptEvent
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> =
          object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data(responseReader)
          }
    }
  }

  /**
   * The default __typename applies only when the class is built by hand; parsing always takes the
   * value from the response.
   */
  public data class AcceptEvent(
    public val __typename: String = "Event",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
        // __typename is written before the fragment fields, following the field order used when
        // reading.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
        }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): AcceptEvent = reader.run {
        // __typename is declared non-null, so a response that lacks it throws a
        // NullPointerException here instead of returning a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader because the fragment's fields sit in the same JSON
        // object as __typename and are not nested under a key of their own.
        val fragments = Fragments(this)
        AcceptEvent(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<AcceptEvent> =
          object : ResponseFieldMapper<AcceptEvent> {
            override fun map(responseReader: ResponseReader): AcceptEvent = AcceptEvent(responseReader)
          }
    }

    /**
     * The wrapper holds the single fragment spread on this object, so callers reach the event's
     * fields through fragments.eventFragment.
     */
    public data class Fragments(
      public val eventFragment: EventFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
          // writeFragment writes the fragment's fields into the current object, flattening them
          // beside __typename.
          writer.writeFragment(eventFragment.marshaller())
          }
      }

      public companion object {
        /**
         * The fragment field is keyed by __typename with no type conditions, so it is always read
         * whatever the concrete type.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val eventFragment =
                  reader.readFragment<EventFragment>(RESPONSE_FIELDS[0]) { reader ->
                  EventFragment(reader)
                }
          // The fragment is required, so a null from readFragment throws a NullPointerException at
          // this point.
          Fragments(
            eventFragment = eventFragment!!
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> =
            object : ResponseFieldMapper<Fragments> {
              override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
            }
      }
    }
  }

  public companion object {
    /**
     * The value is only returned by operationId() and is used as given; nothing here derives it
     * from QUERY_DOCUMENT.
     */
    public const val OPERATION_ID: String = "febe998ac963ccbc949beac3f53d5e8caecad9ba3b6758f2dd3e60e865698502"

    /**
     * The minified text is built once, when the companion object is first used, and it must
     * contain every fragment reached from eventFragment, including the fragments used inside
     * memberFragment, locationFragment and networkFragment, or the server rejects the document.
     * The \$ escapes keep Kotlin from reading $eventId as a string template.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation AcceptEvent(\$eventId: UUID4!) {\n" +
          "  acceptEvent(id: \$eventId) {\n" +
          "    __typename\n" +
          "    ...eventFragment\n" +
          "  }\n" +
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

    public val OPERATION_NAME: OperationName = object : OperationName {
      // This name has to match the operation name AcceptEvent declared in QUERY_DOCUMENT.
      override fun name() = "AcceptEvent"
    }
}

}
