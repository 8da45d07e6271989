/*
 * Maps the GraphQL `postDetailsFragment` selection on a Post into an immutable Kotlin object tree,
 * and writes that tree back out again. Reading starts at the companion `invoke(reader)`, which
 * pulls each top-level field in `RESPONSE_FIELDS` order. For each nested object or list item, it
 * hands off to that nested class's own `invoke`. Fragment spreads such as `...memberFragment` are
 * read by `Fragments` holders from the same reader as their parent, so their fields sit beside
 * `__typename` instead of one level deeper. Each `marshaller()` mirrors its `invoke`, walking the
 * same field indexes in the same order. `FRAGMENT_DEFINITION` is the query text whose selections
 * the field arrays must match.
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
 * Non-null properties come from fields declared with the optional flag `false` in
 * `RESPONSE_FIELDS`, and reading them fails on null. Nullable properties come from fields flagged
 * `true`. The `"Post"` default for `__typename` only applies when code builds the object directly,
 * because `invoke` always passes the value it read.
 */
data class PostDetailsFragment(
  val __typename: String = "Post",
  val id: String,
  val title: String?,
  val pin: Pin?,
  val commentsCount: Int,
  val myReaction: ReactionPost?,
  val reactionsCount: Int,
  val reactionsTypesCounts: List<ReactionsTypesCount>,
  val text: String?,
  val insertedAt: String,
  val images: List<Image>,
  val videos: List<Video>,
  val notifyUsers: Boolean,
  val mentions: List<Mention>,
  val link: Link?,
  val isConnection: Boolean,
  val topic: Topic?,
  val network: Network?,
  val comments: Comments,
  val user: User1
) : GraphqlFragment {
  /**
   * Writes each property against the `ResponseField` at the same index `invoke` reads it from.
   * Adding or reordering a field means changing the array, this block and `invoke` together, or
   * values land under the wrong field names.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // `writeCustom` takes a `CustomTypeField`, so the plain `ResponseField` entry is cast. This
    // only works while index 1 is built with `forCustomType`; any other factory makes the cast
    // throw a `ClassCastException`.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    // A null `pin` passes a null marshaller through the safe call, so the field is written as null
    // instead of as an object.
    writer.writeObject(RESPONSE_FIELDS[3], pin?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[4], commentsCount)
    // The enum is written as its `rawValue` string, matching how `invoke` reads it back through
    // `readString`. With no reaction the field is written as null.
    writer.writeString(RESPONSE_FIELDS[5], myReaction?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[6], reactionsCount)
    // The lambda receives the list and a per-item writer, and writes each entry through its own
    // `marshaller()`. The `value?.` guard only matters for a null list, which the non-null
    // property type rules out here.
    writer.writeList(RESPONSE_FIELDS[7], reactionsTypesCounts) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    writer.writeString(RESPONSE_FIELDS[8], text)
    // `insertedAt` is held as a `String` but declared as the `PARSEDDATETIME` custom type, so it
    // goes through `writeCustom` with the same cast as `id`.
    writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, insertedAt)
    writer.writeList(RESPONSE_FIELDS[10], images) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    writer.writeList(RESPONSE_FIELDS[11], videos) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    writer.writeBoolean(RESPONSE_FIELDS[12], notifyUsers)
    writer.writeList(RESPONSE_FIELDS[13], mentions) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    // `link`, `topic` and `network` are nullable and follow the same null-marshaller path as
    // `pin`.
    writer.writeObject(RESPONSE_FIELDS[14], link?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[15], isConnection)
    writer.writeObject(RESPONSE_FIELDS[16], topic?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[17], network?.marshaller())
    // `comments` and `user` are non-null, so their marshallers are called directly with no safe
    // call.
    writer.writeObject(RESPONSE_FIELDS[18], comments.marshaller())
    writer.writeObject(RESPONSE_FIELDS[19], user.marshaller())
  }

  /**
   * Holds the Post's pin object, which carries only a required expiration value.
   */
  data class Pin(
    val __typename: String = "Pin",
    val expirationDate: String
  ) {
    /**
     * Writes the two pin fields in the same order that `invoke` reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The expiration value goes through the `PARSEDDATETIME` custom type but stays a `String` in
      // this class.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, expirationDate)
    }

    companion object {
      /**
       * Each nested class keeps its own private field array. Indexes used in its `invoke` and
       * `marshaller` refer to this array, not to the outer class's array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("expirationDate", "expirationDate", null, false,
            CustomType.PARSEDDATETIME, null)
      )

      /**
       * Both fields are required, so a null for either one in the response ends in a
       * `NullPointerException` from `!!`.
       */
      operator fun invoke(reader: ResponseReader): Pin {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The `String` type argument decides the Kotlin type of `expirationDate`. The conversion
        // from the response value is left to whatever is registered for
        // `CustomType.PARSEDDATETIME`.
        val expirationDate = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        return Pin(
          __typename = __typename,
          expirationDate = expirationDate
        )
      }

      /**
       * Wraps `invoke` as a `ResponseFieldMapper` for callers that need a mapper object instead of
       * a function.
       */
      fun Mapper(): ResponseFieldMapper<Pin> = ResponseFieldMapper { reader ->
        Pin.invoke(reader)
      }
    }
  }
  /**
   * One entry per reaction kind on the post, pairing a `ReactionPost` value with its `count`. All
   * three fields are required.
   */
  data class ReactionsTypesCount(
    val __typename: String = "ReactionPostType",
    val count: Int,
    val reaction: ReactionPost
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      // Writes the `rawValue` of the enum, which `invoke` turns back into a `ReactionPost` with
      // `safeValueOf`.
      writer.writeString(RESPONSE_FIELDS[2], reaction.rawValue)
    }

    companion object {
      /**
       * `reaction` is declared with `forEnum`, yet it is read and written as a string on both
       * sides.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, false, null),
        ResponseField.forEnum("reaction", "reaction", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ReactionsTypesCount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val count = reader.readInt(RESPONSE_FIELDS[1])!!
        // The raw string is required (`!!`) and is then converted by `ReactionPost.safeValueOf`. A
        // null reaction throws before the conversion is attempted.
        val reaction = reader.readString(RESPONSE_FIELDS[2])!!.let {
          ReactionPost.safeValueOf(it)
        }
        return ReactionsTypesCount(
          __typename = __typename,
          count = count,
          reaction = reaction
        )
      }

      fun Mapper(): ResponseFieldMapper<ReactionsTypesCount> = ResponseFieldMapper { reader ->
        ReactionsTypesCount.invoke(reader)
      }
    }
  }
  /**
   * Has no fields of its own beyond `__typename`. Its content arrives through the
   * `...imageFragment` spread and lives in `fragments.imageFragment`.
   */
  data class Image(
    val __typename: String = "UploadImage",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are marshalled into this same writer, so they appear beside
      // `__typename` in one flat object rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageFragment: ImageFragment
    ) {
      /**
       * Delegates all writing to the nested fragment's own marshaller through `writeFragment`.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageFragment.marshaller())
      }

      companion object {
        /**
         * The single entry is a fragment field with null conditions, used only as the key for
         * `readFragment` below.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // `readFragment` builds an `ImageFragment` from the current reader. The `!!` makes a
          // null result throw rather than produce an `Image` without fragment data.
          val imageFragment = reader.readFragment<ImageFragment>(RESPONSE_FIELDS[0]) { reader ->
            ImageFragment(reader)
          }!!

          return Fragments(
            imageFragment = imageFragment
          )
        }

        /**
         * Same mapper wrapper as the other nested types, here for the fragment holder.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed down, so `ImageFragment` reads from the object that also held
        // `__typename`, matching the `...imageFragment` spread in `FRAGMENT_DEFINITION`.
        val fragments = Fragments.invoke(reader)
        return Image(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { reader ->
        Image.invoke(reader)
      }
    }
  }
  /**
   * Video metadata, fetched inline with no fragment spread. Every field is required, so one null
   * value fails the whole post read.
   */
  data class Video(
    val __typename: String = "UploadVideo",
    val duration: Int,
    val height: Int,
    val id: String,
    val thumbUrl: String,
    val url: String,
    val width: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], duration)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      // `id` is the `UUID4` custom type, held as a `String`, and needs the `CustomTypeField` cast
      // just like the Post's `id`.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[4], thumbUrl)
      writer.writeString(RESPONSE_FIELDS[5], url)
      writer.writeInt(RESPONSE_FIELDS[6], width)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("duration", "duration", null, false, null),
        ResponseField.forInt("height", "height", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
        ResponseField.forString("thumbUrl", "thumbUrl", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forInt("width", "width", null, false, null)
      )

      /**
       * Reads the seven fields in array order. Each one is unwrapped with `!!`, so the first
       * missing field stops the read with a `NullPointerException`.
       */
      operator fun invoke(reader: ResponseReader): Video {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val duration = reader.readInt(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val thumbUrl = reader.readString(RESPONSE_FIELDS[4])!!
        val url = reader.readString(RESPONSE_FIELDS[5])!!
        val width = reader.readInt(RESPONSE_FIELDS[6])!!
        return Video(
          __typename = __typename,
          duration = duration,
          height = height,
          id = id,
          thumbUrl = thumbUrl,
          url = url,
          width = width
        )
      }

      fun Mapper(): ResponseFieldMapper<Video> = ResponseFieldMapper { reader ->
        Video.invoke(reader)
      }
    }
  }
  /**
   * The user nested inside a `Mention`. Its data comes entirely from the `...memberFragment`
   * spread read into `fragments`.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes `memberFragment`'s fields flat into the mention's user object, next to
      // `__typename`.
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

        operator fun invoke(reader: ResponseReader): Fragments {
          // Builds the `MemberFragment` from the same reader as the enclosing user object. A null
          // result throws.
          val memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment(reader)
          }!!

          return Fragments(
            memberFragment = memberFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The reader is shared with `Fragments`, so no extra nesting level is expected in the
        // response.
        val fragments = Fragments.invoke(reader)
        return User(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { reader ->
        User.invoke(reader)
      }
    }
  }
  /**
   * One mention in the post. `length` and `offset` are required integers, copied as they arrive
   * with no range check, together with the mentioned user.
   */
  data class Mention(
    val __typename: String = "Mention",
    val length: Int,
    val offset: Int,
    val user: User
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], length)
      writer.writeInt(RESPONSE_FIELDS[2], offset)
      // The user is a nested object, so it goes through `writeObject` with the `User` marshaller
      // rather than being written flat.
      writer.writeObject(RESPONSE_FIELDS[3], user.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("length", "length", null, false, null),
        ResponseField.forInt("offset", "offset", null, false, null),
        ResponseField.forObject("user", "user", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Mention {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val length = reader.readInt(RESPONSE_FIELDS[1])!!
        val offset = reader.readInt(RESPONSE_FIELDS[2])!!
        // `readObject` steps into the nested `user` object and hands it to `User.invoke`. The `!!`
        // turns a null user into an exception.
        val user = reader.readObject<User>(RESPONSE_FIELDS[3]) { reader ->
          User(reader)
        }!!
        return Mention(
          __typename = __typename,
          length = length,
          offset = offset,
          user = user
        )
      }

      fun Mapper(): ResponseFieldMapper<Mention> = ResponseFieldMapper { reader ->
        Mention.invoke(reader)
      }
    }
  }
  /**
   * Link preview data. Only `__typename` is required; the other four fields are declared optional.
   */
  data class Link(
    val __typename: String = "Link",
    val url: String?,
    val image: String?,
    val title: String?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], url)
      writer.writeString(RESPONSE_FIELDS[2], image)
      writer.writeString(RESPONSE_FIELDS[3], title)
      writer.writeString(RESPONSE_FIELDS[4], description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forString("image", "image", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * A link whose four values are all null still yields a `Link` with null properties. Only a
       * null `__typename` throws here.
       */
      operator fun invoke(reader: ResponseReader): Link {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No `!!` here, because the field is flagged optional and a null value is stored as is.
        val url = reader.readString(RESPONSE_FIELDS[1])
        val image = reader.readString(RESPONSE_FIELDS[2])
        val title = reader.readString(RESPONSE_FIELDS[3])
        val description = reader.readString(RESPONSE_FIELDS[4])
        return Link(
          __typename = __typename,
          url = url,
          image = image,
          title = title,
          description = description
        )
      }

      fun Mapper(): ResponseFieldMapper<Link> = ResponseFieldMapper { reader ->
        Link.invoke(reader)
      }
    }
  }
  /**
   * The post's topic. Its fields come only through the `...topicFragment` spread held in
   * `fragments`.
   */
  data class Topic(
    val __typename: String = "Topic",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // As in `Image`, the fragment's fields are written into the topic's own writer.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val topicFragment: TopicFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(topicFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads `TopicFragment` from the topic object itself. A null result throws.
          val topicFragment = reader.readFragment<TopicFragment>(RESPONSE_FIELDS[0]) { reader ->
            TopicFragment(reader)
          }!!

          return Fragments(
            topicFragment = topicFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Topic {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Topic(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Topic> = ResponseFieldMapper { reader ->
        Topic.invoke(reader)
      }
    }
  }
  /**
   * The post's network, filled from the `...networkFragment` spread.
   */
  data class Network(
    val __typename: String = "Network",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val networkFragment: NetworkFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(networkFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Same pattern as `Topic`: a `NetworkFragment` read from the shared reader, which must
          // not be null.
          val networkFragment = reader.readFragment<NetworkFragment>(RESPONSE_FIELDS[0]) { reader ->
            NetworkFragment(reader)
          }!!

          return Fragments(
            networkFragment = networkFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Network {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Network(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Network> = ResponseFieldMapper { reader ->
        Network.invoke(reader)
      }
    }
  }
  /**
   * One comment node in the comments connection. It is built from the `...postComment` spread into
   * the `PostComment` type.
   */
  data class Node(
    val __typename: String = "PostComment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val postComment: PostComment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(postComment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // `PostComment` is read from the node object with the same reader. A null result throws.
          val postComment = reader.readFragment<PostComment>(RESPONSE_FIELDS[0]) { reader ->
            PostComment(reader)
          }!!

          return Fragments(
            postComment = postComment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
        Node.invoke(reader)
      }
    }
  }
  /**
   * One edge of the comments connection, pairing a `cursor` string with its comment `node`. Both
   * are required.
   */
  data class Edge(
    val __typename: String = "PostCommentEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cursor)
      // The node is a nested object, so it is written through `writeObject` with its own
      // marshaller.
      writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cursor", "cursor", null, false, null),
        ResponseField.forObject("node", "node", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cursor = reader.readString(RESPONSE_FIELDS[1])!!
        // Steps into the `node` object and builds a `Node` from it. A null node throws.
        val node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
          Node(reader)
        }!!
        return Edge(
          __typename = __typename,
          cursor = cursor,
          node = node
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { reader ->
        Edge.invoke(reader)
      }
    }
  }
  /**
   * The comment page requested with the arguments in the top-level field array. It exposes only
   * `edges`, with no counts or paging flags.
   */
  data class Comments(
    val __typename: String = "PostCommentConnection",
    val edges: List<Edge>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes each edge as an object in the list, in list order.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Comments {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Every list item is read as an object through `Edge.invoke`. A null list fails at the
        // `!!` after `readList`. A null element fails inside `map { it!! }`, which is also what
        // gives the property its non-null element type. An empty array yields an empty list.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!.map { it!! }

        return Comments(
          __typename = __typename,
          edges = edges
        )
      }

      fun Mapper(): ResponseFieldMapper<Comments> = ResponseFieldMapper { reader ->
        Comments.invoke(reader)
      }
    }
  }
  /**
   * Same shape and reading path as `User`, but used for the post's author field instead of a
   * mention's user.
   */
  data class User1(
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
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads the author's `MemberFragment` from the author object. A null result throws.
          val memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment(reader)
          }!!

          return Fragments(
            memberFragment = memberFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User1 {
        // Reads the author's `__typename`, then passes the same reader on so the fragment fields
        // come from the same object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return User1(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User1> = ResponseFieldMapper { reader ->
        User1.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * The query text for this fragment. Its field names, nesting and spreads must stay in step
     * with the `RESPONSE_FIELDS` arrays and the classes above. A field added here but not there is
     * never read, and the reverse asks for a field the query never selected.
     */
    val FRAGMENT_DEFINITION: String = "fragment postDetailsFragment on Post {\n" +
        "  __typename\n" +
        "  id\n" +
        "  title\n" +
        "  pin {\n" +
        "    __typename\n" +
        "    expirationDate\n" +
        "  }\n" +
        "  commentsCount\n" +
        "  myReaction\n" +
        "  reactionsCount\n" +
        "  reactionsTypesCounts {\n" +
        "    __typename\n" +
        "    count\n" +
        "    reaction\n" +
        "  }\n" +
        "  text\n" +
        "  insertedAt\n" +
        "  images {\n" +
        "    __typename\n" +
        "    ...imageFragment\n" +
        "  }\n" +
        "  videos {\n" +
        "    __typename\n" +
        "    duration\n" +
        "    height\n" +
        "    id\n" +
        "    thumbUrl\n" +
        "    url\n" +
        "    width\n" +
        "  }\n" +
        "  notifyUsers\n" +
        "  mentions {\n" +
        "    __typename\n" +
        "    length\n" +
        "    offset\n" +
        "    user {\n" +
        "      __typename\n" +
        "      ...memberFragment\n" +
        "    }\n" +
        "  }\n" +
        "  link {\n" +
        "    __typename\n" +
        "    url\n" +
        "    image\n" +
        "    title\n" +
        "    description\n" +
        "  }\n" +
        "  isConnection\n" +
        "  topic {\n" +
        "    __typename\n" +
        "    ...topicFragment\n" +
        "  }\n" +
        "  network {\n" +
        "    __typename\n" +
        "    ...networkFragment\n" +
        "  }\n" +
        "  comments(first: 2, filter: CLOSE_FRIENDS_FIRST) {\n" +
        "    __typename\n" +
        "    edges {\n" +
        "      __typename\n" +
        "      cursor\n" +
        "      node {\n" +
        "        __typename\n" +
        "        ...postComment\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...memberFragment\n" +
        "  }\n" +
        "}"
    /**
     * Twenty entries, indexed 0 to 19, which `invoke` and `marshaller` both address by position.
     * The `comments` entry carries the arguments `first` = `"2"` and `filter` =
     * `"CLOSE_FRIENDS_FIRST"`, which match the `comments(first: 2, filter: CLOSE_FRIENDS_FIRST)`
     * selection in the query text.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forObject("pin", "pin", null, true, null),
      ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
      ResponseField.forEnum("myReaction", "myReaction", null, true, null),
      ResponseField.forInt("reactionsCount", "reactionsCount", null, false, null),
      ResponseField.forList("reactionsTypesCounts", "reactionsTypesCounts", null, false, null),
      ResponseField.forString("text", "text", null, true, null),
      ResponseField.forCustomType("insertedAt", "insertedAt", null, false,
          CustomType.PARSEDDATETIME, null),
      ResponseField.forList("images", "images", null, false, null),
      ResponseField.forList("videos", "videos", null, false, null),
      ResponseField.forBoolean("notifyUsers", "notifyUsers", null, false, null),
      ResponseField.forList("mentions", "mentions", null, false, null),
      ResponseField.forObject("link", "link", null, true, null),
      ResponseField.forBoolean("isConnection", "isConnection", null, false, null),
      ResponseField.forObject("topic", "topic", null, true, null),
      ResponseField.forObject("network", "network", null, true, null),
      ResponseField.forObject("comments", "comments", mapOf<String, Any?>("first" to "2",
          "filter" to "CLOSE_FRIENDS_FIRST"), false, null),
      ResponseField.forObject("user", "user", null, false, null)
    )

    /**
     * Builds the whole tree in one pass. Required fields are unwrapped with `!!`, optional fields
     * are kept nullable, and each nested object or list item is delegated to its class's `invoke`.
     * The first null required value throws, and no partial object is returned.
     */
    operator fun invoke(reader: ResponseReader): PostDetailsFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Index 1 is the `UUID4` custom type, so the same cast the marshaller uses is needed to read
      // it as a `String`.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(RESPONSE_FIELDS[2])
      // Without `!!`, a null `pin` object gives `pin = null` and skips `Pin.invoke` entirely.
      val pin = reader.readObject<Pin>(RESPONSE_FIELDS[3]) { reader ->
        Pin(reader)
      }
      val commentsCount = reader.readInt(RESPONSE_FIELDS[4])!!
      // The safe call keeps a null `myReaction` as null. Only a present string is passed to
      // `ReactionPost.safeValueOf`.
      val myReaction = reader.readString(RESPONSE_FIELDS[5])?.let { ReactionPost.safeValueOf(it) }
      val reactionsCount = reader.readInt(RESPONSE_FIELDS[6])!!
      // Reads the reaction list the same way `Comments` reads edges: a null list or a null entry
      // throws, and an empty array gives an empty list.
      val reactionsTypesCounts = reader.readList<ReactionsTypesCount>(RESPONSE_FIELDS[7]) { reader
          ->
        reader.readObject<ReactionsTypesCount> { reader ->
          ReactionsTypesCount(reader)
        }
      }!!.map { it!! }

      val text = reader.readString(RESPONSE_FIELDS[8])
      val insertedAt = reader.readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)!!
      // `images`, `videos` and `mentions` below all follow the same pattern: each item is read as
      // an object through its own `invoke`, and nulls at either level are rejected.
      val images = reader.readList<Image>(RESPONSE_FIELDS[10]) { reader ->
        reader.readObject<Image> { reader ->
          Image(reader)
        }
      }!!.map { it!! }
      val videos = reader.readList<Video>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<Video> { reader ->
          Video(reader)
        }
      }!!.map { it!! }
      // Both booleans are required, so a null `notifyUsers` or `isConnection` throws instead of
      // defaulting to `false`.
      val notifyUsers = reader.readBoolean(RESPONSE_FIELDS[12])!!
      val mentions = reader.readList<Mention>(RESPONSE_FIELDS[13]) { reader ->
        reader.readObject<Mention> { reader ->
          Mention(reader)
        }
      }!!.map { it!! }
      // `link`, `topic` and `network` are optional objects. A null value skips the nested `invoke`
      // and is stored as null.
      val link = reader.readObject<Link>(RESPONSE_FIELDS[14]) { reader ->
        Link(reader)
      }
      val isConnection = reader.readBoolean(RESPONSE_FIELDS[15])!!
      val topic = reader.readObject<Topic>(RESPONSE_FIELDS[16]) { reader ->
        Topic(reader)
      }
      val network = reader.readObject<Network>(RESPONSE_FIELDS[17]) { reader ->
        Network(reader)
      }
      // `comments` is required even though its arguments may return no edges; in that case an
      // empty `edges` list is still expected.
      val comments = reader.readObject<Comments>(RESPONSE_FIELDS[18]) { reader ->
        Comments(reader)
      }!!
      // The author is required and read into `User1`, kept separate from the mention's `User`
      // type.
      val user = reader.readObject<User1>(RESPONSE_FIELDS[19]) { reader ->
        User1(reader)
      }!!
      // All values read above are passed by name, so reordering the reads does not change which
      // value lands in which property.
      return PostDetailsFragment(
        __typename = __typename,
        id = id,
        title = title,
        pin = pin,
        commentsCount = commentsCount,
        myReaction = myReaction,
        reactionsCount = reactionsCount,
        reactionsTypesCounts = reactionsTypesCounts,
        text = text,
        insertedAt = insertedAt,
        images = images,
        videos = videos,
        notifyUsers = notifyUsers,
        mentions = mentions,
        link = link,
        isConnection = isConnection,
        topic = topic,
        network = network,
        comments = comments,
        user = user
      )
    }

    /**
     * Exposes `invoke` as a `ResponseFieldMapper<PostDetailsFragment>` for callers that map
     * responses through a mapper object.
     */
    fun Mapper(): ResponseFieldMapper<PostDetailsFragment> = ResponseFieldMapper { reader ->
      PostDetailsFragment.invoke(reader)
    }
  }
}
