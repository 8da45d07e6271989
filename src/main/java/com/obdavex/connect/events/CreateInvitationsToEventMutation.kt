/*
 * Sends a GraphQL mutation that creates invitations to one event for lists of users and networks,
 * and reads back the event the server returns. The data class holds the three inputs, and its
 * private variables object turns them into the request variables, writing every id as a UUID4
 * custom scalar. composeRequestBody combines those variables with OPERATION_ID and QUERY_DOCUMENT.
 * Each parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to
 * build Data, then CreateInvites, then Fragments holding an EventFragment, all from one reader.
 * The marshallers walk the same chain in reverse to write the fields back out.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.obdavex.connect.fragment.EventFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only these three constructor properties take part in the generated equals, hashCode and copy;
 * the variables property declared in the body is left out of them. Empty lists are allowed and are
 * sent as empty arrays.
 */
data class CreateInvitationsToEventMutation(
  val id: String,
  val userIds: List<String>,
  val networkIds: List<String>
) : Mutation<CreateInvitationsToEventMutation.Data, CreateInvitationsToEventMutation.Data, Operation.Variables> {
  /**
   * Passes both flags unchanged to OperationRequestBodyComposer, which decides whether the query
   * text, the operation id or both go into the body.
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
   * The server can match this fixed id in place of the full query text when the text is left out
   * of the request.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Returns its argument because both generic data types of this Mutation are Data, so nothing
   * needs wrapping.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource, then calls
   * the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so adapters the caller registered for UUID4 are not applied
   * on this path.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never uses automatic persisted queries, whatever the
   * client is set to.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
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
   * A new mapper object is created on each call, and it only hands the reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $id, $userIds and $networkIds variable names in QUERY_DOCUMENT. A
    // new map holding the raw values is built on every call.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["id"] = id
      result["userIds"] = userIds
      result["networkIds"] = networkIds
      return result
    }

    // Writes the same three keys as valueMap, but each value goes through the UUID4 custom-scalar
    // adapter instead of being written as a plain string.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("id", CustomType.UUID4, id)
        // Each element is written as its own UUID4 item, in list order; for example, userIds
        // ["a","b"] produces a two-item array, and an empty list produces an empty array.
        writer.writeList("userIds") { listItemWriter ->
          userIds.forEach { value -> listItemWriter.writeCustom(CustomType.UUID4,
              value) }
        }
        writer.writeList("networkIds") { listItemWriter ->
          networkIds.forEach { value -> listItemWriter.writeCustom(CustomType.UUID4,
              value) }
        }
      }
    }
  }

  /**
   * createInvites is nullable because its ResponseField is declared optional, so a null result
   * from the server parses without error.
   */
  data class Data(
    val createInvites: CreateInvites?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createInvites?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map links the server arguments id, users and networks to the variables id,
       * userIds and networkIds, so the field's arguments are resolved from the variables at
       * runtime.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "createInvites", "createInvites", mapOf(Pair("id",
          mapOf(Pair("kind", "Variable"), Pair("variableName", "id"))),
          Pair("users", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "userIds"))), Pair("networks", mapOf(Pair("kind", "Variable"),
          Pair("variableName", "networkIds")))), true, null))

      operator fun invoke(reader: ResponseReader): Data {
        // readObject calls the lambda only when the field is present and not null; otherwise Data
        // receives null.
        return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          CreateInvites(reader)
        })
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * The "Event" default applies only when the class is built by hand; parsing always uses the
   * value the server sent.
   */
  data class CreateInvites(
    val __typename: String = "Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so the event's fields sit flat beside __typename
      // and are not nested under another object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * The entry read here is declared non-optional, which matches the null assertion in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename",
          "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): CreateInvites {
        // If the server sends no __typename, this line throws a NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads from the same reader, so the fragment's fields come from this same JSON object.
        val fragments = Fragments(reader)
        return CreateInvites(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<CreateInvites> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }

    data class Fragments(
      val eventFragment: EventFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(eventFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
            "__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // EventFragment parses every event field itself. A null result is turned into a
          // NullPointerException by the assertion below.
          val eventFragment = reader.readFragment<EventFragment>(RESPONSE_FIELDS[0]) { reader ->
            EventFragment(reader)
          }!!
          return Fragments(eventFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * This is the operation name that appears in the query text, given to Apollo as the
     * operation's name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateInvitationsToEvent"
    }

    const val OPERATION_ID: String =
        "8b772022d8c2ca4487a77e13226451f193783511d64c2792adcccb14027b9479"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, because a bare $ would start a
     * Kotlin template. Every fragment that eventFragment uses, directly or through other
     * fragments, must be defined here exactly once. networkFragment is used from both
     * eventFragment and locationFragment, yet it is defined only once. trimIndent runs before
     * QueryDocumentMinifier.minify.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation CreateInvitationsToEvent(${'$'}id: UUID4!, ${'$'}userIds: [UUID4!]!, ${'$'}networkIds: [UUID4!]!) {
          createInvites(id: ${'$'}id, users: ${'$'}userIds, networks: ${'$'}networkIds) {
            __typename
            ...eventFragment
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
        fragment imageFragment on UploadImage {
          __typename
          id
          width
          height
          url
        }
        fragment eventLocationFragment on EventLocation {
          __typename
          lat
          long
          locationName
          locationId
          locationAddress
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
        """.trimIndent())
  }
}
