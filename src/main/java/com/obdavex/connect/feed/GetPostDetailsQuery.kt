/*
 * Models one GraphQL query for the Apollo runtime that fetches a single post by id, along with the
 * first two of its comments. The outer class handles the request side: the postId variable, the
 * minified query text, its name and id, and building the request body. The nested Data, Post and
 * Comments classes handle the response side. A response flows through
 * SimpleOperationResponseParser into Data.Mapper, then into the Post and Comments readers. Each of
 * those hands the same reader to its Fragments helper, which builds the shared PostDetailsFragment
 * or PostComments model. Every marshaller writes fields back in the order its reader consumes
 * them.
 */
package com.obdavex.connect.feed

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
import com.obdavex.connect.fragment.PostComments
import com.obdavex.connect.fragment.PostDetailsFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * postId is the only input. Because this is a data class, two queries with equal postId compare
 * equal. Data serves as both the raw and the wrapped result type, since wrapData returns its
 * argument unchanged.
 */
data class GetPostDetailsQuery(
  val postId: String
) : Query<GetPostDetailsQuery.Data, GetPostDetailsQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A fresh map is built on every call, so changing the returned map does not change the
      // query. For postId "abc" the result is {postId=abc}.
      val result = mutableMapOf<kotlin.String, kotlin.Any?>()
      result["postId"] = postId
      return result
    }
    // postId is written as the UUID4 custom scalar, matching the UUID4! type declared for $postId
    // in QUERY_DOCUMENT. The adapter for that type in the ScalarTypeAdapters in use decides how
    // the string is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("postId", CustomType.UUID4, postId)
    }
  }

  /**
   * Returns the text that was minified once, when the companion object was initialized, rather
   * than minifying it on each call.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * The returned name is the same as the operation name written after the query keyword in
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * A new mapper is created on each call, and it starts reading at the top-level post field
   * described in Data.RESPONSE_FIELDS.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Mapper()
  }

  /**
   * All four parse overloads end up here. SimpleOperationResponseParser reads the response and
   * uses this operation's responseFieldMapper to build Data.
   */
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Example: parse(bytes) wraps the bytes in a new okio Buffer, then calls parse(source, DEFAULT),
   * which arrives at the overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With no adapters given, custom scalars such as UUID4 are handled by ScalarTypeAdapters.DEFAULT
   * only.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The two short overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full QUERY_DOCUMENT text goes into the body.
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
   * This is the only overload where the caller picks both flags; they are passed straight to the
   * composer together with this operation.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Returns the OPERATION_ID constant unchanged on each call.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Data needs no wrapping, so the parsed value, or null, is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * post is nullable because its ResponseField is declared optional. For example, a response of
   * {"post": null} yields Data(post = null) rather than an error.
   */
  data class Data(
    val post: Post?
  ) : Operation.Data {
    /**
     * When post is null the writer receives a null marshaller, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], post?.marshaller())
      }
    }

    companion object {
      /**
       * The id argument is stored as a Variable reference to postId, not as a literal value. That
       * lets this one static array serve every query instance, whatever id it carries.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
            "post",
            "post",
            mapOf<String, Any>("id" to
                                    mapOf<String, Any>("kind" to "Variable", "variableName" to "postId")
                      ),
            true,
            null)
      )

      /**
       * Reads only the post field. A non-null post object is handed to Post.invoke through the
       * nested reader.
       */
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        val post = readObject<Post>(RESPONSE_FIELDS[0]) { reader ->
          Post(reader)
        }
        Data(
          post = post
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader: ResponseReader ->
          invoke(reader)
      }
    }
  }

  /**
   * The default __typename applies only when a Post is built by hand; invoke always passes the
   * value read from the response.
   */
  data class Post(
    val __typename: String = "Post",
    val comments: Comments,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then comments, then the fragment fields, mirroring the order in which
     * invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], comments.marshaller())
        // The fragment marshals into the post's own writer, so its fields sit beside __typename
        // and comments instead of under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the model for the postDetailsFragment spread that the query places directly on post.
     */
    data class Fragments(
      val postDetailsFragment: PostDetailsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(postDetailsFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The fragment is read from the same reader as the post's own fields. The !! throws
         * NullPointerException if readFragment returns null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          val postDetailsFragment =
              readFragment<PostDetailsFragment>(RESPONSE_FIELDS[0]) { reader ->
            PostDetailsFragment(reader)
          }!!
          Fragments(
            postDetailsFragment = postDetailsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader: ResponseReader ->
            invoke(reader)
        }
      }
    }

    companion object {
      /**
       * The comments field carries first = "2", matching comments(first: 2) in the query's
       * top-level selection. Entries 0 and 1 are the ones read and written in this class.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
            "comments",
            "comments",
            mapOf<String, Any>("first" to "2"),
            false,
            null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The read order is __typename, then comments, then the fragment. Fragments is built from
       * this same reader, not from a nested object reader.
       */
      operator fun invoke(reader: ResponseReader): Post = with(reader) {
        // __typename is required here. If it is absent, !! throws NullPointerException out of this
        // invoke, and no partial Post is produced.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // comments is required in the same way: a null comments object makes !! throw instead of
        // yielding a Post.
        val comments = readObject<Comments>(RESPONSE_FIELDS[1]) { reader ->
          Comments(reader)
        }!!
        // This calls the Fragments companion's invoke operator, passing the post's reader so the
        // spread fields are found at the post level.
        val fragments = Fragments(reader)
        Post(
          __typename = __typename,
          comments = comments,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Post> = ResponseFieldMapper { reader: ResponseReader ->
          invoke(reader)
      }
    }
  }

  /**
   * Wraps the connection selected by comments(first: 2). Apart from __typename, all of its data
   * lives in the PostComments fragment model.
   */
  data class Comments(
    val __typename: String = "PostCommentConnection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // As in Post, the fragment writes into this object's writer, so its fields appear beside
        // __typename.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the model for the postComments fragment spread inside the comments selection.
     */
    data class Fragments(
      val postComments: PostComments
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(postComments.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          // A null fragment result makes !! throw NullPointerException, so a Comments object is
          // never built without PostComments.
          val postComments = readFragment<PostComments>(RESPONSE_FIELDS[0]) { reader ->
            PostComments(reader)
          }!!
          Fragments(
            postComments = postComments
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader: ResponseReader ->
            invoke(reader)
        }
      }
    }

    companion object {
      /**
       * Only entry 0 is read and written by this class.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Comments = with(reader) {
        // A missing __typename makes !! throw here, before any fragment is read.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Passes the comments reader on, so PostComments reads from the connection object.
        val fragments = Fragments(reader)
        Comments(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Comments> = ResponseFieldMapper { reader: ResponseReader ->
          invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned as is by operationId(); being const, it is fixed at compile time.
     */
    const val OPERATION_ID: String =
        "8c8d8cba3d65524e4bf67911ac69081ced948691f0c884b6c66f25f11b89e912"

    /**
     * The \$ escapes keep $postId as literal text instead of a Kotlin template. The string defines
     * every fragment spread anywhere inside it, including those nested in other fragments such as
     * memberFragment and postComment. That matters because the default request bodies send this
     * text as the whole query. It is minified once, when the companion is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query GetPostDetails(\$postId: UUID4!) {\n" +
          "  post(id: \$postId) {\n" +
          "    __typename\n" +
          "    comments(first: 2) {\n" +
          "      __typename\n" +
          "      ...postComments\n" +
          "    }\n" +
          "    ...postDetailsFragment\n" +
          "  }\n" +
          "}\n"+
          "fragment postDetailsFragment on Post {\n" +
          "  __typename\n" +
          "  id\n" +
          "  title\n" +
          "  pin {\n" +
          "    __typename\n" +
          "    expirationDate\n" +
          "  }\n" +
          "  commentsCount\n" +
          "  myReaction\n" +
          "  reactionsCount\n" +
          "  reactionsTypesCounts {\n" +
          "    __typename\n" +
          "    count\n" +
          "    reaction\n" +
          "  }\n" +
          "  text\n" +
          "  insertedAt\n" +
          "  images {\n" +
          "    __typename\n" +
          "    ...imageFragment\n" +
          "  }\n" +
          "  videos {\n" +
          "    __typename\n" +
          "    duration\n" +
          "    height\n" +
          "    id\n" +
          "    thumbUrl\n" +
          "    url\n" +
          "    width\n" +
          "  }\n" +
          "  notifyUsers\n" +
          "  mentions {\n" +
          "    __typename\n" +
          "    length\n" +
          "    offset\n" +
          "    user {\n" +
          "      __typename\n" +
          "      ...memberFragment\n" +
          "    }\n" +
          "  }\n" +
          "  link {\n" +
          "    __typename\n" +
          "    url\n" +
          "    image\n" +
          "    title\n" +
          "    description\n" +
          "  }\n" +
          "  isConnection\n" +
          "  topic {\n" +
          "    __typename\n" +
          "    ...topicFragment\n" +
          "  }\n" +
          "  network {\n" +
          "    __typename\n" +
          "    ...networkFragment\n" +
          "  }\n" +
          "  comments(first: 2, filter: CLOSE_FRIENDS_FIRST) {\n" +
          "    __typename\n" +
          "    edges {\n" +
          "      __typename\n" +
          "      cursor\n" +
          "      node {\n" +
          "        __typename\n" +
          "        ...postComment\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "  user {\n" +
          "    __typename\n" +
          "    ...memberFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment imageFragment on UploadImage {\n" +
          "  __typename\n" +
          "  id\n" +
          "  width\n" +
          "  height\n" +
          "  url\n" +
          "}\n" +
          "fragment topicFragment on Topic {\n" +
          "  __typename\n" +
          "  id\n" +
          "  title\n" +
          "  insertedAt\n" +
          "  postsCount\n" +
          "  lastAction {\n" +
          "    __typename\n" +
          "    avatar\n" +
          "    insertedAt\n" +
          "  }\n" +
          "}\n" +
          "fragment networkFragment on Network {\n" +
          "  __typename\n" +
          "  id\n" +
          "  networkType {\n" +
          "    __typename\n" +
          "    name\n" +
          "  }\n" +
          "  usersAvatars\n" +
          "  description\n" +
          "  title\n" +
          "  usersCount\n" +
          "  image {\n" +
          "    __typename\n" +
          "    ...imageFragment\n" +
          "  }\n" +
          "  contentUpdatedAt\n" +
          "  insertedAt\n" +
          "  isSeen\n" +
          "  newPostsCount\n" +
          "}\n" +
          "fragment memberFragment on User {\n" +
          "  __typename\n" +
          "  roles {\n" +
          "    __typename\n" +
          "    name\n" +
          "    networkId\n" +
          "    roleId\n" +
          "    permissions {\n" +
          "      __typename\n" +
          "      code\n" +
          "      create\n" +
          "      destroy\n" +
          "      edit\n" +
          "      view\n" +
          "      roleId\n" +
          "    }\n" +
          "    badge {\n" +
          "      __typename\n" +
          "      code\n" +
          "      name\n" +
          "    }\n" +
          "  }\n" +
          "  gcalId\n" +
          "  hasNeverLoggedIn\n" +
          "  auth0UserId\n" +
          "  telegram\n" +
          "  instagram\n" +
          "  instagramUploads {\n" +
          "    __typename\n" +
          "    igId\n" +
          "    permalink\n" +
          "    upload {\n" +
          "      __typename\n" +
          "      ...imageFragment\n" +
          "    }\n" +
          "  }\n" +
          "  nearMeRadius\n" +
          "  id\n" +
          "  avatar\n" +
          "  images {\n" +
          "    __typename\n" +
          "    id\n" +
          "    url\n" +
          "  }\n" +
          "  firstName\n" +
          "  lastName\n" +
          "  primaryStatus\n" +
          "  industries {\n" +
          "    __typename\n" +
          "    code\n" +
          "    name\n" +
          "  }\n" +
          "  status\n" +
          "  workBio\n" +
          "  bio\n" +
          "  gender\n" +
          "  city\n" +
          "  languages {\n" +
          "    __typename\n" +
          "    ...languageFragment\n" +
          "  }\n" +
          "  country\n" +
          "  dateOfBirth\n" +
          "  showAge\n" +
          "  showQuests\n" +
          "  mutualEventsCount\n" +
          "  mutualFriendsAvatars\n" +
          "  mutualFriendsCount\n" +
          "  primaryJob {\n" +
          "    __typename\n" +
          "    ...jobFragment\n" +
          "  }\n" +
          "  jobs {\n" +
          "    __typename\n" +
          "    ...jobFragment\n" +
          "  }\n" +
          "  location {\n" +
          "    __typename\n" +
          "    ...locationFragment\n" +
          "  }\n" +
          "  adminNetworks {\n" +
          "    __typename\n" +
          "    id\n" +
          "  }\n" +
          "}\n" +
          "fragment languageFragment on LanguageListItem {\n" +
          "  __typename\n" +
          "  code\n" +
          "  name\n" +
          "}\n" +
          "fragment jobFragment on Job {\n" +
          "  __typename\n" +
          "  company\n" +
          "  profession {\n" +
          "    __typename\n" +
          "    ...jobTitleFragment\n" +
          "  }\n" +
          "  id\n" +
          "  primary\n" +
          "}\n" +
          "fragment jobTitleFragment on JobListItem {\n" +
          "  __typename\n" +
          "  code\n" +
          "  name\n" +
          "}\n" +
          "fragment locationFragment on UsersLocation {\n" +
          "  __typename\n" +
          "  networks {\n" +
          "    __typename\n" +
          "    ...networkFragment\n" +
          "  }\n" +
          "  city\n" +
          "  isAvailable\n" +
          "  isConnection\n" +
          "  lat\n" +
          "  long\n" +
          "}\n" +
          "fragment postComment on PostComment {\n" +
          "  __typename\n" +
          "  id\n" +
          "  insertedAt\n" +
          "  text\n" +
          "  myReaction\n" +
          "  reactionsCount\n" +
          "  reactionsTypesCounts {\n" +
          "    __typename\n" +
          "    count\n" +
          "    reaction\n" +
          "  }\n" +
          "  user {\n" +
          "    __typename\n" +
          "    ...memberFragment\n" +
          "  }\n" +
          "  mentions {\n" +
          "    __typename\n" +
          "    ...mentionsFragment\n" +
          "  }\n" +
          "  replies(first: 2) {\n" +
          "    __typename\n" +
          "    edges {\n" +
          "      __typename\n" +
          "      node {\n" +
          "        __typename\n" +
          "        ...postCommentReplyFragment\n" +
          "      }\n" +
          "    }\n" +
          "    pageInfo {\n" +
          "      __typename\n" +
          "      ...pageInfoFragment\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment mentionsFragment on Mention {\n" +
          "  __typename\n" +
          "  length\n" +
          "  offset\n" +
          "  user {\n" +
          "    __typename\n" +
          "    ...memberFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment pageInfoFragment on PageInfo {\n" +
          "  __typename\n" +
          "  endCursor\n" +
          "  hasNextPage\n" +
          "}\n" +
          "fragment postCommentReplyFragment on PostCommentReply {\n" +
          "  __typename\n" +
          "  id\n" +
          "  insertedAt\n" +
          "  text\n" +
          "  myReaction\n" +
          "  reactionsCount\n" +
          "  reactionsTypesCounts {\n" +
          "    __typename\n" +
          "    count\n" +
          "    reaction\n" +
          "  }\n" +
          "  parentId\n" +
          "  user {\n" +
          "    __typename\n" +
          "    ...memberFragment\n" +
          "  }\n" +
          "  mentions {\n" +
          "    __typename\n" +
          "    ...mentionsFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment postComments on PostCommentConnection {\n" +
          "  __typename\n" +
          "  edges {\n" +
          "    __typename\n" +
          "    cursor\n" +
          "    node {\n" +
          "      __typename\n" +
          "      ...postComment\n" +
          "    }\n" +
          "  }\n" +
          "  pageInfo {\n" +
          "    __typename\n" +
          "    ...pageInfoFragment\n" +
          "  }\n" +
          "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the operation name declared in QUERY_DOCUMENT, GetPostDetails.
      override fun name(): String = "GetPostDetails"
    }
  }
}
