/*
 * Converts an EventCommentReply GraphQL fragment between Apollo's response reader and writer and
 * an immutable Kotlin data class. Reading starts at the companion's invoke, which walks
 * RESPONSE_FIELDS by index and hands nested objects to the invoke of ReactionsTypesCount, User and
 * Mention. Writing runs the other way through marshaller, where each nested type writes itself.
 * Every class keeps its own private RESPONSE_FIELDS array, so the order of each array must match
 * the indexes used in invoke and marshaller. Required values are forced with !!, so a missing
 * field makes parsing throw a NullPointerException.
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
 * The schema types id and parentId as UUID4 and insertedAt as PARSEDDATETIME, but all three are
 * held here as String; myReaction is the only nullable property.
 */
data class EventCommentReplyFragment(
  val __typename: String = "EventCommentReply",
  val id: String,
  val myReaction: ReactionPost?,
  val reactionsCount: Int,
  val reactionsTypesCounts: List<ReactionsTypesCount>,
  val insertedAt: String,
  val text: String,
  val parentId: String,
  val user: User,
  val mentions: List<Mention>
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast succeeds only because index 1 was built with forCustomType; moving entries in
    // RESPONSE_FIELDS would make this cast throw a ClassCastException at runtime.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    // Writes the enum's raw string, or null when the viewer has not reacted, which matches the
    // optional flag set on this field.
    writer.writeString(RESPONSE_FIELDS[2], myReaction?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[3], reactionsCount)
    // The list writer passes the list back in; each element is written as a nested object through
    // its own marshaller.
    writer.writeList(RESPONSE_FIELDS[4], reactionsTypesCounts) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, insertedAt)
    writer.writeString(RESPONSE_FIELDS[6], text)
    writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, parentId)
    writer.writeObject(RESPONSE_FIELDS[8], user.marshaller())
    writer.writeList(RESPONSE_FIELDS[9], mentions) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
  }

  /**
   * Holds one reaction type together with how many reactions of that type the reply has.
   */
  data class ReactionsTypesCount(
    val __typename: String = "ReactionPostType",
    val count: Int,
    val reaction: ReactionPost
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      // The reaction is non-null here, unlike myReaction, so rawValue is read without a safe call.
      writer.writeString(RESPONSE_FIELDS[2], reaction.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, false, null),
        ResponseField.forEnum("reaction", "reaction", null, false, null)
      )

      /**
       * Reads fields in the same index order that marshaller writes them; any null value throws
       * through !!.
       */
      operator fun invoke(reader: ResponseReader): ReactionsTypesCount =
        ReactionsTypesCount(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          count = reader.readInt(RESPONSE_FIELDS[1])!!,
          reaction = ReactionPost.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        )

      fun Mapper(): ResponseFieldMapper<EventCommentReplyFragment.ReactionsTypesCount> =
        ResponseFieldMapper { invoke(it) }
    }
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so the member fields land flat inside the user
      // object rather than under a separate key.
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
         * The same reader that User.invoke received is passed in here, so MemberFragment reads its
         * fields from the user object itself; a null result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment.invoke(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads only the first RESPONSE_FIELDS entry, then delegates the remaining fields to
       * Fragments.invoke on the same reader.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<EventCommentReplyFragment.User> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  /**
   * Mirrors User, except that its spread fields come from MentionsFragment.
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
         * A null MentionsFragment result throws through !!, so every mention must carry the spread
         * fields.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          mentionsFragment = reader.readFragment<MentionsFragment>(RESPONSE_FIELDS[0]) { reader ->
            MentionsFragment.invoke(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Mention = Mention(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<EventCommentReplyFragment.Mention> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  companion object {
    /**
     * The order here defines the indexes used by marshaller and invoke above. myReaction is the
     * only entry whose optional flag is true.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
      ResponseField.forEnum("myReaction", "myReaction", null, true, null),
      ResponseField.forInt("reactionsCount", "reactionsCount", null, false, null),
      ResponseField.forList("reactionsTypesCounts", "reactionsTypesCounts", null, false, null),
      ResponseField.forCustomType("insertedAt", "insertedAt", null, false, CustomType.PARSEDDATETIME,
          null),
      ResponseField.forString("text", "text", null, false, null),
      ResponseField.forCustomType("parentId", "parentId", null, false, CustomType.UUID4, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forList("mentions", "mentions", null, false, null)
    )

    /**
     * Query text for this fragment. It spreads memberFragment and mentionsFragment, so under
     * GraphQL rules those definitions must travel in the same document.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment eventCommentReplyFragment on EventCommentReply {\n  __typename\n  id\n  myReaction\n  reactionsCount\n  reactionsTypesCounts {\n    __typename\n    count\n    reaction\n  }\n  insertedAt\n  text\n  parentId\n  user {\n    __typename\n    ...memberFragment\n  }\n  mentions {\n    __typename\n    ...mentionsFragment\n  }\n}"

    operator fun invoke(reader: ResponseReader): EventCommentReplyFragment = EventCommentReplyFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      myReaction = reader.readString(RESPONSE_FIELDS[2])?.let { ReactionPost.safeValueOf(it) },
      reactionsCount = reader.readInt(RESPONSE_FIELDS[3])!!,
      reactionsTypesCounts = reader.readList<EventCommentReplyFragment.ReactionsTypesCount>(RESPONSE_FIELDS[4]) { reader ->
            reader.readObject<EventCommentReplyFragment.ReactionsTypesCount> { reader ->
            ReactionsTypesCount.invoke(reader)
        }
      }!!.map { it!! },
      insertedAt = reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!,
      text = reader.readString(RESPONSE_FIELDS[6])!!,
      parentId = reader.readCustomType<String>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!,
      user = reader.readObject<EventCommentReplyFragment.User>(RESPONSE_FIELDS[8]) { reader ->
        User.invoke(reader)
      }!!,
      mentions = reader.readList<EventCommentReplyFragment.Mention>(RESPONSE_FIELDS[9]) { reader ->
            reader.readObject<EventCommentReplyFragment.Mention> { reader ->
            Mention.invoke(reader)
        }
      }!!.map { it!! }
    )

    /**
     * Wraps invoke so Apollo can build this fragment from a response reader.
     */
    fun Mapper(): ResponseFieldMapper<EventCommentReplyFragment> = ResponseFieldMapper { invoke(it) }
  }
}
