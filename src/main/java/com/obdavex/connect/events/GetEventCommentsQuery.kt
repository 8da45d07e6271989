/*
 * Fetches one event's comment count and one page of its comments with a GraphQL query, and turns
 * the reply into typed Kotlin objects. An instance carries the variables. composeRequestBody sends
 * them with the query text, and parse builds the reply by walking Data, Event, Comments and
 * Fragments, each reading its own fields from a ResponseReader. Each nested class also has a
 * marshaller that writes the same fields back in the same order, so reading and writing share one
 * RESPONSE_FIELDS array per class. The comment objects themselves come from the EventComments
 * fragment class.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventComments
import com.obdavex.connect.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three constructor values are the query variables, and as a data class its equals and
 * hashCode use only them, not the variables object below. after defaults to Input.absent(), so a
 * request built without a cursor leaves after out entirely rather than sending null.
 */
data class GetEventCommentsQuery(
  val eventId: String,
  val first: Int,
  val after: Input<String> = Input.absent(),
) : Query<GetEventCommentsQuery.Data, GetEventCommentsQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed value held in OPERATION_ID, the same for every instance whatever its
   * variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The data type and the wrapped type are both Data, so wrapping is the identity, and a null
   * passes through unchanged.
   */
  override fun wrapData(data: GetEventCommentsQuery.Data?): GetEventCommentsQuery.Data? = data

  /**
   * Returns the one variables object made with this instance; its methods read the constructor
   * values at call time.
   */
  override fun variables(): Operation.Variables = this.variables

  /**
   * Each call makes a new mapper that builds the top-level Data from the root reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<GetEventCommentsQuery.Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetEventCommentsQuery.Data> {
    // All four parse overloads end here; the library parser reads the JSON body, and an
    // IOException from reading the source is passed up to the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetEventCommentsQuery.Data> {
    // Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<GetEventCommentsQuery.Data> {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters; the
    // ByteString overload below does the same.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<GetEventCommentsQuery.Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The flags false and true mean no automatic persisted query and the full query document
    // included, so this equals composeRequestBody(false, true, scalarTypeAdapters).
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    // Same as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Both flags go straight to the composer; the other two overloads fix them at false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  @Transient
  private val variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
        // A new map is built on every call, so a caller that changes it does not affect the query.
        val result = mutableMapOf<String, Any?>()

        result["eventId"] = eventId
        result["first"] = first
        // Input separates absent from defined: an absent after leaves the key out, while a defined
        // after with a null value still adds the key with null. Example: with the default after,
        // the map holds only eventId and first.
        if (after.defined) {
          result["after"] = after.value
        }
        return result
      }

      // Writes the same variables as valueMap for the request body, in the order eventId, first,
      // after.
      override fun marshaller(): InputFieldMarshaller {
        // eventId is written with writeCustom and CustomType.UUID4 so the scalar adapters format
        // it, matching the UUID4! type declared in QUERY_DOCUMENT.
        return InputFieldMarshaller {
                writer ->
              writer.writeCustom("eventId", CustomType.UUID4, eventId)
              writer.writeInt("first", first)
              // This follows the same rule as valueMap, so when after is absent no after variable
              // is sent at all.
              if (after.defined) {
                writer.writeString("after", after.value)
              }
            }
        
  }
    }

  /**
   * Root of the reply. event is null when the reply holds no event, because its field below is
   * marked nullable.
   */
  data class Data(
    val event: Event?,
  ) : Operation.Data {
    /**
     * Writes event back under the same field, and a null event writes a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
                    writer.writeObject(RESPONSE_FIELDS[0], event?.marshaller())
                }
    }

    companion object {
      /**
       * The arguments map ties the field's id argument to the query variable eventId by name, not
       * by value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("event", "event",
              mapOf<String, Any?>("id" to
                  mapOf<String, Any?>("kind" to "Variable", "variableName" to
                  "eventId")), true, null))

      /**
       * Reads event through a nested reader and builds it with Event.invoke; a null field leaves
       * event null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(event = reader.readObject<Event> (RESPONSE_FIELDS[0]) { reader ->
          Event(reader)
        })
      }

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper rather than a function.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
      }

    }
  }

  /**
   * __typename has a default, but invoke always fills it from the reply.
   */
  data class Event(
    val __typename: String = "Event",
    val commentsCount: Int,
    val comments: Comments,
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order, and comments is written as a nested object
     * through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], commentsCount)
        writer.writeObject(RESPONSE_FIELDS[2], comments.marshaller())
      }
    }

    companion object {
      /**
       * comments(first:, after:) takes both arguments from the query variables of the same names;
       * after is listed here even when it is absent from the variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
          ResponseField.forObject("comments", "comments",
              mapOf<String, Any?>("first" to
              mapOf<String, Any?>("kind" to "Variable", "variableName" to
              "first"),
              "after" to
              mapOf<String, Any?>("kind" to "Variable", "variableName" to
              "after")), false, null))

      operator fun invoke(reader: ResponseReader): Event {
        // All three fields are marked non-null, so each !! turns a missing value into a
        // NullPointerException rather than a partly built Event.
        return Event(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            commentsCount = reader.readInt(RESPONSE_FIELDS[1])!!,
            comments = reader.readObject<Comments> (RESPONSE_FIELDS[2]) { reader ->
              Comments(reader)
            }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Event> {
        return ResponseFieldMapper { reader ->
                      invoke(reader)
                  }
      }

    }
  }

  /**
   * Holds the connection's __typename, while the fragment fields live in Fragments rather than as
   * direct properties.
   */
  data class Comments(
    val __typename: String = "EventCommentConnection",
    val fragments: Fragments,
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
                  writer.writeString(RESPONSE_FIELDS[0], __typename)
                  // The fragment writes its fields into the same writer as __typename, so the
                  // output is one flat object, not a nested one.
                  fragments.marshaller().marshal(writer)
              }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Comments {
        // Fragments reads from the same reader as __typename, because the fragment fields sit
        // beside it in the same JSON object.
        return Comments(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Comments> {
        return ResponseFieldMapper { reader ->
                      invoke(reader)
                  }
      }

    }

    /**
     * Groups the fragment data; the only fragment is EventComments, spread as ...eventComments in
     * QUERY_DOCUMENT.
     */
    data class Fragments(
      val eventComments: EventComments,
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
                      writer.writeFragment(eventComments.marshaller())
                  }
      }

      companion object {
        /**
         * forFragment with null conditions puts no type condition on the fragment, so it is read
         * whatever __typename the connection has.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // EventComments.invoke parses the edges and pageInfo, and the !! makes a null fragment
          // throw.
          return Fragments(eventComments = reader.readFragment<EventComments>(RESPONSE_FIELDS[0]) { reader ->
            EventComments.invoke(reader)
          }!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
                          invoke(reader)
                      }
        }

      }
    }
  }

  companion object {
    /**
     * Fixed value returned by operationId() for every instance.
     */
    const val OPERATION_ID: String =
        "73ff1f985d37ee69cd217ed4b4cc10d8daa505fd169a5dd37570a2e54110a4a4"

    /**
     * In the raw string, ${'$'} puts a literal dollar sign before each variable name, and
     * trimMargin strips the margin and leading | before minify shortens the text. The
     * eventComments fragment spreads pageInfoFragment, which selects endCursor and hasNextPage
     * beside the edges. replies(first: 2) asks for at most two replies under each comment, each
     * with its own pageInfo.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query GetEventComments(${'$'}eventId: UUID4!, ${'$'}first: Int!, ${'$'}after: String) {
        |  event(id: ${'$'}eventId) {
        |    __typename
        |    commentsCount
        |    comments(first: ${'$'}first, after: ${'$'}after) {
        |      __typename
        |      ...eventComments
        |    }
        |  }
        |}
        |fragment eventComments on EventCommentConnection {
        |  __typename
        |  edges {
        |    __typename
        |    cursor
        |    node {
        |      __typename
        |      ...eventComment
        |    }
        |  }
        |  pageInfo {
        |    __typename
        |    ...pageInfoFragment
        |  }
        |}
        |fragment pageInfoFragment on PageInfo {
        |  __typename
        |  endCursor
        |  hasNextPage
        |}
        |fragment eventComment on EventComment {
        |  __typename
        |  id
        |  insertedAt
        |  text
        |  myReaction
        |  reactionsCount
        |  reactionsTypesCounts {
        |    __typename
        |    count
        |    reaction
        |  }
        |  user {
        |    __typename
        |    ...memberFragment
        |  }
        |  mentions {
        |    __typename
        |    ...mentionsFragment
        |  }
        |  replies(first: 2) {
        |    __typename
        |    edges {
        |      __typename
        |      node {
        |        __typename
        |        ...eventCommentReplyFragment
        |      }
        |    }
        |    pageInfo {
        |      __typename
        |      ...pageInfoFragment
        |    }
        |  }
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
        |fragment imageFragment on UploadImage {
        |  __typename
        |  id
        |  width
        |  height
        |  url
        |}
        |fragment mentionsFragment on Mention {
        |  __typename
        |  length
        |  offset
        |  user {
        |    __typename
        |    ...memberFragment
        |  }
        |}
        |fragment eventCommentReplyFragment on EventCommentReply {
        |  __typename
        |  id
        |  myReaction
        |  reactionsCount
        |  reactionsTypesCounts {
        |    __typename
        |    count
        |    reaction
        |  }
        |  insertedAt
        |  text
        |  parentId
        |  user {
        |    __typename
        |    ...memberFragment
        |  }
        |  mentions {
        |    __typename
        |    ...mentionsFragment
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Returns the name GetEventComments, which matches the query line at the top of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetEventComments"
    }
  }
}
