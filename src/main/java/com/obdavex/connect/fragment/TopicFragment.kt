/*
 * Maps the GraphQL fragment text on Topic to and from a Kotlin value through Apollo's reader and
 * writer interfaces. The companion's invoke reads each field in RESPONSE_FIELDS order and builds a
 * TopicFragment. marshaller writes the same fields back in the same order. The nested LastAction
 * follows the same pattern, and the outer reader and writer call into it. Both id and insertedAt
 * are custom scalars, but they are kept as Strings here.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.type.CustomType

data class TopicFragment(
  val __typename: kotlin.String = "Topic",
  val id: String,
  val title: String,
  val insertedAt: String,
  val postsCount: Int,
  val lastAction: LastAction?
) : GraphqlFragment {
  /**
   * Each write uses a fixed index into RESPONSE_FIELDS, so reordering that array without changing
   * these indices would pair values with the wrong fields. A null lastAction passes a null
   * marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because writeCustom takes a CustomTypeField. Indices 1 and 3 are built
    // with forCustomType, so the cast holds.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, insertedAt)
    writer.writeInt(RESPONSE_FIELDS[4], postsCount)
    writer.writeObject(RESPONSE_FIELDS[5], lastAction?.marshaller())
  }

  companion object {
    /**
     * The fourth argument marks a field optional. Only lastAction, and avatar inside LastAction,
     * are true, which matches the nullable properties.
     */
    private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forCustomType("insertedAt", "insertedAt", null, false, CustomType.PARSEDDATETIME, null),
        ResponseField.forInt("postsCount", "postsCount", null, false, null),
        ResponseField.forObject("lastAction", "lastAction", null, true, null))

    /**
     * This field list should stay in step with RESPONSE_FIELDS and with LastAction's fields.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment topicFragment on Topic {
          |  __typename
          |  id
          |  title
          |  insertedAt
          |  postsCount
          |  lastAction {
          |    __typename
          |    avatar
          |    insertedAt
          |  }
          |}""".trimMargin()

    /**
     * Every non-optional field ends in !!, so a response missing one throws a NullPointerException
     * instead of building a partial object.
     */
    operator fun invoke(reader: ResponseReader): TopicFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])!!
      val insertedAt = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val postsCount = reader.readInt(RESPONSE_FIELDS[4])!!
      // The lambda receives a reader scoped to the nested object, and LastAction's own invoke
      // reads from it.
      val lastAction = reader.readObject<LastAction>(RESPONSE_FIELDS[5]) { reader ->
        LastAction(reader)
      }
      return TopicFragment(
        __typename = __typename,
        id = id,
        title = title,
        insertedAt = insertedAt,
        postsCount = postsCount,
        lastAction = lastAction
      )
    }

    /**
     * Mapper wraps invoke in the interface Apollo expects when it maps responses.
     */
    fun Mapper(): ResponseFieldMapper<TopicFragment> = ResponseFieldMapper { invoke(it) }
  }

  data class LastAction(
    val __typename: kotlin.String = "LastTopicAction",
    val avatar: String?,
    val insertedAt: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], avatar)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, insertedAt)
    }

    companion object {
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("avatar", "avatar", null, true, null),
          ResponseField.forCustomType("insertedAt", "insertedAt", null, false, CustomType.PARSEDDATETIME, null))

      operator fun invoke(reader: ResponseReader): LastAction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // There is no !! here because avatar is optional, so a missing value stays null.
        val avatar = reader.readString(RESPONSE_FIELDS[1])
        val insertedAt = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        return LastAction(
          __typename = __typename,
          avatar = avatar,
          insertedAt = insertedAt
        )
      }

      fun Mapper(): ResponseFieldMapper<LastAction> = ResponseFieldMapper { invoke(it) }
    }
  }
}
