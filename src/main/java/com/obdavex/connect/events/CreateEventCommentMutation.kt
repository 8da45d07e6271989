/*
 * Builds and runs a GraphQL mutation that adds a comment (text plus optional user mentions) to an
 * event, then turns the server's answer into the shared EventComment fragment model. Outbound, the
 * constructor values feed the private variables object, and composeRequestBody serialises it
 * together with the query document or operation id. Inbound, every parse overload ends in
 * SimpleOperationResponseParser, which reads the payload down the chain Data, then
 * CreateEventComment, then Fragments, then EventComment. The marshaller methods walk the same tree
 * in reverse to write a parsed result back out as response fields.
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
import com.obdavex.connect.fragment.EventComment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.InputMention
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * eventId and text are required by the mutation signature, while mentions defaults to
 * Input.absent() so callers can leave it out entirely.
 */
data class CreateEventCommentMutation(
	val eventId: String,
	val mentions: Input<List<InputMention?>> = Input.absent(),
	val text: String
) : Mutation<CreateEventCommentMutation.Data, CreateEventCommentMutation.Data, Operation.Variables> {
	/**
	 * Marked transient so it stays out of JVM serialisation of the instance; it is only a view
	 * computed from the three constructor values.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["eventId"] = this@CreateEventCommentMutation.eventId
			// An absent Input leaves the key out, whereas a defined Input holding null writes an
			// explicit null; with the default, the map holds just eventId and text.
			if (this@CreateEventCommentMutation.mentions.defined) {
				this["mentions"] = this@CreateEventCommentMutation.mentions.value
			}
			this["text"] = this@CreateEventCommentMutation.text
		}

		// Writes the same variables as valueMap, but through typed writers so eventId is converted
		// by whatever adapter the ScalarTypeAdapters register for UUID4.
		override fun marshaller(): InputFieldMarshaller =
				InputFieldMarshaller.invoke { writer ->
			writer.writeCustom("eventId", CustomType.UUID4, this@CreateEventCommentMutation.eventId)
			if (this@CreateEventCommentMutation.mentions.defined) {
				// A defined but null list reaches writeList as null; inside a list, each null
				// element is written as a null object rather than skipped.
				writer.writeList("mentions", this@CreateEventCommentMutation.mentions.value?.let { list ->
					InputFieldWriter.ListWriter { listItemWriter ->
						list.forEach { value ->
							listItemWriter.writeObject(value?.marshaller())
						}
					}
				})
			}
			writer.writeString("text", this@CreateEventCommentMutation.text)
		}
	}

	/**
	 * Passes the persisted-query and document flags straight through, so the caller chooses
	 * between sending OPERATION_ID, the full QUERY_DOCUMENT, or both.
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

	override fun name(): OperationName = OPERATION_NAME

	override fun variables(): Operation.Variables = variables

	/**
	 * Data is both the raw and the wrapped type here, so no conversion is needed.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

	override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

	/**
	 * Without explicit flags the body carries the full document and does not use automatic
	 * persisted queries.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(
				operation = this,
				autoPersistQueries = false,
				withQueryDocument = true,
				scalarTypeAdapters = scalarTypeAdapters
			)

	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into an Okio Buffer so the ByteString and BufferedSource paths share one
	 * parser.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * createEventComment is nullable because its response field is declared optional, so a null
	 * result parses without error.
	 */
	data class Data(
		val createEventComment: CreateEventComment?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeObject(RESPONSE_FIELDS[0], createEventComment?.marshaller())
		}

		companion object {
			/**
			 * Each argument points at the variable of the same name, matching the keys written by
			 * valueMap and marshaller.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createEventComment", "createEventComment",
					mapOf(
					"eventId" to mapOf(
					"kind" to "Variable",
					"variableName" to "eventId"
					),
					"mentions" to mapOf(
					"kind" to "Variable",
					"variableName" to "mentions"
					),
					"text" to mapOf(
					"kind" to "Variable",
					"variableName" to "text"
					)
					), true, null))

			/**
			 * readObject yields null when the field is null in the payload and otherwise parses
			 * the nested object with the same reader.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				val createEventComment = reader
						.readObject<CreateEventComment>(RESPONSE_FIELDS[0]) { reader ->
							CreateEventComment(reader)
						}
				return Data(
				createEventComment = createEventComment
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
				Data(it)
			}
		}
	}

	/**
	 * __typename defaults to the concrete GraphQL type, and fragments carries the spread fields of
	 * that same object.
	 */
	data class CreateEventComment(
		val __typename: String = "EventComment",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			// The fragment's fields are written into the same object as __typename, mirroring how
			// the spread appears in the query.
			fragments.marshaller().marshal(it)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

			operator fun invoke(reader: ResponseReader): CreateEventComment {
				// The field is declared non-optional, so a missing __typename fails here with a
				// NullPointerException rather than building a partial object.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!

				// Fragments reads from this same reader because a fragment spread adds fields to
				// the current object, not a nested one.
				val fragments = CreateEventComment.Fragments(reader)
				return CreateEventComment(
				__typename = __typename,
				fragments = fragments
				)
			}

			fun Mapper(): ResponseFieldMapper<CreateEventComment> = ResponseFieldMapper {
				CreateEventComment(it)
			}
		}

		data class Fragments(
			val eventComment: EventComment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
				// writeFragment merges the fragment's own fields into the enclosing object instead
				// of nesting them under a key.
				it.writeFragment(this.eventComment.marshaller())
			}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

				operator fun invoke(reader: ResponseReader): Fragments {
					// The double-bang makes parsing fail when the reader yields no fragment, so
					// eventComment is never null after construction.
					val eventComment = reader
							.readFragment<EventComment>(RESPONSE_FIELDS[0]) { reader ->
								EventComment(reader)
							}!!
					return Fragments(
					eventComment = eventComment
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
					Fragments(it)
				}
			}
		}
	}

	companion object {
		/**
		 * Identifies this exact document to servers that accept persisted queries, so it must
		 * change whenever QUERY_DOCUMENT changes.
		 */
		const val OPERATION_ID: String =
				"d8a76016d69557e06973cd5f2a2c4674870b542a24c17aae601edc482d138673"

		/**
		 * The ${'$'} form emits a literal dollar sign in a Kotlin template, and trimMargin strips
		 * the leading pipes before minify removes extra whitespace; note that replies(first: 2)
		 * returns only the first two replies plus paging info.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
			|mutation CreateEventComment(${'$'}eventId: UUID4!, ${'$'}mentions: [InputMention], ${'$'}text: String!) {
			|  createEventComment(eventId: ${'$'}eventId, mentions: ${'$'}mentions, text: ${'$'}text) {
			|    __typename
			|    ...eventComment
			|  }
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
			|fragment pageInfoFragment on PageInfo {
			|  __typename
			|  endCursor
			|  hasNextPage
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
			""".trimMargin())

		/**
		 * Supplies the operation name that the request composer sends alongside the document.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "CreateEventComment"
		}
	}
}
