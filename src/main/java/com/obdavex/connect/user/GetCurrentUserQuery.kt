/*
 * Describes one fixed GraphQL query for the signed-in user's profile and converts its JSON
 * response into typed Kotlin objects and back. Parsing enters through the parse overloads, which
 * hand the stream to the Apollo response parser. That parser calls responseFieldMapper, which
 * builds Data, which reads Profile, which in turn reads Quests and the two fragment wrappers from
 * the same reader. Each nested type keeps a RESPONSE_FIELDS table in its companion, and its reader
 * and marshaller index into that table in the same order, so reads and writes stay aligned. The
 * query takes no variables, and its text, id and name are constants in the outer companion.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.fragment.QuestsFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, and the variables type is the empty
 * Operation.Variables because the query document declares no parameters.
 */
class GetCurrentUserQuery : Query<GetCurrentUserQuery.Data, GetCurrentUserQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Always the shared empty variables object, since the document has no variables to bind.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is already the result type, so wrapping is the identity and a null input stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser uses this to build the root object, which hands straight off to Data's
   * companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data(it) }

  /**
   * Main parser, which the other three overloads all end up calling.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload above can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Composes the request with automatic persisted queries off and the full query text included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes both flags straight through, while the other two overloads fix them to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * This API allows to get a profile of current authenticated user.
   */
  data class Profile(
    val __typename: String = "User",
    val quests: Quests?,
    val fragments: Fragments
  ) {
    // Writes in the same order that invoke reads: the typename, then the nullable quests object,
    // then the fragment fields straight into this writer rather than as a nested object.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null quests gives a null marshaller, so the field is written as null.
      writer.writeObject(RESPONSE_FIELDS[1], quests?.marshaller())
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * The quests entry carries the argument map first=20, matching quests(first: 20) in
       * QUERY_DOCUMENT, so changing the page size means changing both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("quests", "quests", mapOf<String, Any>(
          "first" to "20"
        ), true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Profile = with(reader) {
        // The typename field is declared non-nullable, so the !! throws if the response leaves it
        // out.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null quests value in the response gives null here, which fits the nullable property.
        val quests = readObject<Quests>(RESPONSE_FIELDS[1]) { reader ->
          Quests.invoke(reader)
        }
        // Fragment fields sit beside __typename in the same JSON object, so they come from this
        // reader and not from a nested one.
        val fragments = Fragments.invoke(reader)
        Profile(
          __typename = __typename,
          quests = quests,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Profile> = ResponseFieldMapper { invoke(it) }
    }

    // Holds the memberFragment spread, and MemberFragment reads and writes its own fields.
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      /**
       * writeFragment lets the fragment write its fields at this object's level.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If readFragment yields null, the !! throws, so a Fragments value always holds a
         * MemberFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          val memberFragment = readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment.invoke(reader)
          }
          Fragments(
            memberFragment = memberFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Root of the response, holding the top-level profile field, which is null when the server
   * returns no profile.
   */
  data class Data(
    val profile: Profile?
  ) : Operation.Data {
    /**
     * A null profile gives a null marshaller, so the profile field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], profile?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("profile", "profile", null, true, null)
      )

      /**
       * Reached through responseFieldMapper, it reads the profile object and passes its contents
       * to Profile.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        val profile = readObject<Profile>(RESPONSE_FIELDS[0]) { reader ->
          Profile.invoke(reader)
        }
        Data(
          profile = profile
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps the profile's quests connection and carries only its typename and the questsFragment
   * spread.
   */
  data class Quests(
    val __typename: String = "UserQuestConnection",
    val fragments: Fragments
  ) {
    /**
     * Writes the typename before the fragment fields, the same order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the typename first and then the fragment from the same reader, matching the
       * marshaller's write order.
       */
      operator fun invoke(reader: ResponseReader): Quests = with(reader) {
        // A missing typename makes the !! throw, since the field is declared non-nullable.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Quests(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Quests> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val questsFragment: QuestsFragment
    ) {
      /**
       * The quests fragment writes its own fields at the connection's level through writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(questsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Follows the same non-null rule as the member wrapper, so a null questsFragment makes the
         * !! throw.
         */
        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          val questsFragment = readFragment<QuestsFragment>(RESPONSE_FIELDS[0]) { reader ->
            QuestsFragment.invoke(reader)
          }
          Fragments(
            questsFragment = questsFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId() for every request.
     */
    const val OPERATION_ID: String =
        "fae556e0793c9ce1bdce332ab3e2c0a1066087c9c3f8deb580755edc7db34c25"

    /**
     * trimMargin strips each line up to and including its leading '|', and the minifier then
     * collapses the whitespace, so the text is sent as one compact string. Besides the query
     * itself, it carries every fragment definition that the spreads reach, from memberFragment
     * down to imageFragment and questFragment, because a GraphQL document must define each
     * fragment it uses.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetCurrentUser {
      |  profile {
      |    __typename
      |    ...memberFragment
      |    quests(first: 20) {
      |      __typename
      |      ...questsFragment
      |    }
      |  }
      |}
      |fragment memberFragment on User {
      |  __typename
      |  roles {
      |    __typename
      |    name
      |    networkId
      |    roleId
      |    permissions {
      |      __typename
      |      code
      |      create
      |      destroy
      |      edit
      |      view
      |      roleId
      |    }
      |    badge {
      |      __typename
      |      code
      |      name
      |    }
      |  }
      |  gcalId
      |  hasNeverLoggedIn
      |  auth0UserId
      |  telegram
      |  instagram
      |  instagramUploads {
      |    __typename
      |    igId
      |    permalink
      |    upload {
      |      __typename
      |      ...imageFragment
      |    }
      |  }
      |  nearMeRadius
      |  id
      |  avatar
      |  images {
      |    __typename
      |    id
      |    url
      |  }
      |  firstName
      |  lastName
      |  primaryStatus
      |  industries {
      |    __typename
      |    code
      |    name
      |  }
      |  status
      |  workBio
      |  bio
      |  gender
      |  city
      |  languages {
      |    __typename
      |    ...languageFragment
      |  }
      |  country
      |  dateOfBirth
      |  showAge
      |  showQuests
      |  mutualEventsCount
      |  mutualFriendsAvatars
      |  mutualFriendsCount
      |  primaryJob {
      |    __typename
      |    ...jobFragment
      |  }
      |  jobs {
      |    __typename
      |    ...jobFragment
      |  }
      |  location {
      |    __typename
      |    ...locationFragment
      |  }
      |  adminNetworks {
      |    __typename
      |    id
      |  }
      |}
      |fragment languageFragment on LanguageListItem {
      |  __typename
      |  code
      |  name
      |}
      |fragment jobFragment on Job {
      |  __typename
      |  company
      |  profession {
      |    __typename
      |    ...jobTitleFragment
      |  }
      |  id
      |  primary
      |}
      |fragment jobTitleFragment on JobListItem {
      |  __typename
      |  code
      |  name
      |}
      |fragment locationFragment on UsersLocation {
      |  __typename
      |  networks {
      |    __typename
      |    ...networkFragment
      |  }
      |  city
      |  isAvailable
      |  isConnection
      |  lat
      |  long
      |}
      |fragment networkFragment on Network {
      |  __typename
      |  id
      |  networkType {
      |    __typename
      |    name
      |  }
      |  usersAvatars
      |  description
      |  title
      |  usersCount
      |  image {
      |    __typename
      |    ...imageFragment
      |  }
      |  contentUpdatedAt
      |  insertedAt
      |  isSeen
      |  newPostsCount
      |}
      |fragment imageFragment on UploadImage {
      |  __typename
      |  id
      |  width
      |  height
      |  url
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
     * Matches the operation name GetCurrentUser declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCurrentUser"
    }
  }
}
