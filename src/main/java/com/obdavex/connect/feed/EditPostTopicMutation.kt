/*
 * Defines a GraphQL mutation that moves a post to another topic, or changes its topic, by post id,
 * and reads back the edited post through the shared post fragment. The constructor arguments feed
 * the private variables object, which Apollo serializes into the request body next to the minified
 * query text. The server's JSON answer is parsed with the scalar adapters into Data, then
 * UpdatePost, then Fragments, and each level reads its own RESPONSE_FIELDS in the same order that
 * its marshaller writes them. The variables are only read when a request body is composed, so
 * changing the arguments means building a new instance.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.PostFragment
import com.obdavex.connect.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * topicId uses Apollo's Input so that three cases stay apart: absent (the default) leaves the
 * variable out entirely, Input.optional(null) sends an explicit null, and Input.optional("x")
 * sends "x".
 */
data class EditPostTopicMutation(
    val id: String,
    val topicId: Input<String> = Input.absent()
) : Mutation<EditPostTopicMutation.Data, EditPostTopicMutation.Data, Operation.Variables> {
    /**
     * The body holds the operation name and variables, plus the query text and persisted-query
     * data depending on the two flags.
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
     * Fixed identifier that is sent instead of, or along with, the query text when persisted
     * queries are in use.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped result type, so nothing is changed here.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the single variables instance that is built once with this object.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Hands each response reader to Data.invoke, which starts the top-down parse.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
    }

    /**
     * All parse overloads end here, and SimpleOperationResponseParser uses responseFieldMapper to
     * build the result.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into an Okio Buffer so that they can be read as a BufferedSource by the
     * overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which matters for the
     * UUID4 custom scalar.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source,
        ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query text with automatic persisted queries turned off; only the
     * adapters can be chosen.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * updatePost is nullable because its response field is declared optional, so a null result
     * from the server comes through as a null value instead of an error.
     */
    data class Data(
        val updatePost: UpdatePost?
    ) : Operation.Data {
        // When updatePost is null, a null marshaller is passed and the field is written as null.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
                writer.writeObject(RESPONSE_FIELDS[0], updatePost?.marshaller())
        }

        companion object {
            /**
             * The arguments map ties the updatePost field's id and topicId arguments to the
             * operation variables of the same names.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("updatePost", "updatePost", mapOf<String, Any>("id" to mapOf<String, Any>(
                        "kind" to "Variable", "variableName" to "id"),
                    "topicId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "topicId")), true,
                    null)
            )

            /**
             * A null JSON object makes readObject return null without calling UpdatePost.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0])
                { reader ->
                UpdatePost.invoke(reader)
            })

            /**
             * Separate entry point that works like responseFieldMapper on the operation.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
              Data.invoke(responseReader)
            }
        }
    }

    /**
     * The __typename default only applies when a value is built by hand; parsing always takes the
     * value from the response.
     */
    data class UpdatePost(
        val __typename: String = "Post",
        val fragments: Fragments
    ) {
        /**
         * The typename is written first, then the fragment fields go into the same object, which
         * matches the read order in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Only index 0 is read or written by this class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The non-null assertion throws a NullPointerException if the response has no
             * __typename; the fragment is then read from the same reader, since its fields sit at
             * the same JSON level.
             */
            operator fun invoke(reader: ResponseReader): UpdatePost = UpdatePost(
                reader.readString(RESPONSE_FIELDS[0])!!, Fragments.invoke(reader))

            fun Mapper(): ResponseFieldMapper<UpdatePost> = ResponseFieldMapper {
              responseReader ->
                UpdatePost.invoke(responseReader)
            }
        }

        /**
         * Groups the named fragments that this selection spreads, and here that is only
         * postFragment.
         */
        data class Fragments(
            val postFragment: PostFragment
        ) {
            /**
             * writeFragment merges the fragment's fields into the current object instead of
             * nesting them.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(postFragment.marshaller())
            }

            companion object {
                /**
                 * A fragment entry keyed on __typename with no type conditions, so it is not
                 * limited to any named type.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The non-null assertion turns a missing fragment result into a
                 * NullPointerException instead of a Fragments with a null postFragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                        postFragment = reader.readFragment(RESPONSE_FIELDS[0])
                        {
                    PostFragment.invoke(it)
                            }!!)

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                responseReader -> Fragments.invoke(responseReader) }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "95a9db01dc3e44f4ff364e2813f63899d9c63eaf366d561277ea14989c9f477e"

        /**
         * trimMargin strips everything up to each leading pipe, and minify then collapses the
         * whitespace. The ${'$'} form puts a literal dollar sign into the raw string, where a bare
         * one would start a Kotlin template. id is declared non-null (UUID4!), while topicId can
         * be null.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation EditPostTopic(${'$'}id: UUID4!, ${'$'}topicId: UUID4) {
          |  updatePost(id: ${'$'}id, topicId: ${'$'}topicId) {
          |    __typename
          |    ...postFragment
          |  }
          |}
          |fragment postFragment on Post {
          |  __typename
          |  id
          |  title
          |  pin {
          |    __typename
          |    expirationDate
          |  }
          |  commentsCount
          |  myReaction
          |  reactionsCount
          |  reactionsTypesCounts {
          |    __typename
          |    count
          |    reaction
          |  }
          |  text
          |  insertedAt
          |  images {
          |    __typename
          |    ...imageFragment
          |  }
          |  videos {
          |    __typename
          |    duration
          |    height
          |    id
          |    thumbUrl
          |    url
          |    width
          |  }
          |  notifyUsers
          |  mentions {
          |    __typename
          |    length
          |    offset
          |    user {
          |      __typename
          |      ...memberFragment
          |    }
          |  }
          |  link {
          |    __typename
          |    url
          |    image
          |    title
          |    description
          |  }
          |  isConnection
          |  topic {
          |    __typename
          |    ...topicFragment
          |  }
          |  network {
          |    __typename
          |    ...networkFragment
          |  }
          |  user {
          |    __typename
          |    ...memberFragment
          |  }
          |}
          |fragment imageFragment on UploadImage {
          |  __typename
          |  id
          |  width
          |  height
          |  url
          |}
          |fragment topicFragment on Topic {
          |  __typename
          |  id
          |  title
          |  insertedAt
          |  postsCount
          |  lastAction {
          |    __typename
          |    avatar
          |    insertedAt
          |  }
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
        """.trimMargin()
        )

        /**
         * The name matches the mutation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "EditPostTopic"
        }
    }

    /**
     * The field is built from the constructor values, so it is marked transient for Java
     * serialization. Because it is declared in the class body, it also has no part in the data
     * class equals, hashCode and copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Example: id "p1" with an absent topicId gives {"id": "p1"}, while Input.optional(null)
        // gives {"id": "p1", "topicId": null}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["id"] = id
            // The defined check keeps an absent topicId out of the map, so the server sees it as
            // not given instead of as null.
            if(topicId.defined) {
                result["topicId"] = topicId.value
            }
            return result
        }

        // Both values go through the UUID4 custom type, so the adapter registered for it in the
        // ScalarTypeAdapters in use controls how they are encoded.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
                writer ->
                    writer.writeCustom("id", CustomType.UUID4, id)
                    // Kept in step with valueMap, so the request body and the value map always
                    // agree on whether topicId is present.
                    if (topicId.defined) {
                        writer.writeCustom("topicId", CustomType.UUID4, topicId.value)
                    }
        }
    }
}
