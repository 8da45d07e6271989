/*
 * Holds a GraphQL PageInfo selection as a value object: the companion's invoke or Mapper reads it
 * from an Apollo ResponseReader, marshaller writes it back, and both use positions in the same
 * RESPONSE_FIELDS array.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class PageInfoFragment(
  val __typename: String = "PageInfo",
  val endCursor: String?,
  val hasNextPage: Boolean
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], endCursor)
    writer.writeBoolean(RESPONSE_FIELDS[2], hasNextPage)
  }

  companion object {
    /**
     * marshaller and invoke both index this array by position, so any reordering must be matched
     * in both; only endCursor is flagged optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
    )

    val FRAGMENT_DEFINITION: String =
        "fragment pageInfoFragment on PageInfo {\n  __typename\n  endCursor\n  hasNextPage\n}"

    /**
     * The non-null assertions throw if the reader yields null for __typename or hasNextPage, while
     * a missing endCursor stays null.
     */
    operator fun invoke(reader: ResponseReader): PageInfoFragment = PageInfoFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        endCursor = reader.readString(RESPONSE_FIELDS[1]),
        hasNextPage = reader.readBoolean(RESPONSE_FIELDS[2])!!
    )

    fun Mapper(): ResponseFieldMapper<PageInfoFragment> = ResponseFieldMapper { reader ->
      PageInfoFragment.invoke(reader)
    }
  }
}
