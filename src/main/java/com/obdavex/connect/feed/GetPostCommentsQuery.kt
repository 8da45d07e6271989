/*
 * Defines a paged GraphQL query for one post's comments and maps its JSON response onto nested
 * Kotlin data classes. The query object holds the variables and the request text, composes the
 * request body, and parses responses through the Apollo runtime. Parsing starts at Data.invoke,
 * which descends into Post, then Comments, then Fragments, and finally hands the comment list to
 * the PostComments fragment type. Each level's marshaller writes fields back in the same order as
 * its RESPONSE_FIELDS array. Each read and write indexes into that array, so the array order and
 * the indices must stay in step.
 */
package com.obdavex.connect.feed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.obdavex.connect.fragment.PostComments
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The data class gives equality from postId, first and after only. Leaving after at Input.absent()
 * requests the first page. For example, GetPostCommentsQuery("p", 20) sends postId and first=20
 * and no after key at all.
 */
data class GetPostCommentsQuery(
    val postId: String,
    val first: Int,
    val after: Input<String> = Input.absent()
) : Query<GetPostCommentsQuery.Data, GetPostCommentsQuery.Data, Operation.Variables> {
    /**
     * The property is built once per instance and captures the constructor values, so valueMap and
     * the marshaller always agree with the query's own fields.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["postId"] = postId
            result["first"] = first
            // An absent Input adds no key, so the server sees the variable as unset. A defined
            // Input that holds null still adds the key, with a null value.
            if (after.defined) {
                result["after"] = after.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // postId goes through the UUID4 custom scalar, so the ScalarTypeAdapters
                    // passed at compose time decide how it is encoded. valueMap, by contrast,
                    // keeps it as the raw String.
                    writer.writeCustom(fieldName = "postId", scalarType = CustomType.UUID4, value = postId)
                    writer.writeInt(fieldName = "first", value = first)
                    if (after.defined) {
                        writer.writeString(fieldName = "after", value = after.value)
                    }
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This is the root mapper the response parser uses. It builds Data from the top-level reader,
     * which recursively builds every nested type.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper<Data> { responseReader -> Data.invoke(responseReader) }
    }

    /**
     * Parsing delegates to the runtime parser with this operation, which reads the body through
     * responseFieldMapper and the given scalar adapters.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString overload copies the bytes into an okio Buffer and reuses the BufferedSource
     * path. The two no-adapter overloads below fill in ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * These two overloads always send the full query text and never use persisted-query mode. They
     * differ only in which scalar adapters they use.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * Only this overload lets the caller switch to persisted queries or drop the query text from
     * the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters
            )

    override fun operationId(): String = OPERATION_ID

    /**
     * The query declares Data as both its raw and wrapped data type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Data is the response root. post is nullable, so a missing post gives Data(post = null)
     * rather than an error.
     */
    data class Data(
            val post: Post?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], post?.marshaller())
            }
        }

        companion object {
            /**
             * The post field passes its id argument as a reference to the postId variable. The
             * value itself is never copied here, and the true flag marks the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("post", "post", mapOf(
                            "id" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "postId"
                            )
                    ), true, null)
            )
            /**
             * readObject calls the Post factory only when the field holds an object, and yields
             * null otherwise.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                        post = readObject<Post>(RESPONSE_FIELDS[0]) { reader -> Post(reader) }
                )
            }

            /**
             * Mapper returns a ResponseFieldMapper that does the same as invoke. The nested types
             * use the same pattern.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper<Data> { responseReader -> Data.invoke(responseReader) }
            }
        }
    }

    /**
     * The __typename default applies only when the class is built by hand. Parsing always takes
     * the value from the response.
     */
    data class Post(
            val __typename: String = "Post",
            val commentsCount: Int,
            val comments: Comments
    ) {
        /**
         * The writes use indices 0, 1 and 2 in the same order as RESPONSE_FIELDS, so the output
         * mirrors the selection set.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], commentsCount)
            writer.writeObject(RESPONSE_FIELDS[2], comments.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("commentsCount", "commentsCount", null, false,
                            null),
                    ResponseField.forObject("comments", "comments", mapOf(
                            "first" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "first"
                            ),
                            "after" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "after"
                            )
                    ), false, null)
            )
            /**
             * Every field here is non-null, and the !! operators turn a missing typename, count or
             * comments object into a NullPointerException during parsing.
             */
            operator fun invoke(reader: ResponseReader): Post = reader.run {
                Post(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        commentsCount = readInt(RESPONSE_FIELDS[1])!!,
                        comments = readObject<Comments>(RESPONSE_FIELDS[2]) { reader -> Comments(reader) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Post> {
                return ResponseFieldMapper<Post> { responseReader -> Post.invoke(responseReader) }
            }
        }
    }

    /**
     * Comments holds only its typename and the fragment wrapper. The actual edges and page info
     * live in the PostComments fragment.
     */
    data class Comments(
            val __typename: String = "PostCommentConnection",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields are written into the same writer as __typename, not under a nested
            // key. This matches how they are read back, from the same object.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val postComments: PostComments
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(postComments.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
                /**
                 * readFragment is keyed on __typename. The !! makes parsing fail if the fragment
                 * yields nothing.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                            postComments = readFragment(RESPONSE_FIELDS[0]) { reader -> PostComments.invoke(reader) }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper<Fragments> { responseReader -> Fragments.invoke(responseReader) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false,
                            null)
            )
            /**
             * The same reader is passed on to Fragments, so the fragment's fields are read from
             * the comments object itself.
             */
            operator fun invoke(reader: ResponseReader): Comments = reader.run {
                Comments(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Comments> {
                return ResponseFieldMapper<Comments> { responseReader -> Comments.invoke(responseReader) }
            }
        }
    }

    companion object {
        /**
         * operationId() returns this fixed string. Changing the query text without updating it
         * leaves the two out of step.
         */
        const val OPERATION_ID: String =
                "429526c095e668057cc30a00477064b87892ca2eed9be5de0e0ece5c11a26e8f"

        /**
         * The text is minified once, when the companion object is initialised. first and after
         * page the top-level comments. Each comment's replies are always capped at first: 2,
         * whatever first is. The connection fragments select an edge cursor, plus endCursor and
         * hasNextPage in pageInfo.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetPostComments(\$postId: UUID4!, \$first: Int!, \$after: String) {\n  " + "post(id: \$postId) {\n    __typename\n    commentsCount\n    comments(first: " +
                    "\$first, after: \$after) {\n      __typename\n      ...postComments\n    }\n  " + "}\n}\nfragment postComments on PostCommentConnection {\n  __typename\n  edges" +
                    " {\n    __typename\n    cursor\n    node {\n      __typename\n      ...postComment\n    " + "}\n  }\n  pageInfo {\n    __typename\n    ...pageInfoFragment\n  }\n}" +
                    "\nfragment pageInfoFragment on PageInfo {\n  __typename\n  endCursor\n  hasNextPage\n}" +
                    "\nfragment postComment on PostComment {\n  __typename\n  id\n  insertedAt\n  text\n  myReaction" +
                    "\n  reactionsCount\n  reactionsTypesCounts {\n    __typename\n    count\n    reaction" +
                    "\n  }\n  user {\n    __typename\n    ...memberFragment\n  }\n  mentions {\n    __typename\n" +
                    "    ...mentionsFragment\n  }\n  replies(first: 2) {\n    __typename\n    edges {\n" +
                    "      __typename\n      node {\n        __typename\n        ...postCommentReplyFragment" + "\n      }\n    }\n    pageInfo {\n      __typename\n      ...pageInfoFragment\n    }\n  }" +
                    "\n}\nfragment memberFragment on User {\n  __typename\n  roles {\n    __typename\n    name" +
                    "\n    networkId\n    roleId\n    permissions {\n      __typename\n      code\n      create" + "\n      destroy\n      edit\n      view\n      roleId\n    }\n    badge {\n      __typename" +
                    "\n      code\n      name\n    }\n  }\n  gcalId\n  hasNeverLoggedIn\n  auth0UserId\n" +
                    "  telegram\n  instagram\n  instagramUploads {\n    __typename\n    igId\n    permalink" + "\n    upload {\n      __typename\n      ...imageFragment\n    }\n  }\n  nearMeRadius\n  id" +
                    "\n  avatar\n  images {\n    __typename\n    id\n    url\n  }\n  firstName\n" + "  lastName\n  primaryStatus\n  industries {\n    __typename\n    code\n    name\n  }\n" +
                    "  status\n  workBio\n  bio\n  gender\n  city\n  languages {\n    __typename\n" + "    ...languageFragment\n  }\n  country\n  dateOfBirth\n  showAge\n  showQuests\n" +
                    "  mutualEventsCount\n  mutualFriendsAvatars\n  mutualFriendsCount\n  primaryJob {\n" +
                    "    __typename\n    ...jobFragment\n  }\n  jobs {\n    __typename\n    ...jobFragment" + "\n  }\n  location {\n    __typename\n    ...locationFragment\n  }\n  adminNetworks {\n" +
                    "    __typename\n    id\n  }\n}\nfragment languageFragment on LanguageListItem {" + "\n  __typename\n  code\n  name\n}\nfragment jobFragment on Job {\n  __typename" +
                    "\n  company\n  profession {\n    __typename\n    ...jobTitleFragment\n  }\n  id\n  primary" + "\n}\nfragment jobTitleFragment on JobListItem {\n  __typename\n  code\n  name\n}" +
                    "\nfragment locationFragment on UsersLocation {\n  __typename\n  networks {\n    __typename" + "\n    ...networkFragment\n  }\n  city\n  isAvailable\n  isConnection\n  lat\n  long" +
                    "\n}\nfragment networkFragment on Network {\n  __typename\n  id\n  networkType {\n" + "    __typename\n    name\n  }\n  usersAvatars\n  description\n  title\n  usersCount" +
                    "\n  image {\n    __typename\n    ...imageFragment\n  }\n  contentUpdatedAt\n" + "  insertedAt\n  isSeen\n  newPostsCount\n}\nfragment imageFragment on UploadImage {" +
                    "\n  __typename\n  id\n  width\n  height\n  url\n}\nfragment mentionsFragment on Mention {" + "\n  __typename\n  length\n  offset\n  user {\n    __typename\n    ...memberFragment\n  }" +
                    "\n}\nfragment postCommentReplyFragment on PostCommentReply {\n  __typename\n  id" + "\n  insertedAt\n  text\n  myReaction\n  reactionsCount\n  reactionsTypesCounts {\n" +
                    "    __typename\n    count\n    reaction\n  }\n  parentId\n  user {\n    __typename" + "\n    ...memberFragment\n  }\n  mentions {\n    __typename\n    ...mentionsFragment\n  }" +
                    "\n}"
        )

        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetPostComments"
        }
    }
}
