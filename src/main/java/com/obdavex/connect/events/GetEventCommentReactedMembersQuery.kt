/*
 * Builds and parses a paged Apollo GraphQL query that fetches the users who reacted to one event
 * comment, with the reaction each of them left. The constructor values become request variables
 * through the variables object, and composeRequestBody sends them together with QUERY_DOCUMENT. A
 * response flows through parse into SimpleOperationResponseParser, then Data.Mapper, which calls
 * the nested invoke functions in turn: Data, EventComment, Reactions, Edge, Node, then User or
 * PageInfo and their fragments. Each nested type also has a marshaller that writes its fields back
 * in the same RESPONSE_FIELDS order it reads them.
 */
package com.obdavex.connect.events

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
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionPost
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * eventComment is a UUID4 id and amount is the page size, bound to reactions(first:). endCursor
 * and filter use Input, so Input.absent() leaves them out of the request entirely. A defined Input
 * whose value is null is still sent, as an explicit null.
 */
data class GetEventCommentReactedMembersQuery(
  val eventComment: String,
  val amount: Int,
  val endCursor: Input<String> = Input.absent(),
  val filter: Input<ReactionPost> = Input.absent()
) : Query<GetEventCommentReactedMembersQuery.Data, GetEventCommentReactedMembersQuery.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type here, so the parsed data is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Each call returns a new mapper that builds Data through Data.invoke, which starts the nested
   * read chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call from the current constructor values. For example, amount =
    // 20, endCursor absent and filter defined gives eventComment, amount = 20 and filter, with no
    // endCursor key.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["eventComment"] = eventComment
      result["amount"] = amount
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }
      if (filter.defined) {
        result["filter"] = filter.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written as the UUID4 custom scalar so that the adapter registered for CustomType.UUID4
        // encodes the value, matching the $eventComment: UUID4! declaration in QUERY_DOCUMENT.
        writer.writeCustom("eventComment", CustomType.UUID4, eventComment)
        writer.writeInt("amount", amount)
        if (endCursor.defined) {
          writer.writeString("endCursor", endCursor.value)
        }
        if (filter.defined) {
          // The enum goes out as its rawValue string. A defined filter holding null writes null
          // here, because of the safe call.
          writer.writeString("filter", filter.value?.rawValue)
        }
      }
    }
  }

  /**
   * The other parse overloads all end up here; ByteString input is first copied into an okio
   * Buffer, and ScalarTypeAdapters.DEFAULT is used when no adapters are given.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and does not ask for automatic persisted queries, so the server
   * receives QUERY_DOCUMENT rather than only OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * eventComment is nullable because its response field is declared nullable, so a null from the
   * server yields Data with a null eventComment rather than a parse failure.
   */
  data class Data(
    val eventComment: EventComment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], eventComment?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's id argument to the eventComment variable, so the value
       * is resolved from the operation variables when the field is read or cached.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("eventComment", "eventComment", mapOf(
        "id" to mapOf(
          "kind" to "Variable",
          "variableName" to "eventComment"
        )
      ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val eventComment = reader.readObject<EventComment> (RESPONSE_FIELDS[0]) {
          EventComment(it)
        }

        return Data(
          eventComment = eventComment
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class EventComment(
    val __typename: String = "EventComment",
    val reactions: Reactions
  ) {
    /**
     * Writes __typename before reactions, the same order as RESPONSE_FIELDS, so that a marshalled
     * object reads back the same way it was written.
     */
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], reactions.marshaller())
    }

    companion object {
      /**
       * first, after and filter on reactions are bound to the amount, endCursor and filter
       * variables. This is how the page size and the start cursor reach the connection.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("reactions", "reactions", mapOf(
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

      operator fun invoke(reader: ResponseReader): EventComment {
        // Both fields are declared non-null, so the !! operators raise a NullPointerException
        // during parsing if the server sends null for either one.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val reactions = reader.readObject<Reactions> (RESPONSE_FIELDS[1]) {
          Reactions(it)
        }!!

        return EventComment(
          __typename = __typename,
          reactions = reactions
        )
      }

      fun Mapper(): ResponseFieldMapper<EventComment> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Reactions(
    val __typename: String = "UserReactionOnEventConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    /**
     * edges is written as a list whose items each go through Edge.marshaller. If the list were
     * null, the safe call would write no items.
     */
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], edges) {
        list, listItemWriter -> list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
      }
      it.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Reactions {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Every list item is read as an Edge object and then forced non-null by map { it!! }. An
        // empty edges array gives an empty list, while a single null item makes parsing throw.
        val edges = reader.readList<Edge> (RESPONSE_FIELDS[1]) {
          it.readObject<Edge> {
            Edge(it)
          }
        }!!.map { it!! }

        val pageInfo = reader.readObject<PageInfo> (RESPONSE_FIELDS[2]) {
          PageInfo(it)
        }!!

        return Reactions(
          __typename = __typename,
          edges = edges,
          pageInfo = pageInfo
        )
      }

      fun Mapper(): ResponseFieldMapper<Reactions> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Edge(
    val __typename: String = "UserReactionOnEventEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], cursor)
      it.writeObject(RESPONSE_FIELDS[2], node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * Reads the fields strictly in RESPONSE_FIELDS order: __typename, cursor, then node. Each
       * one must be present and non-null.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cursor = reader.readString(RESPONSE_FIELDS[1])!!
        val node = reader.readObject<Node> (RESPONSE_FIELDS[2]) {
          Node(it)
        }!!

        return Edge(
          __typename = __typename,
          cursor = cursor,
          node = node
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Node(
    val __typename: String = "UserReactionOnEvent",
    val reaction: ReactionPost,
    val user: User
  ) {
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], reaction.rawValue)
      it.writeObject(RESPONSE_FIELDS[2], user.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("reaction", "reaction", null, false, null),
        ResponseField.forObject("user", "user", null, false, null)
      )

      /**
       * The reaction enum arrives as a raw string and is converted by ReactionPost.safeValueOf.
       * Node.marshaller reverses this by writing reaction.rawValue.
       */
      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val reaction = reader.readString(RESPONSE_FIELDS[1])!!
        return Node(
          __typename = __typename,
          reaction = ReactionPost.safeValueOf(reaction),
          user = reader.readObject<User> (RESPONSE_FIELDS[2]) {
            User(it)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    /**
     * The fragment marshaller writes into the same writer as __typename, so the fragment's fields
     * appear at the same level as __typename rather than in a nested object.
     */
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller() = ResponseFieldMarshaller {
        it.writeFragment(pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads pageInfoFragment from the same reader that PageInfo uses, because the fragment
         * fields sit directly inside pageInfo in the response. The !! requires the fragment to be
         * produced.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) {
              PageInfoFragment(it)
            }!!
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
       * Reads __typename first and then hands the same reader to Fragments.invoke, which reads the
       * fragment fields that follow it.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return PageInfo(
          __typename = __typename,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * As in PageInfo, the member fragment's fields are written flat beside __typename through the
     * shared writer.
     */
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller() = ResponseFieldMarshaller {
        it.writeFragment(memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds MemberFragment from the reader positioned inside user. The !! makes a missing
         * fragment a parse failure rather than a null field.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) {
              MemberFragment(it)
            }!!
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
       * __typename is read first, then Fragments.invoke continues on the same reader to build the
       * MemberFragment.
       */
      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return User(
          __typename = __typename,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). It is used in place of the query text only when
     * a request body is composed with withQueryDocument set to false.
     */
    const val OPERATION_ID: String =
        "b4cf9e68365a1093a430f1db61535614e51b1032cf9c888e3f5c9ca90d13b2b8"

    /**
     * Minified once, when the companion is initialised. It holds the query plus every fragment it
     * uses, directly or through other fragments: memberFragment pulls in languageFragment,
     * jobFragment, locationFragment and imageFragment, and jobFragment and locationFragment pull
     * in jobTitleFragment and networkFragment. Field names and nullability here must match the
     * RESPONSE_FIELDS arrays and the fragment classes, because the readers only look up the fields
     * those arrays list.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetEventCommentReactedMembers(\$eventComment: UUID4!, " +
        "\$amount: Int!, \$endCursor: String, \$filter: ReactionPost) {\n" +
        "  eventComment(id: \$eventComment) {\n" +
        "    __typename\n" +
        "    reactions(first: \$amount, after: \$endCursor, filter: \$filter) {\n" +
        "      __typename\n" +
        "      edges {\n" +
        "        __typename\n" +
        "        cursor\n" +
        "        node {\n" +
        "          __typename\n" +
        "          reaction\n" +
        "          user {\n" +
        "            __typename\n" +
        "            ...memberFragment\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "      pageInfo {\n" +
        "        __typename\n" +
        "        ...pageInfoFragment\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment pageInfoFragment on PageInfo {\n" +
        "  __typename\n" +
        "  endCursor\n" +
        "  hasNextPage\n" +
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
        "}"
    )

    /**
     * Returned by name(). The string matches the operation name declared at the start of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetEventCommentReactedMembers"
    }
  }
}
