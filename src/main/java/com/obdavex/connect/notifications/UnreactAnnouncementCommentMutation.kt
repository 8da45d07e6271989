/*
 * Sends the GraphQL mutation unlikeAnnouncementsComment for one comment id and turns the JSON
 * reply into typed Kotlin objects. To send, the composer reads queryDocument, variables and
 * operationId from this object. To receive, parse hands the bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, then
 * UnlikeAnnouncementsComment, then AsAnnouncementComment or AsAnnouncementCommentReply depending
 * on the returned __typename. Each of those two delegates its fields to a shared fragment class.
 * The marshaller methods walk the same tree in the opposite direction to write the data back out.
 */
package com.obdavex.connect.notifications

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
import com.obdavex.connect.fragment.AnnouncementComment
import com.obdavex.connect.fragment.AnnouncementCommentReplyFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only id is a constructor property, so equals, hashCode and copy of this data class depend on id
 * alone and not on the variables object below.
 */
data class UnreactAnnouncementCommentMutation(
  val id: String
) : Mutation<UnreactAnnouncementCommentMutation.Data, UnreactAnnouncementCommentMutation.Data,
    Operation.Variables> {
  /**
   * The anonymous Variables object captures the enclosing id, so both valueMap and marshaller
   * always report the id this instance was built with.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "id" is what the "variableName" to "id" argument in Data.RESPONSE_FIELDS refers to,
    // so renaming it here breaks that link.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("id", id)
    }

    // Writing id through CustomType.UUID4 lets whatever adapter ScalarTypeAdapters holds for that
    // scalar decide its JSON form; the name must match $id in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.UUID4, id)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(reader) resolves to Data.Companion.invoke, because the data class constructor takes a
   * nullable UnlikeAnnouncementsComment, not a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader)}


  /**
   * Every other parse overload ends here: a ByteString is first copied into an okio Buffer, and a
   * call without adapters uses ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries false with withQueryDocument true puts the full minified QUERY_DOCUMENT
   * text into every request body.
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
   * Only this overload lets a caller change both flags, for example autoPersistQueries true and
   * withQueryDocument false, so the request carries OPERATION_ID instead of the query text.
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

  /**
   * Data is both the raw and the wrapped type parameter of this Mutation, so the parsed value is
   * returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * unlikeAnnouncementsComment is nullable because its ResponseField is declared optional, so a
   * JSON null at that key yields Data(null).
   */
  data class Data(
    val unlikeAnnouncementsComment: UnlikeAnnouncementsComment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unlikeAnnouncementsComment?.marshaller())
    }

    companion object {
      /**
       * The single field passes its id argument by reference to the id variable, not as a literal
       * value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unlikeAnnouncementsComment", "unlikeAnnouncementsComment",
              mapOf(
                  "id" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "id"
                  )
              ),
              true, null)
      )

      /**
       * readObject hands the lambda a reader positioned inside the nested JSON object and returns
       * null when that object is null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          unlikeAnnouncementsComment = reader.readObject<UnlikeAnnouncementsComment>(RESPONSE_FIELDS[0])
          {reader ->
            UnlikeAnnouncementsComment.invoke(reader)
          }
      )

      /**
       * Offers the same parsing as invoke, but typed as a ResponseFieldMapper for callers that
       * need one; the suppression only covers the capitalised function name.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The default "CommentItem" applies only when the class is built by hand; invoke always uses the
   * __typename read from the response.
   */
  data class UnlikeAnnouncementsComment(
    val __typename: String = "CommentItem",
    val asAnnouncementComment: AsAnnouncementComment?,
    val asAnnouncementCommentReply: AsAnnouncementCommentReply?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Both variants are handed to the writer, but after reading at most one is non-null,
        // because their type conditions exclude each other.
        writer.writeFragment(asAnnouncementComment?.marshaller())
        writer.writeFragment(asAnnouncementCommentReply?.marshaller())
      }

    companion object {
      /**
       * Entries 1 and 2 are fragment fields whose type conditions are checked against the read
       * __typename. For example, "AnnouncementCommentReply" makes entry 1 read as null and entry 2
       * build the reply variant. A type naming neither leaves both null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("AnnouncementComment")))),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("AnnouncementCommentReply"))))
      )

      /**
       * A missing __typename makes the !! throw NullPointerException, so parsing requires the
       * server to send it.
       */
      operator fun invoke(reader: ResponseReader): UnlikeAnnouncementsComment =
          UnlikeAnnouncementsComment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asAnnouncementComment = reader.readFragment<AsAnnouncementComment>(RESPONSE_FIELDS[1])
          {reader ->
            AsAnnouncementComment.invoke(reader)
          },
          asAnnouncementCommentReply = reader.readFragment<AsAnnouncementCommentReply>(RESPONSE_FIELDS[2]) {reader ->
            AsAnnouncementCommentReply.invoke(reader)
          }
          )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<UnlikeAnnouncementsComment> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Both variant classes implement this interface, so code can marshal either one without knowing
   * which it holds.
   */
  interface UnlikeAnnouncementsCommentCommentItem {
    fun marshaller(): ResponseFieldMarshaller
  }

  data class AsAnnouncementComment(
    val __typename: String = "AnnouncementComment",
    val fragments: Fragments
  ) : UnlikeAnnouncementsCommentCommentItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment marshaller is given the same writer, so its fields land in the same JSON
        // object as __typename rather than nested under a key.
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val announcementComment: AnnouncementComment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(announcementComment.marshaller())
        }

      companion object {
        /**
         * With no conditions this fragment field is always read, which is why the !! in invoke
         * expects a non-null AnnouncementComment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The reader given here is still positioned on the comment object, so
         * AnnouncementComment.invoke reads its fields from that same object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            announcementComment = reader.readFragment<AnnouncementComment>(RESPONSE_FIELDS[0])
            {reader ->
              AnnouncementComment.invoke(reader)
            }!!
        )

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first, and then the same reader goes to Fragments.invoke, so both see
       * one JSON object.
       */
      operator fun invoke(reader: ResponseReader): AsAnnouncementComment = AsAnnouncementComment(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
          )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsAnnouncementComment> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Mirrors AsAnnouncementComment, but wraps AnnouncementCommentReplyFragment and is chosen when
   * __typename is "AnnouncementCommentReply".
   */
  data class AsAnnouncementCommentReply(
    val __typename: String = "AnnouncementCommentReply",
    val fragments: Fragments
  ) : UnlikeAnnouncementsCommentCommentItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val announcementCommentReplyFragment: AnnouncementCommentReplyFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(announcementCommentReplyFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * As with AnnouncementComment, the condition-free fragment field is always read, and the
         * !! turns a null result into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            announcementCommentReplyFragment = reader.readFragment<AnnouncementCommentReplyFragment>(RESPONSE_FIELDS[0])
            {reader ->
              AnnouncementCommentReplyFragment.invoke(reader)
            }!!
        )

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> invoke(reader) }
      }}

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * A missing __typename fails at the !!, and the fragment then reads the remaining fields
       * from the same reader.
       */
      operator fun invoke(reader: ResponseReader): AsAnnouncementCommentReply =
          AsAnnouncementCommentReply(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsAnnouncementCommentReply> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }



  companion object {
    /**
     * Returned by operationId() and used by the composer when a request is sent by id rather than
     * by query text.
     */
    const val OPERATION_ID: String =
        "a36ce611c22c4401fbc2f0f5f7a90ad261fbe5d66975844f094444b529e50bac"
    /**
     * The text is minified once when the companion is initialised, and ${'$'} yields a literal $
     * inside the raw string. It must include every fragment the two variants use, down to
     * memberFragment and imageFragment, because the fragment classes expect those fields.
     * replies(first: 2) limits each parsed comment to at most two reply edges plus pageInfo for
     * fetching the rest.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation UnreactAnnouncementComment(${'$'}id: UUID4!) {
          unlikeAnnouncementsComment(id: ${'$'}id) {
            __typename
            ... on AnnouncementComment {
              ...announcementComment
            }
            ... on AnnouncementCommentReply {
              ...announcementCommentReplyFragment
            }
          }
        }
        fragment announcementComment on AnnouncementComment {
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
          user {
            __typename
            ...memberFragment
          }
          mentions {
            __typename
            ...mentionsFragment
          }
          replies(first: 2) {
            __typename
            edges {
              __typename
              node {
                __typename
                ...announcementCommentReplyFragment
              }
            }
            pageInfo {
              __typename
              ...pageInfoFragment
            }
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
        fragment pageInfoFragment on PageInfo {
          __typename
          endCursor
          hasNextPage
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
        """.trimIndent()
    )

    /**
     * The returned name must stay equal to the mutation name UnreactAnnouncementComment declared
     * in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String = "UnreactAnnouncementComment"
    }
  }
}
