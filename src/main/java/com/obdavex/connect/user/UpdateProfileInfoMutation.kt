/*
 * Sends a profile update to a GraphQL server and turns the reply into typed objects. Each of the
 * seventeen constructor inputs starts absent, and only the ones a caller sets go into the variable
 * map and the written request variables, so unset profile fields are left out of the request.
 * OperationRequestBodyComposer builds the request body from this operation's QUERY_DOCUMENT, name
 * and variables. Parsing runs from bytes through SimpleOperationResponseParser to
 * responseFieldMapper, which builds Data, then UpdateProfile, then its MemberFragment. The
 * variable names, the argument map in Data's RESPONSE_FIELDS and the mutation text must agree,
 * because two variables feed arguments with different names.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.type.Country
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.Gender
import com.obdavex.connect.type.IndustryCode
import com.obdavex.connect.type.InputInstagramUpload
import com.obdavex.connect.type.LanguageCode
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two instances with the same inputs are equal, and copy() yields a new instance
 * with its own variables object reading the copied inputs. An Input that is defined but holds null
 * is not the same as an absent one: the defined one is still put in the map and handed to the
 * writer with a null value, while the absent one is skipped.
 */
data class UpdateProfileInfoMutation(
  val firstName: Input<String> = Input.absent(),
  val lastName: Input<String> = Input.absent(),
  val bio: Input<String> = Input.absent(),
  val workBio: Input<String> = Input.absent(),
  val gender: Input<Gender> = Input.absent(),
  val birthDate: Input<String> = Input.absent(),
  val city: Input<String> = Input.absent(),
  val country: Input<Country> = Input.absent(),
  val showAge: Input<Boolean> = Input.absent(),
  val status: Input<String> = Input.absent(),
  val languages: Input<List<LanguageCode>> = Input.absent(),
  val telegramNickname: Input<String> = Input.absent(),
  val showQuests: Input<Boolean> = Input.absent(),
  val instagram: Input<String> = Input.absent(),
  val nearMeRadius: Input<Int> = Input.absent(),
  val instagramUploads: Input<List<InputInstagramUpload>> = Input.absent(),
  val industries: Input<List<IndustryCode>> = Input.absent()
) : Mutation<UpdateProfileInfoMutation.Data, UpdateProfileInfoMutation.Data, Operation.Variables> {
  /**
   * Lets the caller choose both flags; the two shorter overloads below fix autoPersistQueries to
   * false and withQueryDocument to true.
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
   * Returns the fixed OPERATION_ID constant, which does not depend on the current inputs.
   */
  override fun operationId(): String = OPERATION_ID
  override fun queryDocument(): String = QUERY_DOCUMENT
  /**
   * Identity, because the wrapped type and the data type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data
  /**
   * Returns the same variables object on every call; its methods read the inputs when they run, so
   * the values always reflect this instance's constructor arguments.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Used by the response parser; Data(it) reads the updateProfile field from the reader it is
   * given.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The other parse overloads all end here; passing this operation lets the parser use
   * responseFieldMapper and the given adapters for custom scalars such as the Date used by
   * birthDate.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Both overloads without adapters use ScalarTypeAdapters.DEFAULT, so a custom Date mapping
   * applies only when adapters are passed in explicitly.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Always sends the full query text and never requests auto-persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(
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
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a map keyed by GraphQL variable name that holds the raw Kotlin values, with enums and
    // lists left unconverted, unlike marshaller, which writes enums as rawValue. Example: an
    // instance with only bio set to "hi" gives the one-entry map {bio=hi}.
    override fun valueMap(): Map<String, Any?> {
      // mutableMapOf keeps insertion order, so the entries follow the order of the checks below.
      val result = mutableMapOf<String, Any?>()
      // Each key is added only when its Input is defined; a defined Input whose value is null
      // still adds the key, mapped to null.
      if (firstName.defined) {
        result["firstName"] = firstName.value
      }
      if (lastName.defined) {
        result["lastName"] = lastName.value
      }
      if (bio.defined) {
        result["bio"] = bio.value
      }
      if (workBio.defined) {
        result["workBio"] = workBio.value
      }
      if (gender.defined) {
        result["gender"] = gender.value
      }
      if (birthDate.defined) {
        result["birthDate"] = birthDate.value
      }
      if (city.defined) {
        result["city"] = city.value
      }
      if (country.defined) {
        result["country"] = country.value
      }
      if (showAge.defined) {
        result["showAge"] = showAge.value
      }
      if (status.defined) {
        result["status"] = status.value
      }
      if (languages.defined) {
        result["languages"] = languages.value
      }
      if (telegramNickname.defined) {
        result["telegramNickname"] = telegramNickname.value
      }
      if (showQuests.defined) {
        result["showQuests"] = showQuests.value
      }
      if (instagram.defined) {
        result["instagram"] = instagram.value
      }
      if (nearMeRadius.defined) {
        result["nearMeRadius"] = nearMeRadius.value
      }
      if (instagramUploads.defined) {
        result["instagramUploads"] = instagramUploads.value
      }
      if (industries.defined) {
        result["industries"] = industries.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes each defined variable with a typed writer call, in the same order as valueMap;
      // every input must be handled both here and in valueMap, or the two views of the variables
      // disagree.
      return InputFieldMarshaller { writer ->
        if (firstName.defined) {
          writer.writeString("firstName", firstName.value)
        }
        if (lastName.defined) {
          writer.writeString("lastName", lastName.value)
        }
        if (bio.defined) {
          writer.writeString("bio", bio.value)
        }
        if (workBio.defined) {
          writer.writeString("workBio", workBio.value)
        }
        if (gender.defined) {
          // Enums are sent as their rawValue string; a defined but null gender passes null through
          // the safe call.
          writer.writeString("gender", gender.value?.rawValue)
        }
        if (birthDate.defined) {
          // birthDate is a String in Kotlin but declared as the Date scalar in the query, so it
          // goes through writeCustom with CustomType.DATE and the adapters supplied when the body
          // is composed.
          writer.writeCustom("birthDate", CustomType.DATE, birthDate.value)
        }
        if (city.defined) {
          writer.writeString("city", city.value)
        }
        if (country.defined) {
          // Same rawValue conversion as gender.
          writer.writeString("country", country.value?.rawValue)
        }
        if (showAge.defined) {
          writer.writeBoolean("showAge", showAge.value)
        }
        if (status.defined) {
          writer.writeString("status", status.value)
        }
        if (languages.defined) {
          // A null list is passed as a null ListWriter; otherwise each LanguageCode is written as
          // its rawValue, matching the [LanguageCode!] variable type, whose items cannot be null.
          writer.writeList("languages", languages.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { listItemWriter.writeString(it.rawValue) }
            }
          })
        }
        if (telegramNickname.defined) {
          writer.writeString("telegramNickname", telegramNickname.value)
        }
        if (showQuests.defined) {
          writer.writeBoolean("showQuests", showQuests.value)
        }
        if (instagram.defined) {
          writer.writeString("instagram", instagram.value)
        }
        if (nearMeRadius.defined) {
          writer.writeInt("nearMeRadius", nearMeRadius.value)
        }
        if (instagramUploads.defined) {
          // Each upload item is written as a nested object through its own marshaller.
          writer.writeList("instagramUploads", instagramUploads.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
          })
        }
        if (industries.defined) {
          // Same pattern as languages, for the [IndustryCode!] variable.
          writer.writeList("industries", industries.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { listItemWriter.writeString(it.rawValue) }
            }
          })
        }
      }
    }
  }

  /**
   * Holds the updateProfile result: __typename plus the memberFragment fields, both read from the
   * same response object. The "User" default applies only when an instance is built in code;
   * parsing always takes __typename from the response.
   */
  data class UpdateProfile(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Writes __typename first and then the fragment's fields into the same writer, mirroring the
      // read order in invoke.
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Index 0 describes __typename as a non-optional string (the false argument), and it is the
       * entry that reading and writing use.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! throws a NullPointerException if __typename is missing or null; Fragments(this)
       * then reads from the same reader, not from a nested object.
       */
      operator fun invoke(reader: ResponseReader): UpdateProfile = reader.run {
        UpdateProfile(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(this)
        )
      }

      /**
       * Same as invoke, wrapped as a ResponseFieldMapper for callers that need a mapper object;
       * each call makes a new one.
       */
      fun Mapper(): ResponseFieldMapper<UpdateProfile> = ResponseFieldMapper {
        UpdateProfile(it)
      }
    }

    /**
     * Holds the ...memberFragment spread. The field is non-null, so a response that yields no
     * fragment makes parsing fail.
     */
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(memberFragment.marshaller())
        }
      }

      companion object {
        /**
         * The conditions argument is null, so no type condition is attached to this fragment
         * entry.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment delegates the actual field reading to MemberFragment(reader); the !! turns
         * a null result into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            memberFragment = readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
              MemberFragment(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments(it)
        }
      }
    }
  }

  /**
   * Top-level response data; updateProfile is nullable because its field is declared optional.
   */
  data class Data(
    val updateProfile: UpdateProfile?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // A null updateProfile is written as a null object through the safe call.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], updateProfile?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map ties each mutation argument to a variable name, and two of the names
       * differ: dateOfBirth takes birthDate and telegram takes telegramNickname. The entries
       * follow the argument order in the query text, where lastName comes after workBio, not the
       * constructor order. The trailing true marks the field optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          "updateProfile", "updateProfile", mapOf<String, Any>(
            "firstName" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "firstName"
            ),
            "bio" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "bio"
            ),
            "workBio" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "workBio"
            ),
            "lastName" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "lastName"
            ),
            "gender" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "gender"
            ),
            "dateOfBirth" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "birthDate"
            ),
            "city" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "city"
            ),
            "country" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "country"
            ),
            "showAge" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "showAge"
            ),
            "status" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "status"
            ),
            "languages" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "languages"
            ),
            "telegram" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "telegramNickname"
            ),
            "showQuests" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "showQuests"
            ),
            "instagram" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "instagram"
            ),
            "nearMeRadius" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "nearMeRadius"
            ),
            "instagramUploads" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "instagramUploads"
            ),
            "industries" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "industries"
            )
          ), true, null
        )
      )

      /**
       * When the response's updateProfile is null, readObject yields null and the result is
       * Data(null) rather than an error.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          updateProfile = readObject<UpdateProfile>(RESPONSE_FIELDS[0]) { reader ->
            UpdateProfile(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  companion object {
    /**
     * Returned as-is by operationId().
     */
    const val OPERATION_ID: String =
        "e88597744ceefea4cb2776351b8b25c88570c496151749c673992b57adb6a7d6"

    /**
     * Minified once, when the companion object is initialised. ${'$'} puts a literal dollar sign
     * into the raw string, and trimMargin strips each line up to its leading '|'. The text defines
     * memberFragment and every fragment it reaches (languageFragment, jobFragment,
     * jobTitleFragment, locationFragment, networkFragment and imageFragment), since each spread
     * fragment needs a definition. imageFragment is defined once even though both
     * instagramUploads.upload and network images use it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation UpdateProfileInfo(${'$'}firstName: String, ${'$'}lastName: String, ${'$'}bio: String, ${'$'}workBio: String, ${'$'}gender: Gender, ${'$'}birthDate: Date, ${'$'}city: String, ${'$'}country: Country, ${'$'}showAge: Boolean, ${'$'}status: String, ${'$'}languages: [LanguageCode!], ${'$'}telegramNickname: String, ${'$'}showQuests: Boolean, ${'$'}instagram: String, ${'$'}nearMeRadius: Int, ${'$'}instagramUploads: [InputInstagramUpload], ${'$'}industries: [IndustryCode!]) {
        |  updateProfile(firstName: ${'$'}firstName, bio: ${'$'}bio, workBio: ${'$'}workBio, lastName: ${'$'}lastName, gender: ${'$'}gender, dateOfBirth: ${'$'}birthDate, city: ${'$'}city, country: ${'$'}country, showAge: ${'$'}showAge, status: ${'$'}status, languages: ${'$'}languages, telegram: ${'$'}telegramNickname, showQuests: ${'$'}showQuests, instagram: ${'$'}instagram, nearMeRadius: ${'$'}nearMeRadius, instagramUploads: ${'$'}instagramUploads, industries: ${'$'}industries) {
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
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateProfileInfo"
    }
  }
}
