/*
 * Sends a mutation that sets a reaction on an announcement by id and turns the server's JSON reply
 * into typed objects. Outgoing, the variables object supplies the id and an optional reaction, and
 * OperationRequestBodyComposer combines them with the minified document. Incoming, bytes go
 * through SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data then
 * reads the nullable likeAnnouncement object, and LikeAnnouncement reads its __typename and the
 * AnnouncementFragment fields from the same object. Each marshaller runs the same path in reverse
 * to write these objects back out.
 */
package com.obdavex.connect.notifications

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
import com.obdavex.connect.fragment.AnnouncementFragment
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionAnnouncement
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Two instances with the same id and reaction are equal, since the variables property is declared
 * in the body and not in the constructor. When reaction is left as Input.absent(), the argument is
 * left out of the request entirely, rather than being sent as null.
 */
data class ReactAnnouncementMutation(
  val id: String,
  val reaction: Input<ReactionAnnouncement> = Input.absent()
) : Mutation<ReactAnnouncementMutation.Data, ReactAnnouncementMutation.Data, Operation.Variables> {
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

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Always sends the full query document and never requests persisted-query handling, using the
   * default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,
      false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the no-argument overload, except that the caller supplies the adapters used to encode
   * custom scalars such as the UUID4 id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this,false, true,
      scalarTypeAdapters)

  /**
   * Data is both the operation's data type and its wrapped type, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: ReactAnnouncementMutation.Data?): ReactAnnouncementMutation.Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { ReactAnnouncementMutation.Data(it) }

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into an okio Buffer so that every parse path ends in the BufferedSource
   * overload below.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  data class LikeAnnouncement(
    val __typename: String = "Announcement",
    val fragments: Fragments
  ) {
    // The fragment writes its fields into the same writer after __typename, so the object comes
    // out flat, without a nested fragment key.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val announcementFragment: AnnouncementFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(announcementFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The `!!` throws NullPointerException if the reader returns no fragment for this object,
         * so a reply missing the fragment fields fails here instead of yielding a half-built
         * object.
         */
        operator fun invoke(reader: ResponseReader): ReactAnnouncementMutation.LikeAnnouncement.Fragments =
            ReactAnnouncementMutation.LikeAnnouncement.Fragments(
          reader.readFragment<AnnouncementFragment>(RESPONSE_FIELDS[0]) { reader ->
            AnnouncementFragment(reader)
          }!!)

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<ReactAnnouncementMutation.LikeAnnouncement.Fragments> =
            ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only the first entry of RESPONSE_FIELDS is read. __typename must be present, because `!!`
       * throws on null. The Fragments are read from the same reader positioned on this object.
       */
      operator fun invoke(reader: ResponseReader): ReactAnnouncementMutation.LikeAnnouncement =
          ReactAnnouncementMutation.LikeAnnouncement(
          reader.readString(RESPONSE_FIELDS[0])!!,
          ReactAnnouncementMutation.LikeAnnouncement.Fragments(reader))

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ReactAnnouncementMutation.LikeAnnouncement> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  data class Data(
    val likeAnnouncement: LikeAnnouncement?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], likeAnnouncement?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's id and reaction arguments to the operation variables
       * of the same names. The true flag marks likeAnnouncement as optional, so a JSON null
       * becomes a null property instead of an error.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("likeAnnouncement", "likeAnnouncement", mapOf(
          "id" to mapOf(
            "kind" to "Variable",
            "variableName" to "id"),
          "reaction" to mapOf(
            "kind" to "Variable",
            "variableName" to "reaction")
          ), true, null)
      )

      /**
       * readObject only calls the lambda for a non-null object. For a JSON null it gives null,
       * which is passed straight into Data.
       */
      operator fun invoke(reader: ResponseReader): ReactAnnouncementMutation.Data =
          ReactAnnouncementMutation.Data(
          reader.readObject<ReactAnnouncementMutation.LikeAnnouncement>(RESPONSE_FIELDS[0])
              { reader ->
            ReactAnnouncementMutation.LikeAnnouncement(reader)
          })

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ReactAnnouncementMutation.Data> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Always includes id. For reaction, absent leaves the key out, while a defined Input holding
    // null gives the entry "reaction" to null. This lets the server tell an absent argument from
    // an explicit null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["id"] = id
      if (reaction.defined) {
        this["reaction"] = reaction.value
      }
    }

    // id is encoded as the UUID4 custom scalar, so ScalarTypeAdapters must have an adapter
    // registered for that type. The reaction enum is sent as its rawValue string, or as null when
    // the defined value is null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.UUID4, id)
      if (reaction.defined) {
        writer.writeString("reaction", reaction.value?.rawValue)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is an opaque identifier for this exact document and is not
     * computed at runtime here, so editing QUERY_DOCUMENT without replacing it leaves the two out
     * of step.
     */
    const val OPERATION_ID: String =
        "25caa900fb32e1433772ea5f5a764e5db168f0e98e69ff9297e61979710aec61"

    /**
     * trimMargin strips the leading `|` markers, and `${"$"}` inserts a literal dollar sign into
     * the raw string. Every fragment reached from announcementFragment, and from the fragments it
     * uses in turn, is defined here, because the document must be self-contained for the server to
     * validate it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation ReactAnnouncement(${"$"}id: UUID4!, ${"$"}reaction: ReactionAnnouncement) {
        |  likeAnnouncement(id: ${"$"}id, reaction: ${"$"}reaction) {
        |    __typename
        |    ...announcementFragment
        |  }
        |}
        |fragment announcementFragment on Announcement {
        |  __typename
        |  commentsCount
        |  buttonLabel
        |  announcementLink
        |  myReaction
        |  reactionsCount
        |  reactionsTypesCounts {
        |    __typename
        |    count
        |    reaction
        |  }
        |  description
        |  id
        |  image {
        |    __typename
        |    ...imageFragment
        |  }
        |  subtitle
        |  text
        |  title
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
      """.trimMargin()
    )

    /**
     * Returns the name given after `mutation` in the document above, so the two must change
     * together.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "ReactAnnouncement"
    }
  }
}
