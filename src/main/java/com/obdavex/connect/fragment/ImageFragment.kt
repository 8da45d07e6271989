/*
 * Converts an image fragment between GraphQL response data and a Kotlin value. The companion's
 * field table drives both directions: marshaller writes each property to the slot at the same
 * index, and invoke reads them back in that order. The table, writer, reader and
 * FRAGMENT_DEFINITION must stay aligned by position.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.type.CustomType

data class ImageFragment(
  val __typename: String = "UploadImage",
  val id: String,
  val width: Int,
  val height: Int,
  val url: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // This cast holds only because index 1 was built with forCustomType. Reordering the table
        // would make it throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeInt(RESPONSE_FIELDS[2], width)
        writer.writeInt(RESPONSE_FIELDS[3], height)
        writer.writeString(RESPONSE_FIELDS[4], url)
    }
  }

  companion object {
    /**
     * Every field passes false as its optional flag, marking it non-nullable, which matches the
     * non-null reads in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null), 
        ResponseField.forInt("width", "width", null, false, null), 
        ResponseField.forInt("height", "height", null, false, null), 
        ResponseField.forString("url", "url", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = "fragment imageFragment on UploadImage {\n" +
        "  __typename\n" +
        "  id\n" +
        "  width\n" +
        "  height\n" +
        "  url\n" +
        "}"

    operator fun invoke(reader: ResponseReader): ImageFragment {
      // Each !! throws NullPointerException when a value is absent, so one missing field fails the
      // whole fragment instead of producing a partial object.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val width = reader.readInt(RESPONSE_FIELDS[2])!!
      val height = reader.readInt(RESPONSE_FIELDS[3])!!
      val url = reader.readString(RESPONSE_FIELDS[4])!!
      return ImageFragment(
          __typename = __typename,
          id = id,
          width = width,
          height = height,
          url = url
      )
    }

    /**
     * Wraps invoke so callers can pass it where a ResponseFieldMapper is expected.
     */
    fun Mapper(): ResponseFieldMapper<ImageFragment> {
      return ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
}
