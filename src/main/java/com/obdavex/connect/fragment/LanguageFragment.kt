/*
 * Converts a GraphQL language list item between response data and a Kotlin value. The companion's
 * invoke reads three fields from a ResponseReader, and marshaller writes them back using the same
 * RESPONSE_FIELDS descriptors, so both directions depend on one shared field order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.type.LanguageCode

data class LanguageFragment(
  val __typename: String = "LanguageListItem",
  val code: LanguageCode,
  val name: String
) : GraphqlFragment {
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The enum is written as its rawValue string, the same form that invoke reads back.
    writer.writeString(RESPONSE_FIELDS[1], code.rawValue)
    writer.writeString(RESPONSE_FIELDS[2], name)
  }

  companion object {
    public val FRAGMENT_DEFINITION: String = kotlin.collections.listOf(
        "fragment languageFragment on LanguageListItem {",
        "  __typename",
        "  code",
        "  name",
        "}"
        ).joinToString(separator = "\n")

    /**
     * Positions 0 to 2 are indexed directly by invoke and marshaller, so reordering this array
     * changes both directions.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("code", "code", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
        )

    public operator fun invoke(reader: ResponseReader): LanguageFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The `!!` throws if the code field is null; otherwise the raw string is converted through
      // safeValueOf.
      val code = reader.readString(RESPONSE_FIELDS[1])!!.let(LanguageCode.Companion::safeValueOf)
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      return LanguageFragment(__typename, code, name)
    }

    /**
     * Mapper adapts invoke to Apollo's ResponseFieldMapper interface.
     */
    public fun Mapper(): ResponseFieldMapper<LanguageFragment> = ResponseFieldMapper { responseReader ->
      invoke(responseReader)
    }
  }
}
