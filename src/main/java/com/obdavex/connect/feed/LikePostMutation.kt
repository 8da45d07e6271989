/*
 * Defines a GraphQL mutation that sends a post id and an optional reaction, and reads back the
 * resulting post. A caller builds LikePostMutation. Apollo then takes variables() and
 * composeRequestBody to serialize the request around QUERY_DOCUMENT. On the way back, parse feeds
 * the response through responseFieldMapper into Data.invoke, which reads the nullable likePost
 * object, its __typename, and a PostFragment from that same reader. The marshaller methods walk
 * the same structure in reverse, writing Data out field by field.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.PostFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionPost
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * id fills the non-null UUID4 variable in the document. reaction defaults to absent, which keeps
 * the key out of the request entirely. An Input that is defined with a null value instead sends an
 * explicit null.
 */
data class LikePostMutation(
        val id: String,
        val reaction: Input<ReactionPost> = Input.absent()
        ) : Mutation<LikePostMutation.Data, LikePostMutation.Data, Operation.Variables> {
  /**
   * Delegates to the shared composer. The two flags decide whether the body carries the
   * persisted-query extension and whether it includes QUERY_DOCUMENT.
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

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser passes the root data reader here, and Data.invoke reads its RESPONSE_FIELDS from
   * that reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so the ByteString overloads reuse the streaming parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without an adapters argument, ScalarTypeAdapters.DEFAULT is used, so callers with custom
   * scalar mappings must use the two-argument overloads.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both overloads without flags fix autoPersistQueries to false and include the document, so the
   * full query text is sent every time.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(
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
   * Data is both the raw and the wrapped type, so the value, including null, passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * likePost is nullable to match the optional flag on its ResponseField.
   */
  data class Data(
          val likePost: LikePost?
          ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // When likePost is null the safe call yields no marshaller, so the field is written as null.
      it.writeObject(RESPONSE_FIELDS[0], likePost?.marshaller())
    }

    companion object {
      /**
       * Each argument of kind Variable names an entry in the operation's variables, so the field
       * is resolved with whatever id and reaction the valueMap holds. The true marks the field
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "likePost",
              "likePost", mapOf<String, Any>(
              "id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "id"
                  ),
              "reaction" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "reaction"
                  )
              ), true, null)
              )

      /**
       * Yields null for a null likePost. Otherwise it builds LikePost from a nested reader scoped
       * to that object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<LikePost>(RESPONSE_FIELDS[0]) { reader ->
              LikePost.invoke(reader)
          }
                                                              )
    }
  }

  /**
   * __typename defaults to Post, the type postFragment targets. Parsed objects carry the server's
   * value.
   */
  data class LikePost(
          val __typename: String = "Post",
          val fragments: Fragments
                     ) {
    /**
     * Writes in the same order as reading: __typename first, then the fragment's fields into the
     * same writer. This places them flat beside __typename, as in the response.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    /**
     * Wraps the PostFragment spread so its fields are read and written through the enclosing
     * object's reader and writer.
     */
    data class Fragments(
            val postFragment: PostFragment
                        ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(postFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
                                                                   )

        /**
         * The !! turns a missing fragment into a NullPointerException, so parsing fails rather
         * than producing a LikePost without post data.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            reader.readFragment<PostFragment>(RESPONSE_FIELDS[0]) { reader ->
                PostFragment.invoke(reader)
            }!!
                                                                          )
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
                                                                 )

      /**
       * The !! on __typename makes a response without it throw. Fragments then reads from the same
       * reader because the fragment's fields sit at the same level as __typename.
       */
      operator fun invoke(reader: ResponseReader): LikePost = LikePost(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
                                                                      )
    }
  }

  companion object {
    /**
     * Returned by operationId() and available to the composer when a persisted-query body is
     * requested.
     */
    const val OPERATION_ID: String =
            "7a5a53acd841da57032739d55e934458f7ea25e3a745fd0cfc6cc872ef83ff42"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, so GraphQL variables are not read as
     * Kotlin templates. trimIndent and minify run once, when the companion initializes. Every
     * fragment that postFragment spreads, directly or through nested fragments, is defined here,
     * because GraphQL requires each spread fragment to be defined in the same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        mutation LikePost(${'$'}id: UUID4!, ${'$'}reaction: ReactionPost) {
          likePost(id: ${'$'}id, reaction: ${'$'}reaction) {
            __typename
            ...postFragment
          }
        }
        fragment postFragment on Post {
          __typename
          id
          title
          pin {
            __typename
            expirationDate
          }
          commentsCount
          myReaction
          reactionsCount
          reactionsTypesCounts {
            __typename
            count
            reaction
          }
          text
          insertedAt
          images {
            __typename
            ...imageFragment
          }
          videos {
            __typename
            duration
            height
            id
            thumbUrl
            url
            width
          }
          notifyUsers
          mentions {
            __typename
            length
            offset
            user {
              __typename
              ...memberFragment
            }
          }
          link {
            __typename
            url
            image
            title
            description
          }
          isConnection
          topic {
            __typename
            ...topicFragment
          }
          network {
            __typename
            ...networkFragment
          }
          user {
            __typename
            ...memberFragment
          }
        }
        fragment imageFragment on UploadImage {
          __typename
          id
          width
          height
          url
        }
        fragment topicFragment on Topic {
          __typename
          id
          title
          insertedAt
          postsCount
          lastAction {
            __typename
            avatar
            insertedAt
          }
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
        """.trimIndent()
                                                                    )

    /**
     * The returned name matches the mutation name LikePost declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LikePost"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A fresh map is built on each call, so callers cannot alter later results through it.
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      // Example: LikePostMutation("a") gives {id=a}. Adding reaction = Input.fromNullable(null)
      // gives {id=a, reaction=null}.
      if (reaction.defined) {
          result["reaction"] = reaction.value
      }
      return result
    }

    // Writes the same keys as valueMap, so the JSON body and the cache view of the variables
    // agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // id goes through the UUID4 custom type, so any adapter registered for that scalar controls
      // its JSON form.
      it.writeCustom("id", CustomType.UUID4, id)
      if (reaction.defined) {
          // The enum is sent as its rawValue string. A defined null reaction writes an explicit
          // null.
          it.writeString("reaction", reaction.value?.rawValue)
      }
    }
  }
}
