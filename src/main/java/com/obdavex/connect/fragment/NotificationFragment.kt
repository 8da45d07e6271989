/*
 * Maps one notification record in a GraphQL response to a Kotlin value and back, using Apollo's
 * response reader and marshaller interfaces. The companion's invoke reads the nine top-level
 * fields by their position in RESPONSE_FIELDS, and hands the nested author object to Author's own
 * invoke. marshaller writes the same fields back out at the same positions. Both directions rely
 * on RESPONSE_FIELDS, the fields in FRAGMENT_DEFINITION and the constructor's parameter order
 * staying aligned. The UUID4 and PARSEDDATETIME custom scalars are held as plain strings.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.NotificationEntityTypes

/**
 * Only the properties declared nullable here may be absent. Every other field is forced non-null
 * with !! when read, so a missing value throws instead of producing a partial object.
 */
data class NotificationFragment(
  val __typename: String = "Notification",
  val id: String,
  val commentId: String?,
  val text: String?,
  val isRead: Boolean,
  val timestamp: String?,
  val entityId: String,
  val entityType: NotificationEntityTypes,
  val author: Author
) : GraphqlFragment {
  /**
   * Each write uses the same index as the matching read in invoke, so adding a field means
   * shifting both sets of indices together. entityType is written as its raw string value.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, commentId)
      it.writeString(RESPONSE_FIELDS[3], text)
      it.writeBoolean(RESPONSE_FIELDS[4], isRead)
      it.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, timestamp)
      it.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, entityId)
      it.writeString(RESPONSE_FIELDS[7], entityType.rawValue)
      it.writeObject(RESPONSE_FIELDS[8], author.marshaller())
    }

  /**
   * This nested author object has its own RESPONSE_FIELDS table, indexed separately from the outer
   * one.
   */
  data class Author(
    val __typename: String = "User",
    val avatar: String?,
    val auth0UserId: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], avatar)
        it.writeString(RESPONSE_FIELDS[2], auth0UserId)
        it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("avatar", "avatar", null, true, null),
        ResponseField.forString("auth0UserId", "auth0UserId", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null)
      )

      /**
       * Reads the four fields in table order. Only avatar may be null; any other field that is
       * absent makes !! throw.
       */
      operator fun invoke(reader: ResponseReader): Author = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val avatar = readString(RESPONSE_FIELDS[1])
          val auth0UserId = readString(RESPONSE_FIELDS[2])!!
          val id = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          Author(__typename, avatar, auth0UserId, id)
        }

      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * A field's position in this array is the contract shared by invoke and marshaller. The
     * nullable flag, the fourth argument, is true only for commentId, text and timestamp.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
      ResponseField.forCustomType("commentId", "commentId", null, true, CustomType.UUID4, null),
      ResponseField.forString("text", "text", null, true, null),
      ResponseField.forBoolean("isRead", "isRead", null, false, null),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.PARSEDDATETIME, null),
      ResponseField.forCustomType("entityId", "entityId", null, false, CustomType.UUID4, null),
      ResponseField.forEnum("entityType", "entityType", null, false, null),
      ResponseField.forObject("author", "author", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): NotificationFragment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val commentId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val text = readString(RESPONSE_FIELDS[3])
        val isRead = readBoolean(RESPONSE_FIELDS[4])!!
        val timestamp =
          readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
        val entityId = readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
        // The enum arrives as a string and is mapped through NotificationEntityTypes.safeValueOf.
        // The string itself must be present, or !! throws.
        val entityType = NotificationEntityTypes.safeValueOf(readString(RESPONSE_FIELDS[7])!!)
        // The author object is parsed by Author's invoke from a child reader, and a null result
        // throws.
        val author = readObject<Author>(RESPONSE_FIELDS[8]) { reader -> Author(reader) }!!
        NotificationFragment(__typename, id, commentId, text, isRead, timestamp, entityId,
            entityType, author)
      }

    /**
     * Wraps invoke for callers that need an Apollo ResponseFieldMapper rather than calling it
     * directly on a reader.
     */
    fun Mapper(): ResponseFieldMapper<NotificationFragment> = ResponseFieldMapper { invoke(it) }

    /**
     * The selected fields here match both RESPONSE_FIELDS tables. trimMargin removes everything up
     * to each leading |, so the text keeps no source indentation.
     */
    val FRAGMENT_DEFINITION: String = """fragment notificationFragment on Notification {
        |  __typename
        |  id
        |  commentId
        |  text
        |  isRead
        |  timestamp
        |  entityId
        |  entityType
        |  author {
        |    __typename
        |    avatar
        |    auth0UserId
        |    id
        |  }
        |}
        """.trimMargin()
  }
}
