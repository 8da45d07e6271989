/*
 * Defines a GraphQL mutation that sends a job title, with an optional primary flag and company, to
 * the server's createJob field and gets back the resulting user shaped by memberFragment. A caller
 * builds an instance with its arguments. A client then takes the query document, variables and
 * request body from it, and later hands the JSON reply to one of the parse overloads. Parsing runs
 * from SimpleOperationResponseParser into Data, then into CreateJob, and then into Fragments,
 * which gives the user's fields to MemberFragment. The marshaller methods walk the same chain the
 * other way to write a Data back out.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.MemberFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * primary and company default to Input.absent(), so leaving them out drops them from the request,
 * while Input.optional(null) sends an explicit null; jobTitle is required because the document
 * declares it String!.
 */
data class AddNewProfessionMutation(
    val primary: Input<Boolean?> = Input.absent(),
    val jobTitle: String,
    val company: Input<String?> = Input.absent()
) : Mutation<AddNewProfessionMutation.Data, AddNewProfessionMutation.Data, Operation.Variables>
{
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variable map by hand; an undefined Input leaves its key out entirely rather
        // than mapping it to null.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // Example: with primary = Input.optional(true) and company absent, the map is
            // {primary=true, jobTitle=...}, with no company key.
            if (primary.defined) {
                        this["primary"] = primary.value
            }
            // jobTitle is always written, because the document requires it.
            this["jobTitle"] = jobTitle
            if (company.defined) {
                        this["company"] = company.value
            }
        }

        // Writes the same variables as valueMap into the JSON request body; both methods must skip
        // and include the same keys or the two views of the variables will disagree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            if (primary.defined) {
                        it.writeBoolean("primary", primary.value)
            }
            it.writeString("jobTitle", jobTitle)
            if (company.defined) {
                        it.writeString("company", company.value)
            }
        }
    }

    /**
     * Returns the minified document built once in the companion, so each call shares the same
     * string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The client uses this mapper to turn the root of the response into Data through its invoke
     * operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every other parse overload ends here; this one reads the JSON reply and maps its data with
     * this operation's responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Wraps the bytes in an okio Buffer so they can take the BufferedSource path above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
     * query text along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this@AddNewProfessionMutation, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this@AddNewProfessionMutation, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose whether to use persisted queries and whether to leave out the
     * document text.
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
     * Returns the fixed OPERATION_ID constant from the companion, not a value computed from this
     * instance.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the operation's data type and its wrapped type, so it is returned unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object  {
        const val OPERATION_ID: String = "2c67af09e1d10026a9ce0f7e2cf1c24d499a915e766f709ba129dadbc7d042c9"

        /**
         * The mutation binds the $jobTitle variable to the server argument profession. The
         * fragments that memberFragment pulls in are sent in the same document, and minify is
         * applied once, when the companion is first loaded.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        mutation AddNewProfession(${'$'}primary: Boolean, ${'$'}jobTitle: String!, ${'$'}company: String) {
          createJob(primary: ${'$'}primary, profession: ${'$'}jobTitle, company: ${'$'}company) {
            __typename
            ...memberFragment
          }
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
        """.trimIndent()
        )

        /**
         * Returns the name written in the document header, AddNewProfession.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "AddNewProfession"
        }
    }

    /**
     * Holds the createJob result: its GraphQL type name plus the user fields, which Fragments
     * holds; the default type name is "User".
     */
    data class CreateJob(
        val __typename: String = "User",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then lets the fragment add its own fields to the same
         * writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        companion object {
            /**
             * Only index 0 is read or written by this class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<CreateJob> = ResponseFieldMapper {
                CreateJob(it)
            }

            /**
             * The !! throws if the reply has no __typename. Fragments is then read from the same
             * reader, so both take their fields from the one createJob object.
             */
            operator fun invoke(reader: ResponseReader): CreateJob = CreateJob(
                reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader)
            )
        }

        data class Fragments(
            val memberFragment: MemberFragment
        ) {
            /**
             * Delegates every user field to MemberFragment's own marshaller.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(memberFragment.marshaller())
            }

            companion object {
                /**
                 * A fragment field keyed on __typename; the reader resolves it within the current
                 * object rather than a nested one.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                    Fragments(it)
                }

                /**
                 * The !! throws if the reader gives back no MemberFragment for this object, so a
                 * CreateJob always holds a full user.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { MemberFragment(it) }!!
                )
            }
        }
    }

    /**
     * Root of the reply; createJob is nullable, so a reply whose createJob is null yields
     * Data(null) instead of failing.
     */
    data class Data(
        val createJob: CreateJob?
    ) : Operation.Data {
        /**
         * A null createJob passes a null marshaller, so the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], createJob?.marshaller())
        }

        companion object {
            /**
             * The arguments map links each createJob argument to the mutation variable that feeds
             * it, so profession points to jobTitle. The true marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createJob",
                    "createJob",
                    mapOf<String, Any>(
                        "primary" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "primary"
                        ),
                        "profession" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "jobTitle"
                        ),
                        "company" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "company"
                        )
                    ),
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

            /**
             * readObject runs the CreateJob mapper only when the field holds an object and returns
             * null otherwise.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject<CreateJob>(RESPONSE_FIELDS[0]) { CreateJob(it) }
            )
        }
    }
}
