/*
 * Fetches one page of calendar events, up to `first` of them, starting after an optional
 * `endCursor`. For the next page, the caller passes the end cursor from the previous page's page
 * info. The variables object feeds `OperationRequestBodyComposer`, which builds the request body.
 * The response is parsed by `SimpleOperationResponseParser` through `responseFieldMapper`, which
 * reads the nested types in order: `Data`, then `EventsCalendar`, then `Fragments`, then
 * `EventItemsFragment`. Each nested type's `marshaller` writes the same shape back out.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventItemsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * `first` is required, while `endCursor` defaults to an absent `Input`. As a data class, two
 * queries with the same `first` and `endCursor` are equal.
 */
data class GetCalendarEventsQuery(
	val first: Int,
	val endCursor: Input<String> = Input.absent()
) : Query<GetCalendarEventsQuery.Data, GetCalendarEventsQuery.Data, Operation.Variables> {
	/**
	 * The variables object is excluded from Java serialization. It holds no copies of its own and
	 * reads the query's immutable properties each time it is called.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// A new map is built on every call. For example, `first = 20` with an absent cursor gives
		// `{first=20}`. A cursor that is defined but holds a null value still adds the `endCursor`
		// key, mapped to null.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["first"] = this@GetCalendarEventsQuery.first
			// endCursor is only sent when it was explicitly set
			if (this@GetCalendarEventsQuery.endCursor.defined) {
				this["endCursor"] = this@GetCalendarEventsQuery.endCursor.value
			}
		}

		// This writes the same keys under the same rule as `valueMap`, so any variable added to
		// one must also be added to the other.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer: InputFieldWriter ->
			writer.writeInt("first", this@GetCalendarEventsQuery.first)
			if (this@GetCalendarEventsQuery.endCursor.defined) {
				writer.writeString("endCursor", this@GetCalendarEventsQuery.endCursor.value)
			}
		}
	}

	/**
	 * The fixed identifier is sent instead of or alongside the document when persisted queries are
	 * used.
	 */
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	/**
	 * The query's data type and its wrapped result type are the same `Data`, so the value is
	 * passed through unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun name(): OperationName = OPERATION_NAME

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

	/**
	 * All four `parse` overloads end here. The `ByteString` forms wrap their bytes in an okio
	 * `Buffer`, and the forms without adapters use `ScalarTypeAdapters.DEFAULT`.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * With automatic query persistence off and the document included, the default body always
	 * carries the full minified query text.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			composeRequestBody(false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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
	 * This is the root of the response, holding the single non-null `eventsCalendar` object.
	 */
	data class Data(
		val eventsCalendar: EventsCalendar
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
			writer.writeObject(RESPONSE_FIELDS[0], this@Data.eventsCalendar.marshaller())
		}

		companion object {
			/**
			 * The field's arguments point at operation variables by name. The server-side argument
			 * `after` is bound to the variable `endCursor`, so renaming either one must keep this
			 * map in step with `QUERY_DOCUMENT`.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forObject("eventsCalendar", "eventsCalendar", mapOf<String, Any>(
						"first" to mapOf<String, Any>(
								"kind" to "Variable",
								"variableName" to "first"
						),
						"after" to mapOf<String, Any>(
								"kind" to "Variable",
								"variableName" to "endCursor"
						)
				), false, null)
			)

			/**
			 * `readObject` hands a nested reader to `EventsCalendar.invoke`. The field is declared
			 * non-optional (`false`), so a null result throws a `NullPointerException` at `!!`.
			 */
			operator fun invoke(reader: ResponseReader): Data = Data(
				reader.readObject(RESPONSE_FIELDS[0]) { reader ->
					EventsCalendar.invoke(reader)
				}!!
			)

			/**
			 * This gives the same mapping as `invoke` for callers that need a
			 * `ResponseFieldMapper` object.
			 */
			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
				Data.invoke(responseReader)
			}
		}
	}

	data class EventsCalendar(
		val __typename: String = "EventConnection",
		val fragments: Fragments
	) {
		/**
		 * The fragment's fields are written into the same writer right after `__typename`, so they
		 * land flat in this object rather than under a nested key.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
			writer.writeString(RESPONSE_FIELDS[0], this@EventsCalendar.__typename)
			fragments.marshaller().marshal(writer)
		}

		data class Fragments(
			val eventItemsFragment: EventItemsFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
				writer.writeFragment(this@Fragments.eventItemsFragment.marshaller())
			}

			companion object {
				/**
				 * A fragment is matched through the object's `__typename`, and a null condition
				 * list puts no type restriction on reading it.
				 */
				private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				/**
				 * `readFragment` reads `EventItemsFragment` from the same object level as
				 * `EventsCalendar`, not from a child field.
				 */
				operator fun invoke(reader: ResponseReader): Fragments = Fragments(
					reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
						EventItemsFragment.invoke(reader)
					}!!
				)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
					Fragments.invoke(responseReader)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			/**
			 * `__typename` is read first, and then the fragment is read with the same reader. A
			 * missing `__typename` throws at `!!`.
			 */
			operator fun invoke(reader: ResponseReader): EventsCalendar = EventsCalendar(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				fragments = Fragments.invoke(reader)
			)

			fun Mapper(): ResponseFieldMapper<EventsCalendar> = ResponseFieldMapper { responseReader ->
				EventsCalendar.invoke(responseReader)
			}
		}
	}

	companion object {
		/**
		 * This is the constant that `operationId` returns for this operation.
		 */
		const val OPERATION_ID: String = "f5b2239dc9e1421a8ed4455e2fd92c1c63a8f4c86c5773220ab69ca8c92f7d95"

		/**
		 * The document carries every fragment it spreads, directly or through other fragments,
		 * because the server needs all of their definitions. `QueryDocumentMinifier.minify`
		 * compresses the whitespace before the text is sent.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetCalendarEvents(\$first: Int!, \$endCursor: String) {\n  eventsCalendar(first: \$first, after: \$endCursor) {\n    __typename\n    ...eventItemsFragment\n  }\n}\nfragment eventItemsFragment on EventConnection {\n  __typename\n  pageInfo {\n    __typename\n    ...pageInfoFragment\n  }\n  edges {\n    __typename\n    cursor\n    node {\n      __typename\n      ...eventFragment\n    }\n  }\n}\nfragment pageInfoFragment on PageInfo {\n  __typename\n  endCursor\n  hasNextPage\n}\nfragment eventFragment on Event {\n  __typename\n  myReview {\n    __typename\n    rating\n    text\n  }\n  commentsCount\n  conferenceLink\n  insertedAt\n  timezoneId\n  endDate\n  id\n  images {\n    __typename\n    ...imageFragment\n  }\n  eventLocation {\n    __typename\n    ...eventLocationFragment\n  }\n  acceptedUsersAvatars\n  invitedUsersCount\n  acceptedUsersCount\n  currentUserStatus\n  startDate\n  text\n  title\n  isNew\n  premium {\n    __typename\n    link\n  }\n  user {\n    __typename\n    ...memberFragment\n  }\n  invitedNetworks {\n    __typename\n    ...networkFragment\n  }\n}\nfragment imageFragment on UploadImage {\n  __typename\n  id\n  width\n  height\n  url\n}\nfragment eventLocationFragment on EventLocation {\n  __typename\n  lat\n  long\n  locationName\n  locationId\n  locationAddress\n}\nfragment memberFragment on User {\n  __typename\n  roles {\n    __typename\n    name\n    networkId\n    roleId\n    permissions {\n      __typename\n      code\n      create\n      destroy\n      edit\n      view\n      roleId\n    }\n    badge {\n      __typename\n      code\n      name\n    }\n  }\n  gcalId\n  hasNeverLoggedIn\n  auth0UserId\n  telegram\n  instagram\n  instagramUploads {\n    __typename\n    igId\n    permalink\n    upload {\n      __typename\n      ...imageFragment\n    }\n  }\n  nearMeRadius\n  id\n  avatar\n  images {\n    __typename\n    id\n    url\n  }\n  firstName\n  lastName\n  primaryStatus\n  industries {\n    __typename\n    code\n    name\n  }\n  status\n  workBio\n  bio\n  gender\n  city\n  languages {\n    __typename\n    ...languageFragment\n  }\n  country\n  dateOfBirth\n  showAge\n  showQuests\n  mutualEventsCount\n  mutualFriendsAvatars\n  mutualFriendsCount\n  primaryJob {\n    __typename\n    ...jobFragment\n  }\n  jobs {\n    __typename\n    ...jobFragment\n  }\n  location {\n    __typename\n    ...locationFragment\n  }\n  adminNetworks {\n    __typename\n    id\n  }\n}\nfragment languageFragment on LanguageListItem {\n  __typename\n  code\n  name\n}\nfragment jobFragment on Job {\n  __typename\n  company\n  profession {\n    __typename\n    ...jobTitleFragment\n  }\n  id\n  primary\n}\nfragment jobTitleFragment on JobListItem {\n  __typename\n  code\n  name\n}\nfragment locationFragment on UsersLocation {\n  __typename\n  networks {\n    __typename\n    ...networkFragment\n  }\n  city\n  isAvailable\n  isConnection\n  lat\n  long\n}\nfragment networkFragment on Network {\n  __typename\n  id\n  networkType {\n    __typename\n    name\n  }\n  usersAvatars\n  description\n  title\n  usersCount\n  image {\n    __typename\n    ...imageFragment\n  }\n  contentUpdatedAt\n  insertedAt\n  isSeen\n  newPostsCount\n}")

		/**
		 * The name must match `GetCalendarEvents` as declared in `QUERY_DOCUMENT`.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "GetCalendarEvents"
		}
	}
}
