/*
 * Turns an announcement from a GraphQL response into an immutable Kotlin value, and turns that
 * value back into response fields through Apollo's reader and writer. Each class has a companion
 * invoke(reader) that reads fields by index from its RESPONSE_FIELDS array, and a marshaller()
 * that writes the same indices back. The nested ReactionsTypesCount, Image and User types are
 * parsed through their own companions. Image and User hand off to Fragments holders, which read
 * the shared ImageFragment and MemberFragment. Fields the schema requires are forced with !!, so a
 * missing value throws while parsing instead of giving a half-filled object.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionAnnouncement

/**
 * Each nullable property matches an entry marked nullable (true) in the companion's
 * RESPONSE_FIELDS. id is held as a String even though its field is declared with the UUID4 custom
 * type.
 */
data class AnnouncementFragment(
  val __typename: String = "Announcement",
  val commentsCount: Int,
  val buttonLabel: String?,
  val announcementLink: String?,
  val myReaction: ReactionAnnouncement?,
  val reactionsCount: Int,
  val reactionsTypesCounts: List<ReactionsTypesCount>,
  val description: String?,
  val id: String,
  val image: Image?,
  val subtitle: String?,
  val text: String?,
  val title: String?,
  val user: User
) : GraphqlFragment {
  /**
   * Writes fields in the same index order that invoke reads them. Reordering RESPONSE_FIELDS
   * without updating both sides would pair values with the wrong field definitions.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], commentsCount)
    writer.writeString(RESPONSE_FIELDS[2], buttonLabel)
    writer.writeString(RESPONSE_FIELDS[3], announcementLink)
    // The enum is written as its raw string, and a null reaction is written as null.
    writer.writeString(RESPONSE_FIELDS[4], myReaction?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[5], reactionsCount)
    // Each count is written through its own marshaller as a nested object. The safe call handles a
    // null list handed to the lambda.
    writer.writeList(RESPONSE_FIELDS[6], reactionsTypesCounts) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeString(RESPONSE_FIELDS[7], description)
    // The cast works only because index 8 is built with forCustomType. Moving another entry into
    // that slot would make the cast throw ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, id)
    // A null image writes a null object rather than skipping the field.
    writer.writeObject(RESPONSE_FIELDS[9], image?.marshaller())
    writer.writeString(RESPONSE_FIELDS[10], subtitle)
    writer.writeString(RESPONSE_FIELDS[11], text)
    writer.writeString(RESPONSE_FIELDS[12], title)
    writer.writeObject(RESPONSE_FIELDS[13], user.marshaller())
  }

  /**
   * One entry per reaction kind, pairing the reaction with the number of times it was given.
   */
  data class ReactionsTypesCount(
    val __typename: String = "ReactionAnnouncementType",
    val count: Int,
    val reaction: ReactionAnnouncement
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      // Stored as rawValue so that invoke can map it back to the enum with safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], reaction.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, false, null),
          ResponseField.forEnum("reaction", "reaction", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ReactionsTypesCount = reader.run {
        // All three fields are declared non-null, so each read is forced and a missing value
        // throws.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readInt(RESPONSE_FIELDS[1])!!
        val reaction = ReactionAnnouncement.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        ReactionsTypesCount(
          __typename = __typename,
          count = count,
          reaction = reaction
        )
      }

      /**
       * Wraps invoke for Apollo calls that expect a ResponseFieldMapper instead of a function.
       */
      fun Mapper(): ResponseFieldMapper<ReactionsTypesCount> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Image(
    val __typename: String = "Uploads",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer, because a fragment spread flattens into the
      // enclosing object and is not a nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageFragment: ImageFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageFragment?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UploadImage"))))
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Reads from the same reader as Image, since the fragment's fields sit on the image
          // object itself.
          val imageFragment = readFragment<ImageFragment>(RESPONSE_FIELDS[0]) { reader ->
            ImageFragment(reader)
          }
          Fragments(
              imageFragment = imageFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The fragments are read from the same reader after __typename, which matches the
        // flattened layout written by marshaller.
        val fragments = Image.Fragments.invoke(reader)
        Image(
          __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val memberFragment = readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment(reader)
          }!!
          Fragments(
              memberFragment = memberFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Same flattening as Image: the member fields are read off the user object's own reader.
        val fragments = User.Fragments.invoke(reader)
        User(
          __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
        ResponseField.forString("buttonLabel", "buttonLabel", null, true, null),
        ResponseField.forString("announcementLink", "announcementLink", null, true, null),
        ResponseField.forEnum("myReaction", "myReaction", null, true, null),
        ResponseField.forInt("reactionsCount", "reactionsCount", null, false, null),
        ResponseField.forList("reactionsTypesCounts", "reactionsTypesCounts", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
        ResponseField.forObject("image", "image", null, true, null),
        ResponseField.forString("subtitle", "subtitle", null, true, null),
        ResponseField.forString("text", "text", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forObject("user", "user", null, false, null)
    )

    /**
     * This is the GraphQL text for the selection that RESPONSE_FIELDS mirrors. Under GraphQL
     * rules, the ...imageFragment and ...memberFragment spreads need their definitions in the same
     * query document.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment announcementFragment on Announcement {\n  __typename\n  commentsCount\n  buttonLabel\n  announcementLink\n  myReaction\n  reactionsCount\n  reactionsTypesCounts {\n    __typename\n    count\n    reaction\n  }\n  description\n  id\n  image {\n    __typename\n    ...imageFragment\n  }\n  subtitle\n  text\n  title\n  user {\n    __typename\n    ...memberFragment\n  }\n}"

    operator fun invoke(reader: ResponseReader): AnnouncementFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val commentsCount = readInt(RESPONSE_FIELDS[1])!!
      val buttonLabel = readString(RESPONSE_FIELDS[2])
      val announcementLink = readString(RESPONSE_FIELDS[3])
      // Read as a plain string and turned into the enum only when building the result, so a null
      // reaction stays null.
      val myReaction = readString(RESPONSE_FIELDS[4])
      val reactionsCount = readInt(RESPONSE_FIELDS[5])!!
      // Each list element is parsed as a nested object. The map { it!! } turns the list into
      // non-null items, so a null element throws.
      val reactionsTypesCounts = readList<ReactionsTypesCount>(RESPONSE_FIELDS[6]) {
        it.readObject<ReactionsTypesCount> { reader ->
          ReactionsTypesCount(reader)
        }
      }!!.map { it!! }
      val description = readString(RESPONSE_FIELDS[7])
      // This returns a nullable value, and it is forced with id!! only when the result is built.
      // An absent id therefore fails at construction.
      val id = readCustomType<String>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
      // Image is optional, so a null object yields a null image and Image.invoke is not called.
      val image = readObject<Image>(RESPONSE_FIELDS[9]) {
        Image.invoke(it)
      }
      val subtitle = readString(RESPONSE_FIELDS[10])
      val text = readString(RESPONSE_FIELDS[11])
      val title = readString(RESPONSE_FIELDS[12])
      // User is required, so a null user object throws here.
      val user = readObject<User>(RESPONSE_FIELDS[13]) {
        User.invoke(it)
      }!!
      AnnouncementFragment(
          __typename = __typename,
          commentsCount = commentsCount,
          buttonLabel = buttonLabel,
          announcementLink = announcementLink,
          myReaction = myReaction?.let { ReactionAnnouncement.safeValueOf(it) },
          reactionsCount = reactionsCount,
          reactionsTypesCounts = reactionsTypesCounts,
          description = description,
          id = id!!,
          image = image,
          subtitle = subtitle,
          text = text,
          title = title,
          user = user
      )
    }

    /**
     * Gives callers that take a ResponseFieldMapper a way to parse this fragment through invoke.
     */
    fun Mapper(): ResponseFieldMapper<AnnouncementFragment> = ResponseFieldMapper { invoke(it) }
  }
}
