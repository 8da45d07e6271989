/*
 * Defines an Apollo GraphQL query that fetches one page of a topic's feed, chosen by topic id,
 * page size and an optional cursor. The query object gives Apollo its document, id, name and
 * variables, builds request bodies through OperationRequestBodyComposer, and parses responses
 * through SimpleOperationResponseParser, which uses the mapper from responseFieldMapper. Parsing
 * goes down Data, Topic, Feed and Fragments, and each type reads its fields from a ResponseReader
 * by position in its RESPONSE_FIELDS array. The feed's contents are read by FeedFragment, and each
 * marshaller walks the same tree in the same order to write data back out.
 */
package com.obdavex.connect.topics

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
import com.obdavex.connect.fragment.FeedFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three constructor values become the query's variables: topicId and amount are always sent,
 * while endCursor defaults to Input.absent() so the first page can be requested without a cursor
 * and later pages can pass the previous page's end cursor.
 */
data class GetTopicFeedQuery(
  val topicId: String,
  val amount: Int,
  val endCursor: Input<String> = Input.absent()
) : Query<GetTopicFeedQuery.Data, GetTopicFeedQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID string from the companion, the same for every instance whatever
   * its variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are both Data, so the parsed data is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Hands out the private variables object, whose values are read from this instance's properties
   * each time they are asked for.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Builds a mapper that starts parsing at Data.invoke, which in turn reads Topic, Feed and
   * Fragments in that order.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends here, and the parser uses this operation's responseFieldMapper
   * to build Data from the response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
   * overload above.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both one-argument overloads use ScalarTypeAdapters.DEFAULT, so only built-in scalar mappings
   * are applied.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next never ask for automatic persisted queries and always include the
   * full query document; only the third lets the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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

  /**
   * Root of the response. topic is nullable because its field is declared optional, so a topic the
   * server does not return parses as null rather than throwing.
   */
  data class Data(
    val topic: Topic?
  ) : Operation.Data {
    // Writes topic under its response field, or a null object when topic is null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { _writer ->
      _writer.writeObject(Data.RESPONSE_FIELDS[0], this@Data.topic?.marshaller())
    }

    companion object {
      /**
       * The id argument is stored as a variable reference to topicId, not as a value, so Apollo
       * resolves it against this query's variables when it needs the field's arguments, for
       * example to key cached data.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "topic",
          "topic",
          mapOf<String, Any>(
              "id" to mapOf(
              "kind" to "Variable",
              "variableName" to "topicId"
              )
          ),
          true,
          null
      ))

      /**
       * Reads the single topic object, passing a nested reader to Topic's own invoke.
       */
      internal operator fun invoke(reader: ResponseReader): Data = reader.run {
        val topic = readObject<Topic>(RESPONSE_FIELDS[0]) { r -> Topic(r) }
        Data(
            topic = topic
        )
      }

      @JvmStatic
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * __typename defaults to the schema type name, but parsing always overwrites it with what the
   * server returned.
   */
  data class Topic(
    val __typename: String = "Topic",
    val feed: Feed
  ) {
    /**
     * Writes fields in the same order as RESPONSE_FIELDS so that index 0 and index 1 line up with
     * the values written.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { _writer ->
      _writer.writeString(Topic.RESPONSE_FIELDS[0], this@Topic.__typename)
      _writer.writeObject(Topic.RESPONSE_FIELDS[1], this@Topic.feed.marshaller())
    }

    companion object {
      /**
       * Field 0 is a required string and field 1 is a required object whose first and after
       * arguments refer to the amount and endCursor variables.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ),
          ResponseField.forObject(
          "feed",
          "feed",
          mapOf<String, Any>(
              "first" to mapOf(
              "kind" to "Variable",
              "variableName" to "amount"
              ),
              "after" to mapOf(
              "kind" to "Variable",
              "variableName" to "endCursor"
              )
          ),
          false,
          null
      )
      )

      /**
       * Both reads use !!, so a response that lacks __typename or feed makes parsing throw a
       * NullPointerException instead of building a partial Topic.
       */
      internal operator fun invoke(reader: ResponseReader): Topic = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val feed = readObject<Feed>(RESPONSE_FIELDS[1]) { r -> Feed(r) }!!
        Topic(
            __typename = __typename,
            feed = feed
        )
      }

      @JvmStatic
      fun Mapper(): ResponseFieldMapper<Topic> = ResponseFieldMapper { Topic.invoke(it) }
    }
  }

  /**
   * Wraps the feed connection; its own fields are only __typename, and everything else is held in
   * fragments.
   */
  data class Feed(
    val __typename: String = "FeedItemConnection",
    val fragments: Fragments
  ) {
    /**
     * The fragments marshaller writes into the same writer instead of under a nested field, so
     * FeedFragment's fields end up flat beside __typename, matching how the query spreads the
     * fragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { _writer ->
      _writer.writeString(Feed.RESPONSE_FIELDS[0], this@Feed.__typename)
      this@Feed.fragments.marshaller().marshal(_writer)
    }

    /**
     * Holds the parsed FeedFragment, which is declared elsewhere and has its own reader and
     * marshaller.
     */
    data class Fragments(
      val feedFragment: FeedFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { _writer ->
        _writer.writeFragment(this@Fragments.feedFragment.marshaller())
      }

      companion object {
        /**
         * A fragment field declared with null conditions, keyed on __typename, through which
         * readFragment hands the reader to FeedFragment.
         */
        internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
            "__typename",
            "__typename",
            null
        ))

        internal operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes parsing throw if the reader yields no fragment, since Feed requires one.
          val feedFragment = readFragment<FeedFragment>(RESPONSE_FIELDS[0]) { r -> FeedFragment(r) }!!
          Fragments(
              feedFragment = feedFragment
          )
        }

        @JvmStatic
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }

    companion object {
      /**
       * invoke reads only index 0 of this array.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ),
          ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      )
      )

      /**
       * Fragments.invoke is given this same reader, not a nested one, because the fragment's
       * fields sit directly on the feed object in the response.
       */
      internal operator fun invoke(reader: ResponseReader): Feed = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Feed.Fragments.invoke(this)
        Feed(
            __typename = __typename,
            fragments = fragments
        )
      }

      @JvmStatic
      fun Mapper(): ResponseFieldMapper<Feed> = ResponseFieldMapper { Feed.invoke(it) }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String = "7dad62e4d828e0b9e8d447d421cea546875cdb299700bf21f865ec80e91b78d7"

    /**
     * The ${'$'} escapes put a literal dollar sign into the raw string for each GraphQL variable;
     * trimIndent removes the common indentation, and the minifier then shortens the text once when
     * the companion is first loaded, so each request reuses the same string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query GetTopicFeed(${'$'}topicId: String!, ${'$'}amount: Int!, ${'$'}endCursor: String) {
          topic(id: ${'$'}topicId) {
            __typename
            feed(first: ${'$'}amount, after: ${'$'}endCursor) {
              __typename
              ...feedFragment
            }
          }
        }
        fragment feedFragment on FeedItemConnection {
          __typename
          pinnedPostsCount
          edges {
            __typename
            node {
              __typename
              ... on AnnouncementList {
                ...announcementsOnFeedFragment
              }
              ... on Post {
                ...postFragment
              }
              ... on Event {
                ...eventFragment
              }
            }
          }
          pageInfo {
            __typename
            ...pageInfoFragment
          }
        }
        fragment pageInfoFragment on PageInfo {
          __typename
          endCursor
          hasNextPage
        }
        fragment announcementsOnFeedFragment on AnnouncementList {
          __typename
          announcements(first: 5) {
            __typename
            edges {
              __typename
              node {
                __typename
                ...announcementFragment
              }
            }
          }
        }
        fragment announcementFragment on Announcement {
          __typename
          commentsCount
          buttonLabel
          announcementLink
          myReaction
          reactionsCount
          reactionsTypesCounts {
            __typename
            count
            reaction
          }
          description
          id
          image {
            __typename
            ...imageFragment
          }
          subtitle
          text
          title
          user {
            __typename
            ...memberFragment
          }
        }
        fragment imageFragment on UploadImage {
          __typename
          id
          width
          height
          url
        }
        fragment memberFragment on User {
          __typename
          roles {
            __typename
            name
            networkId
            roleId
            permissions {
              __typename
              code
              create
              destroy
              edit
              view
              roleId
            }
            badge {
              __typename
              code
              name
            }
          }
          gcalId
          hasNeverLoggedIn
          auth0UserId
          telegram
          instagram
          instagramUploads {
            __typename
            igId
            permalink
            upload {
              __typename
              ...imageFragment
            }
          }
          nearMeRadius
          id
          avatar
          images {
            __typename
            id
            url
          }
          firstName
          lastName
          primaryStatus
          industries {
            __typename
            code
            name
          }
          status
          workBio
          bio
          gender
          city
          languages {
            __typename
            ...languageFragment
          }
          country
          dateOfBirth
          showAge
          showQuests
          mutualEventsCount
          mutualFriendsAvatars
          mutualFriendsCount
          primaryJob {
            __typename
            ...jobFragment
          }
          jobs {
            __typename
            ...jobFragment
          }
          location {
            __typename
            ...locationFragment
          }
          adminNetworks {
            __typename
            id
          }
        }
        fragment languageFragment on LanguageListItem {
          __typename
          code
          name
        }
        fragment jobFragment on Job {
          __typename
          company
          profession {
            __typename
            ...jobTitleFragment
          }
          id
          primary
        }
        fragment jobTitleFragment on JobListItem {
          __typename
          code
          name
        }
        fragment locationFragment on UsersLocation {
          __typename
          networks {
            __typename
            ...networkFragment
          }
          city
          isAvailable
          isConnection
          lat
          long
        }
        fragment networkFragment on Network {
          __typename
          id
          networkType {
            __typename
            name
          }
          usersAvatars
          description
          title
          usersCount
          image {
            __typename
            ...imageFragment
          }
          contentUpdatedAt
          insertedAt
          isSeen
          newPostsCount
        }
        fragment postFragment on Post {
          __typename
          id
          title
          pin {
            __typename
            expirationDate
          }
          commentsCount
          myReaction
          reactionsCount
          reactionsTypesCounts {
            __typename
            count
            reaction
          }
          text
          insertedAt
          images {
            __typename
            ...imageFragment
          }
          videos {
            __typename
            duration
            height
            id
            thumbUrl
            url
            width
          }
          notifyUsers
          mentions {
            __typename
            length
            offset
            user {
              __typename
              ...memberFragment
            }
          }
          link {
            __typename
            url
            image
            title
            description
          }
          isConnection
          topic {
            __typename
            ...topicFragment
          }
          network {
            __typename
            ...networkFragment
          }
          user {
            __typename
            ...memberFragment
          }
        }
        fragment topicFragment on Topic {
          __typename
          id
          title
          insertedAt
          postsCount
          lastAction {
            __typename
            avatar
            insertedAt
          }
        }
        fragment eventFragment on Event {
          __typename
          myReview {
            __typename
            rating
            text
          }
          commentsCount
          conferenceLink
          insertedAt
          timezoneId
          endDate
          id
          images {
            __typename
            ...imageFragment
          }
          eventLocation {
            __typename
            ...eventLocationFragment
          }
          acceptedUsersAvatars
          invitedUsersCount
          acceptedUsersCount
          currentUserStatus
          startDate
          text
          title
          isNew
          premium {
            __typename
            link
          }
          user {
            __typename
            ...memberFragment
          }
          invitedNetworks {
            __typename
            ...networkFragment
          }
        }
        fragment eventLocationFragment on EventLocation {
          __typename
          lat
          long
          locationName
          locationId
          locationAddress
        }
        """.trimIndent())

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetTopicFeed"
    }
  }

  /**
   * Marked transient so JVM serialization of the query skips this anonymous object; it is not a
   * constructor property, so the data class equals, hashCode and copy ignore it as well.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. For GetTopicFeedQuery("t1", 20) the map is topicId t1 and
    // amount 20 with no endCursor key; with endCursor set through Input.optional("c") it also
    // holds endCursor c.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["topicId"] = topicId
      result["amount"] = amount
      // endCursor is sent only when the caller set it
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }
      return result
    }

    // Writes the same keys as valueMap, with the same endCursor rule, so the request body and the
    // variable map stay in agreement.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("topicId", topicId)
      writer.writeInt("amount", amount)
      if (endCursor.defined) {
        writer.writeString("endCursor", endCursor.value)
      }
    }
  }
}
