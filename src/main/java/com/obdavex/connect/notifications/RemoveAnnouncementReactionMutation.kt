/*
 * Defines a GraphQL mutation for the Apollo client that sends one UUID4 id under the operation
 * name RemoveAnnouncementReaction and turns the server's reply into typed Kotlin objects. The id
 * given to the constructor is the only input, and the private variables object exposes it both as
 * a plain map and through a marshaller that writes it as the UUID4 custom scalar. Each
 * composeRequestBody overload passes this operation to OperationRequestBodyComposer. Each parse
 * overload ends in SimpleOperationResponseParser, which receives this operation and its
 * responseFieldMapper and builds Data, then UnlikeAnnouncement, then Fragments from one
 * ResponseReader. The marshallers write that same tree back in the order the readers consume it.
 */
package com.obdavex.connect.notifications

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
import com.obdavex.connect.fragment.AnnouncementFragment
import com.obdavex.connect.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two instances with the same id are equal and hash alike, because id is the
 * only constructor property and so the only one equals and hashCode compare.
 */
data class RemoveAnnouncementReactionMutation(
  val id: String
) : Mutation<RemoveAnnouncementReactionMutation.Data, RemoveAnnouncementReactionMutation.Data,
    Operation.Variables> {
  /**
   * Marked transient so a serialized mutation leaves out this anonymous object; it is rebuilt from
   * id only when the class is constructed normally.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {

    // The map key "id" must match the $id variable declared in QUERY_DOCUMENT and the variableName
    // in Data's argument map, or the argument has nothing to resolve against.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["id"] = id
    }
    // Unlike valueMap, this goes through the UUID4 custom type, so the String is encoded by
    // whatever adapter the ScalarTypeAdapters in use holds for that type.
    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.UUID4, id)
    }
  }

  /**
   * Returns the minified text built once in the companion object, so each call hands back the same
   * String instance.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The two flags are passed on unchanged, so the caller chooses whether the body is built for
   * auto-persisted queries and whether it includes the query text.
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
   * Returns the same literal as OPERATION_ID below; if the query text is edited, both copies have
   * to be changed together.
   */
  override fun operationId(): String =
      "37acbc4981b5c30dbda948cb1f8f180ce3ddcefe567bac9ea9675434586eecff"

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Data.invoke, so the reader starts at the root object, where unlikeAnnouncement is
   * the only field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ reader ->
      Data(reader)
  }

  /**
   * Every other parse overload ends here; the parser gets this operation so it can reach
   * responseFieldMapper and the scalar adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and reuses the
   * source-based overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the two-argument form, with the default adapters filled in for custom scalars such as
   * UUID4.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so this body always carries
   * the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same fixed flags as the overload above, plus ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Returns the single object created when this instance was constructed rather than building a
   * new one on each call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Returns its argument unchanged, so the operation's wrapped data type and its data type are the
   * same Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds the object returned by the mutation: its runtime __typename and the announcement fields
   * read through the fragment.
   */
  data class UnlikeAnnouncement(
    val __typename: String = "Announcement",
    val fragments: Fragments
  ) {
    /**
     * The __typename is written first, and then the fragment writes its own fields into the same
     * writer, in the order invoke reads them.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Wraps the single AnnouncementFragment the query spreads into unlikeAnnouncement.
     */
    data class Fragments(
      val announcementFragment: AnnouncementFragment
    ) {
      fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeFragment(announcementFragment.marshaller())
      }

      companion object {
        /**
         * One fragment field, which the reader resolves against the current object rather than a
         * nested key.
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
            ResponseField.forFragment("__typename", "__typename", null)

        )

        /**
         * Reads from the same reader position as the enclosing UnlikeAnnouncement, after that
         * object has read __typename.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment into a NullPointerException, so a response whose object
          // lacks the fragment fails here instead of producing a partial Fragments.
          val announcementFragment = reader.readFragment<AnnouncementFragment>(RESPONSE_FIELDS[0]) { reader ->
            AnnouncementFragment(reader)
          }!!

          return Fragments(
              announcementFragment = announcementFragment
          )
        }

        /**
         * Lets a caller parse Fragments on its own from any reader positioned at an announcement
         * object.
         */
        fun Mapper() = ResponseFieldMapper<Fragments>{ reader ->
              Fragments(reader)
        }
      }
    }

    companion object {
      /**
       * Only the entry at index 0 is used, by both invoke and marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * First reads __typename and then builds Fragments from the same reader, so both parts come
       * from one response object.
       */
      operator fun invoke(reader: ResponseReader): UnlikeAnnouncement {
        // Declared non-null in the field list, so the !! throws if the server leaves __typename
        // out or sends null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        return UnlikeAnnouncement(
            __typename = __typename,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper() = ResponseFieldMapper<UnlikeAnnouncement>{ reader ->
            UnlikeAnnouncement(reader)
      }
    }
  }

  /**
   * The nullable field lets a response with a null unlikeAnnouncement parse without error and
   * yield Data(null).
   */
  data class Data(
    val unlikeAnnouncement: UnlikeAnnouncement?
  ) : Operation.Data {
    /**
     * With a null unlikeAnnouncement the writer receives a null marshaller for the field, matching
     * how invoke reads a null object.
     */
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unlikeAnnouncement?.marshaller())
    }

    companion object {
      /**
       * The argument map ties the field's id argument to the operation variable named "id", the
       * key that valueMap fills in.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forObject(
              "unlikeAnnouncement",
              "unlikeAnnouncement",
              mapOf<String, Any>(
                  "id" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "id"
                  )
              ),
              true,
              null
          )
      )

      /**
       * The whole mutation result is this one object field, and readObject calls the lambda only
       * when a value is present.
       */
      operator fun invoke(reader: ResponseReader): Data {
        // No !! is used here, so a null object stays null; a missing or null __typename or
        // fragment inside a present object still throws.
        val unlikeAnnouncement = reader.readObject<UnlikeAnnouncement>(RESPONSE_FIELDS[0]) { reader
          ->
          UnlikeAnnouncement.invoke(reader)
        }

        return Data(
            unlikeAnnouncement = unlikeAnnouncement
        )
      }

      /**
       * Offers the same parsing as responseFieldMapper through a companion-level factory that
       * needs no operation instance.
       */
      fun Mapper() = ResponseFieldMapper<Data>{reader ->
            Data(reader)
      }
    }
  }

  companion object {
    /**
     * A const val, so Kotlin code that reads it gets the literal compiled in and does not read it
     * from the class at run time.
     */
    const val OPERATION_ID: String =
        "37acbc4981b5c30dbda948cb1f8f180ce3ddcefe567bac9ea9675434586eecff"
    /**
     * The document holds the mutation and every fragment it reaches, directly or through other
     * fragments, which sends announcement, image, member, language, job, job-title, location and
     * network fields in one request. Minifying only strips layout, so the selection set stays the
     * same.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation RemoveAnnouncementReaction(\$id: UUID4!) {\n" +
            "  unlikeAnnouncement(id: \$id) {\n" +
            "    __typename\n" +
            "    ...announcementFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment announcementFragment on Announcement {\n" +
            "  __typename\n" +
            "  commentsCount\n" +
            "  buttonLabel\n" +
            "  announcementLink\n" +
            "  myReaction\n" +
            "  reactionsCount\n" +
            "  reactionsTypesCounts {\n" +
            "    __typename\n" +
            "    count\n" +
            "    reaction\n" +
            "  }\n" +
            "  description\n" +
            "  id\n" +
            "  image {\n" +
            "    __typename\n" +
            "    ...imageFragment\n" +
            "  }\n" +
            "  subtitle\n" +
            "  text\n" +
            "  title\n" +
            "  user {\n" +
            "    __typename\n" +
            "    ...memberFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment imageFragment on UploadImage {\n" +
            "  __typename\n" +
            "  id\n" +
            "  width\n" +
            "  height\n" +
            "  url\n" +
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
            "}"
    )

    /**
     * The string returned must equal the operation name in the mutation header of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object: OperationName {
          override fun name(): String {
            return "RemoveAnnouncementReaction"
          }
        }

  }
}
