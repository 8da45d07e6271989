/*
 * Sends a GraphQL mutation that calls the unlikePostsComment field with a single UUID4 id and
 * turns the returned comment item into typed Kotlin objects. A request is built from the id held
 * in variables, together with QUERY_DOCUMENT or OPERATION_ID, by OperationRequestBodyComposer. The
 * reply comes back through parse and SimpleOperationResponseParser, which uses
 * responseFieldMapper. That mapper walks Data, then UnlikePostsComment, then AsPostComment or
 * AsPostCommentReply, then their Fragments, and finally PostComment or PostCommentReplyFragment.
 * The marshaller methods walk the same tree in the same order to write the objects back through a
 * ResponseWriter. Each nested type keeps its own private RESPONSE_FIELDS array, and its reader and
 * writer index into that array by position.
 */
package com.obdavex.connect.feed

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
import com.obdavex.connect.fragment.PostComment
import com.obdavex.connect.fragment.PostCommentReplyFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The id is the only input and is sent as the UUID4 custom scalar. Because this is a data class,
 * two mutations with the same id compare equal. Data serves as both the raw and the wrapped result
 * type, so no conversion happens between parsing and the caller.
 */
data class UnreactPostCommentMutation(
        val id: String
) : Mutation<UnreactPostCommentMutation.Data, UnreactPostCommentMutation.Data, Operation.Variables> {
    /**
     * Leaves it to OperationRequestBodyComposer to choose, from the two flags, whether the body
     * carries the document text, the operation id, or both.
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

    /**
     * Identity, since the raw and wrapped data types are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The JVM field is marked transient, so Java serialization skips this anonymous object, which
     * reads id from the enclosing instance each time it is used.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // linkedMapOf keeps insertion order. With a single key, the map is always exactly { "id"
        // -> id }.
        override fun valueMap(): Map<String, Any> = linkedMapOf(
          "id" to id
        )

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Written as a custom scalar so the adapter registered for CustomType.UUID4 in the
                // ScalarTypeAdapters in use converts the String. A plain writeString would bypass
                // that adapter.
                writer.writeCustom("id", CustomType.UUID4, id)
            }
        }
    }

    /**
     * Returns the one instance built with this object, so repeated calls share it.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Data(responseReader) resolves to Data's companion invoke operator, not its constructor,
     * because the constructor takes an UnlikePostsComment?.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The other parse and composeRequestBody overloads all funnel into this method or into
     * OperationRequestBodyComposer.compose.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so any custom adapter for UUID4 that the caller set up
     * elsewhere is not applied here.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Hard-wires autoPersistQueries = false and withQueryDocument = true, so the body always
     * carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
            ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as the overload above but with default scalar adapters.
     */
    override fun composeRequestBody():
            ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Root of the response. unlikePostsComment is null when the server returns null for that
     * field, which its ResponseField allows by being marked optional.
     */
    data class Data(
      val unlikePostsComment: UnlikePostsComment?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null unlikePostsComment passes a null marshaller for the object field.
                writer.writeObject(RESPONSE_FIELDS[0], unlikePostsComment?.marshaller())
            }
        }

        companion object {
            /**
             * Response name and field name are the same. The "id" argument is declared as kind
             * Variable, so the value comes from this operation's variables map under "id" rather
             * than being fixed here. true marks the field optional, and null means no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf ( ResponseField.forObject("unlikePostsComment",
              "unlikePostsComment", 
              mapOf<String, Any>(
                "id" to mapOf<String, Any>(
                  "kind" to "Variable", 
                  "variableName" to "id"
                )
              ), 
              true, 
              null)
              )

            /**
             * readObject only calls the lambda when the field holds an object, so a null field
             * yields Data(unlikePostsComment = null).
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                  unlikePostsComment = readObject(RESPONSE_FIELDS[0]) { reader ->
                      UnlikePostsComment.invoke(reader)
                  }
                )
            }

            /**
             * Same mapping as responseFieldMapper on the operation, for callers that hold only the
             * Data type.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data(responseReader)
            }
        }
    }

    /**
     * The field's result can be one of two concrete types. At most one of asPostComment and
     * asPostCommentReply is filled, chosen by the type conditions in RESPONSE_FIELDS. The
     * "CommentItem" default for __typename is used only when the class is constructed directly,
     * because invoke always reads __typename from the response.
     */
    data class UnlikePostsComment(
      val __typename: String = "CommentItem",
      val asPostComment: AsPostComment?,
      val asPostCommentReply: AsPostCommentReply?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes __typename first, then whichever type-specific part is present, in the
                // same order the reader consumes them.
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(asPostComment?.marshaller())
                writer.writeFragment(asPostCommentReply?.marshaller())
            }
        }

        companion object {
            /**
             * Index 0 is a mandatory string. Indexes 1 and 2 are fragment entries keyed on
             * __typename, with type conditions PostComment and PostCommentReply. For example, if
             * __typename is "PostCommentReply", the condition at index 1 fails and asPostComment
             * is null, while index 2 matches and asPostCommentReply is filled.
             */
            private  val RESPONSE_FIELDS: Array<ResponseField> = arrayOf ( ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("PostComment")))),
              ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("PostCommentReply"))))
              )

            /**
             * The !! on __typename throws a NullPointerException if the response omits it. Both
             * readFragment calls are always made, and each returns null when its type condition
             * does not match.
             */
            operator fun invoke(reader: ResponseReader): UnlikePostsComment = reader.run {
                UnlikePostsComment(
                  __typename = readString(RESPONSE_FIELDS[0])!!,
                  asPostComment = readFragment(RESPONSE_FIELDS[1]) { reader ->
                      AsPostComment.invoke(reader)
                  },
                  asPostCommentReply = readFragment(RESPONSE_FIELDS[2]) { reader ->
                      AsPostCommentReply.invoke(reader)
                  }
                )
            }

            fun Mapper(): ResponseFieldMapper<UnlikePostsComment> = ResponseFieldMapper { responseReader ->
                UnlikePostsComment(responseReader)
            }
        }
    }

    /**
     * Shared by AsPostComment and AsPostCommentReply. UnlikePostsComment still stores them as
     * their concrete types, not through this interface.
     */
    interface UnlikePostsCommentCommentItem {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Built only when __typename matched PostComment. The fields of the postComment fragment are
     * read from the same object level as __typename.
     */
    data class AsPostComment(
      val __typename: String = "PostComment",
      val fragments: AsPostComment.Fragments
    ) : UnlikePostsCommentCommentItem {
        override fun marshaller(): ResponseFieldMarshaller  = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes __typename, then lets Fragments write the fragment's fields into the same
                // writer with no nesting.
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * The two entries are identical. Only index 0 is read or written in this class.
             */
            private  val RESPONSE_FIELDS: Array<ResponseField> = arrayOf ( ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
              )

            operator fun invoke(reader: ResponseReader): AsPostComment = reader.run {
                AsPostComment(
                  __typename = readString(RESPONSE_FIELDS[0])!!,
                  fragments = AsPostComment.Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<AsPostComment> = ResponseFieldMapper { responseReader ->
                AsPostComment(responseReader)
            }
        }

        /**
         * Holds the postComment fragment parsed from the same JSON object as the enclosing
         * AsPostComment.
         */
        data class Fragments(
          val postComment: PostComment
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(postComment.marshaller())
                }
            }

            companion object {
                /**
                 * No conditions are given, so the reader does not filter this fragment by type.
                 * The type check has already happened one level up.
                 */
                private  val RESPONSE_FIELDS: Array<ResponseField> = arrayOf ( ResponseField.forFragment("__typename",
                  "__typename", 
                  null)
                  )

                operator fun invoke(reader: ResponseReader): AsPostComment.Fragments = reader.run {
                    Fragments(
                      postComment = readFragment(RESPONSE_FIELDS[0]) { reader ->
                          PostComment.invoke(reader)
                      }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<AsPostComment.Fragments> = ResponseFieldMapper { responseReader ->
                    AsPostComment.Fragments(responseReader)
                }
            }
        }
    }

    /**
     * Mirrors AsPostComment for the PostCommentReply branch and reads the postCommentReplyFragment
     * fields from the same object level.
     */
    data class AsPostCommentReply(
      val __typename: String = "PostCommentReply",
      val fragments: AsPostCommentReply.Fragments
    ) : UnlikePostsCommentCommentItem {
        override fun marshaller(): ResponseFieldMarshaller  = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Same write order as AsPostComment: __typename, then the fragment's fields
                // flattened into the same writer.
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * As in AsPostComment, only index 0 is used and index 1 duplicates it.
             */
            private  val RESPONSE_FIELDS: Array<ResponseField> = arrayOf ( ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
              )

            operator fun invoke(reader: ResponseReader): AsPostCommentReply = reader.run {
                AsPostCommentReply(
                  __typename = readString(RESPONSE_FIELDS[0])!!,
                  fragments = AsPostCommentReply.Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<AsPostCommentReply> = ResponseFieldMapper { responseReader ->
                AsPostCommentReply(responseReader)
            }
        }

        /**
         * Holds the postCommentReplyFragment parsed from the same JSON object as the enclosing
         * AsPostCommentReply.
         */
        data class Fragments(
          val postCommentReplyFragment: PostCommentReplyFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(postCommentReplyFragment.marshaller())
                }
            }

            companion object {
                private  val RESPONSE_FIELDS: Array<ResponseField> = arrayOf ( ResponseField.forFragment("__typename",
                  "__typename", 
                  null)
                  )

                /**
                 * The !! follows the same reasoning as AsPostComment.Fragments. The enclosing
                 * branch is chosen only when __typename matches PostCommentReply.
                 */
                operator fun invoke(reader: ResponseReader): AsPostCommentReply.Fragments = reader.run {
                    Fragments(
                      postCommentReplyFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
                          PostCommentReplyFragment.invoke(reader)
                      }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<AsPostCommentReply.Fragments> =
                        ResponseFieldMapper { responseReader ->
                    AsPostCommentReply.Fragments(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and used in place of the document text when the request body
         * is built with persisted queries. It is kept paired with QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String = "5819b92767fffa248ea60f98fde73a20ac0050d1f46486629862db7354ade8c8"

        /**
         * Raw string with margin markers. ${'$'} produces a literal $, because $id would otherwise
         * be a Kotlin string template. trimMargin strips up to and including each leading '|', and
         * QueryDocumentMinifier.minify then compacts the whitespace. Every fragment reached from
         * postComment and postCommentReplyFragment must appear here, since the server checks the
         * whole document. Nested replies are limited by first: 2.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation UnreactPostComment(${'$'}id: UUID4!) {
          |  unlikePostsComment(id: ${'$'}id) {
          |    __typename
          |    ... on PostComment {
          |      ...postComment
          |    }
          |    ... on PostCommentReply {
          |      ...postCommentReplyFragment
          |    }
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
         * The returned name matches the name after "mutation" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UnreactPostComment"
        }
    }
}
