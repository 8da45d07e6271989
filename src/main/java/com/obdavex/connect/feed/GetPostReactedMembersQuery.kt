/*
 * Defines a GraphQL query that fetches one page of a post's reactions, with each reacting user's
 * member data and the page's paging info. The query instance holds the variables and exposes the
 * fixed document text and operation identity. It builds request bodies and parses responses
 * through Apollo's shared helpers. Parsing walks a nested model (Data, Post, Reactions, Edge,
 * Node, User and PageInfo), where each companion invoke reads its fields from a ResponseReader
 * using its RESPONSE_FIELDS array. Each marshaller writes the same fields back in the same index
 * order.
 */
package com.obdavex.connect.feed

import com.apollographql.apollo.api.Input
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
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.fragment.PageInfoFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionPost
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * endCursor and filter default to absent, so a first page needs only postId and amount, for
 * example GetPostReactedMembersQuery("p1", 20). To fetch a later page, pass the previous page's
 * endCursor wrapped in a defined Input. As a data class, its equality, hashCode and copy cover
 * only these four constructor values.
 */
data class GetPostReactedMembersQuery(
  val postId: String,
  val amount: Int,
  val endCursor: Input<String> = Input.absent(),
  val filter: Input<ReactionPost> = Input.absent()
) : Query<GetPostReactedMembersQuery.Data, GetPostReactedMembersQuery.Data, Operation.Variables> {
  companion object {
    /**
     * Fixed identifier returned by operationId(). The composer can use it when the three-argument
     * composeRequestBody is called with autoPersistQueries set to true.
     */
    const val OPERATION_ID: String =
        "f0433aca3d4101023041104620eb548e4b1d04f8442f55c0241bbbbfc43702fa"

    /**
     * Minified once, when the companion initializes, and returned by every queryDocument() call.
     * Every fragment spread in the text must be defined in this same text, including those nested
     * inside memberFragment (language, job, jobTitle, location, network and image). GraphQL
     * rejects a document that spreads an undefined fragment. The dollar signs are escaped so that
     * Kotlin keeps $postId and the other variable references as literal text instead of string
     * templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query GetPostReactedMembers(\$postId: UUID4!, \$amount: Int!, \$endCursor: String, \$filter: ReactionPost) {\n"
              + "  post(id: \$postId) {\n"
              + "    __typename\n"
              + "    reactions(first: \$amount, after: \$endCursor, filter: \$filter) {\n"
              + "      __typename\n"
              + "      edges {\n"
              + "        __typename\n"
              + "        cursor\n"
              + "        node {\n"
              + "          __typename\n"
              + "          reaction\n"
              + "          user {\n"
              + "            __typename\n"
              + "            ...memberFragment\n"
              + "          }\n"
              + "        }\n"
              + "      }\n"
              + "      pageInfo {\n"
              + "        __typename\n"
              + "        ...pageInfoFragment\n"
              + "      }\n"
              + "    }\n"
              + "  }\n"
              + "}\n"
              + "fragment pageInfoFragment on PageInfo {\n"
              + "  __typename\n"
              + "  endCursor\n"
              + "  hasNextPage\n"
              + "}\n"
              + "fragment memberFragment on User {\n"
              + "  __typename\n"
              + "  roles {\n"
              + "    __typename\n"
              + "    name\n"
              + "    networkId\n"
              + "    roleId\n"
              + "    permissions {\n"
              + "      __typename\n"
              + "      code\n"
              + "      create\n"
              + "      destroy\n"
              + "      edit\n"
              + "      view\n"
              + "      roleId\n"
              + "    }\n"
              + "    badge {\n"
              + "      __typename\n"
              + "      code\n"
              + "      name\n"
              + "    }\n"
              + "  }\n"
              + "  gcalId\n"
              + "  hasNeverLoggedIn\n"
              + "  auth0UserId\n"
              + "  telegram\n"
              + "  instagram\n"
              + "  instagramUploads {\n"
              + "    __typename\n"
              + "    igId\n"
              + "    permalink\n"
              + "    upload {\n"
              + "      __typename\n"
              + "      ...imageFragment\n"
              + "    }\n"
              + "  }\n"
              + "  nearMeRadius\n"
              + "  id\n"
              + "  avatar\n"
              + "  images {\n"
              + "    __typename\n"
              + "    id\n"
              + "    url\n"
              + "  }\n"
              + "  firstName\n"
              + "  lastName\n"
              + "  primaryStatus\n"
              + "  industries {\n"
              + "    __typename\n"
              + "    code\n"
              + "    name\n"
              + "  }\n"
              + "  status\n"
              + "  workBio\n"
              + "  bio\n"
              + "  gender\n"
              + "  city\n"
              + "  languages {\n"
              + "    __typename\n"
              + "    ...languageFragment\n"
              + "  }\n"
              + "  country\n"
              + "  dateOfBirth\n"
              + "  showAge\n"
              + "  showQuests\n"
              + "  mutualEventsCount\n"
              + "  mutualFriendsAvatars\n"
              + "  mutualFriendsCount\n"
              + "  primaryJob {\n"
              + "    __typename\n"
              + "    ...jobFragment\n"
              + "  }\n"
              + "  jobs {\n"
              + "    __typename\n"
              + "    ...jobFragment\n"
              + "  }\n"
              + "  location {\n"
              + "    __typename\n"
              + "    ...locationFragment\n"
              + "  }\n"
              + "  adminNetworks {\n"
              + "    __typename\n"
              + "    id\n"
              + "  }\n"
              + "}\n"
              + "fragment languageFragment on LanguageListItem {\n"
              + "  __typename\n"
              + "  code\n"
              + "  name\n"
              + "}\n"
              + "fragment jobFragment on Job {\n"
              + "  __typename\n"
              + "  company\n"
              + "  profession {\n"
              + "    __typename\n"
              + "    ...jobTitleFragment\n"
              + "  }\n"
              + "  id\n"
              + "  primary\n"
              + "}\n"
              + "fragment jobTitleFragment on JobListItem {\n"
              + "  __typename\n"
              + "  code\n"
              + "  name\n"
              + "}\n"
              + "fragment locationFragment on UsersLocation {\n"
              + "  __typename\n"
              + "  networks {\n"
              + "    __typename\n"
              + "    ...networkFragment\n"
              + "  }\n"
              + "  city\n"
              + "  isAvailable\n"
              + "  isConnection\n"
              + "  lat\n"
              + "  long\n"
              + "}\n"
              + "fragment networkFragment on Network {\n"
              + "  __typename\n"
              + "  id\n"
              + "  networkType {\n"
              + "    __typename\n"
              + "    name\n"
              + "  }\n"
              + "  usersAvatars\n"
              + "  description\n"
              + "  title\n"
              + "  usersCount\n"
              + "  image {\n"
              + "    __typename\n"
              + "    ...imageFragment\n"
              + "  }\n"
              + "  contentUpdatedAt\n"
              + "  insertedAt\n"
              + "  isSeen\n"
              + "  newPostsCount\n"
              + "}\n"
              + "fragment imageFragment on UploadImage {\n"
              + "  __typename\n"
              + "  id\n"
              + "  width\n"
              + "  height\n"
              + "  url\n"
              + "}"
      )

    /**
     * Name reported by name(); it matches the operation name declared at the start of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetPostReactedMembers"
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Required values are always put in the map. An optional value is put in only when its Input
    // is defined, so an absent value stays out while a defined null becomes a key mapped to null.
    // Example: postId "p1", amount 20, with both Inputs absent, gives {postId=p1, amount=20}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["postId"] = postId
      result["amount"] = amount
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }
      if (filter.defined) {
        result["filter"] = filter.value
      }
      return result
    }

    // Writes the variables into the request JSON using the same presence rules as valueMap, so the
    // two methods must be changed together.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // postId goes through the UUID4 custom scalar, so its encoding depends on the
        // ScalarTypeAdapters passed in when the body is composed.
        writer.writeCustom("postId", CustomType.UUID4, postId)
        writer.writeInt("amount", amount)
        if (endCursor.defined) {
          writer.writeString("endCursor", endCursor.value)
        }
        if (filter.defined) {
          // The enum is sent as its raw string, and a defined Input that holds null writes null.
          writer.writeString("filter", filter.value?.rawValue)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Each call returns a new mapper that builds Data from the root reader, which matches
   * Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data(responseReader)
    }

  /**
   * Data serves as both the response type and the wrapped type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse overload ends here. SimpleOperationResponseParser reads the JSON and builds Data
   * through this operation's responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio Buffer so the overload above can read them as a
    // BufferedSource.
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    // Uses the default adapters, not any adapters registered elsewhere, so a UUID4 field is
    // handled by Apollo's defaults.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Like the no-argument overload, this one disables automatic persisted queries and always
   * includes the full document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // This is the only overload that lets a caller choose whether to send the document and whether
    // to use persisted queries.
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the response. post is nullable because its field is declared optional, so a response
   * with a null post parses to Data(null) instead of failing.
   */
  data class Data(
    val post: Post?
  ) : Operation.Data {
    /**
     * A null post is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], post?.marshaller())
        }

    companion object {
      /**
       * The arguments map binds the field's id argument to the variable named postId, and that
       * name must match the key used in valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "post",
              "post",
              mapOf(
                  "id" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "postId"
                  )
              ),
              true,
              null
          )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject passes Post's invoke a reader scoped to the post object.
        return Data(post = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            Post(reader)
          })
      }

      /**
       * Builds the same result as invoke, wrapped as a mapper for callers that expect one.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data(responseReader)
        }
    }
  }

  /**
   * __typename defaults to the schema type name, but parsing always replaces it with the value in
   * the response.
   */
  data class Post(
    val __typename: String = "Post",
    val reactions: Reactions
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // reactions is non-null, so it is written directly without a null check.
        writer.writeObject(RESPONSE_FIELDS[1], reactions.marshaller())
      }

    companion object {
      /**
       * invoke and marshaller both rely on this index order. The reactions arguments link first,
       * after and filter to the variables amount, endCursor and filter.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              "reactions",
              "reactions",
              mapOf(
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
              ),
              false,
              null
          )
      )

      operator fun invoke(reader: ResponseReader): Post {
        // Both fields are required. A null __typename or reactions hits !! and throws, which makes
        // the parse of the whole response fail.
        return Post(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            reactions = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                Reactions(reader)
              }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Post> = ResponseFieldMapper { responseReader ->
          Post(responseReader)
        }
    }
  }

  /**
   * One page of the reaction connection: the edges in response order plus the paging info that
   * describes where this page ends.
   */
  data class Reactions(
    val __typename: String = "UserReactionOnPostConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the edges in list order, each one as a nested object produced by Edge.marshaller.
        writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        // pageInfo is written last, after the edges, matching its position in RESPONSE_FIELDS.
        writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Reactions {
        // readList calls the lambda once for each array element, and each element is read as an
        // Edge. A null list, or any null element, fails on !!, so edges never contains nulls. An
        // empty array gives an empty list, for example when a post has no reactions matching the
        // filter.
        return Reactions(__typename = reader.readString(RESPONSE_FIELDS[0])!!, edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> {
              Edge(it)
            }
          }!!.map { it!! }, pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
              PageInfo(reader)
            }!!)
      }

      fun Mapper(): ResponseFieldMapper<Reactions> = ResponseFieldMapper { responseReader ->
          Reactions(responseReader)
        }
    }
  }

  /**
   * One reaction together with its cursor. The query sends endCursor as the after argument of
   * reactions, so a caller can pass a cursor from here to start the next page after that edge.
   */
  data class Edge(
    val __typename: String = "UserReactionOnPostEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], cursor)
        // node is required, so it is written without a null check, the same way invoke demands it.
        writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cursor", "cursor", null, false, null),
          ResponseField.forObject("node", "node", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        // Reads the fields in RESPONSE_FIELDS order. A null cursor or node fails on !!.
        return Edge(__typename = reader.readString(RESPONSE_FIELDS[0])!!, cursor = reader.readString(RESPONSE_FIELDS[1])!!, node = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
            Node(reader)
          }!!)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { responseReader ->
          Edge(responseReader)
        }
    }
  }

  /**
   * The reaction kind and the user who left it.
   */
  data class Node(
    val __typename: String = "UserReactionOnPost",
    val reaction: ReactionPost,
    val user: User
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is written back as its rawValue, because invoke reads it as a string.
        writer.writeString(RESPONSE_FIELDS[1], reaction.rawValue)
        writer.writeObject(RESPONSE_FIELDS[2], user.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("reaction", "reaction", null, false, null),
          ResponseField.forObject("user", "user", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        // The enum field is read as a plain string and converted by ReactionPost.safeValueOf. What
        // an unknown string maps to is decided by ReactionPost, and a null string fails on !!
        // before conversion.
        return Node(__typename = reader.readString(RESPONSE_FIELDS[0])!!, reaction = ReactionPost.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!), user = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
            User(reader)
          }!!)
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { responseReader ->
          Node(responseReader)
        }
    }
  }

  /**
   * Only __typename is read directly. Every member field comes through MemberFragment, which reads
   * from this same user object rather than a nested one.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into the same writer, so they sit in the user object
        // beside __typename.
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      /**
       * writeFragment hands the writer to MemberFragment's marshaller, which writes all the member
       * fields.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(memberFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment receives a fragment field with no conditions and passes its reader to
          // MemberFragment. A null result fails on !!.
          return Fragments(memberFragment = reader.readFragment(RESPONSE_FIELDS[0], {
              MemberFragment(it)
            })!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
            Fragments(responseReader)
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        // Fragments is built from the same reader right after __typename is read, so the fragment
        // reads its fields from this user object.
        return User(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { responseReader ->
          User(responseReader)
        }
    }
  }

  /**
   * Paging state for this page. The document's pageInfoFragment selects endCursor and hasNextPage,
   * and a caller passes that endCursor back as the next query's endCursor to continue after the
   * last edge.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // As in User, the fragment's fields are written flat into this object beside __typename.
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      /**
       * writeFragment hands the writer to PageInfoFragment's marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(pageInfoFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Follows the same pattern as User.Fragments: the same object's reader goes to
          // PageInfoFragment, and a null result fails on !!.
          return Fragments(pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], {
              PageInfoFragment(it)
            })!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
            Fragments(responseReader)
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        // __typename is required and fails on !! when null, while the fragment is read from the
        // same reader right after it.
        return PageInfo(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(reader))
      }

      /**
       * Builds the same result as invoke, wrapped as a mapper.
       */
      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { responseReader ->
          PageInfo(responseReader)
        }
    }
  }
}
