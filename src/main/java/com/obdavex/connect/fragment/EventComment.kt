/*
 * Converts one GraphQL comment object between Apollo's response reader and writer and a tree of
 * immutable Kotlin data classes. Each class's companion invoke reads its fields from a
 * ResponseReader using a private RESPONSE_FIELDS array, and each marshaller writes the same fields
 * back through a ResponseWriter at the same indexes. Reading runs top-down: the comment's invoke
 * builds ReactionsTypesCount, User, Mention and Replies, and Replies in turn builds Edge, Node and
 * PageInfo. User, Mention, Node and PageInfo read only their own __typename and pass the same
 * reader to a nested Fragments class, which fills in a shared fragment type.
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
 * Every property except myReaction is non-null, and invoke enforces this with !!. A response
 * missing any other field therefore fails with a NullPointerException rather than building a
 * partial comment. The __typename default applies only when the class is constructed in code,
 * because invoke always passes the value read from the response.
 */
data class EventComment(
  val __typename: String = "EventComment",
  val id: String,
  val insertedAt: String,
  val text: String,
  val myReaction: ReactionPost?,
  val reactionsCount: Int,
  val reactionsTypesCounts: List<ReactionsTypesCount>,
  val user: User,
  val mentions: List<Mention>,
  val replies: Replies
) : GraphqlFragment {
  /**
   * Returns a marshaller instead of writing right away, so nothing is written until Apollo calls
   * it with a writer. Each write uses the RESPONSE_FIELDS entry at the same index the reader uses.
   * Reordering either the array or these calls would pair values with the wrong field.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The casts hold because indexes 1 and 2 are built with forCustomType. Putting another kind
      // of field into these slots would throw ClassCastException here and in invoke.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, insertedAt)
      writer.writeString(RESPONSE_FIELDS[3], text)
      // Writes the enum's raw string, or null when myReaction is null, which matches the optional
      // flag on field 4.
      writer.writeString(RESPONSE_FIELDS[4], myReaction?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[5], reactionsCount)
      // Each tally entry is written as one list item by its own marshaller, so two entries mean
      // two writeObject calls.
      writer.writeList(RESPONSE_FIELDS[6], reactionsTypesCounts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      // The user's marshaller writes its __typename and its fragment fields inside this child
      // object.
      writer.writeObject(RESPONSE_FIELDS[7], user.marshaller())
      writer.writeList(RESPONSE_FIELDS[8], mentions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      // Writes the replies connection's __typename, then each edge, then pageInfo, in that order.
      writer.writeObject(RESPONSE_FIELDS[9], replies.marshaller())
    }
  }

  /**
   * One entry of the per-type reaction tally: the count of reactions of the given reaction type.
   * Both fields are required.
   */
  data class ReactionsTypesCount(
    val __typename: String = "ReactionPostType",
    val count: Int,
    val reaction: ReactionPost
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], count)
        // Writes the enum as its rawValue string, the same form that invoke reads back through
        // ReactionPost.safeValueOf.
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
       * Reads the three fields in index order. A null count or reaction throws, so every entry in
       * reactionsTypesCounts carries both values.
       */
      operator fun invoke(reader: ResponseReader): ReactionsTypesCount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val count = reader.readInt(RESPONSE_FIELDS[1])!!

        // The enum arrives as a string and is converted with ReactionPost.safeValueOf. Unlike
        // myReaction, this field is required, so a null string throws before the conversion runs.
        val reaction = reader.readString(RESPONSE_FIELDS[2])!!.let { ReactionPost.safeValueOf(it) }

        return ReactionsTypesCount(
          __typename = __typename,
          count = count,
          reaction = reaction
        )
      }

      /**
       * Wraps invoke so that it can be passed wherever a ResponseFieldMapper is expected. Every
       * companion below follows the same pattern.
       */
      fun Mapper(): ResponseFieldMapper<ReactionsTypesCount> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The comment's author. Only __typename is stored directly, and all other user data is held in
   * fragments.memberFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment is marshalled into the same writer, not into a child object, so its fields
        // sit beside __typename in the user object.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the member fragment. Its only response field is the fragment entry below.
     */
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeFragment(memberFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads through the reader it is handed, which is the User's own object reader. A null
         * fragment result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            MemberFragment(fragmentReader)
          }!!

          return Fragments(
            memberFragment = memberFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments, so the fragment's fields
       * are looked up in the user object itself.
       */
      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return User(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Same shape as User, but the fragment is MentionsFragment. Each element of the comment's
   * mentions list is one of these.
   */
  data class Mention(
    val __typename: String = "Mention",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val mentionsFragment: MentionsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeFragment(mentionsFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! means a missing mentions fragment fails the read of the whole comment, not just
         * this mention.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val mentionsFragment = reader.readFragment<MentionsFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            MentionsFragment(fragmentReader)
          }!!

          return Fragments(
            mentionsFragment = mentionsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Same order as User.invoke: the typename is read first, then the fragments are read from
       * the same reader.
       */
      operator fun invoke(reader: ResponseReader): Mention {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return Mention(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Mention> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * One reply inside the replies connection. Apart from __typename, all of its content is carried
   * by eventCommentReplyFragment.
   */
  data class Node(
    val __typename: String = "EventCommentReply",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val eventCommentReplyFragment: EventCommentReplyFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeFragment(eventCommentReplyFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val eventCommentReplyFragment = reader.readFragment<EventCommentReplyFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            EventCommentReplyFragment(fragmentReader)
          }!!

          return Fragments(
            eventCommentReplyFragment = eventCommentReplyFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The node's object reader is shared with Fragments, so the reply fragment's fields are read
       * from the node object itself.
       */
      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * A connection edge that wraps exactly one reply node. The node is required.
   */
  data class Edge(
    val __typename: String = "EventCommentReplyEdge",
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The node is written as a child object, unlike the Fragments holders, which write into
        // the current object.
        writer.writeObject(RESPONSE_FIELDS[1], node.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        // readObject gives Node a reader positioned on the node object. The !! rejects an edge
        // whose node is null.
        val node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { objectReader ->
          Node(objectReader)
        }!!

        return Edge(
          __typename = __typename,
          node = node
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Paging state of the replies connection. Apart from __typename, it is carried entirely by
   * pageInfoFragment.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeFragment(pageInfoFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // As with the other fragment holders, a null result from readFragment throws instead of
          // leaving pageInfo without data.
          val pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            PageInfoFragment(fragmentReader)
          }!!

          return Fragments(
            pageInfoFragment = pageInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val fragments = Fragments(reader)

        return PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * The reply connection requested with first: 2 in FRAGMENT_DEFINITION. edges holds the returned
   * reply edges, and pageInfo describes that page.
   */
  data class Replies(
    val __typename: String = "EventCommentReplyConnection",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())}
        }
        writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Replies {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        // readList calls the item lambda once per element. The first !! rejects a null list, and
        // map { it!! } rejects any null element, turning List<Edge?> into List<Edge>. An empty
        // list passes and yields no edges.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { itemReader ->
          itemReader.readObject<Edge> { objectReader ->
            Edge(objectReader)
          }
        }!!.map { it!! }

        // pageInfo is required, so a connection without it fails the read.
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { objectReader ->
          PageInfo(objectReader)
        }!!

        return Replies(
          __typename = __typename,
          edges = edges,
          pageInfo = pageInfo
        )
      }

      fun Mapper(): ResponseFieldMapper<Replies> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * GraphQL text of this fragment, including the spreads of memberFragment, mentionsFragment,
     * eventCommentReplyFragment and pageInfoFragment. Its field names and the replies argument
     * must stay in step with the RESPONSE_FIELDS arrays in this file.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment eventComment on EventComment {\n  __typename\n  id\n  insertedAt\n  text\n  myReaction\n  reactionsCount\n  reactionsTypesCounts {\n    __typename\n    count\n    reaction\n  }\n  user {\n    __typename\n    ...memberFragment\n  }\n  mentions {\n    __typename\n    ...mentionsFragment\n  }\n  replies(first: 2) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...eventCommentReplyFragment\n      }\n    }\n    pageInfo {\n      __typename\n      ...pageInfoFragment\n    }\n  }\n}"

    /**
     * invoke and marshaller both use this index order. Only myReaction at index 4 is marked
     * optional. id and insertedAt are custom scalars typed UUID4 and PARSEDDATETIME. The replies
     * entry carries the argument first as the string "2", mirroring replies(first: 2) in the
     * definition.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
        ResponseField.forCustomType("insertedAt", "insertedAt", null, false, CustomType.PARSEDDATETIME, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forEnum("myReaction", "myReaction", null, true, null),
        ResponseField.forInt("reactionsCount", "reactionsCount", null, false, null),
        ResponseField.forList("reactionsTypesCounts", "reactionsTypesCounts", null, false, null),
        ResponseField.forObject("user", "user", null, false, null),
        ResponseField.forList("mentions", "mentions", null, false, null),
        ResponseField.forObject("replies", "replies", mapOf("first" to "2"), false, null)
    )

    /**
     * Reads the top-level fields in RESPONSE_FIELDS order and builds each nested object through
     * that object's own invoke. Any required field that comes back null throws before a comment is
     * returned.
     */
    operator fun invoke(reader: ResponseReader): EventComment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Both custom scalars are read with type String and kept as strings in id and insertedAt.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val insertedAt = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val text = reader.readString(RESPONSE_FIELDS[3])!!

      // This is the only optional field. A null value skips safeValueOf and leaves myReaction
      // null, while a present string is converted to a ReactionPost.
      val myReaction = reader.readString(RESPONSE_FIELDS[4])?.let { ReactionPost.safeValueOf(it) }

      val reactionsCount = reader.readInt(RESPONSE_FIELDS[5])!!

      // Follows the same null rules as Replies.edges: a null list or a null entry throws, and an
      // empty list gives an empty tally.
      val reactionsTypesCounts = reader.readList<ReactionsTypesCount>(RESPONSE_FIELDS[6]) { itemReader ->
        itemReader.readObject<ReactionsTypesCount> { objectReader ->
          ReactionsTypesCount(objectReader)
        }
      }!!.map { it!! }

      // The user object is required. Its fields are read by User.invoke through the child reader.
      val user = reader.readObject<User>(RESPONSE_FIELDS[7]) { objectReader ->
        User(objectReader)
      }!!

      // Each mention is read by Mention.invoke. A null list or a null element throws, while an
      // empty list means the comment has no mentions.
      val mentions = reader.readList<Mention>(RESPONSE_FIELDS[8]) { itemReader ->
        itemReader.readObject<Mention> { objectReader ->
          Mention(objectReader)
        }
      }!!.map { it!! }

      // The replies connection is required even when it holds no edges.
      val replies = reader.readObject<Replies>(RESPONSE_FIELDS[9]) { objectReader ->
        Replies(objectReader)
      }!!

      return EventComment(
        __typename = __typename,
        id = id,
        insertedAt = insertedAt,
        text = text,
        myReaction = myReaction,
        reactionsCount = reactionsCount,
        reactionsTypesCounts = reactionsTypesCounts,
        user = user,
        mentions = mentions,
        replies = replies
      )
    }

    /**
     * Entry point for reading a whole comment. It delegates to invoke with the reader Apollo
     * supplies.
     */
    fun Mapper(): ResponseFieldMapper<EventComment> = ResponseFieldMapper.invoke {
      invoke(it)
    }
  }
}
