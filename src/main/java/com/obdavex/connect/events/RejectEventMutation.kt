/*
 * Defines a GraphQL mutation, in the Apollo client's operation model, that sends one event ID and
 * reads back the affected event. The caller builds it with an eventId, and `variables` then writes
 * that ID into the request body as the UUID4 custom scalar. Every `parse` overload ends in
 * `SimpleOperationResponseParser`, which calls `responseFieldMapper` and so builds Data, then
 * RejectEvent, then Fragments and finally `EventFragment` from the same response. The `marshaller`
 * methods walk that same tree in reverse to write a response back out. The companion object holds
 * the query text, operation ID and name, which are shared by every instance.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
 * Equality, hashCode and copy use only eventId, since `variables` is declared in the body. A copy
 * with a new eventId therefore gets a freshly built variables object.
 */
data class RejectEventMutation(
  val eventId: String
) : Mutation<RejectEventMutation.Data, RejectEventMutation.Data, Operation.Variables> {
  /**
   * Delegates to the library composer, which decides from the two flags whether the body carries
   * the query text, the operation ID, or both.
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
   * Fixed identifier returned for persisted-query requests. It is read from the companion object,
   * so it is the same for every eventId.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single object built at construction, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call that holds the raw eventId string, with no scalar conversion.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("eventId", eventId)
    }
    // The key "eventId" must match `$eventId` in QUERY_DOCUMENT. The value goes through the UUID4
    // adapter found in the ScalarTypeAdapters passed to composeRequestBody, so that adapter set
    // controls its JSON form.
    override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller { writer ->
        writer.writeCustom("eventId", CustomType.UUID4 as ScalarType, eventId)
      }
  }

  /**
   * Used by the response parser to turn the top-level data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }

  /**
   * Identity, because this operation's raw data type and wrapped type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends here, with this operation supplying the field mapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the library's default adapters, so no custom scalar adapters are registered for this
   * parse.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full document and never asks for a persisted query, whatever adapters are
   * given.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload above but with the default adapters, so any custom UUID4 adapter is not
   * used here.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * rejectEvent is null when the server returns null for the field, which the optional field
   * definition allows.
   */
  data class Data(
    val rejectEvent: RejectEvent?
  ) : Operation.Data {
    // Writes an explicit null object when rejectEvent is null, because the safe call passes null
    // to writeObject.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], rejectEvent?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's `id` to the `eventId` variable, so resolving the
       * field's arguments depends on this operation's variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "rejectEvent",
          fieldName = "rejectEvent",
          arguments = mapOf("id" to mapOf("kind" to "Variable", "variableName" to "eventId")),
          optional = true,
          conditions = null
        )
      )

      /**
       * The library passes a nested reader for the rejectEvent object to the lambda. A null field
       * gives a null rejectEvent without calling RejectEvent.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<RejectEvent>(RESPONSE_FIELDS[0]) { reader ->
            RejectEvent.invoke(reader)
          }
      )

      /**
       * Same result as invoke, wrapped as a mapper for callers that need one.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * The default `__typename` only applies to direct construction; invoke always passes the value
   * read from the response.
   */
  data class RejectEvent(
    val __typename: String = "Event",
    val fragments: Fragments
  ) {
    /**
     * `__typename` and the fragment's fields go to the same writer, so they end up as siblings in
     * one JSON object.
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

      /**
       * Throws a NullPointerException if `__typename` is missing. The fragment is then read from
       * the same reader, at the same object level.
       */
      operator fun invoke(reader: ResponseReader): RejectEvent =
          RejectEvent(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<RejectEvent> = ResponseFieldMapper { responseReader ->
        RejectEvent.invoke(responseReader)
      }
    }

    /**
     * Wraps the one fragment spread on this object so that it can be read and written as a unit.
     */
    data class Fragments(
      val eventFragment: EventFragment
    ) {
      /**
       * writeFragment merges the fragment's fields into the enclosing object instead of nesting
       * them.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Hands the current reader to EventFragment.invoke. The `!!` throws if the library returns
         * null for the fragment, so an absent fragment fails the whole parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            reader.readFragment<EventFragment>(RESPONSE_FIELDS[0]) { reader ->
              EventFragment.invoke(reader)
            }!!
        )

        /**
         * Mapper form of invoke, with the same result and the same failure on a missing fragment.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "68949c2c3a9b111dcefb1ed3e2346ba568084ffe61da70ac177ac3a7a7ab6976"

    /**
     * Minified once, when the companion object is initialised. The text holds the mutation and
     * every fragment it reaches, including nested spreads such as imageFragment, networkFragment
     * and jobFragment. Each spread used must therefore stay defined in this string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation RejectEvent(\$eventId: UUID4!) {\n"
          + "  rejectEvent(id: \$eventId) {\n"
          + "    __typename\n"
          + "    ...eventFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment eventFragment on Event {\n"
          + "  __typename\n"
          + "  myReview {\n"
          + "    __typename\n"
          + "    rating\n"
          + "    text\n"
          + "  }\n"
          + "  commentsCount\n"
          + "  conferenceLink\n"
          + "  insertedAt\n"
          + "  timezoneId\n"
          + "  endDate\n"
          + "  id\n"
          + "  images {\n"
          + "    __typename\n"
          + "    ...imageFragment\n"
          + "  }\n"
          + "  eventLocation {\n"
          + "    __typename\n"
          + "    ...eventLocationFragment\n"
          + "  }\n"
          + "  acceptedUsersAvatars\n"
          + "  invitedUsersCount\n"
          + "  acceptedUsersCount\n"
          + "  currentUserStatus\n"
          + "  startDate\n"
          + "  text\n"
          + "  title\n"
          + "  isNew\n"
          + "  premium {\n"
          + "    __typename\n"
          + "    link\n"
          + "  }\n"
          + "  user {\n"
          + "    __typename\n"
          + "    ...memberFragment\n"
          + "  }\n"
          + "  invitedNetworks {\n"
          + "    __typename\n"
          + "    ...networkFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment imageFragment on UploadImage {\n"
          + "  __typename\n"
          + "  id\n"
          + "  width\n"
          + "  height\n"
          + "  url\n"
          + "}\n"
          + "fragment eventLocationFragment on EventLocation {\n"
          + "  __typename\n"
          + "  lat\n"
          + "  long\n"
          + "  locationName\n"
          + "  locationId\n"
          + "  locationAddress\n"
          + "}\n"
          + "fragment memberFragment on User {\n"
          + "  __typename\n"
          + "  roles {\n"
          + "    __typename\n"
          + "    name\n"
          + "    networkId\n"
          + "    roleId\n"
          + "    permissions {\n"
          + "      __typename\n"
          + "      code\n"
          + "      create\n"
          + "      destroy\n"
          + "      edit\n"
          + "      view\n"
          + "      roleId\n"
          + "    }\n"
          + "    badge {\n"
          + "      __typename\n"
          + "      code\n"
          + "      name\n"
          + "    }\n"
          + "  }\n"
          + "  gcalId\n"
          + "  hasNeverLoggedIn\n"
          + "  auth0UserId\n"
          + "  telegram\n"
          + "  instagram\n"
          + "  instagramUploads {\n"
          + "    __typename\n"
          + "    igId\n"
          + "    permalink\n"
          + "    upload {\n"
          + "      __typename\n"
          + "      ...imageFragment\n"
          + "    }\n"
          + "  }\n"
          + "  nearMeRadius\n"
          + "  id\n"
          + "  avatar\n"
          + "  images {\n"
          + "    __typename\n"
          + "    id\n"
          + "    url\n"
          + "  }\n"
          + "  firstName\n"
          + "  lastName\n"
          + "  primaryStatus\n"
          + "  industries {\n"
          + "    __typename\n"
          + "    code\n"
          + "    name\n"
          + "  }\n"
          + "  status\n"
          + "  workBio\n"
          + "  bio\n"
          + "  gender\n"
          + "  city\n"
          + "  languages {\n"
          + "    __typename\n"
          + "    ...languageFragment\n"
          + "  }\n"
          + "  country\n"
          + "  dateOfBirth\n"
          + "  showAge\n"
          + "  showQuests\n"
          + "  mutualEventsCount\n"
          + "  mutualFriendsAvatars\n"
          + "  mutualFriendsCount\n"
          + "  primaryJob {\n"
          + "    __typename\n"
          + "    ...jobFragment\n"
          + "  }\n"
          + "  jobs {\n"
          + "    __typename\n"
          + "    ...jobFragment\n"
          + "  }\n"
          + "  location {\n"
          + "    __typename\n"
          + "    ...locationFragment\n"
          + "  }\n"
          + "  adminNetworks {\n"
          + "    __typename\n"
          + "    id\n"
          + "  }\n"
          + "}\n"
          + "fragment languageFragment on LanguageListItem {\n"
          + "  __typename\n"
          + "  code\n"
          + "  name\n"
          + "}\n"
          + "fragment jobFragment on Job {\n"
          + "  __typename\n"
          + "  company\n"
          + "  profession {\n"
          + "    __typename\n"
          + "    ...jobTitleFragment\n"
          + "  }\n"
          + "  id\n"
          + "  primary\n"
          + "}\n"
          + "fragment jobTitleFragment on JobListItem {\n"
          + "  __typename\n"
          + "  code\n"
          + "  name\n"
          + "}\n"
          + "fragment locationFragment on UsersLocation {\n"
          + "  __typename\n"
          + "  networks {\n"
          + "    __typename\n"
          + "    ...networkFragment\n"
          + "  }\n"
          + "  city\n"
          + "  isAvailable\n"
          + "  isConnection\n"
          + "  lat\n"
          + "  long\n"
          + "}\n"
          + "fragment networkFragment on Network {\n"
          + "  __typename\n"
          + "  id\n"
          + "  networkType {\n"
          + "    __typename\n"
          + "    name\n"
          + "  }\n"
          + "  usersAvatars\n"
          + "  description\n"
          + "  title\n"
          + "  usersCount\n"
          + "  image {\n"
          + "    __typename\n"
          + "    ...imageFragment\n"
          + "  }\n"
          + "  contentUpdatedAt\n"
          + "  insertedAt\n"
          + "  isSeen\n"
          + "  newPostsCount\n"
          + "}")

    /**
     * The name "RejectEvent" matches the mutation name declared at the start of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RejectEvent"
    }
  }
}
