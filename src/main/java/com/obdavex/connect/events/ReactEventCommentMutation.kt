/*
 * Builds and runs a GraphQL mutation that sends a reaction for an event comment, and parses the
 * comment or reply the server returns. An instance holds the comment id and an optional reaction.
 * variables() turns them into request variables, composeRequestBody joins those with
 * QUERY_DOCUMENT, and the parse overloads pass the reply through SimpleOperationResponseParser
 * into Data by way of responseFieldMapper. Data reads likeEventsComment, which branches on
 * __typename into AsEventComment or AsEventCommentReply, and each of those wraps one shared
 * fragment class. The marshaller() methods walk the same tree in the other direction to write
 * parsed data back out.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventComment
import com.obdavex.connect.fragment.EventCommentReplyFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionPost
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing of this data class cover only id and reaction, so two mutations with the
 * same arguments compare equal. The default Input.absent() leaves reaction out of the request
 * entirely.
 */
data class ReactEventCommentMutation(
    val id: String,
    val reaction: Input<ReactionPost> = Input.absent()
) : Mutation<ReactEventCommentMutation.Data, ReactEventCommentMutation.Data, Operation.Variables> {

    /**
     * Lets the caller choose whether to send a persisted-query id and whether to include the full
     * query text. The other two overloads fix those choices.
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
     * Returns the fixed OPERATION_ID string. It does not depend on the arguments.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variables map. A reaction given as Input.absent() adds no "reaction" key,
        // while a defined Input whose value is null adds "reaction" with a null value, which asks
        // the server for null rather than leaving the argument unset.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("id", id)
            if (reaction.defined) {
                put("reaction", reaction.value)
            }
        }

        // Writes the same variables as valueMap into the request JSON, and the presence rule for
        // reaction must match valueMap.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            // Goes through the UUID4 custom scalar, so the ScalarTypeAdapters passed to
            // composeRequestBody or parse must be able to encode the id with that type.
            it.writeCustom("id", CustomType.UUID4, id)
            if (reaction.defined) {
                // Sends the enum's rawValue. A defined Input holding null writes null here.
                it.writeString("reaction", reaction.value?.rawValue)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Each call returns a new mapper that builds Data from the root ResponseReader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Data is both the operation's data type and its wrapped type, so the value is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * All parse overloads end here. The ByteString versions wrap the bytes in an okio Buffer, and
     * the versions without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query text and never a persisted-query id, whatever adapters are
     * supplied.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same as the overload above but with ScalarTypeAdapters.DEFAULT, so the UUID4 scalar has to
     * be handled by the default adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    companion object {
        const val OPERATION_ID = "f343deac2aebaf261e68a5e61729043c3d1a5ddbcb336fc9534796de14deffad"

        /**
         * Minified once, when the companion object is first loaded. In the raw string, ${'$'}
         * yields a literal $ for the GraphQL variables, and trimMargin removes everything up to
         * each leading |. The document must hold every fragment it spreads, because the server
         * resolves the names only within this text. replies(first: 2) caps each comment at two
         * embedded replies, and pageInfo reports whether more exist.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation ReactEventComment(${'$'}id: UUID4!, ${'$'}reaction: ReactionPost) {
            |  likeEventsComment(id: ${'$'}id, reaction: ${'$'}reaction) {
            |    __typename
            |    ... on EventComment {
            |      ...eventComment
            |    }
            |    ... on EventCommentReply {
            |      ...eventCommentReplyFragment
            |    }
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
            """.trimMargin()
        )

        /**
         * Its name must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ReactEventComment"
        }
    }

    /**
     * The root of the parsed response. likeEventsComment is null when the server returns null for
     * that field.
     */
    data class Data(val likeEventsComment: LikeEventsComment?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], likeEventsComment?.marshaller())
        }

        companion object {
            /**
             * The arguments map refers to the variables "id" and "reaction" by name, so the
             * field's arguments are resolved from variables() and are not fixed values. The true
             * flag marks the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "likeEventsComment",
                    "likeEventsComment",
                    mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "id"
                        ),
                        "reaction" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "reaction"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Builds Data from the root reader. The lambda runs only when likeEventsComment is
             * present in the response.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                likeEventsComment = reader.readObject(RESPONSE_FIELDS[0]) {
                    LikeEventsComment(it)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    /**
     * Holds whichever typed branch matched the response object. The "CommentItem" default applies
     * only when the class is built directly, because invoke always passes the __typename it read.
     */
    data class LikeEventsComment(
        val __typename: String = "CommentItem",
        val asEventComment: AsEventComment?,
        val asEventCommentReply: AsEventCommentReply?
    ) {

        /**
         * Writes __typename first and then whichever branch is present, which mirrors the reading
         * order in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeFragment(asEventComment?.marshaller())
            it.writeFragment(asEventCommentReply?.marshaller())
        }

        companion object {
            /**
             * The two fragment fields carry type conditions, and the reader uses them to pick a
             * branch by the __typename it has read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("EventComment")))),
                ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("EventCommentReply"))))
            )

            /**
             * Example: for {"__typename":"EventCommentReply",...}, the EventComment condition at
             * index 1 does not match, so asEventComment is null, and index 2 matches, building
             * AsEventCommentReply. A __typename that matches neither condition leaves both
             * branches null. A missing or null __typename throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): LikeEventsComment = LikeEventsComment(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                asEventComment = reader.readFragment(RESPONSE_FIELDS[1]) {
                    AsEventComment(it)
                },
                asEventCommentReply = reader.readFragment(RESPONSE_FIELDS[2]) {
                    AsEventCommentReply(it)
                }
            )

            fun Mapper(): ResponseFieldMapper<LikeEventsComment> = ResponseFieldMapper { LikeEventsComment(it) }
        }
    }

    /**
     * Both branch classes implement this interface, so code can call marshaller() on either one
     * without knowing which it is.
     */
    interface LikeEventsCommentCommentItem {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * The EventCommentReply branch. All of its fields live in EventCommentReplyFragment, which is
     * read from the same JSON object as __typename.
     */
    data class AsEventCommentReply(
        val __typename: String = "EventCommentReply",
        val fragments: Fragments
    ) : LikeEventsCommentCommentItem {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes the fragment's fields into the same object as __typename, not into a nested
            // one.
            fragments.marshaller().marshal(it)
        }

        data class Fragments(val eventCommentReplyFragment: EventCommentReplyFragment) {

            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(eventCommentReplyFragment.marshaller())
            }

            companion object {
                /**
                 * The fragment field has no conditions, because the type check already ran when
                 * LikeEventsComment chose this branch.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The !! means a reader that yields no fragment here throws instead of producing
                 * Fragments with a null value.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    eventCommentReplyFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
                        EventCommentReplyFragment(it)
                    }!!
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and then hands the same reader to Fragments, so both come from one
             * response object.
             */
            operator fun invoke(reader: ResponseReader): AsEventCommentReply = AsEventCommentReply(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )

            fun Mapper(): ResponseFieldMapper<AsEventCommentReply> = ResponseFieldMapper { AsEventCommentReply(it) }
        }
    }

    /**
     * The EventComment branch. It has the same structure as AsEventCommentReply but wraps the
     * EventComment fragment, which also embeds up to two replies.
     */
    data class AsEventComment(
        val __typename: String = "EventComment",
        val fragments: Fragments
    ) : LikeEventsCommentCommentItem {

        /**
         * Writes the same two parts as the reply branch: __typename, then the wrapped fragment's
         * fields inline.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        data class Fragments(val eventComment: EventComment) {

            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(eventComment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The !! means a missing EventComment fragment throws during parsing instead of
                 * yielding a partial object.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    eventComment = reader.readFragment(RESPONSE_FIELDS[0]) {
                        EventComment(it)
                    }!!
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * A null __typename throws at the !!. Otherwise Fragments reads the comment's fields
             * from the same reader position.
             */
            operator fun invoke(reader: ResponseReader): AsEventComment = AsEventComment(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )

            fun Mapper(): ResponseFieldMapper<AsEventComment> = ResponseFieldMapper { AsEventComment(it) }
        }
    }
}
