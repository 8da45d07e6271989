/*
 * Builds a GraphQL mutation that posts a reply to a post comment, and parses the server's answer,
 * on the Apollo runtime. The data class holds the three variables. Its variables object writes
 * them into the request body and also exposes them as a map, and composeRequestBody joins them
 * with QUERY_DOCUMENT, OPERATION_ID and OPERATION_NAME. On the way back, parse hands the JSON to
 * SimpleOperationResponseParser, which calls responseFieldMapper. That reads Data, then
 * CreatePostCommentReply, which reads __typename and then the shared PostCommentReplyFragment from
 * the same reader. The marshaller methods walk that same tree in the other direction to write a
 * Data back out.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.PostCommentReplyFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.InputMention
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * mentions defaults to Input.absent(), so leaving it out drops the variable from the request
 * entirely. A defined Input whose value is null is still written, as a null list.
 */
public data class CreatePostCommentReplyMutation(
  public val commentId: String,
  public val mentions: Input<List<InputMention?>> = Input.absent(),
  public val text: String,
) : Mutation<CreatePostCommentReplyMutation.Data, CreatePostCommentReplyMutation.Data,
    Operation.Variables> {
  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * autoPersistQueries and withQueryDocument are passed straight to the composer. The overloads
   * below fix them to false and true, so only this overload can leave the document text out of the
   * body.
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

  public override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped type, so the value is returned unchanged.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("commentId", CustomType.UUID4, this@CreatePostCommentReplyMutation.commentId)
      // Only a defined Input is written. An absent one skips the key, so the server sees the
      // variable as not provided rather than null.
      if (mentions.defined) {
        // A defined null value passes null to writeList. Otherwise each item is written through
        // its own marshaller, and a null item is written as a null object.
        writer.writeList("mentions", this@CreatePostCommentReplyMutation.mentions.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { mentionsItem ->
                listItemWriter.writeObject(mentionsItem?.marshaller())
            }
          }
        })
      }
      writer.writeString("text", this@CreatePostCommentReplyMutation.text)
    }

    // Mirrors the marshaller with the same keys and the same absent rule, but stores raw values,
    // such as the List<InputMention?> itself, instead of encoded forms.
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["commentId"] = commentId
        if (mentions.defined) {
      it["mentions"] = mentions.value
        }
      it["text"] = text
    }
  }

  public override fun variables(): Operation.Variables = variables

  /**
   * Every other parse overload ends here. The ByteString overloads wrap the bytes in an okio
   * Buffer, and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The field is declared optional, so a null reply from the server yields Data(null) instead of a
   * parse failure.
   */
  public data class Data(
    public val createPostCommentReply: CreatePostCommentReply?,
  ) : Operation.Data {
    // Writes the nested reply under RESPONSE_FIELDS[0]. A null reply writes a null object.
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createPostCommentReply?.marshaller())
    }

    public companion object {
      /**
       * Each argument entry binds the field argument to the operation variable of the same name,
       * matching the call in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "createPostCommentReply",
          fieldName = "createPostCommentReply",
          arguments = mapOf(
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
          ),
          optional = true,
          conditions = null
        )
      )

      /**
       * readObject turns the nested JSON object into a CreatePostCommentReply through the lambda,
       * with the reader scoped to that object.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val createPostCommentReply = reader.readObject<CreatePostCommentReply>(RESPONSE_FIELDS[0]) {
          CreatePostCommentReply.invoke(it)
        }
        return Data(
          createPostCommentReply = createPostCommentReply
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
          Data.invoke(it) }
    }
  }

  /**
   * __typename defaults to the concrete GraphQL type, so building one by hand needs only the
   * fragments.
   */
  public data class CreatePostCommentReply(
    public val __typename: String = "PostCommentReply",
    public val fragments: Fragments,
  ) {
    /**
     * __typename is written first, then the fragment's fields go into the same writer, because in
     * the response JSON they sit at the same level as __typename.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val postCommentReplyFragment: PostCommentReplyFragment,
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
              writer.writeFragment(postCommentReplyFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        /**
         * The fragment is read through the __typename field. The !! makes a fragment that cannot
         * be read throw NullPointerException, which fails the whole parse.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
          val postCommentReplyFragment =
                  reader.readFragment<PostCommentReplyFragment>(RESPONSE_FIELDS[0]) {
            PostCommentReplyFragment.invoke(it) }!!
          return Fragments(
            postCommentReplyFragment = postCommentReplyFragment
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
            Fragments.invoke(it) }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): CreatePostCommentReply {
        // The !! means a missing or null __typename throws NullPointerException instead of
        // yielding a reply.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader and not a nested one, since the fragment's fields
        // are spread into this object.
        val fragments = Fragments.invoke(reader)
        return CreatePostCommentReply(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<CreatePostCommentReply> =
          ResponseFieldMapper.invoke { CreatePostCommentReply.invoke(it) }
    }
  }

  public companion object {
    /**
     * Returned by operationId() and handed to the request composer. Editing QUERY_DOCUMENT does
     * not change this value unless it is updated too.
     */
    public const val OPERATION_ID: String =
        "672c32d8d092bc9edc459184aff1ed515755f8f969efaf05469ce1f05b004771"

    /**
     * ${'$'} yields a literal dollar sign inside the Kotlin template. The document carries every
     * fragment that postCommentReplyFragment reaches, because GraphQL requires each spread
     * fragment to be defined in the same document. minify collapses the whitespace before sending.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreatePostCommentReply(${'$'}commentId: UUID4!, ${'$'}mentions: [InputMention], ${'$'}text: String!) {\n  createPostCommentReply(commentId: ${'$'}commentId, mentions: ${'$'}mentions, text: ${'$'}text) {\n    __typename\n    ...postCommentReplyFragment\n  }\n}\nfragment postCommentReplyFragment on PostCommentReply {\n  __typename\n  id\n  insertedAt\n  text\n  myReaction\n  reactionsCount\n  reactionsTypesCounts {\n    __typename\n    count\n    reaction\n  }\n  parentId\n  user {\n    __typename\n    ...memberFragment\n  }\n  mentions {\n    __typename\n    ...mentionsFragment\n  }\n}\nfragment memberFragment on User {\n  __typename\n  roles {\n    __typename\n    name\n    networkId\n    roleId\n    permissions {\n      __typename\n      code\n      create\n      destroy\n      edit\n      view\n      roleId\n    }\n    badge {\n      __typename\n      code\n      name\n    }\n  }\n  gcalId\n  hasNeverLoggedIn\n  auth0UserId\n  telegram\n  instagram\n  instagramUploads {\n    __typename\n    igId\n    permalink\n    upload {\n      __typename\n      ...imageFragment\n    }\n  }\n  nearMeRadius\n  id\n  avatar\n  images {\n    __typename\n    id\n    url\n  }\n  firstName\n  lastName\n  primaryStatus\n  industries {\n    __typename\n    code\n    name\n  }\n  status\n  workBio\n  bio\n  gender\n  city\n  languages {\n    __typename\n    ...languageFragment\n  }\n  country\n  dateOfBirth\n  showAge\n  showQuests\n  mutualEventsCount\n  mutualFriendsAvatars\n  mutualFriendsCount\n  primaryJob {\n    __typename\n    ...jobFragment\n  }\n  jobs {\n    __typename\n    ...jobFragment\n  }\n  location {\n    __typename\n    ...locationFragment\n  }\n  adminNetworks {\n    __typename\n    id\n  }\n}\nfragment languageFragment on LanguageListItem {\n  __typename\n  code\n  name\n}\nfragment jobFragment on Job {\n  __typename\n  company\n  profession {\n    __typename\n    ...jobTitleFragment\n  }\n  id\n  primary\n}\nfragment jobTitleFragment on JobListItem {\n  __typename\n  code\n  name\n}\nfragment locationFragment on UsersLocation {\n  __typename\n  networks {\n    __typename\n    ...networkFragment\n  }\n  city\n  isAvailable\n  isConnection\n  lat\n  long\n}\nfragment networkFragment on Network {\n  __typename\n  id\n  networkType {\n    __typename\n    name\n  }\n  usersAvatars\n  description\n  title\n  usersCount\n  image {\n    __typename\n    ...imageFragment\n  }\n  contentUpdatedAt\n  insertedAt\n  isSeen\n  newPostsCount\n}\nfragment imageFragment on UploadImage {\n  __typename\n  id\n  width\n  height\n  url\n}\nfragment mentionsFragment on Mention {\n  __typename\n  length\n  offset\n  user {\n    __typename\n    ...memberFragment\n  }\n}")

    /**
     * Returned by name(). The composer sends it as the operation name, and it must match the name
     * declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "CreatePostCommentReply"
    }
  }
}
