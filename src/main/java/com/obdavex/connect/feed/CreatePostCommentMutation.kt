/*
 * Defines one GraphQL mutation that adds a comment with optional mentions to a post and reads back
 * the created comment through the postComment fragment. Callers build it from postId, text and
 * mentions, and the Apollo client calls composeRequestBody to send the variables and either the
 * minified document or OPERATION_ID. The reply goes through parse into responseFieldMapper and
 * then down Data, CreatePostComment and Fragments, each of which reads its fields from its own
 * RESPONSE_FIELDS table. Each of these types also has a marshaller that writes the same fields
 * back out in the same order.
 */
package com.obdavex.connect.feed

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
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.InputMention
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only the constructor properties take part in equals, hashCode and copy, because variables is
 * declared in the body. Leaving mentions at Input.absent() drops the argument from the request
 * altogether, which is not the same as sending it as null.
 */
data class CreatePostCommentMutation(
    val postId: String,
    val mentions: Input<List<InputMention?>> = Input.absent(),
    val text: String
) : Mutation<CreatePostCommentMutation.Data, CreatePostCommentMutation.Data, Operation.Variables> {
    /**
     * Passes the caller's persisted-query and document flags straight through, so this overload
     * alone can leave the document out.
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
     * When persisted queries are on, the composer uses this id to name the operation on the
     * server.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Holds raw Kotlin values for the request. postId stays a plain String here, while
        // marshaller passes it through the UUID4 adapter.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["postId"] = postId
            // The defined check separates "not sent" from "sent as null". If mentions is absent
            // the key is left out. If mentions is defined with a null value the map holds
            // "mentions" -> null.
            if (mentions.defined) {
                result["mentions"] = mentions.value
            }
            result["text"] = text
            return result
        }

        // Writes the variables in declaration order. This must agree with valueMap about which
        // keys exist, or the request body and the variable map would differ.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("postId", CustomType.UUID4, postId)
                // This is the same absent/defined rule as valueMap. A defined null list reaches
                // writeList as null because of the ?.let.
                if (mentions.defined) {
                    writer.writeList("mentions", mentions.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach {
                                // A null element in the list is written as a null object, so list
                                // positions are kept.
                                listItemWriter.writeObject(it?.marshaller())
                            }
                        }
                    })
                }
                // text is non-null in both the constructor and the document (String!), so it is
                // always written.
                writer.writeString("text", text)
            }
        }
    }

    /**
     * Returns the same object on each call, which holds no state of its own.
     */
    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    /**
     * Every parse overload lands here through SimpleOperationResponseParser, which hands the
     * reader for the response's data to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    /**
     * This is the end of the parse chain that the other three overloads lead to.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, so custom scalars such as UUID4 use default
     * handling unless adapters are passed in.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the full query text is
     * always sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Does the same as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * createPostComment is nullable, which matches the nullable flag in its ResponseField.
     */
    data class Data(
        val createPostComment: CreatePostComment?
    ) : Operation.Data {
        /**
         * Writes the single field through RESPONSE_FIELDS[0], the same descriptor the readers use,
         * so a written response can be read back the same way.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createPostComment?.marshaller())
        }

        companion object {
            /**
             * The arguments map tells Apollo that each field argument is taken from the operation
             * variable of the same name. It has three entries: postId, mentions and text.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("createPostComment", "createPostComment", mapOf<String, Any?>(
                "postId" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "postId"
            ),
                "mentions" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "mentions"
            ),
                "text" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "text"
            )
            ), true, null)
                )

            /**
             * Builds the same Data as invoke does. It is kept so that callers can get a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data(
                    createPostComment = it.readObject(RESPONSE_FIELDS[0]) { reader ->
                        CreatePostComment.invoke(reader)
                    }
                )
            }

            /**
             * reader.readObject returns null when the field is null, and in that case
             * CreatePostComment.invoke is never called.
             */
            operator fun invoke(reader: ResponseReader): Data {
               return Data(
                           createPostComment = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                               CreatePostComment.invoke(reader)
                           }
                           )
            }
        }
    }

    /**
     * The default "PostComment" only applies when the class is built directly. Parsed instances
     * take __typename from the response.
     */
    data class CreatePostComment(
        val __typename: String = "PostComment",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then lets the fragment write its own fields into the same
         * writer, so the fragment's fields sit beside __typename in one object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Only index 0 is read or written anywhere in this class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * If __typename is missing, the !! throws a NullPointerException instead of returning
             * an object.
             */
            fun Mapper(): ResponseFieldMapper<CreatePostComment> = ResponseFieldMapper {
                CreatePostComment(
                    __typename = it.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(it)
                )
            }

            /**
             * Fragments reads from the same reader, so the fragment fields come from the same
             * object as __typename.
             */
            operator fun invoke(reader: ResponseReader): CreatePostComment {
                return CreatePostComment(
                            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments.invoke(reader)
                        )
            }
        }

        /**
         * Wraps the postComment fragment that the query spreads into createPostComment with
         * ...postComment.
         */
        data class Fragments(
            val postComment: com.obdavex.connect.fragment.PostComment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(postComment.marshaller())
            }

            companion object {
                /**
                 * The fragment descriptor is keyed on __typename. The reader uses it to decide
                 * whether the object's type matches the fragment.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * readFragment returns null when the fragment does not apply, and the !! then
                 * throws.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                    Fragments(
                        postComment = it.readFragment<com.obdavex.connect.fragment.PostComment>(
                            RESPONSE_FIELDS[0]
                        ) { reader ->
                            com.obdavex.connect.fragment.PostComment.invoke(reader)
                        }!!
                    )
                }

                /**
                 * Parses the fragment the same way as Mapper does, including the !! on a null
                 * result.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                                postComment = reader.readFragment<com.obdavex.connect.fragment.PostComment>(
                                    RESPONSE_FIELDS[0]
                                ) { reader ->
                                    com.obdavex.connect.fragment.PostComment.invoke(reader)
                                }!!
                                )
                }
            }
        }
    }

    companion object {
        /**
         * This fixed id is returned by operationId() and goes with QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "31d6129b76a0197281bb8c25678f70af6b3d280413f547fd8258b332b08288f2"

        /**
         * trimMargin strips the leading "|" margins, and ${"$"} produces a literal $ because a
         * bare $ would start a Kotlin string template. The minifier then collapses the whitespace.
         * The document includes every fragment it spreads, directly or through nested fragments.
         * Note that replies(first: 2) asks for at most two replies on each comment.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |mutation CreatePostComment(${"$"}postId: UUID4!, ${"$"}mentions: [InputMention], ${"$"}text: String!) {
        |  createPostComment(postId: ${"$"}postId, mentions: ${"$"}mentions, text: ${"$"}text) {
        |    __typename
        |    ...postComment
        |  }
        |}
        |fragment postComment on PostComment {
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
        |        ...postCommentReplyFragment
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
        |fragment postCommentReplyFragment on PostCommentReply {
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
         * name() reports "CreatePostComment", the same name as the mutation in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreatePostComment"
        }
    }
}
