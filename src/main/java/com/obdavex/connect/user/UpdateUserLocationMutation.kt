/*
 * Builds the GraphQL mutation that sends a latitude and longitude to the server's setLocation
 * field, and turns the reply into typed objects. The outer class supplies the variables, the fixed
 * query text and identifier, and the request body. Every parse overload funnels into one library
 * parser, which reads the reply through responseFieldMapper into Data. Data holds the optional
 * setLocation object; SetLocation reads __typename and then passes the same reader to Fragments,
 * which builds a MemberFragment from the user fields. Marshalling walks the same chain in reverse:
 * Data writes setLocation, which writes __typename and then the fragment fields.
 */
package com.obdavex.connect.user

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
import com.obdavex.connect.fragment.MemberFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each coordinate defaults to Input.absent(), so a caller can send one, both or neither. An absent
 * coordinate is left out of the variables entirely, while a defined Input holding null is still
 * passed on with its null value.
 */
data class UpdateUserLocationMutation(val latitude : Input<Double> = Input.absent(), val longitude : Input<Double> = Input.absent()) : Mutation<UpdateUserLocationMutation.Data, UpdateUserLocationMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps latitude ahead of longitude. Example: latitude defined as 52.5 with
        // longitude absent gives {latitude=52.5} and no longitude key.
        override fun valueMap(): Map<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                if(latitude.defined) put("latitude",latitude.value)
                if(longitude.defined) put("longitude",longitude.value)
            }
        }

        // Writes the same keys as valueMap under the same defined checks, so the variables map and
        // the written request variables agree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                if(latitude.defined) writer.writeDouble("latitude",latitude.value)
                if(longitude.defined) writer.writeDouble("longitude",longitude.value)
            }
        }

    }

    /**
     * The two flags are passed straight through; the shorter overloads below fix them.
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
     * Returns the constant OPERATION_ID, which is the same for every instance whatever the
     * coordinates.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type in the Mutation signature, so wrapping passes the
     * parsed value through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The response parser uses this to read the top-level data object; it builds Data through the
     * same invoke as Data.Mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }




    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every other parse overload ends here. The library parser reads the JSON, builds Data through
     * responseFieldMapper, and returns it in a Response together with any errors the server
     * reported.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read
        // them.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses the default adapter set, so no custom scalar adapters apply to this parse.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Here false means no automatic persisted-query mode, and true means the full query
        // document goes into the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    companion object {
        /**
         * Returned by operationId(); it is a fixed value and does not depend on the variables.
         */
        const val OPERATION_ID: String = "6c14c6c8a202ee17879c64a123d482c472f1fd244001a1406739c56fde085a58"

        /**
         * The text is minified once, when the companion loads. The parsing code below relies on
         * it: setLocation takes its coordinates from the $latitude and $longitude variables, and
         * the selection spreads memberFragment with its nested fragments, which MemberFragment
         * reads. The variables are declared as GraphQL Float, which the inputs carry as Kotlin
         * Double.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation UpdateUserLocation(\$latitude: Float, \$longitude: Float) {\n" +
                        "  setLocation(coordinates: {lat: \$latitude, long: \$longitude}) {\n" +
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
         * Returns the same name as the mutation declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UpdateUserLocation"
            }
        }
    }

    /**
     * setLocation is nullable because its response field is declared optional below, so a null
     * reply leaves it null instead of failing.
     */
    data class Data(val setLocation : SetLocation?):Operation.Data{

        override fun marshaller(): ResponseFieldMarshaller {
            // When setLocation is null, this writes null for the object; otherwise it delegates to
            // SetLocation's marshaller.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0],setLocation?.marshaller())
            }
        }
        companion object{
            /**
             * The argument map mirrors the query, naming the variables that fill coordinates.lat
             * and coordinates.long. The true flag marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("setLocation", "setLocation", mapOf(
                            "coordinates" to mapOf(
                                    "lat" to mapOf("kind" to "Variable", "variableName" to "latitude"),
                                    "long" to mapOf("kind" to "Variable", "variableName" to "longitude")))
                            , true, null)
            )
            /**
             * readObject calls the lambda only when the object is present, so a null setLocation
             * in the reply yields Data(null).
             */
            operator fun invoke(reader : ResponseReader):Data{
                return Data(reader.readObject(RESPONSE_FIELDS[0]){
                    SetLocation.invoke(it)
                })
            }

            /**
             * Applies the same reading logic as invoke, wrapped as a mapper.
             */
            fun Mapper():ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }
        }
    }

    /**
     * __typename defaults to User, the type named by the memberFragment condition in the query.
     */
    data class SetLocation(val __typename : String = "User", val fragments: SetLocation.Fragments):Any(){
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0],__typename)
                // The fragment fields go into the same writer right after __typename, so they sit
                // alongside it rather than under a nested key.
                fragments.marshaller().marshal(writer)
            }
        }
        companion object{
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first and must be present, because the !! throws a
             * NullPointerException when the reply lacks it. The same reader is then handed to
             * Fragments, which reads the user fields at this same level.
             */
            operator fun invoke(reader: ResponseReader):SetLocation{
                return SetLocation(reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(reader))
            }

            fun Mapper():ResponseFieldMapper<SetLocation> = ResponseFieldMapper.invoke {
                SetLocation.invoke(it)
            }
        }

        /**
         * Holds the user data spread into setLocation. memberFragment is non-null, so a reply
         * whose fragment cannot be read fails in Fragments.invoke.
         */
        data class Fragments(val memberFragment : MemberFragment){
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    memberFragment.marshaller().let {
                        // writeFragment merges the fragment's fields into the current object
                        // instead of adding a new key.
                        writer.writeFragment(it)
                    }
                }
            }

            companion object{
                /**
                 * The fragment read is keyed on __typename, with no type conditions supplied.
                 */
                private  val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(ResponseField.forFragment("__typename","__typename",null))

                /**
                 * readFragment builds a MemberFragment from the current object. The !! turns a
                 * null result into a NullPointerException rather than an empty Fragments.
                 */
                operator fun invoke(reader: ResponseReader):Fragments{
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]){
                        MemberFragment.invoke(it)
                    }!!)
                }
                /**
                 * Mapper form of invoke, for callers that need a ResponseFieldMapper.
                 */
                fun Mapper():ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments.invoke(it) }
            }
        }
    }
}
