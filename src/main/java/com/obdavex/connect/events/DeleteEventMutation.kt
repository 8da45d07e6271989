/*
 * Sends the GraphQL deleteEvent mutation for one event id and reads the returned event through the
 * shared eventFragment selection. The caller builds the operation from an eventId, and its
 * variables hand that id to the request composer as a UUID4 custom scalar. The parse overloads all
 * end in SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then
 * DeleteEvent, Fragments and EventFragment from a ResponseReader. The marshallers walk the same
 * tree the other way, writing parsed objects back through a ResponseWriter. All field descriptors
 * and the query text are fixed in companion objects, so each instance differs only by eventId.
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
 * Only eventId is a constructor property, so the generated equals, hashCode and copy depend on it
 * alone and not on the variables object below.
 */
data class DeleteEventMutation(
  val eventId: String
) : Mutation<DeleteEventMutation.Data, DeleteEventMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this anonymous object; it closes over eventId.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override
        fun valueMap():
        Map<String,
        Any?>
    {
      // A new map is built on each call, so changing the returned map does not affect later
      // requests.
      val result = mutableMapOf<String, Any?>()
      result["eventId"] = eventId
      return result
    }

    override
        fun marshaller(): InputFieldMarshaller
    {
      return object :
      InputFieldMarshaller {
        /**
         * The UUID4 custom type lets the supplied ScalarTypeAdapters choose how the string is
         * encoded in the request JSON.
         */
        override fun marshal(writer: InputFieldWriter) {
            writer.writeCustom("eventId",
          CustomType.UUID4, eventId)
        }
      }
    }
  }

  /**
   * With autoPersistQueries set, the composer can send OPERATION_ID in place of, or together with,
   * the document depending on withQueryDocument.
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

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type here, so wrapping passes the value through
   * unchanged, including null.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Delegates to the Data constructor, which takes a reader; the companion invoke gives the same
   * result.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }
  }

  /**
   * All parse overloads reach this one; the other three only wrap a ByteString in an Okio Buffer
   * or fill in ScalarTypeAdapters.DEFAULT.
   */
  override
      fun parse(source:
      BufferedSource,scalarTypeAdapters:
      ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,this,scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override
      fun parse(source:
      BufferedSource): Response<Data> = parse(source,ScalarTypeAdapters.DEFAULT)

  override
      fun parse(byteString:
      ByteString): Response<Data> = parse(byteString,ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the full minified document
   * is always sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(operation = this,
  autoPersistQueries = false,withQueryDocument = true,scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString
      = OperationRequestBodyComposer.compose(operation = this,
  autoPersistQueries = false,withQueryDocument = true,scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * deleteEvent is nullable because its response field is declared optional; a null server value
   * leaves it null here.
   */
  data class Data(
    val deleteEvent: DeleteEvent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
          writer ->
          writer.writeObject(RESPONSE_FIELDS[0],
          deleteEvent?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds the server argument id to the operation variable eventId, matching
       * deleteEvent(id: $eventId) in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =arrayOf(
        ResponseField.forObject("deleteEvent","deleteEvent",mapOf<String,
            Any>("id"
            to mapOf<String,
            Any>("kind"
            to "Variable","variableName"
            to "eventId")),true,null))

      operator
      fun invoke(reader:
      ResponseReader): Data {
        // readObject calls the lambda only when the field holds an object, so a JSON null gives a
        // null deleteEvent without building a DeleteEvent.
        return Data(deleteEvent=reader.readObject<DeleteEvent>(RESPONSE_FIELDS[0])
        {reader->DeleteEvent(reader)}
      ,)
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
        }
      }
    }
  }

  /**
   * The default __typename applies only to direct construction; parsing always takes the value
   * from the response.
   */
  data class DeleteEvent(
    val __typename: String = "Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
          writer ->
          writer.writeString(RESPONSE_FIELDS[0],__typename)
          // Fragment fields are written to the same writer after __typename, flattening them into
          // this object, as the spread in the query does.
          fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =arrayOf(
        ResponseField.forString("__typename","__typename",null,false,null),
      ResponseField.forString("__typename","__typename",null,false,null))

      operator
      fun invoke(reader:
      ResponseReader): DeleteEvent {
        // The !! throws a NullPointerException if __typename is missing or null, since the field
        // is declared non-optional.
        return DeleteEvent(__typename=reader.readString(RESPONSE_FIELDS[0])!!
      ,fragments=Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<DeleteEvent> {
        return object : ResponseFieldMapper<DeleteEvent> {
          override fun map(responseReader: ResponseReader): DeleteEvent = invoke(responseReader)
        }
      }
    }

    /**
     * Groups the fragment spreads selected on this object; here only eventFragment.
     */
    data class Fragments(
      val eventFragment: EventFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer -> writer.writeFragment(eventFragment.marshaller()) }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> =arrayOf(
          ResponseField.forFragment("__typename","__typename",null))

        operator
        fun invoke(reader:
        ResponseReader): Fragments {
          // readFragment uses the __typename descriptor to read the fragment from the same object;
          // the !! makes a missing fragment throw instead of returning null.
          return Fragments(eventFragment=reader.readFragment<EventFragment>(RESPONSE_FIELDS[0])
          {reader->EventFragment(reader)}!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return object : ResponseFieldMapper<Fragments> {
            override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
          }
        }
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId() and passed to the composer as the persisted-query
     * identifier.
     */
    const val OPERATION_ID: String =
          "2d018c5203c745ff2e10ae7710590885b7bcb7033429518cc4f4f5425be0b459"

    /**
     * Minification collapses the whitespace once at class load; the text keeps every fragment
     * definition reached from eventFragment so the server can resolve each spread.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation DeleteEvent(\$eventId: UUID4!) {\n  deleteEvent(id: \$eventId) {\n    __typename\n    ...eventFragment\n  }\n}\nfragment eventFragment on Event {\n  __typename\n  myReview {\n    __typename\n    rating\n    text\n  }\n  commentsCount\n  conferenceLink\n  insertedAt\n  timezoneId\n  endDate\n  id\n  images {\n    __typename\n    ...imageFragment\n  }\n  eventLocation {\n    __typename\n    ...eventLocationFragment\n  }\n  acceptedUsersAvatars\n  invitedUsersCount\n  acceptedUsersCount\n  currentUserStatus\n  startDate\n  text\n  title\n  isNew\n  premium {\n    __typename\n    link\n  }\n  user {\n    __typename\n    ...memberFragment\n  }\n  invitedNetworks {\n    __typename\n    ...networkFragment\n  }\n}\nfragment imageFragment on UploadImage {\n  __typename\n  id\n  width\n  height\n  url\n}\nfragment eventLocationFragment on EventLocation {\n  __typename\n  lat\n  long\n  locationName\n  locationId\n  locationAddress\n}\nfragment memberFragment on User {\n  __typename\n  roles {\n    __typename\n    name\n    networkId\n    roleId\n    permissions {\n      __typename\n      code\n      create\n      destroy\n      edit\n      view\n      roleId\n    }\n    badge {\n      __typename\n      code\n      name\n    }\n  }\n  gcalId\n  hasNeverLoggedIn\n  auth0UserId\n  telegram\n  instagram\n  instagramUploads {\n    __typename\n    igId\n    permalink\n    upload {\n      __typename\n      ...imageFragment\n    }\n  }\n  nearMeRadius\n  id\n  avatar\n  images {\n    __typename\n    id\n    url\n  }\n  firstName\n  lastName\n  primaryStatus\n  industries {\n    __typename\n    code\n    name\n  }\n  status\n  workBio\n  bio\n  gender\n  city\n  languages {\n    __typename\n    ...languageFragment\n  }\n  country\n  dateOfBirth\n  showAge\n  showQuests\n  mutualEventsCount\n  mutualFriendsAvatars\n  mutualFriendsCount\n  primaryJob {\n    __typename\n    ...jobFragment\n  }\n  jobs {\n    __typename\n    ...jobFragment\n  }\n  location {\n    __typename\n    ...locationFragment\n  }\n  adminNetworks {\n    __typename\n    id\n  }\n}\nfragment languageFragment on LanguageListItem {\n  __typename\n  code\n  name\n}\nfragment jobFragment on Job {\n  __typename\n  company\n  profession {\n    __typename\n    ...jobTitleFragment\n  }\n  id\n  primary\n}\nfragment jobTitleFragment on JobListItem {\n  __typename\n  code\n  name\n}\nfragment locationFragment on UsersLocation {\n  __typename\n  networks {\n    __typename\n    ...networkFragment\n  }\n  city\n  isAvailable\n  isConnection\n  lat\n  long\n}\nfragment networkFragment on Network {\n  __typename\n  id\n  networkType {\n    __typename\n    name\n  }\n  usersAvatars\n  description\n  title\n  usersCount\n  image {\n    __typename\n    ...imageFragment\n  }\n  contentUpdatedAt\n  insertedAt\n  isSeen\n  newPostsCount\n}"
        )

    /**
     * Must match the operation name inside QUERY_DOCUMENT, since the composer sends both together.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteEvent"
    }
  }
}
