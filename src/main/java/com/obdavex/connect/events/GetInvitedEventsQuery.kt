/*
 * Defines the GraphQL query that fetches one page of the current user's invited events, using
 * cursor paging. The `first` and optional `endCursor` constructor values become the operation
 * variables, and those variables feed the `invitedEvents(first:, after:)` field. The request body
 * is composed from this object together with QUERY_DOCUMENT. A response is parsed through
 * responseFieldMapper into Data, then InvitedEvents, then Fragments, and ends in a shared
 * EventItemsFragment that carries the page info and event edges. Marshallers walk that same chain
 * in reverse to write the data back out.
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
import com.obdavex.connect.fragment.EventItemsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Two queries with equal `first` and `endCursor` are equal data-class instances. Leaving
 * `endCursor` absent asks the server for the first page.
 */
data class GetInvitedEventsQuery(
    val first: Int,
    val endCursor: Input<String> = Input.absent()
) : Query<GetInvitedEventsQuery.Data, GetInvitedEventsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so no conversion happens here.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this mapper with a reader positioned at the response's `data` object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun variables(): Operation.Variables = variables
  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
        // For example, first = 10 with an absent cursor gives {"first": 10}. With
        // Input.fromNullable(null), the map also holds "endCursor" = null, which sends an explicit
        // null.
        override fun valueMap(): Map<String, Any?> =
            mutableMapOf<String, Any?>().also {
              it["first"] = first
              // `defined`, not non-null, decides inclusion, so an absent cursor is omitted while a
              // defined null is still sent.
              if (endCursor.defined) {
                it["endCursor"] = endCursor.value
              }
            }

        // This marshaller applies the same inclusion rule as valueMap, so the JSON variables sent
        // match the map.
        override fun marshaller(): InputFieldMarshaller {
          return InputFieldMarshaller {
            writer ->
            writer.writeInt("first", first)
            if (endCursor.defined) {
              writer.writeString("endCursor", endCursor.value)
            }
          }
        }
      }

  /**
   * All parse overloads end here. The parser reads the JSON envelope and hands `data` to
   * responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload can do the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, suitable only when no custom scalars need their own
   * adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for persisted-query handling.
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
   * The caller chooses the flags, and the composer uses them to decide whether the document text
   * and a persisted-query entry go into the body.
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
   * Root of the response. `invitedEvents` is non-null, so its absence fails parsing.
   */
  data class Data(val invitedEvents: InvitedEvents) : Operation.Data {
    // Writes `invitedEvents` under its response name using the nested object's own marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], invitedEvents.marshaller())
      }

    companion object {
      /**
       * The argument map wires the field's `first` argument to variable `first` and `after` to
       * variable `endCursor`. The final false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "invitedEvents", "invitedEvents", mapOf<String, Any>(
              "first" to mapOf<String, Any>(
                  "kind" to "Variable", "variableName" to "first"),
              "after" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                  "endCursor")
          ), false, null
          )
      )

      /**
       * The `!!` throws if the reader yields null for `invitedEvents`, instead of building a Data
       * with a missing connection.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            invitedEvents = reader.readObject<InvitedEvents>(RESPONSE_FIELDS[0]) { reader ->
                InvitedEvents(reader)
            }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          Data(reader)
      }
    }
  }

  /**
   * `__typename` defaults to "EventConnection", but parsing always takes it from the response.
   */
  data class InvitedEvents(val __typename: String = "EventConnection", val fragments: Fragments) {
    /**
     * Writes `__typename` first, then lets the fragment write its own fields into the same object.
     * This mirrors the query, where `...eventItemsFragment` sits beside `__typename`.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads `__typename` and then builds Fragments from the same reader, because the fragment's
       * fields live at this object's level.
       */
      operator fun invoke(reader: ResponseReader): InvitedEvents {
        return InvitedEvents(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<InvitedEvents> = ResponseFieldMapper { reader ->
          InvitedEvents(reader)
      }
    }

    /**
     * Groups the fragment spreads of this selection. Here there is only EventItemsFragment.
     */
    data class Fragments(val eventItemsFragment: EventItemsFragment) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(eventItemsFragment.marshaller())
        }
      }

      /**
       * Written by hand so the string shows only the fragment field.
       */
      override fun toString(): String {
        return "Fragments(eventItemsFragment=$eventItemsFragment)"
      }

      companion object {
        /**
         * This fragment field has no type conditions, so the reader always attempts the fragment
         * rather than gating it on `__typename`.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment(
                "__typename", "__typename", null
                )
        )

        /**
         * The `!!` makes a missing fragment result throw rather than produce a partial connection.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              eventItemsFragment = reader.readFragment<EventItemsFragment>(RESPONSE_FIELDS[0]) { reader ->
                  EventItemsFragment(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
            Fragments(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Used as the operation's id when a request body is composed with persisted queries enabled.
     */
    const val OPERATION_ID: String =
        "d824238a766c7a5dbe40e64a28fb95cb51d399d62fb8103f9600cf05a3d50be9"

    /**
     * Holds the query plus every fragment it reaches directly or through other fragments, because
     * the server needs each spread's definition. Minify strips the formatting whitespace before
     * sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetInvitedEvents(\$first: Int!, \$endCursor: String) {\n  invitedEvents(first: \$first, after: \$endCursor) {\n    __typename\n    ...eventItemsFragment\n  }\n}\nfragment eventItemsFragment on EventConnection {\n  __typename\n  pageInfo {\n    __typename\n    ...pageInfoFragment\n  }\n  edges {\n    __typename\n    cursor\n    node {\n      __typename\n      ...eventFragment\n    }\n  }\n}\nfragment pageInfoFragment on PageInfo {\n  __typename\n  endCursor\n  hasNextPage\n}\nfragment eventFragment on Event {\n  __typename\n  myReview {\n    __typename\n    rating\n    text\n  }\n  commentsCount\n  conferenceLink\n  insertedAt\n  timezoneId\n  endDate\n  id\n  images {\n    __typename\n    ...imageFragment\n  }\n  eventLocation {\n    __typename\n    ...eventLocationFragment\n  }\n  acceptedUsersAvatars\n  invitedUsersCount\n  acceptedUsersCount\n  currentUserStatus\n  startDate\n  text\n  title\n  isNew\n  premium {\n    __typename\n    link\n  }\n  user {\n    __typename\n    ...memberFragment\n  }\n  invitedNetworks {\n    __typename\n    ...networkFragment\n  }\n}\nfragment imageFragment on UploadImage {\n  __typename\n  id\n  width\n  height\n  url\n}\nfragment eventLocationFragment on EventLocation {\n  __typename\n  lat\n  long\n  locationName\n  locationId\n  locationAddress\n}\nfragment memberFragment on User {\n  __typename\n  roles {\n    __typename\n    name\n    networkId\n    roleId\n    permissions {\n      __typename\n      code\n      create\n      destroy\n      edit\n      view\n      roleId\n    }\n    badge {\n      __typename\n      code\n      name\n    }\n  }\n  gcalId\n  hasNeverLoggedIn\n  auth0UserId\n  telegram\n  instagram\n  instagramUploads {\n    __typename\n    igId\n    permalink\n    upload {\n      __typename\n      ...imageFragment\n    }\n  }\n  nearMeRadius\n  id\n  avatar\n  images {\n    __typename\n    id\n    url\n  }\n  firstName\n  lastName\n  primaryStatus\n  industries {\n    __typename\n    code\n    name\n  }\n  status\n  workBio\n  bio\n  gender\n  city\n  languages {\n    __typename\n    ...languageFragment\n  }\n  country\n  dateOfBirth\n  showAge\n  showQuests\n  mutualEventsCount\n  mutualFriendsAvatars\n  mutualFriendsCount\n  primaryJob {\n    __typename\n    ...jobFragment\n  }\n  jobs {\n    __typename\n    ...jobFragment\n  }\n  location {\n    __typename\n    ...locationFragment\n  }\n  adminNetworks {\n    __typename\n    id\n  }\n}\nfragment languageFragment on LanguageListItem {\n  __typename\n  code\n  name\n}\nfragment jobFragment on Job {\n  __typename\n  company\n  profession {\n    __typename\n    ...jobTitleFragment\n  }\n  id\n  primary\n}\nfragment jobTitleFragment on JobListItem {\n  __typename\n  code\n  name\n}\nfragment locationFragment on UsersLocation {\n  __typename\n  networks {\n    __typename\n    ...networkFragment\n  }\n  city\n  isAvailable\n  isConnection\n  lat\n  long\n}\nfragment networkFragment on Network {\n  __typename\n  id\n  networkType {\n    __typename\n    name\n  }\n  usersAvatars\n  description\n  title\n  usersCount\n  image {\n    __typename\n    ...imageFragment\n  }\n  contentUpdatedAt\n  insertedAt\n  isSeen\n  newPostsCount\n}"
    )

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "GetInvitedEvents"
    }
  }
}
