/*
 * Builds and decodes a paged GraphQL query for one user's quests, keyed by auth0Id, with an
 * optional cursor and a page size. The query object exposes the minified document and a variables
 * object. Its composeRequestBody overloads pass the query itself to OperationRequestBodyComposer,
 * and its parse overloads hand a response to SimpleOperationResponseParser, which reads through
 * responseFieldMapper. Reading goes down Data, then User, then Quests, then Fragments, with each
 * companion invoke reading fields in RESPONSE_FIELDS order. The marshaller methods write the same
 * tree back in that same order.
 */
package com.obdavex.connect.user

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
import com.obdavex.connect.fragment.QuestsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch")
data class GetQuestsQuery(
  val auth0Id: String,
  val endCursor: Input<String> = Input.absent(),
  val size: Int
) : Query<GetQuestsQuery.Data, GetQuestsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data.invoke is the root reader; every nested object is reached from it through readObject or
   * readFragment callbacks.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * The operation's data type and its wrapped type are both Data, so the value passes through
   * unchanged.
   */
  @Suppress("UNCHECKED_CAST")
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into an okio Buffer so every parse path ends in the BufferedSource
   * overload; the overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional false and true mean no automatic persisted query and the full document
   * included, the same as the named defaults in the next overload.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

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
   * The backing field is marked transient, so Java serialization skips it; the anonymous object
   * reads the query's properties each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("auth0Id", auth0Id)
      // An absent cursor leaves the key out entirely, so the first page sends only auth0Id and
      // size. Passing a pageInfo endCursor from an earlier response asks for the page after it.
      if (endCursor.defined) {
        put("endCursor", endCursor.value)
      }
      put("size", size)
    }

    // Writes the same three variables as valueMap under the same conditions; the two methods must
    // change together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("auth0Id", auth0Id)
      if (endCursor.defined) {
        writer.writeString("endCursor", endCursor.value)
      }
      writer.writeInt("size", size)
    }
  }

  /**
   * Root of the response; user is nullable, so a missing user yields Data(user = null) rather than
   * an error.
   */
  data class Data(
    val user: User?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], user?.marshaller())
    }

    companion object {

      /**
       * The auth0UserId argument is bound to the auth0Id variable by name, so renaming the
       * variable in valueMap needs a matching change here and in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf(
          "auth0UserId" to mapOf(
            "kind" to "Variable",
            "variableName" to "auth0Id"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          user = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            User.invoke(reader)
          }
        )
      }

      /**
       * Gives the same result as invoke, wrapped for callers that take a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class User(
    val __typename: String = "User",
    val quests: Quests?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], quests?.marshaller())
    }

    companion object {

      /**
       * The after and first arguments are bound to the endCursor and size variables, which is how
       * paging reaches the quests field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("quests", "quests", mapOf(
          "after" to mapOf(
            "kind" to "Variable",
            "variableName" to "endCursor"
          ),
          "first" to mapOf(
            "kind" to "Variable",
            "variableName" to "size"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        return User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          quests = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
            Quests.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<User> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Quests(
    val __typename: String = "UserQuestConnection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes its fields into this same writer instead of a nested object, matching
      // how they are read from the same JSON object.
      fragments.marshaller().marshal(writer)
    }

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is read from this same reader, so the fragment's edges and pageInfo come from
       * the quests object itself.
       */
      operator fun invoke(reader: ResponseReader): Quests {
        return Quests(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Quests> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    data class Fragments(
      val questsFragment: QuestsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(questsFragment.marshaller())
      }

      companion object {

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment result into a NullPointerException, so every Quests carries
         * a QuestsFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            questsFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              QuestsFragment.invoke(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "2b440e22e54218afdd57a34ef759dd90d8503743d8002cfe21bc58e43ad8f588"

    /**
     * Minified once when the class loads. Its selections, arguments and variable names must stay
     * in step with the RESPONSE_FIELDS arrays and valueMap, because reading follows those arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetQuests(${'$'}auth0Id: String!, ${'$'}endCursor: String, ${'$'}size: Int!) {
          |  user(auth0UserId: ${'$'}auth0Id) {
          |    __typename
          |    quests(after: ${'$'}endCursor, first: ${'$'}size) {
          |      __typename
          |      ...questsFragment
          |    }
          |  }
          |}
          |fragment questsFragment on UserQuestConnection {
          |  __typename
          |  edges {
          |    __typename
          |    cursor
          |    node {
          |      __typename
          |      ...questFragment
          |    }
          |  }
          |  pageInfo {
          |    __typename
          |    ...pageInfoFragment
          |  }
          |}
          |fragment pageInfoFragment on PageInfo {
          |  __typename
          |  endCursor
          |  hasNextPage
          |}
          |fragment questFragment on UserQuest {
          |  __typename
          |  id
          |  authors
          |  isMutual
          |  name
          |  progress
          |  url
          |  coverUrl
          |}
          """.trimMargin()
    )

    /**
     * The name matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetQuests"
    }
  }
}
