/*
 * Fetches one page of a user's posts, up to 10 per request, using cursor paging through the Apollo
 * GraphQL runtime. The query object gives Apollo the minified document, the operation id, the name
 * and the variables, and composeRequestBody serializes them into a request body. On the way back,
 * parse runs the response through SimpleOperationResponseParser, which calls responseFieldMapper
 * to build Data. Data reads PostsForUser, which reads an edges list and a pageInfo object; each
 * Edge holds a Node whose content comes from PostFragment, and PageInfo's content comes from
 * PageInfoFragment. Each nested type pairs an invoke reader with a marshaller, and both use the
 * same RESPONSE_FIELDS array, so they stay in step.
 */
package com.obdavex.connect.user.profile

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
import com.obdavex.connect.fragment.PostFragment
import com.obdavex.connect.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * GraphQL query
 */
data class GetUserPostsQuery(
  val userId: String,
  val endCursor: Input<String?> = Input.absent()
) : Query<GetUserPostsQuery.Data, GetUserPostsQuery.Data, Operation.Variables> {
  /**
   * Sent in place of the document text when a request is composed with autoPersistQueries set, so
   * it has to match QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw result type and the wrapped result type in the Query type parameters, so
   * nothing needs converting and the value is passed back as is, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single Variables object built when the query is constructed; its maps read userId
   * and endCursor live from this instance.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with a reader placed at the root of the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * Every parse overload ends up here, and SimpleOperationResponseParser uses this query's
   * responseFieldMapper to build the typed Data inside the Response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that byte input takes the same BufferedSource
   * path as streamed input.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so any custom scalar adapters registered elsewhere are not
   * applied.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries as false and withQueryDocument as true, so the body carries the full
   * query text and does not rely on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose, for example autoPersistQueries true with withQueryDocument false to
   * send only the operation id.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // userId is always present, and endCursor appears only when its Input is defined. With the
    // default absent cursor, userId "u1" gives {userId=u1}, and an Input that is defined but holds
    // null gives {userId=u1, endCursor=null}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userId"] = userId
      if (endCursor.defined) {
        result["endCursor"] = endCursor.value
      }
      return result
    }

    // Writes the variables JSON in the same way as valueMap. userId goes through writeCustom with
    // CustomType.UUID4 so the scalar adapter for that type formats it. An absent endCursor is left
    // out entirely rather than sent as null, which asks for the first page.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("userId", CustomType.UUID4, userId)
        if (endCursor.defined) {
          writer.writeString("endCursor", endCursor.value)
        }
      }
    }
  }

  /**
   * Root of the typed response; its only field is the non-null postsForUser connection.
   */
  data class Data(
    val postsForUser: PostsForUser
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], postsForUser.marshaller())
    }

    companion object {
      /**
       * The argument map ties the field's userId and after arguments to the userId and endCursor
       * variables by name, and fixes first at "10" to match the literal in QUERY_DOCUMENT. A
       * page-size change has to be made in both places. The false flag marks the field as
       * non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("postsForUser", "postsForUser", mapOf<String, Any>(
          "userId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "userId"
          ),
          "after" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "endCursor"
          ),
          "first" to "10"
        ), false, null)
      )

      /**
       * The !! throws NullPointerException if the server returns null for postsForUser instead of
       * the object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject<PostsForUser>(RESPONSE_FIELDS[0]) { reader ->
            PostsForUser(reader)
          }!!
        )
      }

      /**
       * Same construction as invoke, packaged as a ResponseFieldMapper for callers that need a
       * mapper object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The __typename default only applies when the class is built by hand; invoke always passes the
   * value read from the response.
   */
  data class PostsForUser(
    val __typename: String = "PostConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each edge is written as a list item through its own marshaller, so the nested structure
      // mirrors the response shape that invoke reads.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller both address these entries by index, so reordering the array without
       * updating both would read or write the wrong field.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * The list is read with a per-item readObject. The !! after readList rejects a null list,
       * and the map with !! throws on any null edge, so a list of non-null Edge values is
       * guaranteed.
       */
      operator fun invoke(reader: ResponseReader): PostsForUser {
        return PostsForUser(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge>{ reader ->
              Edge(reader)
            }
          }!!.map { notNullValue ->
            notNullValue!!
          },
          reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
            PageInfo(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<PostsForUser> = ResponseFieldMapper { reader ->
        PostsForUser(reader)
      }
    }
  }

  /**
   * One entry in the connection, wrapping the post node.
   */
  data class Edge(
    val __typename: String = "PostEdge",
    val node: Node
  ) {
    /**
     * Writes __typename before delegating to the node's marshaller, in the same order as the array
     * below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      /**
       * Both __typename and node must be non-null, or !! throws.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
            Node(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
        Edge(reader)
      }
    }
  }

  /**
   * Node reads only __typename itself; all post fields are held by PostFragment inside Fragments.
   */
  data class Node(
    val __typename: String = "Post",
    val fragments: Fragments
  ) {
    /**
     * The fragment marshaller writes into the same writer, so the fragment's fields sit at the
     * same level as __typename, just as ...postFragment is spread inline in the document.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments receives the same reader, not a nested one, because the spread fragment's fields
       * belong to this same response object.
       */
      operator fun invoke(reader: ResponseReader): Node {
        return Node(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
        Node(reader)
      }
    }

    /**
     * Holds the PostFragment spread onto this node.
     */
    data class Fragments(
      val postFragment: PostFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(postFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The forFragment field is keyed on __typename. The !! throws if readFragment gives null
         * instead of a PostFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            reader.readFragment<PostFragment>(RESPONSE_FIELDS[0]) { reader ->
              PostFragment(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Same layout as Node, with the paging fields held in PageInfoFragment; the document selects
   * endCursor and hasNextPage there.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then spreads the fragment's fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then passes the same reader to Fragments, since the fragment's fields
       * are on this object.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
        PageInfo(reader)
      }
    }

    /**
     * Holds the PageInfoFragment spread onto pageInfo.
     */
    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      /**
       * Uses writeFragment so the fragment's own marshaller emits its fields at this level.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Throws NullPointerException through !! if the fragment reader produces null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
              PageInfoFragment(reader)
            }!!
          )
        }

        /**
         * Mapper form of invoke, for callers that need a ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * QUERY_DOCUMENT is built and minified once, when the class initializes. Every fragment spread
   * must be defined in the same document, so the whole chain follows the query. postFragment pulls
   * in imageFragment, topicFragment, networkFragment and memberFragment. memberFragment pulls in
   * languageFragment, jobFragment, locationFragment and imageFragment. jobFragment needs
   * jobTitleFragment, and locationFragment needs networkFragment.
   */
  companion object {
    /**
     * The GraphQL query document
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetUserPosts(\$userId: UUID4!, \$endCursor: String) {\n" +
        "  postsForUser(userId: \$userId, after: \$endCursor, first: 10) {\n" +
        "    __typename\n" +
        "    edges {\n" +
        "      __typename\n" +
        "      node {\n" +
        "        __typename\n" +
        "        ...postFragment\n" +
        "      }\n" +
        "    }\n" +
        "    pageInfo {\n" +
        "      __typename\n" +
        "      ...pageInfoFragment\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment pageInfoFragment on PageInfo {\n" +
        "  __typename\n" +
        "  endCursor\n" +
        "  hasNextPage\n" +
        "}\n" +
        "fragment postFragment on Post {\n" +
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
        "}"
    )

    /**
     * Returned by operationId() and sent in place of the document for persisted-query requests, so
     * it must be replaced whenever QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String = "0178a72bd168ce5e1b085d330cc88e4b968d35a9e3c63765d2849fed9a42aafa"

    /**
     * The name string matches the operation name GetUserPosts declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUserPosts"
    }
  }
}
