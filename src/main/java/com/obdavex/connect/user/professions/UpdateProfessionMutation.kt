/*
 * Defines a GraphQL mutation that updates one job entry of a user and reads back the user's member
 * profile. A client turns the instance into a request body through OperationRequestBodyComposer,
 * which draws on queryDocument(), operationId(), name() and the variables object. The variables
 * object reads the four constructor properties at call time. A response goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper(), then Data.invoke,
 * UpdateJob.invoke and Fragments.invoke, and finally MemberFragment.invoke, all on one
 * ResponseReader.
 */
package com.obdavex.connect.user.professions

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * primary and company default to Input.absent(), and an absent input is left out of the variables
 * entirely. id and jobTitle are always sent.
 */
data class UpdateProfessionMutation(
  val id: String,
  val primary: Input<Boolean> = Input.absent(),
  val jobTitle: String,
  val company: Input<String> = Input.absent()
) : Mutation<UpdateProfessionMutation.Data, UpdateProfessionMutation.Data, Operation.Variables> {
  /**
   * Passes the caller's flags straight through, so the caller decides whether the query text or
   * only the operation id goes into the body.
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
   * The raw data type and the wrapped type are both Data, so wrapping returns the same object.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends up here, and the parser maps the JSON through
   * responseFieldMapper().
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapter set, so custom scalars get only the handling built into
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses fixed flags: no automatic persisted query, and the full query document is included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call in the order id, primary, jobTitle, company. For example, with
    // primary absent and company defined as "Acme", the map holds only id, jobTitle and company.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
      result["id"] = this@UpdateProfessionMutation.id
      if (this@UpdateProfessionMutation.primary.defined) {
        result["primary"] = this@UpdateProfessionMutation.primary.value
      }
      result["jobTitle"] = this@UpdateProfessionMutation.jobTitle
      if (this@UpdateProfessionMutation.company.defined) {
        result["company"] = this@UpdateProfessionMutation.company.value
      }
    }

    // Writes the same keys under the same defined checks as valueMap, so both stay in step when a
    // variable is added.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // id goes through the UUID4 custom type, so its JSON form depends on the adapter set
        // passed to composeRequestBody or parse.
        writer.writeCustom("id", CustomType.UUID4, this@UpdateProfessionMutation.id)
        if (this@UpdateProfessionMutation.primary.defined) {
          writer.writeBoolean("primary", this@UpdateProfessionMutation.primary.value)
        }
        writer.writeString("jobTitle", this@UpdateProfessionMutation.jobTitle)
        if (this@UpdateProfessionMutation.company.defined) {
          writer.writeString("company", this@UpdateProfessionMutation.company.value)
        }
      }
    }
  }

  /**
   * updateJob is nullable to match the nullable field declared in RESPONSE_FIELDS.
   */
  data class Data(
    val updateJob: UpdateJob?
  ) : Operation.Data {
    /**
     * Writes updateJob as a null object when the server returned none.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateJob?.marshaller())
    }

    companion object {
      /**
       * The argument map ties each field argument to its variable, and the server argument
       * "profession" takes the jobTitle variable, just as the query document does.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateJob", "updateJob", mapOf<String, Any>(
          "id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id"),
          "primary" to mapOf<String, Any>("kind" to "Variable", "variableName" to "primary"),
          "profession" to mapOf<String, Any>("kind" to "Variable", "variableName" to "jobTitle"),
          "company" to mapOf<String, Any>("kind" to "Variable", "variableName" to "company")), true, null)
      )

      /**
       * readObject runs the nested lambda only for a non-null object, so a null updateJob in the
       * response gives Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<UpdateJob> (RESPONSE_FIELDS[0])
        {
          reader -> UpdateJob.invoke(reader)
        }
      )

      /**
       * Adapts Data.invoke to the mapper interface that parse uses through responseFieldMapper().
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { UpdateProfessionMutation.Data(it) }
    }
  }

  data class UpdateJob(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * The typename is written first, and then the fragment's fields are merged into the same
     * object through the shared writer.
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
       * The !! throws if __typename is missing or null. Fragments reads from the same reader, so
       * the fragment fields come from the same JSON object.
       */
      operator fun invoke(reader: ResponseReader): UpdateJob = UpdateJob(
          reader.readString(RESPONSE_FIELDS[0])!!,
      Fragments.invoke(reader)
        )

      fun Mapper(): ResponseFieldMapper<UpdateJob> = ResponseFieldMapper { UpdateProfessionMutation.UpdateJob(it) }
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      /**
       * writeFragment puts memberFragment's fields beside __typename instead of nesting them.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a missing member fragment into a NullPointerException instead of a null
         * field.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
        reader.readFragment<MemberFragment> (RESPONSE_FIELDS[0]) {
          reader -> MemberFragment.invoke(reader)
        }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { UpdateProfessionMutation.UpdateJob.Fragments(it) }
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId() for this operation.
     */
    const val OPERATION_ID: String =
        "ec0ab85e971c64333a301c35623ef2f1401c6bf05d35a4ba3005666bc6ba0943"

    /**
     * Minified once when the class loads. trimMargin removes the leading bars, and each ${'$'}
     * gives a literal dollar sign for the GraphQL variables. The document carries memberFragment
     * and every fragment it pulls in, and the fields MemberFragment reads must all appear here.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation UpdateProfession(${'$'}id:UUID4!, ${'$'}primary: Boolean, ${'$'}jobTitle: String!, ${'$'}company: String) {
        |  updateJob(id: ${'$'}id, primary: ${'$'}primary, profession: ${'$'}jobTitle, company: ${'$'}company) {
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
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateProfession"
    }
  }
}
