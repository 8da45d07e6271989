/*
 * Sends a GraphQL mutation that posts a reply to an announcement comment and reads the created
 * reply back. The outer class holds the three inputs and exposes them through a private Variables
 * object, which can both list them as a map and write them with their GraphQL types. The
 * composeRequestBody overloads build the request from that object together with the query
 * document. Parsing runs the other way: the parse overloads pass the bytes to
 * SimpleOperationResponseParser, which reads through Data, then CreateAnnouncementCommentReply,
 * then Fragments. The marshallers of those three classes can write the same tree back out.
 */
package com.obdavex.connect.notifications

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.AnnouncementCommentReplyFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.InputMention
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * commentId and text are always sent. mentions has three states: absent (the default) leaves it
 * out entirely, defined with a null value sends an explicit null, and defined with a list sends
 * each element, writing null elements as null objects.
 */
data class CreateAnnouncementCommentReplyMutation(
	val commentId: String,
	val mentions: Input<List<InputMention?>> = Input.absent(),
	val text: String
) : Mutation<CreateAnnouncementCommentReplyMutation.Data, CreateAnnouncementCommentReplyMutation.Data, Operation.Variables> {
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds a new map on every call, with keys that match the variable names declared in
		// QUERY_DOCUMENT.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["commentId"] = this@CreateAnnouncementCommentReplyMutation.commentId
			// Checking defined, not null, is what tells "not given" apart from "given as null";
			// the null case still puts the key with a null value.
			if (this@CreateAnnouncementCommentReplyMutation.mentions.defined) {
				this["mentions"] = this@CreateAnnouncementCommentReplyMutation.mentions.value
			}
			this["text"] = this@CreateAnnouncementCommentReplyMutation.text
		}

		// commentId is written as CustomType.UUID4, not as a plain string, so that it matches the
		// UUID4! type in the document and goes through that scalar's adapter.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
			writer.writeCustom("commentId", CustomType.UUID4,
					this@CreateAnnouncementCommentReplyMutation.commentId)
			if (this@CreateAnnouncementCommentReplyMutation.mentions.defined) {
				// If mentions is defined with a null value, the let yields null, so writeList gets
				// null instead of a list writer.
				writer.writeList("mentions",
						this@CreateAnnouncementCommentReplyMutation.mentions.value?.let { value ->
					InputFieldWriter.ListWriter { listItemWriter ->
						value.forEach { mention ->
							listItemWriter.writeObject(mention?.marshaller())
						}
					}
				})
			}
			writer.writeString("text", this@CreateAnnouncementCommentReplyMutation.text)
		}
	}

	/**
	 * Each body-building overload delegates to OperationRequestBodyComposer, passing this
	 * operation so that the composer can read its variables, document and id.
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
	 * Returns the fixed OPERATION_ID constant; this id is what the composer pairs with the
	 * operation.
	 */
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Data is both the raw and the wrapped type of this mutation, so the input is returned
	 * unchanged, null included.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Does the same as Data.Mapper(): each reader is turned into Data through Data.invoke.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
		Data.invoke(it)
	}

	/**
	 * This is the overload the other three parse overloads end up calling.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = SimpleOperationResponseParser.parse(source, this,
			scalarTypeAdapters)

	/**
	 * Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> = parse(source,
			ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
			ScalarTypeAdapters.DEFAULT)

	/**
	 * Uses the fixed defaults of no automatic persisted queries and the full query document
	 * included.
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
	 * The reply field is nullable, so a response whose reply is null still parses into a Data.
	 */
	data class Data(
		val createAnnouncementCommentReply: CreateAnnouncementCommentReply?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeObject(RESPONSE_FIELDS[0], createAnnouncementCommentReply?.marshaller())
		}

		companion object {
			/**
			 * Each argument is of kind "Variable" and names the operation variable it is bound to.
			 * The final true marks the field as optional, which matches its nullable type.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forObject("createAnnouncementCommentReply",
						"createAnnouncementCommentReply", mapOf<String, Any>(
						"commentId" to mapOf(
								"kind" to "Variable",
								"variableName" to "commentId"
						),
						"mentions" to mapOf(
								"kind" to "Variable",
								"variableName" to "mentions"
						),
						"text" to mapOf(
								"kind" to "Variable",
								"variableName" to "text"
						)
				), true, null)
			)

			/**
			 * readObject calls the nested block only for a non-null object; a null field gives a
			 * null reply.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					createAnnouncementCommentReply =
							reader.readObject<CreateAnnouncementCommentReply>(RESPONSE_FIELDS[0]) {
						CreateAnnouncementCommentReply.invoke(it)
					}
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
				Data.invoke(it)
			}
		}
	}

	data class CreateAnnouncementCommentReply(
		val __typename: String = "AnnouncementCommentReply",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			// Writes __typename first, and then lets the fragment write its own fields into the
			// same writer, so they sit at the same level, as the ...spread in the document places
			// them.
			it.writeString(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(it)
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): CreateAnnouncementCommentReply {
				// The field is declared non-optional, so a missing or null __typename throws a
				// NullPointerException here rather than producing a reply with no type.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// Fragments reads from the same reader as __typename, because the fragment's
				// fields are part of this object, not a nested one.
				return CreateAnnouncementCommentReply(
					__typename = __typename,
					fragments = Fragments.invoke(reader)
				)
			}

			fun Mapper(): ResponseFieldMapper<CreateAnnouncementCommentReply> = ResponseFieldMapper {
				CreateAnnouncementCommentReply.invoke(it)
			}
		}

		data class Fragments(
			val announcementCommentReplyFragment: AnnouncementCommentReplyFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
				val announcementCommentReplyFragment = this@Fragments.announcementCommentReplyFragment
				it.writeFragment(announcementCommentReplyFragment.marshaller())
			}

			companion object {
				/**
				 * The fragment field is keyed by __typename with no type conditions.
				 */
				private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				/**
				 * The !! makes a null fragment result throw, so every reply that parses has its
				 * fragment data.
				 */
				operator fun invoke(reader: ResponseReader): Fragments = Fragments(
						announcementCommentReplyFragment =
								reader.readFragment<AnnouncementCommentReplyFragment>(RESPONSE_FIELDS[0]) {
									AnnouncementCommentReplyFragment.invoke(it)
								}!!
						)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
					Fragments.invoke(it)
				}
			}
		}
	}

	companion object {
		const val OPERATION_ID: String =
				"5a9777b7c1a45fc9ad6c0d10f91c3453cf30294df83f45ab9f40689ef9af477d"

		/**
		 * The document holds the mutation together with every fragment it spreads, directly or
		 * indirectly, because the server must find every fragment definition in one document.
		 * ${'$'} puts a literal dollar sign into the raw string, since a bare $ would start a
		 * Kotlin template. The minifier compacts the text before it is stored.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
				mutation CreateAnnouncementCommentReply(${'$'}commentId: UUID4!, ${'$'}mentions: [InputMention], ${'$'}text: String!) {
				  createAnnouncementCommentReply(commentId: ${'$'}commentId, mentions: ${'$'}mentions, text: ${'$'}text) {
				    __typename
				    ...announcementCommentReplyFragment
				  }
				}
				fragment announcementCommentReplyFragment on AnnouncementCommentReply {
				  __typename
				  id
				  insertedAt
				  text
				  myReaction
				  reactionsCount
				  reactionsTypesCounts {
				    __typename
				    count
				    reaction
				  }
				  parentId
				  user {
				    __typename
				    ...memberFragment
				  }
				  mentions {
				    __typename
				    ...mentionsFragment
				  }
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
				fragment imageFragment on UploadImage {
				  __typename
				  id
				  width
				  height
				  url
				}
				fragment mentionsFragment on Mention {
				  __typename
				  length
				  offset
				  user {
				    __typename
				    ...memberFragment
				  }
				}
				""".trimIndent())

		/**
		 * The returned name matches the mutation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "CreateAnnouncementCommentReply"
			}
		}
	}
}
