/*
 * Sends a GraphQL mutation that pins one post, chosen by its UUID, and reads the returned post
 * through the shared post fragment. The constructor's id feeds both the variable map and the
 * marshaller that writes it as a UUID4 custom scalar. The request-body methods hand this operation
 * to OperationRequestBodyComposer, which reads its document, name, id and variables. Every parse
 * overload ends in the source-plus-adapters form, whose parser uses responseFieldMapper to read
 * the tree Data, then PinPost, then Fragments, then PostFragment. The marshaller methods walk the
 * same tree back out to write it.
 */
package com.obdavex.connect.feed

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.PostFragment
import com.obdavex.connect.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * One instance stands for one pin request; being a data class, two instances with the same id are
 * equal and hash alike.
 */
data class PinPostMutation(val id: String) : Mutation<PinPostMutation.Data, PinPostMutation.Data, Operation.Variables> {
    /**
     * The field is marked transient for JVM serialization; the anonymous object reads the outer id
     * each time it is asked, so it never holds a separate copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a new map on every call with the single key "id", which is the name of the $id
      // variable declared in QUERY_DOCUMENT.
      override fun valueMap(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["id"] = id
        return result
      }

      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          // Writing through CustomType.UUID4 lets the scalar adapter registered for that type
          // decide how the string is encoded, instead of sending it as a plain string.
          writer.writeCustom("id", CustomType.UUID4, id)
        }
      }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same Variables object on each call, so the variables and the id stay in step.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this mapper on the root of the response's data object to build Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it)
    }

    /**
     * All other parse overloads end here: the parser reads the response JSON and applies
     * responseFieldMapper together with the given scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wrapping the bytes in an okio Buffer turns them into a BufferedSource, so byte input shares
     * the same parse path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as UUID4 rely on the default
     * adapters unless the caller passes others.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The body always carries the full query text, and automatic persisted queries are turned off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
     * A caller can turn on persisted queries and leave out the document, letting the server match
     * the operation by the hash that operationId returns.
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
     * Data is both the raw and the wrapped data type, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * pinPost is nullable because its ResponseField is built with the optional flag set to true,
     * so a null result from the server is kept as null.
     */
    data class Data(
        val pinPost: PinPost?
    ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // A null pinPost makes the object's own marshaller null, so the field is written out as
        // null.
        it.writeObject(RESPONSE_FIELDS[0], pinPost?.marshaller())
      }

      companion object {
        /**
         * The field arguments copy the document's call: id refers to the operation variable "id",
         * and confirmUnpin is the fixed literal "true". Apollo uses these arguments when it builds
         * the cache key for this field.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("pinPost", "pinPost", mapOf<String, Any>(
          "id" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "id"
              ),
          "confirmUnpin" to "true"
        ), true, null)
        )

        /**
         * readObject runs the lambda only when the response object is present; when it is absent,
         * pinPost stays null.
         */
        operator fun invoke(reader: ResponseReader): Data {
          val pinPost = reader.readObject<PinPost>(RESPONSE_FIELDS[0]) { reader ->
             PinPost.invoke(reader)}
            return Data(
          pinPost = pinPost
          )
        }

        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          Data.invoke(it)
        }
      }
    }

    /**
     * The __typename default of "Post" is used only when a caller builds the object by hand;
     * invoke always passes in the value read from the response.
     */
    data class PinPost(
        val __typename: String = "Post",
        val fragments: Fragments
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into the same object as __typename, matching the
        // inline ...postFragment spread in the query.
        fragments.marshaller().marshal(it)
      }

      data class Fragments(
          val postFragment: PostFragment
      ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeFragment(postFragment.marshaller())
        }

        companion object {
          /**
           * The fragment field is keyed on __typename and has no type conditions, so the reader is
           * asked for postFragment on every pinPost object.
           */
          private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

          operator fun invoke(reader: ResponseReader): Fragments {
            // The !! turns a null fragment into a NullPointerException, so parsing fails unless
            // the response carries the post fragment's fields.
            val postFragment = reader.readFragment<PostFragment>(RESPONSE_FIELDS[0]) { reader ->
              PostFragment.invoke(reader)
            }!!
            return Fragments(
          postFragment = postFragment
          )
          }

          fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments.invoke(it)
        }
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): PinPost {
          // __typename is a required field, so a missing value throws here before any fragment
          // reading starts.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // Fragments reads from the same reader, because fragment fields sit next to __typename
          // in one JSON object rather than in a nested one.
          val fragments = Fragments.invoke(reader)
          return PinPost(
          __typename = __typename,
          fragments = fragments
          )
        }

        fun Mapper(): ResponseFieldMapper<PinPost> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }

    companion object {
      /**
       * This hash identifies the operation when persisted queries are used, and it must change
       * whenever the document text changes.
       */
      const val OPERATION_ID: String =
          "388a187a489d313a06fe5df624bf29128bf8dc99be6fdf2bf36de0a5fbf837be"

      val OPERATION_NAME: OperationName = object : OperationName {
        // The name "PinPost" matches the operation name declared in the mutation text.
        override fun name(): String = "PinPost"
      }

      /**
       * Every fragment reached from postFragment is defined in this one string, because GraphQL
       * needs each spread fragment in the same document. trimMargin strips the leading pipes,
       * ${'$'} keeps Kotlin from treating $id as a string template, and minify squeezes out the
       * whitespace before sending.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation PinPost(${'$'}id: UUID4!) {
        |  pinPost(id: ${'$'}id, confirmUnpin: true) {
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
    }
  }
