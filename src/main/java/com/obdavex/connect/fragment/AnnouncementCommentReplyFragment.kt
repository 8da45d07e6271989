/*
 * Models one reply to an announcement comment as an Apollo GraphQL fragment. It turns a response
 * reader into immutable data classes and writes them back through a marshaller. Parsing starts at
 * the companion invoke(reader) or Mapper(). These read fields in RESPONSE_FIELDS order and hand
 * nested objects to ReactionsTypesCount, User and Mention, which pass their spread fragments on to
 * MemberFragment and MentionsFragment. marshaller() walks the same field arrays in the same order.
 * Every field except myReaction is forced with !!, so a missing value throws while parsing.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionPost

/**
 * Each property lines up with one RESPONSE_FIELDS entry and one selection in FRAGMENT_DEFINITION,
 * so adding a field means changing all three together.
 */
data class AnnouncementCommentReplyFragment(
  val __typename: String = "AnnouncementCommentReply",
  val id: String,
  val insertedAt: String,
  val text: String,
  val myReaction: ReactionPost?,
  val reactionsCount: Int,
  val reactionsTypesCounts: List<ReactionsTypesCount>,
  val parentId: String,
  val user: User,
  val mentions: List<Mention>
) : GraphqlFragment {
  /**
   * Fields are written by array index, so each index here must keep pointing at the same entry
   * that invoke reads from RESPONSE_FIELDS.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast works because forCustomType builds a CustomTypeField, which writeCustom requires.
    // The value is passed as the plain String held in the property.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, insertedAt)
    writer.writeString(RESPONSE_FIELDS[3], text)
    // A null myReaction writes null, which field 4 allows because its nullable flag is true.
    // Otherwise the enum goes out as its rawValue string.
    writer.writeString(RESPONSE_FIELDS[4], myReaction?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[5], reactionsCount)
    // Each list entry is written as a nested object through its own marshaller. The value?. guard
    // follows the lambda's nullable parameter even though the property itself is non-null.
    writer.writeList(RESPONSE_FIELDS[6], reactionsTypesCounts) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, parentId)
    writer.writeObject(RESPONSE_FIELDS[8], user.marshaller())
    writer.writeList(RESPONSE_FIELDS[9], mentions) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
  }

  /**
   * One entry per reaction type, with how many reactions of that type the reply has.
   */
  data class ReactionsTypesCount(
    val __typename: String = "ReactionPostType",
    val count: Int,
    val reaction: ReactionPost
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      writer.writeString(RESPONSE_FIELDS[2], reaction.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, false, null),
        ResponseField.forEnum("reaction", "reaction", null, false, null)
      )

      /**
       * The reaction is read as a string and mapped to ReactionPost with safeValueOf. A missing
       * __typename, count or reaction throws through !!.
       */
      operator fun invoke(reader: ResponseReader): ReactionsTypesCount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val count = reader.readInt(RESPONSE_FIELDS[1])!!
        val reaction = reader.readString(RESPONSE_FIELDS[2])!!
        return ReactionsTypesCount(
          __typename = __typename,
          count = count,
          reaction = ReactionPost.safeValueOf(reaction)
        )
      }

      fun Mapper(): ResponseFieldMapper<ReactionsTypesCount> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps the reply's author: its own __typename plus the fields spread in from memberFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer rather than a nested object, so they sit
      // beside __typename at the same level of the response.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read through the __typename field entry, and !! throws if the reader
         * returns no MemberFragment for this object.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) {
              reader -> MemberFragment(reader)
          }!!
          return Fragments(
            memberFragment = memberFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is passed to Fragments, so the member fields come from this user object
       * itself and not from a child object.
       */
      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return User(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Mirrors User, but the spread fragment is MentionsFragment.
   */
  data class Mention(
    val __typename: String = "Mention",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val mentionsFragment: MentionsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(mentionsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * As in User.Fragments, !! turns a missing MentionsFragment into a thrown exception.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val mentionsFragment = reader.readFragment<MentionsFragment>(RESPONSE_FIELDS[0]) {
              reader -> MentionsFragment(reader)
          }!!
          return Fragments(
            mentionsFragment = mentionsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first, and then the same reader supplies the mention fragment's fields.
       */
      operator fun invoke(reader: ResponseReader): Mention {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Mention(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Mention> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The fourth argument is nullability. Only myReaction is marked true, which matches the only
     * nullable property and the only read here without !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
      ResponseField.forCustomType("insertedAt", "insertedAt", null, false, CustomType.PARSEDDATETIME, null),
      ResponseField.forString("text", "text", null, false, null),
      ResponseField.forEnum("myReaction", "myReaction", null, true, null),
      ResponseField.forInt("reactionsCount", "reactionsCount", null, false, null),
      ResponseField.forList("reactionsTypesCounts", "reactionsTypesCounts", null, false, null),
      ResponseField.forCustomType("parentId", "parentId", null, false, CustomType.UUID4, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forList("mentions", "mentions", null, false, null)
    )

    /**
     * The GraphQL text for this fragment. Its selections must match RESPONSE_FIELDS, and the
     * ...memberFragment and ...mentionsFragment spreads refer to those fragments' own definitions.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment announcementCommentReplyFragment on AnnouncementCommentReply {\n" +
        "  __typename\n" +
        "  id\n" +
        "  insertedAt\n" +
        "  text\n" +
        "  myReaction\n" +
        "  reactionsCount\n" +
        "  reactionsTypesCounts {\n" +
        "    __typename\n" +
        "    count\n" +
        "    reaction\n" +
        "  }\n" +
        "  parentId\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...memberFragment\n" +
        "  }\n" +
        "  mentions {\n" +
        "    __typename\n" +
        "    ...mentionsFragment\n" +
        "  }\n" +
        "}"

    operator fun invoke(reader: ResponseReader): AnnouncementCommentReplyFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // A UUID4 custom scalar kept as a String. It is non-null, so a missing id throws here.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val insertedAt = reader.readCustomType<String>(RESPONSE_FIELDS[2] as
          ResponseField.CustomTypeField)!!
      val text = reader.readString(RESPONSE_FIELDS[3])!!
      // An absent reaction yields null instead of throwing, so a reply the viewer has not reacted
      // to still parses.
      val myReaction = reader.readString(RESPONSE_FIELDS[4])?.let { ReactionPost.safeValueOf(it) }
      val reactionsCount = reader.readInt(RESPONSE_FIELDS[5])!!
      // Each element is read as an object through ReactionsTypesCount. The list and every element
      // are forced non-null, so a response like [{count: 3, reaction: ...}, null] throws at the
      // second element.
      val reactionsTypesCounts = reader.readList<ReactionsTypesCount>(RESPONSE_FIELDS[6]) { reader ->
        reader.readObject<ReactionsTypesCount> { reader ->
          ReactionsTypesCount(reader)
        }
      }!!.map { it!! }
      val parentId = reader.readCustomType<String>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!
      // The author object is required, and a missing user throws through !!.
      val user = reader.readObject<User>(RESPONSE_FIELDS[8]) { reader ->
        User(reader)
      }!!
      // Built the same way as reactionsTypesCounts. An empty list parses to an empty list, while a
      // null element throws.
      val mentions = reader.readList<Mention>(RESPONSE_FIELDS[9]) { reader ->
        reader.readObject<Mention> { reader ->
          Mention(reader)
        }
      }!!.map { it!! }
      return AnnouncementCommentReplyFragment(
        __typename = __typename,
        id = id,
        insertedAt = insertedAt,
        text = text,
        myReaction = myReaction,
        reactionsCount = reactionsCount,
        reactionsTypesCounts = reactionsTypesCounts,
        parentId = parentId,
        user = user,
        mentions = mentions
      )
    }

    /**
     * Wraps invoke in Apollo's ResponseFieldMapper interface for callers that expect a mapper.
     */
    fun Mapper(): ResponseFieldMapper<AnnouncementCommentReplyFragment> =
        ResponseFieldMapper { invoke(it) }
  }
}
