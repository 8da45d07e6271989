/*
 * Builds the GetAnnouncement GraphQL request for the Apollo client and turns its response back
 * into typed objects. Each instance carries one announcement id, exposed as the single "id"
 * variable next to the minified query text, operation name and operation id. Parsing runs through
 * SimpleOperationResponseParser into responseFieldMapper, which builds Data, then Announcement,
 * then Fragments, each reading from the same ResponseReader. The marshaller methods walk that tree
 * the other way to write a parsed Data back out. The companions hold only constants, so instances
 * share no mutable state.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * As a data class, two queries with the same id are equal; variables lives outside the
 * constructor, so it takes no part in equals or hashCode.
 */
data class GetAnnouncementQuery(
  val id: String
) : Query<GetAnnouncementQuery.Data, GetAnnouncementQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call with the single key "id", matching the $id variable declared
    // in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      return result
    }
    
    
    // Writes id through CustomType.UUID4, the query's declared UUID4 type, so the adapter for that
    // type in the ScalarTypeAdapters in use decides how it is encoded.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("id", CustomType.UUID4, id) }
    }
    
    
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser calls this mapper on the response's data object; it delegates to
   * Data.invoke, the same path Data.Mapper uses.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader ->
    GetAnnouncementQuery.Data(responseReader)
  }

  /**
   * The four parse overloads funnel here: ByteString input is first copied into a Buffer, and
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both fixed overloads send the full query text with automatic persisted queries turned off;
   * only the three-argument form lets a caller enable them or leave the text out.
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
   * With automatic persisted queries enabled, the client can send this id in place of the query
   * text.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped result type, so wrapData passes its input through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * announcement is nullable because its response field is declared optional, so an id with no
   * matching announcement still parses.
   */
  data class Data(
    val announcement: Announcement?
  ) : Operation.Data {
    /**
     * A null announcement writes a null object under the same field that invoke reads.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], announcement?.marshaller())
      }
    }

    companion object {
      /**
       * The field's id argument is bound to the query variable "id" rather than to a literal, so
       * reading it resolves against this query's own variables.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("announcement", "announcement", mapOf<String,
          Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "id"
            )
            ), true, null)
          )

      /**
       * readObject calls the nested lambda only when the field holds an object, so a null
       * announcement gives Data(announcement = null).
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          announcement = reader.readObject<Announcement>(RESPONSE_FIELDS[0]) { reader ->
            Announcement(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke{ responseReader ->
        GetAnnouncementQuery.Data.Companion.invoke(responseReader)
      }
    }
  }

  /**
   * The "Announcement" default applies only when the class is built directly; invoke always passes
   * the __typename read from the response.
   */
  data class Announcement(
    val __typename: String = "Announcement",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then the fragment's fields into the same writer, mirroring the
     * order in which invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(Announcement.RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Announcement {
        // The field is declared non-optional, and the !! turns a missing __typename into a
        // NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return Announcement(
          __typename = __typename,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Announcement> = ResponseFieldMapper.invoke{ responseReader
          ->
        GetAnnouncementQuery.Announcement.Companion.invoke(responseReader)
      }
    }

    /**
     * Groups the fragments spread into the announcement selection; this query spreads only
     * announcementFragment.
     */
    data class Fragments(
      val announcementFragment: AnnouncementFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(announcementFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * readFragment chooses the fragment by __typename, and the trailing !! makes a fragment
         * that was not read throw rather than yield an Announcement.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            announcementFragment = reader.readFragment<AnnouncementFragment>(RESPONSE_FIELDS[0]!!)
            { reader ->
              AnnouncementFragment(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke{ responseReader ->
          GetAnnouncementQuery.Announcement.Fragments.Companion.invoke(responseReader)
        }
      }
    }
  }
  companion object {
    /**
     * Returned by operationId(); the string is used as it stands.
     */
    const val OPERATION_ID: String =
        "1476194e4e6067b28f268c590cef846e4a88439b6264ec9bfd4ed87dec598f9d"

    /**
     * Built and minified once, when the companion initializes. The document must define every
     * fragment reachable from the spread, including fragments nested through memberFragment and
     * locationFragment, or the server cannot resolve them. ${'$'} inserts a literal dollar sign,
     * because raw strings have no escapes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query GetAnnouncement(${'$'}id: UUID4!) {
            announcement(id: ${'$'}id) {
              __typename
              ...announcementFragment
            }
          }
          fragment announcementFragment on Announcement {
            __typename
            commentsCount
            buttonLabel
            announcementLink
            myReaction
            reactionsCount
            reactionsTypesCounts {
              __typename
              count
              reaction
            }
            description
            id
            image {
              __typename
              ...imageFragment
            }
            subtitle
            text
            title
            user {
              __typename
              ...memberFragment
            }
          }
          fragment imageFragment on UploadImage {
            __typename
            id
            width
            height
            url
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
          """.trimIndent()
        )

    /**
     * "GetAnnouncement" matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAnnouncement"
    }
  }
}
