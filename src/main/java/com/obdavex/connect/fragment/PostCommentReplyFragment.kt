/*
 * Converts a reply on a post comment between an Apollo GraphQL response and Kotlin data classes,
 * in both directions. Each class pairs a companion invoke(reader) with a marshaller(). The reader
 * takes fields by index from that class's RESPONSE_FIELDS array, and the marshaller writes them
 * back by the same indices, so the array and both methods must change together. The top-level
 * reader descends into the reaction counts, the user and the mentions. User and Mention then hand
 * over to MemberFragment and MentionsFragment through a Fragments holder. FRAGMENT_DEFINITION
 * holds the GraphQL text whose selections these fields mirror.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionPost

/**
 * id, insertedAt and parentId are custom scalars kept as plain strings. myReaction is the only
 * property allowed to be null, matching the single nullable entry in RESPONSE_FIELDS.
 */
data class PostCommentReplyFragment(
  val __typename: String = "PostCommentReply",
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
   * Writes in RESPONSE_FIELDS order. The casts to CustomTypeField hold only because entries 1, 2
   * and 7 are built with forCustomType, so reordering that array breaks these casts at runtime.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, insertedAt)
      writer.writeString(RESPONSE_FIELDS[3], text)
      // A null reaction writes null, which the field allows because index 4 is declared nullable.
      // Otherwise the enum travels as its rawValue string.
      writer.writeString(RESPONSE_FIELDS[4], myReaction?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[5], reactionsCount)
      // Each element is written as a nested object through its own marshaller. The lambda's list
      // parameter is nullable, hence the safe call.
      writer.writeList(RESPONSE_FIELDS[6], reactionsTypesCounts) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, parentId)
      writer.writeObject(RESPONSE_FIELDS[8], user.marshaller())
      writer.writeList(RESPONSE_FIELDS[9], mentions) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
    }
  }

  data class ReactionsTypesCount(
    val __typename: String = "ReactionPostType",
    val count: Int,
    val reaction: ReactionPost
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], count)
        // The enum is written as its rawValue. The reader turns that string back into a
        // ReactionPost with safeValueOf.
        writer.writeString(RESPONSE_FIELDS[2], reaction.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, false, null),
        ResponseField.forEnum("reaction", "reaction", null, false, null)
      )

      /**
       * Every field is required here. Each !! throws NullPointerException if the response lacks
       * the value.
       */
      operator fun invoke(reader: ResponseReader): ReactionsTypesCount {
        return ReactionsTypesCount(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            count = reader.readInt(RESPONSE_FIELDS[1])!!,
            reaction = reader.readString(RESPONSE_FIELDS[2])!!.let { ReactionPost.safeValueOf(it) }
        )
      }

      /**
       * Wraps invoke so it can be passed wherever Apollo expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<ReactionsTypesCount> = ResponseFieldMapper.invoke { responseReader ->
          PostCommentReplyFragment.ReactionsTypesCount.invoke(responseReader) }
    }
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into the same writer as __typename, so they sit at the same
        // level of the object instead of under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        return User(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = PostCommentReplyFragment.User.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke { responseReader -> User.invoke(responseReader) }
    }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(memberFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) {
                  MemberFragment.invoke(it) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
            PostCommentReplyFragment.User.Fragments.invoke(responseReader) }
      }
    }
  }

  data class Mention(
    val __typename: String = "Mention",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // As with User, the mention fragment's fields are merged into this object's writer rather
        // than nested.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Mention {
        return Mention(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = PostCommentReplyFragment.Mention.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Mention> = ResponseFieldMapper.invoke { responseReader ->
          PostCommentReplyFragment.Mention.invoke(responseReader) }
    }

    data class Fragments(
      val mentionsFragment: MentionsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(mentionsFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              mentionsFragment = reader.readFragment<MentionsFragment>(RESPONSE_FIELDS[0]) {
                  MentionsFragment.invoke(it) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
            PostCommentReplyFragment.Mention.Fragments.invoke(responseReader) }
      }
    }
  }

  companion object {
    /**
     * trimMargin strips everything up to and including each line's leading "|". This leaves the
     * fragment text with its two-space nesting, and it ends at the closing brace.
     */
    val FRAGMENT_DEFINITION: String = """fragment postCommentReplyFragment on PostCommentReply {
  |  __typename
  |  id
  |  insertedAt
  |  text
  |  myReaction
  |  reactionsCount
  |  reactionsTypesCounts {
  |    __typename
  |    count
  |    reaction
  |  }
  |  parentId
  |  user {
  |    __typename
  |    ...memberFragment
  |  }
  |  mentions {
  |    __typename
  |    ...mentionsFragment
  |  }
  |}""".trimMargin()

    /**
     * Array positions are the indices that invoke and marshaller use. The fourth argument is the
     * nullable flag, which is true only for myReaction at index 4.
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
     * Builds the fragment from the reader field by field. A missing required value throws at its
     * !!. myReaction stays null when absent instead of going through safeValueOf.
     */
    operator fun invoke(reader: ResponseReader): PostCommentReplyFragment {
      return PostCommentReplyFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          insertedAt = reader.readCustomType<String>(RESPONSE_FIELDS[2] as
              ResponseField.CustomTypeField)!!,
          text = reader.readString(RESPONSE_FIELDS[3])!!,
          myReaction = reader.readString(RESPONSE_FIELDS[4])?.let { ReactionPost.safeValueOf(it) },
          reactionsCount = reader.readInt(RESPONSE_FIELDS[5])!!,
          reactionsTypesCounts = reader.readList(RESPONSE_FIELDS[6]) { listItemReader ->
            listItemReader.readObject<ReactionsTypesCount> {
              // Each list element is parsed by ReactionsTypesCount's reader. After the list
              // returns, !! rejects a missing list, and map { it!! } rejects any null element, so
              // the result is a List<ReactionsTypesCount> with no null entries.
              PostCommentReplyFragment.ReactionsTypesCount.invoke(it)
            }
          }!!.map { it!! },
          parentId = reader.readCustomType<String>(RESPONSE_FIELDS[7] as
              ResponseField.CustomTypeField)!!,
          user = reader.readObject<User>(RESPONSE_FIELDS[8]) {
              // The user object is parsed by User's reader and must be present.
              PostCommentReplyFragment.User.invoke(it) }!!,
          mentions = reader.readList(RESPONSE_FIELDS[9]) { listItemReader ->
            listItemReader.readObject<Mention> { PostCommentReplyFragment.Mention.invoke(it) }
          }!!.map { it!! }
      )
    }

    /**
     * Exposes the top-level reader as a ResponseFieldMapper for Apollo to call when it parses a
     * response containing this fragment.
     */
    fun Mapper(): ResponseFieldMapper<PostCommentReplyFragment> = ResponseFieldMapper.invoke { responseReader ->
        PostCommentReplyFragment.invoke(responseReader) }
  }
}
