package com.obdavex.connect.user.professions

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
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Mutation taking a single id, which the query document sends as the deleteJob argument. The
 * response comes back as the affected user, read through memberFragment.
 */
data class RemoveProfessionMutation(
  val id: String
) : Mutation<RemoveProfessionMutation.Data, RemoveProfessionMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Variable values are given uncoerced, keyed by the same name the document declares.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["id"] = id
            return result
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The id goes out as the UUID4 custom scalar to match the "$id: UUID4!"
                // declaration in QUERY_DOCUMENT, so it is encoded by whichever adapter the
                // ScalarTypeAdapters in use holds for that type.
                writer.writeCustom("id", CustomType.UUID4, id)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh Buffer so that both overloads share the source-based
     * parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)


    /**
     * Parses with ScalarTypeAdapters.DEFAULT, so no custom adapters are applied.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)


    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)


    /**
     * The full document text goes with every request and the body is never reduced to the
     * operation id alone, so the server needs no stored copy of the query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )


    /**
     * Uses ScalarTypeAdapters.DEFAULT, so any custom adapter for UUID4 has to be passed through
     * the other overload instead.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)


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
     * Data serves as both the raw and the wrapped result type, so it passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    data class DeleteJob(
            val __typename: String = "User",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields are written into the same object right after __typename, the same
            // order in which invoke reads them.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): DeleteJob {
                // __typename is declared non-null, so a response without it throws here instead of
                // building a DeleteJob.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return DeleteJob(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<DeleteJob> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }

        data class Fragments(
                val memberFragment: MemberFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(memberFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! makes a missing memberFragment throw. A deleteJob object that cannot
                    // be read as memberFragment fails the whole parse instead of producing a
                    // partial DeleteJob.
                    val memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader2 ->
                        MemberFragment(reader2)
                    }!!
                    return Fragments(memberFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
            }
        }
    }

    data class Data(
            val deleteJob: DeleteJob?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], deleteJob?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("deleteJob", "deleteJob", mapOf(
                            "id" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "id"
                            )
                    ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The field is registered as optional, so a null deleteJob in the response gives
                // Data(null) and not an exception.
                val deleteJob = reader.readObject<DeleteJob>(RESPONSE_FIELDS[0]) { reader2 ->
                    DeleteJob(reader2)
                }
                return Data(deleteJob)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RemoveProfession"
        }
        /**
         * The text is minified once, when the companion is initialised. Its selections must stay
         * in step with what DeleteJob and MemberFragment read, or parsing will look for fields the
         * server never sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation RemoveProfession(\$id: UUID4!) {\n" +
                        "  deleteJob(id: \$id) {\n" +
                        "    __typename\n" +
                        "    ...memberFragment\n" +
                        "  }\n" +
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
         * Returned by operationId(). Requests built here still carry the whole document, because
         * composeRequestBody sets withQueryDocument.
         */
        const val OPERATION_ID: String = "713d2413d36f2a146be5bac754a0fff7bc0383204607e278b2ffc0fd48851950"
    }
}
