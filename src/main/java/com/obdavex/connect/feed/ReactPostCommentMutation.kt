/*
 * Sends the likePostsComment GraphQL mutation for one comment id with an optional reaction, and
 * maps the returned item into Kotlin objects. The caller builds the mutation; its Variables object
 * turns id and reaction into request variables, and OperationRequestBodyComposer combines them
 * with the query text into a request body. Responses go the other way: parse hands the bytes to
 * SimpleOperationResponseParser, which calls Data.invoke, which reads likePostsComment and fills
 * the PostComment or PostCommentReply branch according to __typename. The marshaller methods write
 * the same tree back out, following the same RESPONSE_FIELDS order the readers use.
 */
package com.obdavex.connect.feed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
import com.obdavex.connect.type.ReactionPost
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * Only id and reaction are constructor properties, so the data-class equals, hashCode and copy
 * compare and copy just these two. The transient variables field below is left out of that.
 * Reaction defaults to Input.absent(), which drops the variable from the request entirely.
 */
data class ReactPostCommentMutation(
  val id: String,
  val reaction: Input<ReactionPost> = Input.absent()
) : Mutation<ReactPostCommentMutation.Data,
    ReactPostCommentMutation.Data, Operation.Variables> {
  /**
   * The flags decide whether the request body carries the full query text, the operation id, or
   * both; this overload lets the caller choose them.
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
   * Returns the single Variables instance created at construction; it reads id and reaction when
   * it is called, so it stays in step with this object.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Transient keeps the anonymous Variables object out of Java serialization of the mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Reaction is put into the map only when it is defined. Example:
    // ReactPostCommentMutation("c1") gives {id=c1}, while reaction = Input.fromNullable(null)
    // gives {id=c1, reaction=null}. That is how "leave the argument out" differs from "send an
    // explicit null".
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("id", id)
      if (reaction.defined) {
        put("reaction", reaction.value)
      }
    }


    // The marshaller writes the JSON variables sent on the wire, and it must apply the same
    // defined check as valueMap. Otherwise the sent variables and the cache-key variables would
    // disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeCustom("id", (CustomType.UUID4 as ScalarType),
            id)
        if (reaction.defined) {
          // Writes the enum's rawValue; a defined Input holding null writes an explicit null.
          writer.writeString("reaction", reaction.value?.rawValue)
        }
    }

  }

  /**
   * Apollo uses this mapper to turn the data object of a response into Data; it delegates to the
   * same code as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  /**
   * All parse overloads end here; the ByteString and default-adapter versions only wrap their
   * input and forward it.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(
      source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one never use auto-persisted queries and always include the
   * query document, so the whole QUERY_DOCUMENT text goes in every such request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
   * Data is both the raw and the wrapped data type of this Mutation, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response; likePostsComment is nullable, so a response whose field is null still
   * parses, giving Data(null).
   */
  data class Data(
    val likePostsComment: LikePostsComment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], likePostsComment?.marshaller())
    }


    companion object {
      /**
       * The arguments map refers to the id and reaction variables by name rather than by value.
       * Apollo resolves them against the operation's variables, so the field's cache key depends
       * on both values. The true flag marks the field as optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("likePostsComment", "likePostsComment", LinkedHashMap<String,
              Any?>
              (2).apply {
            this["id"] = LinkedHashMap<String, Any?>(2).apply {
              this["kind"] = "Variable"
              this["variableName"] = "id"
            }
            this["reaction"] = LinkedHashMap<String, Any?>(2).apply {
              this["kind"] = "Variable"
              this["variableName"] = "reaction"
            }
          }, true, null)
      )

      /**
       * Reads likePostsComment as a nested object; readObject runs the lambda with a reader scoped
       * to that object, and a null field gives null without calling it.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val likePostsComment = reader.readObject<LikePostsComment>(RESPONSE_FIELDS[0]) { reader ->
          LikePostsComment.invoke(reader)
        }
        return Data(
        likePostsComment = likePostsComment
          )
      }

      /**
       * Same as invoke, wrapped as a ResponseFieldMapper for callers that need that interface.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
    }
  }

  /**
   * Holds the union-like result: __typename is always present, and each of the two fragment
   * branches is filled only when the type condition matches. Example: __typename
   * "PostCommentReply" gives asPostComment = null and a filled asPostCommentReply. Any other
   * typename leaves both null.
   */
  data class LikePostsComment(
    val __typename: String = "CommentItem",
    val asPostComment: AsPostComment?,
    val asPostCommentReply: AsPostCommentReply?
  ) {
    /**
     * Writes __typename first, then whichever branch is present; a null branch passes a null
     * marshaller, so only the matching fragment's fields are written.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeFragment(asPostComment?.marshaller())
        writer.writeFragment(asPostCommentReply?.marshaller())
    }


    companion object {
      /**
       * All three entries use the __typename key. The second and third are fragment entries, and
       * their type conditions decide whether that branch is read.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PostComment")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PostCommentReply"))))
      )

      operator fun invoke(reader: ResponseReader): LikePostsComment {
        // A missing __typename makes the !! throw a NullPointerException, which fails the parse of
        // the whole response.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Both branches read from the same reader as __typename, because inline fragment fields
        // sit on the same JSON object and not in a nested one.
        val asPostComment = reader.readFragment<AsPostComment>(RESPONSE_FIELDS[1]) { reader ->
          AsPostComment.invoke(reader)
        }
        val asPostCommentReply = reader.readFragment<AsPostCommentReply>(RESPONSE_FIELDS[2]) { reader ->
          AsPostCommentReply.invoke(reader)
        }
        return LikePostsComment(
          __typename = __typename,
        asPostComment = asPostComment,
        asPostCommentReply = asPostCommentReply
          )
      }

      fun Mapper(): ResponseFieldMapper<LikePostsComment> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
      }
    }
  }

    /**
     * Common type for the two branches so code can marshal either one without knowing which it
     * holds; LikePostsComment still stores them as separate nullable fields.
     */
    interface LikePostsCommentCommentItem {
      fun marshaller(): ResponseFieldMarshaller
    }

  /**
   * PostComment branch; its fields come from the postComment fragment held in fragments.
   */
  data class AsPostComment(
    val __typename: String = "PostComment",
    val fragments: Fragments
  ) : LikePostsCommentCommentItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into the same writer, flattening them next to
        // __typename to match how they were read.
        fragments.marshaller().marshal(writer)
    }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then the fragment from one reader; both come from the same JSON
       * object, so no nested reader is opened.
       */
      operator fun invoke(reader: ResponseReader): AsPostComment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return AsPostComment(
          __typename = __typename,
        fragments = fragments
          )
      }

      fun Mapper(): ResponseFieldMapper<AsPostComment> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
      }
    }

    /**
     * Wrapper for the named fragment spread inside this branch.
     */
    data class Fragments(
      val postComment: PostComment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(postComment.marshaller())
      }


      companion object {
        /**
         * Null conditions mean the fragment is read without a type check here; the check already
         * happened when the parent chose this branch.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws if the reader returns no fragment, so a PostComment branch always
          // carries a PostComment.
          val postComment =
              reader.readFragment<PostComment>(RESPONSE_FIELDS[0]) { reader1 -> PostComment.invoke(reader1) }!!
          return Fragments(
          postComment = postComment
            )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
      }
    }
  }

  /**
   * PostCommentReply branch, built like AsPostComment but over PostCommentReplyFragment.
   */
  data class AsPostCommentReply(
    val __typename: String = "PostCommentReply",
    val fragments: Fragments
  ) : LikePostsCommentCommentItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
    }


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsPostCommentReply {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads the fragment from the same reader after __typename, as the PostComment branch
        // does.
        val fragments = Fragments.invoke(reader)
        return AsPostCommentReply(
          __typename = __typename,
        fragments = fragments
          )
      }

      fun Mapper(): ResponseFieldMapper<AsPostCommentReply> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
      }
    }

    /**
     * Wrapper for the postCommentReplyFragment spread inside this branch.
     */
    data class Fragments(
      val postCommentReplyFragment: PostCommentReplyFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(postCommentReplyFragment.marshaller())
      }


      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a missing fragment into a NullPointerException rather than a reply branch
          // with no data.
          val postCommentReplyFragment =
              reader.readFragment<PostCommentReplyFragment>(RESPONSE_FIELDS[0]) { reader1 -> PostCommentReplyFragment.invoke(reader1) }!!
          return Fragments(
          postCommentReplyFragment = postCommentReplyFragment
            )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and handed to the request composer, which can send it in place of
     * or beside the query text when auto-persisted queries are on.
     */
    const val OPERATION_ID: String =
        "fc4942cb28979014fe791a5ee0f166b8c115d035a207ed6ff434e5c72949a53f"

    /**
     * The document has to define every fragment that any spread uses, directly or through other
     * fragments, so all of them are listed after the mutation. Minify strips whitespace before the
     * text is stored. Comments load at most two replies each through replies(first: 2).
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation ReactPostComment(\$id: UUID4!, \$reaction: ReactionPost) {\n" +
        "  likePostsComment(id: \$id, reaction: \$reaction) {\n" +
        "    __typename\n" +
        "    ... on PostComment {\n" +
        "      ...postComment\n" +
        "    }\n" +
        "    ... on PostCommentReply {\n" +
        "      ...postCommentReplyFragment\n" +
        "    }\n" +
        "  }\n" +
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
        "fragment imageFragment on UploadImage {\n" +
        "  __typename\n" +
        "  id\n" +
        "  width\n" +
        "  height\n" +
        "  url\n" +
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
        "}"
    )

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReactPostComment"
    }
  }
}
