/*
 * Wraps a GraphQL mutation that sends one UUID4 id to setPrimaryJob and reads back the user
 * selected by memberFragment. A caller builds the mutation with an id. The composeRequestBody
 * overloads pass the mutation, its query text and its variables to OperationRequestBodyComposer,
 * and the parse overloads send bytes through SimpleOperationResponseParser, which reads the
 * response with responseFieldMapper. Reading goes down Data, then SetPrimaryJob, then Fragments,
 * then MemberFragment, each reading by index from its own RESPONSE_FIELDS array, and the
 * marshallers write the same tree back in that order. The request variables are built from id by
 * the private variables object.
 */
package com.obdavex.connect.user.professions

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data class equality and hashCode use only id, since variables is declared in the body, so two
 * mutations with the same id compare equal.
 */
data class SetProfessionAsPrimaryMutation(
    val id: String
) : Mutation<SetProfessionAsPrimaryMutation.Data, SetProfessionAsPrimaryMutation.Data, Operation.Variables> {

  /**
   * Lets the caller choose persisted-query use and whether the document is included; the shorter
   * overloads below fix these to false and true.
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

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged, so the raw and wrapped data types are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Gives the parser its entry point for the response root; each call creates a new mapper that
   * holds no state and delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }
  }

  /**
   * Every other parse overload ends up here. ByteString input is first written into a new okio
   * Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT, so custom scalars are
   * read only with the default adapters there.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
      source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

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
   * Holds the setPrimaryJob result; __typename defaults to "User" for instances built by hand,
   * matching the type memberFragment is declared on.
   */
  data class SetPrimaryJob(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    // Writes __typename before the fragment fields, mirroring the read order in invoke.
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
       * The non-null assertion on __typename means a response without it throws
       * NullPointerException instead of giving a partial object. The same reader is then passed to
       * Fragments, so the fragment fields are read at this object's level rather than from a
       * nested object.
       */
      operator fun invoke(reader: ResponseReader): SetPrimaryJob = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(this)
        SetPrimaryJob(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<SetPrimaryJob> {
        return object : ResponseFieldMapper<SetPrimaryJob> {
          override fun map(responseReader: ResponseReader): SetPrimaryJob = SetPrimaryJob.invoke(responseReader)
        }
      }
    }

    // Groups the fragment spreads on this selection; here there is only memberFragment.
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a null fragment result throw, so a Fragments value always holds a
          // MemberFragment.
          val memberFragment = readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment.invoke(reader)
          }!!
          Fragments(memberFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return object : ResponseFieldMapper<Fragments> {
            override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
          }
        }
      }
    }
  }

  /**
   * Root of the response. setPrimaryJob is nullable and its field is declared nullable, so a null
   * in the response gives Data(null) rather than an error.
   */
  data class Data(
    val setPrimaryJob: SetPrimaryJob?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], setPrimaryJob?.marshaller())
    }

    companion object {
      /**
       * The arguments map records that the id argument comes from the variable named id, which
       * valueMap supplies under the same key.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "setPrimaryJob",
          "setPrimaryJob",
          mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "id")),
          true,
          null
      ))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // There is no !! here, so a null from readObject passes straight into Data, unlike the
        // asserted reads further down the tree.
        val setPrimaryJob = readObject<SetPrimaryJob>(RESPONSE_FIELDS[0]) { reader ->
          SetPrimaryJob.invoke(reader)
        }
        Data(setPrimaryJob)
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is a fixed string and does not depend on id.
     */
    const val OPERATION_ID: String =
        "be5bbe0c14da155bd54bcacb12a1da61087464abd0d4f242dec82babc7499b76"

    /**
     * trimMargin removes everything up to and including each leading "|", and ${'$'} yields a
     * literal dollar sign because a bare $ in a raw string starts a Kotlin template. The result
     * goes through QueryDocumentMinifier.minify once, when the companion object is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation SetProfessionAsPrimary(${'$'}id: UUID4!) {
        |  setPrimaryJob(id: ${'$'}id) {
        |    __typename
        |    ...memberFragment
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
    """.trimMargin()
    )

    /**
     * name() returns "SetProfessionAsPrimary", the same name as the mutation declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SetProfessionAsPrimary"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, holding the single entry "id".
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("id", id)
    }

    // Writes id as the UUID4 custom scalar, so the adapter for that type in the supplied
    // ScalarTypeAdapters decides how it is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.UUID4, id)
    }
  }
}
