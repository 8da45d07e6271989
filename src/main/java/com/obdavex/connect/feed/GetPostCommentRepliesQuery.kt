package com.obdavex.connect.feed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.fragment.PostCommentReplyFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Fetches one page of replies to a single post comment. `first` is the page size and `after` is
 * the cursor to start from, e.g. first = 20 with `after` absent gives the first 20 replies. The
 * next call passes the returned pageInfo endCursor as `after`, and hasNextPage says whether that
 * call is worth making.
 */
data class GetPostCommentRepliesQuery(
  val commentId: String,
  val first: Int,
  val after: Input<String> = Input.absent()
) : Query<GetPostCommentRepliesQuery.Data, GetPostCommentRepliesQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization, since it is built from commentId, first and after.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["commentId"] = commentId
      result["first"] = first
      // An absent `after` leaves the key out entirely, so the server treats it as the first page.
      // A defined `after` holding null is still sent, as an explicit null.
      if (after.defined) {
        result["after"] = after.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
      writer.writeCustom("commentId", CustomType.UUID4, commentId)
      writer.writeInt("first", first)
      // Must match the check in valueMap() so that both views of the variables agree on whether
      // `after` is present.
      if (after.defined) {
        writer.writeString("after", after.value)
      }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>  = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in a Buffer so that one BufferedSource parser handles both input forms.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * operationId() is deprecated in the interface but still has to be overridden, so the warning is
   * silenced.
   */
  @Suppress("OVERRIDE_DEPRECATION")
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is its own wrapper type here, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data
  data class Node(
    val __typename: String = "PostCommentReply",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val postCommentReplyFragment: PostCommentReplyFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(postCommentReplyFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` turns a fragment that cannot be read from this object into a
          // NullPointerException instead of a null field.
          val postCommentReplyFragment = reader.readFragment<PostCommentReplyFragment>(RESPONSE_FIELDS[0]) { reader ->
              PostCommentReplyFragment.invoke(reader)
          }!!
          return Fragments(postCommentReplyFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        // __typename is requested on every object in the query, so a missing value is treated as a
        // malformed response.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment fields sit on the same JSON object as __typename, so they are read from
        // this same reader and not from a nested object.
        val fragments = Fragments.invoke(reader)
        return Node(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { responseReader ->
        Node.invoke(responseReader)
      }
    }
  }

  data class Edge(
    val __typename: String = "PostCommentReplyEdge",
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
            Node.invoke(reader)
        }!!
        return Edge(__typename, node)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { responseReader ->
        Edge.invoke(responseReader)
      }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
              PageInfoFragment.invoke(reader)
          }!!
          return Fragments(pageInfoFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments.invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PageInfo(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { responseReader ->
        PageInfo.invoke(responseReader)
      }
    }
  }

  data class Replies(
    val __typename: String = "PostCommentReplyConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The writer hands the list back as nullable. The `?.` only satisfies that signature,
        // since `edges` itself is non-null.
        writer.writeList(RESPONSE_FIELDS[1], edges) { edges, listItemWriter ->
          edges?.forEach { edge ->
            listItemWriter.writeObject(edge.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null,false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Replies {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> { reader ->
                Edge.invoke(reader)
            }
        }!!.map { it!! }
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
            PageInfo.invoke(reader)
        }!!
        return Replies(__typename, edges, pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<Replies> = ResponseFieldMapper { responseReader ->
        Replies.invoke(responseReader)
      }
    }
  }

  data class PostComment(
    val __typename: String = "PostComment",
    val id: String,
    val replies: Replies
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // forCustomType builds a CustomTypeField, but the array is typed as ResponseField, so the
        // cast is needed to reach writeCustom.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeObject(RESPONSE_FIELDS[2], replies.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null , false, CustomType.UUID4, null),
          ResponseField.forObject("replies", "replies", mapOf<String, Any>("first" to mapOf<String, Any>("kind" to "Variable", "variableName" to "first"), "after" to mapOf<String, Any>("kind" to "Variable", "variableName" to "after")), false, null)
      )

      operator fun invoke(reader: ResponseReader): PostComment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The id is read through the UUID4 adapter and kept as a String, so the adapter in use
        // must produce a String.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val replies = reader.readObject<Replies>(RESPONSE_FIELDS[2]) { reader ->
            Replies.invoke(reader)
        }
        // A missing `replies` object fails the whole PostComment, even though the id and
        // __typename were read.
        return PostComment(__typename, id, replies!!)
      }

      fun Mapper(): ResponseFieldMapper<PostComment> = ResponseFieldMapper { responseReader ->
        PostComment.invoke(responseReader)
      }
    }
  }

  data class Data(
    val postComment: PostComment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], postComment?.marshaller())
    }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("postComment", "postComment", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "commentId")), true, null)
        )

        operator fun invoke(reader: ResponseReader): Data {
          // A null here yields Data(null) rather than a failure. Every level below postComment is
          // non-null, though, and fails the parse with a NullPointerException if the server leaves
          // it out.
          val postComment = reader.readObject<PostComment>(RESPONSE_FIELDS[0]) { reader ->
            PostComment.invoke(reader)
          }
          return Data(postComment)
        }

        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data.invoke(responseReader)
        }
      }
    }

  companion object {
    const val OPERATION_ID: String = "68d504439a5d9de5ae87ba7a3722a5f70932338c3bafd4d4f9eb9e8b5f9a3f32"
    
    /**
     * Minified once, when the companion object is initialised, so that request bodies carry the
     * document without indentation or line breaks.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query GetPostCommentReplies(${'$'}commentId: UUID4!, ${'$'}first: Int!, ${'$'}after: String) {
            postComment(id: ${'$'}commentId) {
              __typename
              id
              replies(first: ${'$'}first, after: ${'$'}after) {
                __typename
                edges {
                  __typename
                  node {
                    __typename
                    ...postCommentReplyFragment
                  }
                }
                pageInfo {
                  __typename
                  ...pageInfoFragment
                }
              }
            }
          }
          fragment pageInfoFragment on PageInfo {
            __typename
            endCursor
            hasNextPage
          }
          fragment postCommentReplyFragment on PostCommentReply {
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
          """.trimIndent()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPostCommentReplies"
    }
  }
}
