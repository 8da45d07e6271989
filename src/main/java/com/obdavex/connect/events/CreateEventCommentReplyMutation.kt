/*
 * Sends a GraphQL mutation that creates a reply to an event comment, and turns the server's JSON
 * answer into typed Kotlin objects. The constructor arguments become the operation variables,
 * which Apollo's OperationRequestBodyComposer writes into the request body together with the
 * minified query document or the operation id. Responses go from the parse overloads through
 * SimpleOperationResponseParser into Data. Data reads the createEventCommentReply object, whose
 * Fragments pass the same reader on to EventCommentReplyFragment. The companion holds the query
 * text, id and name that every instance shares.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventCommentReplyFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.InputMention
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * commentId and text are required, matching the non-null UUID4! and String! variables in the
 * document. mentions defaults to Input.absent(), so callers can leave that argument out entirely.
 */
data class CreateEventCommentReplyMutation(
	val commentId: String,
	val mentions: Input<List<InputMention?>?> = Input.absent(),
	val text: String
) : Mutation<CreateEventCommentReplyMutation.Data, CreateEventCommentReplyMutation.Data, Operation.Variables> {
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// mentions is put only when defined. Input.absent() leaves the key out of the map, while a
		// defined null puts "mentions" -> null, so the server receives an explicit null instead of
		// nothing.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			put("commentId", commentId)
			if (mentions.defined) {
				put("mentions", mentions.value)
			}
			put("text", text)
		}

		// Writes the variables into the request JSON. commentId is encoded through whatever
		// adapter the ScalarTypeAdapters passed to composeRequestBody maps to CustomType.UUID4.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
			writer.writeCustom("commentId", CustomType.UUID4, commentId)
			if (mentions.defined) {
				// A defined null list is written as null. Otherwise each element writes itself
				// through its InputMention marshaller, and a null element, which [InputMention]
				// allows, is written as a null object.
				writer.writeList("mentions", mentions.value?.let { mentions ->
					InputFieldWriter.ListWriter { listItemWriter ->
						mentions.forEach { mentions ->
							listItemWriter.writeObject(mentions?.marshaller())
						}
					}
				})
			}
			writer.writeString("text", text)
		}
	}

	/**
	 * Passes the caller's flags through unchanged, so the body can carry the query text, the
	 * persisted-query id, or both.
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
	 * Returns the same constant for every instance; the request composer uses it to identify the
	 * document, for example when autoPersistQueries is true.
	 */
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Data serves as both the parsed and the wrapped type, so no wrapping happens.
	 */
	override fun wrapData(`data`: Data?): Data? = data

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Each call builds a new mapper that delegates to Data.invoke, doing the same as
	 * Data.Mapper().
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
			ResponseFieldMapper<Data> {
		override fun map(responseReader: ResponseReader): Data = Data(responseReader)
	}

	/**
	 * Uses ScalarTypeAdapters.DEFAULT, so custom scalars get only the default mappings.
	 */
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> {
		// Copies the bytes into an okio Buffer, which is itself a BufferedSource, so the
		// ByteString overloads reuse the streaming parser.
		val okBuffer = Buffer().write(byteString)
		return parse(okBuffer as BufferedSource, scalarTypeAdapters)
	}

	/**
	 * Defaults to no auto-persisting and to sending the full query text.
	 */
	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,
			false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	/**
	 * createEventCommentReply is nullable, so a response whose field is null still parses into
	 * Data.
	 */
	data class Data(
		val createEventCommentReply: CreateEventCommentReply?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], createEventCommentReply?.marshaller())
		}

		companion object {
			/**
			 * The argument map ties each field argument to the variable of the same name, and the
			 * true flag marks the field as optional, matching the nullable property.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createEventCommentReply", "createEventCommentReply", mapOf<String, Any>("commentId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "commentId"), "mentions" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mentions"), "text" to mapOf<String, Any>("kind" to "Variable", "variableName" to "text")), true, null))

			operator fun invoke(reader: ResponseReader): Data {
				// The lambda builds the nested object from a reader positioned on it. A null field
				// yields a null property.
				val createEventCommentReply = reader.readObject<CreateEventCommentReply>(RESPONSE_FIELDS[0]) { reader ->
					CreateEventCommentReply(reader)
				}
				return Data(
						createEventCommentReply = createEventCommentReply
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
				override fun map(responseReader: ResponseReader): Data = Data(responseReader)
			}
		}
	}

	/**
	 * __typename defaults to "EventCommentReply"; parsing always overwrites it with the server's
	 * value.
	 */
	data class CreateEventCommentReply(
		val __typename: String = "EventCommentReply",
		val fragments: Fragments
	) {
		/**
		 * Writes __typename first, then lets the fragments write their fields into the same JSON
		 * object, because a fragment spread adds fields to its parent instead of nesting a new
		 * object.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(writer)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

			operator fun invoke(reader: ResponseReader): CreateEventCommentReply {
				// The field is declared non-null, so a missing or null __typename throws
				// NullPointerException here.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// Fragments receives the same reader, so the fragment's fields are read from this
				// same JSON object, not from a child.
				val fragments = Fragments(reader)
				return CreateEventCommentReply(
						__typename = __typename,
						fragments = fragments
				)
			}

			fun Mapper(): ResponseFieldMapper<CreateEventCommentReply> =
					object : ResponseFieldMapper<CreateEventCommentReply> {
						override fun map(responseReader: ResponseReader): CreateEventCommentReply =
								CreateEventCommentReply(responseReader)
					}
		}

		data class Fragments(
			val eventCommentReplyFragment: EventCommentReplyFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeFragment(eventCommentReplyFragment.marshaller())
			}

			companion object {
				/**
				 * forFragment is given no type conditions, so the spread is read whatever
				 * __typename the server returns.
				 */
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

				operator fun invoke(reader: ResponseReader): Fragments {
					// The !! makes a null fragment result throw, so a reply is never built without
					// its fragment data.
					val eventCommentReplyFragment = reader.readFragment<EventCommentReplyFragment>(RESPONSE_FIELDS[0]) { reader ->
						EventCommentReplyFragment(reader)
					}!!
					return Fragments(
							eventCommentReplyFragment = eventCommentReplyFragment
					)
				}

				/**
				 * Same as invoke, wrapped as a ResponseFieldMapper for callers that need one.
				 */
				fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
					override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
				}
			}
		}
	}

	companion object {
		/**
		 * Kept constant alongside QUERY_DOCUMENT and returned by operationId().
		 */
		const val OPERATION_ID: String =
				"da44da3ae22668a081ccd96553c025bfe42baaa050e39e7916c52ab4cab9f6d4"

		/**
		 * trimMargin strips each line up to its | prefix, ${'$'} yields a literal $ inside the raw
		 * string, and minify then collapses the whitespace. The document defines every fragment it
		 * spreads, directly or through other fragments (memberFragment pulls in imageFragment,
		 * languageFragment, jobFragment and locationFragment, for example), so it is
		 * self-contained.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
    |mutation CreateEventCommentReply(${'$'}commentId: UUID4!, ${'$'}mentions: [InputMention], ${'$'}text: String!) {
    |  createEventCommentReply(commentId: ${'$'}commentId, mentions: ${'$'}mentions, text: ${'$'}text) {
    |    __typename
    |    ...eventCommentReplyFragment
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
    """.trimMargin())

		/**
		 * Returns the same name the mutation declares in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "CreateEventCommentReply"
		}
	}
}
