/*
 * Maps the GraphQL selection `networkFragment` on `Network` between Apollo response readers and
 * writers and Kotlin data classes. Each class has a private RESPONSE_FIELDS array. Its companion
 * `invoke` reads fields by index from that array, and its `marshaller` writes them back using the
 * same indices, so the two stay in step only while the array order holds. The nested objects
 * `networkType` and `image` are built by their own `invoke`, which is passed as a lambda to
 * `readObject`. `Image` hands the same reader on to `Fragments`, which yields an `ImageFragment`
 * only when the type condition matches. `Mapper` wraps `invoke` in Apollo's `ResponseFieldMapper`
 * interface.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.type.CustomType

/**
 * The properties mirror RESPONSE_FIELDS by index, from `__typename` at 0 to `newPostsCount` at 11.
 * The nullable ones (`description`, `image`, `contentUpdatedAt`) are exactly the entries marked
 * optional (`true`) in that array.
 */
data class NetworkFragment(
    val __typename: String = "Network",
    val id: String,
    val networkType: NetworkType,
    val usersAvatars: List<String>,
    val description: String?,
    val title: String,
    val usersCount: Int,
    val image: Image?,
    val contentUpdatedAt: String?,
    val insertedAt: String,
    val isSeen: Boolean,
    val newPostsCount: Int
) : GraphqlFragment {
    /**
     * Writes each property at its index. `id` and the two timestamps are cast to `CustomTypeField`
     * because their entries were built with `forCustomType`. If such an entry were built with
     * another factory, the cast would throw `ClassCastException`.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeObject(RESPONSE_FIELDS[2], networkType.marshaller())
        // The item lambda receives the list as nullable and writes each avatar string in order. An
        // empty `usersAvatars` gives an empty list.
        writer.writeList(RESPONSE_FIELDS[3], usersAvatars) { value, listItemWriter ->
            value?.forEach { value ->
                listItemWriter.writeString(value)
            }
        }
        writer.writeString(RESPONSE_FIELDS[4], description)
        writer.writeString(RESPONSE_FIELDS[5], title)
        writer.writeInt(RESPONSE_FIELDS[6], usersCount)
        // When `image` is null, a null marshaller is passed, so the field is written as null.
        writer.writeObject(RESPONSE_FIELDS[7], image?.marshaller())
        writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, contentUpdatedAt)
        writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, insertedAt)
        writer.writeBoolean(RESPONSE_FIELDS[10], isSeen)
        writer.writeInt(RESPONSE_FIELDS[11], newPostsCount)
    }

    companion object {
        /**
         * The arguments are response name, field name, arguments, the optional flag and
         * conditions, with a scalar type added for custom fields. Inserting or reordering an entry
         * shifts the indices used in both `invoke` and `marshaller`.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
            ResponseField.forObject("networkType", "networkType", null, false, null),
            ResponseField.forList("usersAvatars", "usersAvatars", null, false, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forInt("usersCount", "usersCount", null, false, null),
            ResponseField.forObject("image", "image", null, true, null),
            ResponseField.forCustomType(
                "contentUpdatedAt",
                "contentUpdatedAt",
                null,
                true,
                CustomType.PARSEDDATETIME,
                null
            ),
            ResponseField.forCustomType(
                "insertedAt",
                "insertedAt",
                null,
                false,
                CustomType.PARSEDDATETIME,
                null
            ),
            ResponseField.forBoolean("isSeen", "isSeen", null, false, null),
            ResponseField.forInt("newPostsCount", "newPostsCount", null, false, null)
        )
        /**
         * The selection text matches RESPONSE_FIELDS. `trimMargin` strips everything up to each
         * `|`. The `...imageFragment` spread refers to a fragment whose definition GraphQL
         * requires in the same document.
         */
        val FRAGMENT_DEFINITION: String = """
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

        /**
         * Required fields are force-unwrapped with `!!`, so a null required value throws
         * `NullPointerException` instead of yielding a partly filled fragment.
         */
        operator fun invoke(reader: ResponseReader): NetworkFragment = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // `id` is read as nullable and only unwrapped when the object is constructed.
            val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
            val networkType =
                readObject<NetworkType>(RESPONSE_FIELDS[2]) { reader ->
                    NetworkType(reader)
                }!!
            // The item reader returns nullable strings. `map { it!! }` rejects any null entry, so
            // `["a", null]` throws, while `[]` passes as an empty list.
            val usersAvatars = readList<String>(RESPONSE_FIELDS[3]) { reader ->
                reader.readString()
            }!!.map { it!! }
            val description = readString(RESPONSE_FIELDS[4])
            val title = readString(RESPONSE_FIELDS[5])!!
            val usersCount = readInt(RESPONSE_FIELDS[6])!!
            // There is no `!!` here, because `image` is optional and an absent value stays null.
            val image = readObject<Image>(RESPONSE_FIELDS[7]) { reader ->
                Image(reader)
            }
            // `contentUpdatedAt` stays nullable, whereas `insertedAt` below is unwrapped when the
            // object is built.
            val contentUpdatedAt =
                readCustomType<String>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
            val insertedAt =
                readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
            val isSeen = readBoolean(RESPONSE_FIELDS[10])!!
            val newPostsCount = readInt(RESPONSE_FIELDS[11])!!
            NetworkFragment(
                __typename = __typename,
                id = id!!,
                networkType = networkType,
                usersAvatars = usersAvatars,
                description = description,
                title = title,
                usersCount = usersCount,
                image = image,
                contentUpdatedAt = contentUpdatedAt,
                insertedAt = insertedAt!!,
                isSeen = isSeen,
                newPostsCount = newPostsCount
            )
        }

        fun Mapper(): ResponseFieldMapper<NetworkFragment> = ResponseFieldMapper { responseReader ->
            NetworkFragment(responseReader)
        }
    }

    /**
     * Holds the `networkType` object. Both of its fields are required and read with `!!`.
     */
    data class NetworkType(
        val __typename: String = "NetworkTypeItem",
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Reads `__typename` and then `name`, in array order. A missing value for either
             * throws.
             */
            operator fun invoke(reader: ResponseReader): NetworkType = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                NetworkType(
                    __typename = __typename,
                    name = name
                )
            }

            fun Mapper(): ResponseFieldMapper<NetworkType> = ResponseFieldMapper { responseReader ->
                NetworkType(responseReader)
            }
        }
    }

    /**
     * Wraps the `image` object. Its own data is only `__typename`, and the rest comes through
     * `Fragments`.
     */
    data class Image(
        val __typename: String = "Uploads",
        val fragments: Fragments
    ) {
        /**
         * The fragment marshaller writes into the same writer, so the image fragment's fields sit
         * beside `__typename` rather than under a nested key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader is passed to `Fragments`, so the fragment's fields are read from
             * this same response object. Only index 0 of RESPONSE_FIELDS is read here.
             */
            operator fun invoke(reader: ResponseReader): Image = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                Image(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { responseReader ->
                Image(responseReader)
            }
        }

        /**
         * `imageFragment` is null when the object does not satisfy the `UploadImage` type
         * condition.
         */
        data class Fragments(
            val imageFragment: ImageFragment?
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(imageFragment?.marshaller())
            }

            companion object {
                /**
                 * `typeCondition("UploadImage")` ties the fragment to that concrete type.
                 * `readFragment` runs the `ImageFragment` reader only when the object's
                 * `__typename` is in this array; for any other upload type it returns null.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf("UploadImage")
                            )
                        )
                    )
                )

                /**
                 * Reading the fragment adds no further checks here. A null result is kept as is
                 * rather than unwrapped.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    val imageFragment =
                        readFragment<ImageFragment>(RESPONSE_FIELDS[0]) { reader ->
                            ImageFragment(reader)
                        }
                    Fragments(
                        imageFragment = imageFragment
                    )
                }

                /**
                 * Lets Apollo build `Fragments` from a response reader through the same `invoke`
                 * path.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { responseReader ->
                        Fragments(responseReader)
                    }
            }
        }
    }
}
