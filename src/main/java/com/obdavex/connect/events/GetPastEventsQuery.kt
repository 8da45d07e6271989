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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventItemsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * first maps to the non-null Int! in the document, so it is always sent. endCursor defaults to
 * absent, which fetches the first page.
 */
data class GetPastEventsQuery(
  val first: Int,
  val endCursor: Input<String> = Input.absent()
) : Query<GetPastEventsQuery.Data, GetPastEventsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["first"] = first
        // An absent cursor leaves the key out of the map entirely. Input.optional(null) is
        // defined, so it sends an explicit null instead. Either way, the request asks for the
        // first page.
        if (endCursor.defined) {
          result["endCursor"] = endCursor.value
        }
        return result
      }

      override fun marshaller() = InputFieldMarshaller { writer ->
        writer.writeInt("first", first)
        // Must mirror the check in valueMap, so that the serialized variables and the map always
        // carry the same keys.
        if (endCursor.defined) {
          writer.writeString("endCursor", endCursor.value)
        }
      }
    }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a fresh Buffer so that one streaming parser handles both input
   * forms.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both default overloads send the full document and never use automatic persisted queries.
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
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val pastEvents: PastEvents
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], pastEvents.marshaller())
      }

    companion object {
      /**
       * The argument map binds the GraphQL argument "after" to the variable "endCursor". The
       * variable names here must match the keys written by valueMap and the $-names in
       * QUERY_DOCUMENT. Renaming only one of them breaks resolution of the variables.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject(
            "pastEvents",
            "pastEvents",
            mapOf<String, Any>(
                "first" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "first"
                ), 
                "after" to mapOf<String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "endCursor"
                )
            ),
            false,
            null
          )
      )

      operator fun invoke(reader: ResponseReader) = reader.run {
          Data(
            pastEvents = readObject<PastEvents>(RESPONSE_FIELDS[0]) { reader ->
                PastEvents(reader)
            }!!
          )
        }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class PastEvents(
    val __typename: String = "EventConnection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer, so its fields come out flattened beside
        // __typename, matching how they are read.
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val eventItemsFragment: EventItemsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(eventItemsFragment.marshaller())
        }

      companion object {
        operator fun invoke(reader: ResponseReader) = reader.run {
            Fragments(
              eventItemsFragment = readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) {
                  reader ->
              EventItemsFragment(reader)
            }!!
            )}

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader) = reader.run {
          // Fragments reads from this same reader, because the fragment's fields sit on the
          // pastEvents object itself, not under a nested key.
          PastEvents(__typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(this))}

      fun Mapper(): ResponseFieldMapper<PastEvents> = ResponseFieldMapper { invoke(it) }

      private val RESPONSE_FIELDS = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null), 
                  ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }

  companion object {
    /**
     * This hash identifies QUERY_DOCUMENT when persisted queries are used. It must be regenerated
     * whenever the document text changes, or the server will resolve the wrong query or none.
     */
    const val OPERATION_ID: String =
        "45b81c15e5f81c4383667271e19e123a41d793906f1784a3b33ae95d9798a8c4"

    /**
     * Inside the raw string, ${'$'} produces a literal $, because a bare $first would be a Kotlin
     * template. trimMargin strips the leading "|" markers, and minify then drops the extra
     * whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetPastEvents(${'$'}first: Int!, ${'$'}endCursor: String) {
          |  pastEvents(first: ${'$'}first, after: ${'$'}endCursor) {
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
     * Must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPastEvents"
    }
  }
}
