/*
 * Builds a paged GraphQL query for one category's events and turns the reply into typed objects,
 * using Apollo's operation interfaces. The constructor values become request variables through the
 * variables object, which both the request-body composer and field-argument resolution read.
 * Responses go through the parse overloads into Data, then EventsByCategory, then its Fragments.
 * Each of these is built by an invoke that reads fields from a ResponseReader. The marshaller
 * methods walk the same tree in reverse and write it back out field by field.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventItemsFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * categoryId is sent as the UUID4 custom scalar and first as the page size. after is a cursor that
 * stays out of the request unless it is set, so a default instance sends no cursor at all.
 */
data class GetCategoryEventsQuery(
  val categoryId: String,
  val first: Int,
  val after: Input<String> = Input.absent()
) : Query<GetCategoryEventsQuery.Data, GetCategoryEventsQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. Data-class equality and hashing use only the three constructor
   * values, so two queries with equal arguments compare equal whatever this object holds.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // Builds a fresh map on each call. An after that is defined but holds null is put with a null
    // value, unlike the default absent input, which leaves the key out entirely.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("categoryId", categoryId)
      put("first", first)
      if (after.defined) {
          put("after", after.value)
      }
    }

      // Writes the same variables with their GraphQL types. categoryId goes through the UUID4
      // custom scalar so the configured adapter encodes it, first is written as an Int, and after
      // as a String only when defined, which keeps it in step with valueMap above.
      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("categoryId", CustomType.UUID4, categoryId)
        writer.writeInt("first", first)
        if (after.defined) {
          writer.writeString("after", after.value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each parsed response root is handed to Data's invoke, which reads the tree from the top down.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Every parse overload ends here. The parser reads the JSON response and uses
   * responseFieldMapper to build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so they can be read as a source.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to the library's default scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * This overload and the no-argument one always send the full query text and never turn on
   * automatic persisted queries. Only the three-argument overload lets the caller change those
   * options.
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
      scalarTypeAdapters = DEFAULT
  )

  /**
   * If autoPersistQueries is on and withQueryDocument is off, the body can carry the operation id
   * in place of the query text.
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
   * The id is tied to QUERY_DOCUMENT. If the document is edited and this constant is not
   * regenerated, the id describes different text.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data needs no conversion, so the parsed value is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val eventsByCategory: EventsByCategory
  ) : Operation.Data {
    /**
     * Writes eventsByCategory under the field descriptor that carries its arguments.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeObject(RESPONSE_FIELDS[0], eventsByCategory.marshaller())
    }

    companion object {
      /**
       * The single root field. Its arguments point at operation variables by name: the server
       * argument id is filled from categoryId, while first and after keep their own names. These
       * resolve against the variable values when the field is read or written.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          responseName = "eventsByCategory",
          fieldName = "eventsByCategory",
          arguments = mapOf(
          "id" to mapOf(
          "kind" to "Variable",
          "variableName" to "categoryId"
          ),
          "first" to mapOf(
          "kind" to "Variable",
          "variableName" to "first"
          ),
          "after" to mapOf(
          "kind" to "Variable",
          "variableName" to "after"
          )
      ),
          optional = false,
          conditions = null
      )
      )

      /**
       * The !! makes a missing or null eventsByCategory throw a NullPointerException rather than
       * yield a partial Data, in line with optional = false.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val eventsByCategory =
          reader.readObject<EventsByCategory>(RESPONSE_FIELDS[0]) { reader ->
            EventsByCategory(reader)
          }!!

        return Data(eventsByCategory)
      }

      /**
       * Same as invoke, wrapped as a mapper for callers that take one.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  /**
   * __typename defaults to EventConnection, the type that eventItemsFragment in the query is
   * declared on.
   */
  data class EventsByCategory(
    val __typename: String = "EventConnection",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment write its fields into the same object.
     * Fragment fields sit beside __typename in the response rather than being nested under it.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      /**
       * Delegates all writing to the fragment's own marshaller, so its fields appear at this
       * object's level.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
        writer.writeFragment(eventItemsFragment.marshaller())
      }

      companion object {
        /**
         * A fragment descriptor keyed on __typename with no type conditions, so the fragment is
         * read from the current object unconditionally.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
        )
        )

        /**
         * Reads from the same reader as the enclosing EventsByCategory. The !! throws if the
         * fragment reader yields null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val eventItemsFragment =
            reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) { reader ->
            EventItemsFragment(reader)
          }!!

          return Fragments(eventItemsFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
      ),
          ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
      )
      )

      /**
       * Reads __typename before the fragment, the same order the marshaller writes them. The
       * fragment then reads its own fields from this same reader, and a null __typename throws
       * through the !!.
       */
      operator fun invoke(reader: ResponseReader): EventsByCategory {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = EventsByCategory.Fragments(reader)

        return EventsByCategory(__typename, fragments)
      }

      /**
       * Same as invoke, exposed as a mapper.
       */
      fun Mapper(): ResponseFieldMapper<EventsByCategory> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  companion object {
      const val OPERATION_ID: String =
      "b51ea0868b2e18842207431a28f1fc34c684c51c681e41ddcb3ab8a2cea32305"

      /**
       * Each ${'$'} produces a literal dollar sign for a GraphQL variable, because a bare $ would
       * start a Kotlin template. trimMargin strips the | margins and the minifier then compacts
       * the text. Every fragment the query uses, including nested ones such as imageFragment and
       * networkFragment, is defined inline so the server receives a complete document.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetCategoryEvents(${'$'}categoryId: UUID4!, ${'$'}first: Int!, ${'$'}after: String) {
      |  eventsByCategory(id: ${'$'}categoryId, first: ${'$'}first, after: ${'$'}after) {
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
       * Must match the operation name declared in QUERY_DOCUMENT, GetCategoryEvents.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCategoryEvents"
    }
  }
}
