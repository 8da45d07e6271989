/*
 * Maps a GraphQL "featureFragment" selection on Feature to and from Kotlin objects through
 * Apollo's reader and writer interfaces. Each level has a companion invoke that reads fields in
 * RESPONSE_FIELDS order and a marshaller that writes them back in the same order. The nested image
 * object holds its own __typename plus an optional ImageFragment, which is read and written from
 * that object's own reader and writer rather than as a further nested field.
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

data class FeatureFragment(
  val __typename: String = "Feature",
  val id: String,
  val image: Image,
  val text: String,
  val title: String
) : GraphqlFragment {
  /**
   * Writes by index, so the order here must match RESPONSE_FIELDS and the reads in invoke.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FeatureFragment.__typename)
      // The cast is needed because writeCustom takes a CustomTypeField; the id is written through
      // the UUID4 custom scalar declared at index 1.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@FeatureFragment.id)
      writer.writeObject(RESPONSE_FIELDS[2], this@FeatureFragment.image.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], this@FeatureFragment.text)
      writer.writeString(RESPONSE_FIELDS[4], this@FeatureFragment.title)
    }
  }

  data class Image(
    val __typename: String = "Uploads",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
        // The fragment's fields go into the same writer as __typename, matching the inline
        // "...imageFragment" spread in FRAGMENT_DEFINITION.
        this@Image.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val imageFragment: ImageFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.imageFragment?.marshaller())
        }
      }

      companion object {
        /**
         * The typeCondition means the fragment is read only when the object's type is UploadImage;
         * for any other type, imageFragment comes back null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UploadImage")))))

        operator fun invoke(reader: ResponseReader): Fragments {
          val imageFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            ImageFragment(reader) }
          return Fragments(imageFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            Fragments.invoke(reader)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Image {
        // Fragments reads from this same reader, not a child object; the !! throws if __typename
        // is null.
        return Image(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }

      fun Mapper(): ResponseFieldMapper<Image> {
        return ResponseFieldMapper { reader ->
          Image.invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * These five entries are indexed 0–4 by both invoke and marshaller, so their order must not
     * change independently.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4 as ScalarType, null), ResponseField.forObject("image", "image", null, false, null), ResponseField.forString("text", "text", null, false, null), ResponseField.forString("title", "title", null, false, null))

    val FRAGMENT_DEFINITION: String = "fragment featureFragment on Feature {\n" +
        "  __typename\n" +
        "  id\n" +
        "  image {\n" +
        "    __typename\n" +
        "    ...imageFragment\n" +
        "  }\n" +
        "  text\n" +
        "  title\n" +
        "}"

    operator  fun invoke(reader: ResponseReader): FeatureFragment {
      // Every field is required: each !! throws a NullPointerException if the response has null or
      // no value for it.
      return FeatureFragment(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readObject(RESPONSE_FIELDS[2]) { reader ->
        Image(reader) }!!, reader.readString(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4])!!)
    }

    /**
     * Wraps invoke for callers that take a ResponseFieldMapper instead of calling invoke directly.
     */
    fun Mapper(): ResponseFieldMapper<FeatureFragment> {
      return ResponseFieldMapper { reader ->
        FeatureFragment.invoke(reader)
      }
    }
  }
}
