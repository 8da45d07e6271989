/*
 * Defines a GraphQL query that fetches one page of the members who reacted to an announcement
 * comment, along with the cursor data needed to ask for the next page. The constructor arguments
 * become the operation variables, and the request body composer combines them with QUERY_DOCUMENT.
 * A response is parsed through Data.Mapper, which calls the nested companion invoke functions in
 * turn: AnnouncementComment, Reactions, each Edge with its Node and User, and PageInfo. Each
 * generated class also has a marshaller that writes the same shape back out. User and PageInfo
 * pass their spread fields to MemberFragment and PageInfoFragment, reading from the same reader
 * level.
 */
package com.obdavex.connect.notifications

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
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionAnnouncement
import com.obdavex.connect.type.ReactionPost
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * An Input left at Input.absent() is left out of the variables entirely. A defined Input that
 * holds null is sent as an explicit null. To page forward, pass the endCursor from the previous
 * response's pageInfoFragment as endCursor and keep amount the same; in the document, amount
 * becomes first and endCursor becomes after.
 */
data class GetAnnouncementCommentReactedMembersQuery(
  val announcementComment: String,
  val amount: Int,
  val endCursor: Input<String> = Input.absent(),
  val filter: Input<ReactionPost> = Input.absent()
) :
    Query<GetAnnouncementCommentReactedMembersQuery.Data, GetAnnouncementCommentReactedMembersQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map holds only the keys that will be sent. For example, a query built with ("c-1", 20)
    // yields {announcementComment=c-1, amount=20}. Setting endCursor to a defined "x9" adds
    // endCursor=x9, and a defined null filter adds filter=null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["announcementComment"] = this@GetAnnouncementCommentReactedMembersQuery.announcementComment
      this["amount"] = this@GetAnnouncementCommentReactedMembersQuery.amount
      if (this@GetAnnouncementCommentReactedMembersQuery.endCursor.defined) {
        this["endCursor"] = this@GetAnnouncementCommentReactedMembersQuery.endCursor.value
      }
      if (this@GetAnnouncementCommentReactedMembersQuery.filter.defined) {
        this["filter"] = this@GetAnnouncementCommentReactedMembersQuery.filter.value
      }
    }

    // Writes the variables JSON in the same order and under the same defined checks as valueMap,
    // so the two views stay consistent. announcementComment goes through the UUID4 custom type,
    // which means the ScalarTypeAdapters passed to composeRequestBody decide how it is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("announcementComment", CustomType.UUID4,
          this@GetAnnouncementCommentReactedMembersQuery.announcementComment)
      writer.writeInt("amount", this@GetAnnouncementCommentReactedMembersQuery.amount)
      if (this@GetAnnouncementCommentReactedMembersQuery.endCursor.defined) {
        writer.writeString("endCursor", this@GetAnnouncementCommentReactedMembersQuery.endCursor.value)
      }
      if (this@GetAnnouncementCommentReactedMembersQuery.filter.defined) {
        // The enum is sent as its rawValue string. The safe call turns a defined Input holding
        // null into a written null instead of throwing.
        writer.writeString("filter", this@GetAnnouncementCommentReactedMembersQuery.filter.value?.rawValue)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same instance on every call, built once per query object.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * SimpleOperationResponseParser reads the JSON body and builds Data through responseFieldMapper,
   * so the nested invoke chain below runs here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the ByteString form can share the BufferedSource
   * parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so only custom scalar adapters registered there are available
   * while parsing.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and never requests persisted queries. Only the scalar
   * adapters vary.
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
   * With withQueryDocument false, the body carries no query text. The server then has to resolve
   * the operation from other data such as OPERATION_ID when autoPersistQueries is set.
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
   * Data already serves as both the raw and the wrapped type of the Query, so it is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response tree. The field is declared nullable, so a null announcementComment in
   * the response produces Data(null) rather than a parse failure.
   */
  data class Data(
    val announcementComment: AnnouncementComment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // When announcementComment is null, a null object is written for the field.
      it.writeObject(RESPONSE_FIELDS[0], announcementComment?.marshaller())
    }

    companion object {
      /**
       * The argument map marks id as taken from the announcementComment variable. Apollo resolves
       * it against the variables, for example when building the field's cache key.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("announcementComment", "announcementComment", mapOf<String, Any>(
              "id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "announcementComment"

              )

          ), true, null)
      )

      /**
       * readObject hands the lambda a reader positioned inside the nested JSON object, and
       * AnnouncementComment.invoke reads from that reader.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            announcementComment = readObject<AnnouncementComment>(RESPONSE_FIELDS[0]) {
              it.run { AnnouncementComment.invoke(this) }
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  /**
   * reactions is required. If the response holds null there, the !! in invoke throws
   * NullPointerException and parsing fails.
   */
  data class AnnouncementComment(
    val __typename: String = "AnnouncementComment",
    val reactions: Reactions
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], reactions.marshaller())
    }

    companion object {
      /**
       * The three reactions arguments map to the amount, endCursor and filter variables. When
       * endCursor or filter is absent, the variables map has no value for that key.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("reactions", "reactions", mapOf<String, Any>(
              "first" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "amount"

              ),
              "after" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "endCursor"

              ),
              "filter" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "filter"

              )

          ), false, null)
      )

      /**
       * Fields are read by their ResponseField descriptors. Both non-null fields are enforced with
       * !!.
       */
      operator fun invoke(reader: ResponseReader): AnnouncementComment = reader.run {
        AnnouncementComment(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            reactions = readObject<Reactions>(RESPONSE_FIELDS[1]) {
              it.run { Reactions.invoke(this) }
            }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<AnnouncementComment> = ResponseFieldMapper {
        AnnouncementComment.invoke(it)
      }
    }
  }

  /**
   * One page of the reaction connection, holding the edges in response order and the pagination
   * data.
   */
  data class Reactions(
    val __typename: String = "UserReactionOnAnnouncementConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Each edge is written as a nested object through its own marshaller. The safe call lets a
      // null list write nothing for its items.
      it.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      it.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * An empty edges array yields an empty list. A null list or any null element fails through
       * the !! checks on the mapped result.
       */
      operator fun invoke(reader: ResponseReader): Reactions = reader.run {
        Reactions(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            edges = readList<Edge>(RESPONSE_FIELDS[1]) {
              it.readObject<Edge> {
                it.run { Edge.invoke(this) }
              }
            }!!.map { it!! },
            pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) {
              it.run { PageInfo.invoke(this) }
            }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Reactions> = ResponseFieldMapper {
        Reactions.invoke(it)
      }
    }
  }

  /**
   * Every edge has its own cursor string next to the reacting user's node.
   */
  data class Edge(
    val __typename: String = "UserReactionOnAnnouncementEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], cursor)
      it.writeObject(RESPONSE_FIELDS[2], node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cursor", "cursor", null, false, null),
          ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * Both cursor and node must be present, or the !! throws during parsing.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        Edge(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            cursor = readString(RESPONSE_FIELDS[1])!!,
            node = readObject<Node>(RESPONSE_FIELDS[2]) {
              it.run { Node.invoke(this) }
            }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper {
        Edge.invoke(it)
      }
    }
  }

  /**
   * Pairs the reaction kind with the user who left it. The enum is kept typed here and written
   * back through rawValue.
   */
  data class Node(
    val __typename: String = "UserReactionOnAnnouncement",
    val reaction: ReactionAnnouncement,
    val user: User
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], reaction.rawValue)
      it.writeObject(RESPONSE_FIELDS[2], user.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("reaction", "reaction", null, false, null),
          ResponseField.forObject("user", "user", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node = reader.run {
        // The reaction string must be non-null. ReactionAnnouncement.safeValueOf then converts it
        // into the enum.
        Node(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            reaction = ReactionAnnouncement.safeValueOf(readString(RESPONSE_FIELDS[1])!!),
            user = readObject<User>(RESPONSE_FIELDS[2]) {
              it.run { User.invoke(this) }
            }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper {
        Node.invoke(it)
      }
    }
  }

  /**
   * The user's fields come from the spread memberFragment, which is kept in Fragments and not
   * copied onto this class.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer as __typename, so its fields land flat at this
      // object's level, as the spread places them.
      fragments.marshaller().marshal(it)
    }

    /**
     * Holds the parsed memberFragment for this user.
     */
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment reads the fragment's fields from the current reader level. Its result is
         * required through !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              memberFragment = readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { it.run {
                MemberFragment.invoke(this)
              } }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments.invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke gets this same reader rather than a nested one, because the spread
       * fragment's fields sit beside __typename in the JSON.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(this)
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper {
        User.invoke(it)
      }
    }
  }

  /**
   * Pagination data for the reactions page, stored inside pageInfoFragment.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // As with User, the fragment's fields are written flat beside __typename.
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment must parse from the current level, or the !! throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              pageInfoFragment = readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { it.run {
                PageInfoFragment.invoke(this)
              } }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments.invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Passes the same reader to Fragments.invoke so that endCursor and hasNextPage are read at
       * this object's level.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        PageInfo(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(this)
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper {
        PageInfo.invoke(it)
      }
    }
  }

  /**
   * Shared constants returned by operationId, queryDocument and name for every instance.
   */
  companion object {
    /**
     * Returned by operationId and not otherwise used in this class.
     */
    const val OPERATION_ID: String =
        "db767499fb9d8c004c9c3cd5ecd758182a32ffb664cd6b219cf6541d1bbc416c"

    /**
     * The raw string spells ${'$'} to produce a literal dollar sign in each variable name. The
     * minifier collapses whitespace before sending. Every fragment reached from memberFragment
     * (language, job, jobTitle, location, network and image) is defined here too, since a GraphQL
     * document must define each fragment it spreads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query GetAnnouncementCommentReactedMembers(${'$'}announcementComment: UUID4!, ${'$'}amount: Int!, ${'$'}endCursor: String, ${'$'}filter: ReactionPost) {
            announcementComment(id: ${'$'}announcementComment) {
              __typename
              reactions(first: ${'$'}amount, after: ${'$'}endCursor, filter: ${'$'}filter) {
                __typename
                edges {
                  __typename
                  cursor
                  node {
                    __typename
                    reaction
                    user {
                      __typename
                      ...memberFragment
                    }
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
          """
    )

    /**
     * The operation name must match the query name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAnnouncementCommentReactedMembers"
    }
  }
}
