/*
 * Describes a GraphQL query that fetches one event comment by its id, along with one page of that
 * comment's replies and the paging info for that page. The constructor arguments become the
 * operation variables in two forms: a plain map from valueMap, and typed writes from the variables
 * marshaller. The composeRequestBody overloads send these variables together with QUERY_DOCUMENT.
 * On the way back, the parse overloads hand the response to SimpleOperationResponseParser, which
 * calls responseFieldMapper and builds the tree top-down: Data, then EventComment, then Replies,
 * then Edge and PageInfo, then Node, and finally the Fragments holders. Each nested class also has
 * a marshaller that writes the same tree back out, using the same RESPONSE_FIELDS order that its
 * invoke reads in.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventCommentReplyFragment
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * As a data class, two queries built with equal commentId, first and after values compare equal.
 * No range check is made on first here, so any value the server rejects is only reported in the
 * response.
 */
data class GetEventCommentRepliesQuery(
    val commentId: String,
    val first: Int,
    val after: Input<String> = Input.absent()
) : Query<GetEventCommentRepliesQuery.Data, GetEventCommentRepliesQuery.Data,
    Operation.Variables> {
  /**
   * Built once for each query instance, and captures the constructor properties. It is marked
   * transient so that it is left out if the query object is serialized.
   */
  @Transient
  private val variables: Variables = object : Operation.Variables() {
    // Produces a fresh map on each call. For example, commentId "c1", first 10 and an absent after
    // give {"commentId": "c1", "first": 10} with no "after" key. An Input that is defined but
    // holds null still adds "after" with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["commentId"] = commentId
      result["first"] = first
      if (after.defined) {
        result["after"] = after.value
      }
      return result
    }

    // Writes the same three variables as valueMap, and skips after on the same condition.
    // commentId goes through the UUID4 custom scalar, so the adapter registered for UUID4 in the
    // supplied ScalarTypeAdapters must accept a String. This matches the $commentId: UUID4!
    // declaration in the document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("commentId", CustomType.UUID4, commentId)
      writer.writeInt("first", first)
      if (after.defined) {
        writer.writeString("after", after.value)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper on the root response reader, so Data.invoke is the entry point
   * for building the whole result tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Every other parse overload ends here. Custom scalars such as the UUID4 id are decoded with the
   * adapters passed in.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Automatic persisted queries are off and the full query document is included. Only the custom
   * scalar adapters can vary in this overload.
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
   * This is the only overload that lets the caller turn on persisted queries or leave out the
   * document text.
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
   * Returns the same literal as OPERATION_ID in the companion, so the two strings have to be
   * changed together.
   */
  override fun operationId(): String = "63eac8f1d07a382c5371d1be4123996dba9bcdd9d28ca033460d864989a4bc57"

  /**
   * Data is used as both the data type and the wrapped type, so nothing is wrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The commented item returned by eventComment. Its replies are fetched with the query's first
   * and after variables.
   */
  data class EventComment(
    val __typename: String = "EventComment",
    val id: String,
    val replies: Replies
  ) {
    /**
     * Writes __typename, id and replies in the order of RESPONSE_FIELDS. The cast is needed
     * because writeCustom only accepts a CustomTypeField, which is what entry 1 was built as.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeCustom(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField, this.id)
      it.writeObject(RESPONSE_FIELDS[2], this.replies.marshaller())
    }

    companion object {
      /**
       * The replies entry binds its first and after arguments to the operation variables of the
       * same names. These names must stay equal to the keys used in valueMap.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
          ResponseField.forObject("replies", "replies", mapOf<String, Any>(
          "first" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "first"
          ),
          "after" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "after"
          )
          ), false, null)
      )

      /**
       * Each field read can return null. The !! operators turn a missing or null non-null field
       * into a NullPointerException, rather than producing a partly built EventComment.
       */
      operator fun invoke(reader: ResponseReader): EventComment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)
        val replies = reader.readObject<Replies>(RESPONSE_FIELDS[2]) {
          reader-> Replies.invoke(reader)
        }
        return EventComment(
            __typename = __typename!!,
            id = id!!,
            replies = replies!!
        )
      }

      fun Mapper(): ResponseFieldMapper<EventComment> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Root of the result. eventComment is nullable, so a null in the response (for example, for an
   * unknown id) gives Data(null) instead of an exception.
   */
  data class Data(
    val eventComment: EventComment?
  ) : Operation.Data {
    /**
     * When eventComment is null, the safe call passes a null marshaller, and the field is written
     * as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], this.eventComment?.marshaller())
    }

    companion object {
      /**
       * The eventComment field takes its id argument from the commentId variable, which is the one
       * sent as UUID4.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("eventComment", "eventComment", mapOf<String, Any>("id" to mapOf<String,
              String>(
          "kind" to "Variable",
          "variableName" to "commentId"
          )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val eventComment = reader.readObject<EventComment>(RESPONSE_FIELDS[0]) {
          reader-> EventComment.invoke(reader)
        }
        return Data(
            eventComment = eventComment
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One page of replies: the edges in the order the server returns them, plus the paging info for
   * that page.
   */
  data class Replies(
    val __typename: String = "EventCommentReplyConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      // Each edge is written as a list item through its own marshaller. The null check on value
      // only guards the callback's parameter type.
      it.writeList(RESPONSE_FIELDS[1], this.edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      it.writeObject(RESPONSE_FIELDS[2], this.pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Replies {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        // Each list element is read as an Edge object. An empty JSON array gives an empty list,
        // but a missing list or any null element fails at the !! operators below.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader -> Edge.invoke(reader) }
        }
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
            PageInfo.invoke(reader)
        }
        return Replies(
            __typename = __typename!!,
            edges = edges!!.map { it!! },
            pageInfo = pageInfo!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Replies> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps a single reply node in the connection.
   */
  data class Edge(
    val __typename: String = "EventCommentReplyEdge",
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeObject(RESPONSE_FIELDS[1], this.node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
            Node.invoke(reader)
        }
        return Edge(
            __typename = __typename!!,
            node = node!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A reply carries its __typename plus the fields of eventCommentReplyFragment, which are held in
   * the Fragments holder.
   */
  data class Node(
    val __typename: String = "EventCommentReply",
    val fragments: Fragments
  ) {
    /**
     * The fragment marshaller writes into the same writer, so its fields come out next to
     * __typename at this level instead of under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      this.fragments.marshaller().marshal(it)
    }

    /**
     * Holds the parsed eventCommentReplyFragment for one reply.
     */
    data class Fragments(
      val eventCommentReplyFragment: EventCommentReplyFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(this.eventCommentReplyFragment.marshaller())
      }

      companion object {
        /**
         * A fragment entry with no type conditions, so the reader reads the fragment without
         * checking the typename.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment returns a nullable value. The !! operator makes a missing fragment throw,
          // rather than leaving a Node without its reply fields.
          val eventCommentReplyFragment = reader.readFragment<EventCommentReplyFragment>(RESPONSE_FIELDS[0]) {
            reader-> EventCommentReplyFragment.invoke(reader)
          }!!
          return Fragments(
              eventCommentReplyFragment = eventCommentReplyFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments. This works because the
       * fragment's fields sit in the same JSON object as __typename.
       */
      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments.invoke(reader)
        return Node(
            __typename = __typename!!,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Paging data for the replies connection. Its fields come only through pageInfoFragment.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    /**
     * Like Node, this writes __typename and then lets the fragment write its fields into the same
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      this.fragments.marshaller().marshal(it)
    }

    /**
     * Holds the parsed pageInfoFragment for this page.
     */
    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(this.pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! operator makes a response without the page info fragment throw here.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) {
            reader-> PageInfoFragment.invoke(reader)
          }!!
          return Fragments(
              pageInfoFragment = pageInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the fragment from the same reader, in the same way as Node.invoke.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments.invoke(reader)
        return PageInfo(
            __typename = __typename!!,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Must stay equal to the value returned by operationId().
     */
    const val OPERATION_ID: String =
        "63eac8f1d07a382c5371d1be4123996dba9bcdd9d28ca033460d864989a4bc57"

    /**
     * Minified once, when the companion is initialized. The document must declare every fragment
     * that is reached from the query. For example, eventCommentReplyFragment uses memberFragment
     * and mentionsFragment. memberFragment in turn uses imageFragment, languageFragment,
     * jobFragment and locationFragment. jobFragment uses jobTitleFragment, and locationFragment
     * uses networkFragment, which uses imageFragment again. Each ${'$'} puts a literal dollar sign
     * into the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          query GetEventCommentReplies(${'$'}commentId: UUID4!, ${'$'}first: Int!, ${'$'}after: String) {
            eventComment(id: ${'$'}commentId) {
              __typename
              id
              replies(first: ${'$'}first, after: ${'$'}after) {
                __typename
                edges {
                  __typename
                  node {
                    __typename
                    ...eventCommentReplyFragment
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
          fragment eventCommentReplyFragment on EventCommentReply {
            __typename
            id
            myReaction
            reactionsCount
            reactionsTypesCounts {
              __typename
              count
              reaction
            }
            insertedAt
            text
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

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetEventCommentReplies"
    }
  }
}
