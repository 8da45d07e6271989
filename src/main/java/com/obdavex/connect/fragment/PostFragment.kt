/*
 * Reads a post object from a GraphQL response into an immutable PostFragment and can write it back
 * out. Each class pairs a companion invoke(reader) with a marshaller(). invoke pulls fields
 * through the ResponseField descriptors in its private RESPONSE_FIELDS array, and marshaller
 * writes the same fields to a ResponseWriter at the same indices. Nested selections are nested
 * data classes built the same way. Those that only spread a named fragment hand off to a Fragments
 * holder that reads from the same object. Fields the schema marks non-null are enforced with !!,
 * so a missing required value throws during parsing instead of producing a partial object.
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
 * Holds one post as selected by FRAGMENT_DEFINITION. The nullable properties are exactly the
 * fields flagged optional in RESPONSE_FIELDS. The __typename default applies only when the class
 * is built directly, since invoke always passes the value it read.
 */
data class PostFragment(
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
  val user: User1
) : GraphqlFragment {
  /**
   * Writes every property in RESPONSE_FIELDS order. Each index must point at the descriptor for
   * the same field, so adding or reordering a property means changing the array, invoke and this
   * block together.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // writeCustom takes a CustomTypeField, so the array entry, typed as plain ResponseField, is
    // cast. The cast holds only while index 1 stays a forCustomType entry; the same applies to
    // index 9 for insertedAt.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    // A null pin hands writeObject a null marshaller instead of calling pin.marshaller(). link,
    // topic and network below follow the same pattern.
    writer.writeObject(RESPONSE_FIELDS[3], pin?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[4], commentsCount)
    // The enum is written as its rawValue string; when myReaction is null, null is passed instead.
    writer.writeString(RESPONSE_FIELDS[5], myReaction?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[6], reactionsCount)
    // Each element is written as an object through its own marshaller, so an empty list writes the
    // list field with no items.
    writer.writeList(RESPONSE_FIELDS[7], reactionsTypesCounts) { value, listItemWriter ->
        value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        } 
    }
    writer.writeString(RESPONSE_FIELDS[8], text)
    writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, insertedAt)
    writer.writeList(RESPONSE_FIELDS[10], images) { value, listItemWriter ->
        value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        } 
    }
    writer.writeList(RESPONSE_FIELDS[11], videos) { value, listItemWriter ->
      value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
      }
    }
    writer.writeBoolean(RESPONSE_FIELDS[12], notifyUsers)
    // Each mention's marshaller in turn writes its nested user object, so a mention carries two
    // levels of __typename.
    writer.writeList(RESPONSE_FIELDS[13], mentions) { value, listItemWriter ->
        value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        } 
    }
    writer.writeObject(RESPONSE_FIELDS[14], link?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[15], isConnection)
    writer.writeObject(RESPONSE_FIELDS[16], topic?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[17], network?.marshaller())
    // user is non-null, so its marshaller is called directly; unlike the optional objects above,
    // it cannot be written as null.
    writer.writeObject(RESPONSE_FIELDS[18], user.marshaller())
  }

  companion object {
    /**
     * Descriptors indexed by position in both marshaller and invoke. The fourth argument marks a
     * field optional, and the optional ones (title, pin, myReaction, text, link, topic, network)
     * are exactly the reads in invoke without !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
	    ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
	    ResponseField.forString("title", "title", null, true, null),
	    ResponseField.forObject("pin", "pin", null, true, null),
	    ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
	    ResponseField.forEnum("myReaction", "myReaction", null, true, null),
	    ResponseField.forInt("reactionsCount", "reactionsCount", null, false, null),
	    ResponseField.forList("reactionsTypesCounts", "reactionsTypesCounts", null, false, null),
	    ResponseField.forString("text", "text", null, true, null),
	    ResponseField.forCustomType("insertedAt", "insertedAt", null, false, CustomType.PARSEDDATETIME, null),
	    ResponseField.forList("images", "images", null, false, null),
	    ResponseField.forList("videos", "videos", null, false, null),
	    ResponseField.forBoolean("notifyUsers", "notifyUsers", null, false, null),
	    ResponseField.forList("mentions", "mentions", null, false, null),
	    ResponseField.forObject("link", "link", null, true, null),
	    ResponseField.forBoolean("isConnection", "isConnection", null, false, null),
	    ResponseField.forObject("topic", "topic", null, true, null),
	    ResponseField.forObject("network", "network", null, true, null),
	    ResponseField.forObject("user", "user", null, false, null))

    /**
     * GraphQL text of this fragment, whose selection mirrors RESPONSE_FIELDS and the nested
     * classes' arrays. It spreads imageFragment, memberFragment, topicFragment and
     * networkFragment. Any document sent with it must therefore also contain those fragment
     * definitions, because GraphQL rejects spreads of undefined fragments.
     */
    val FRAGMENT_DEFINITION: String = "fragment postFragment on Post {\n  __typename\n  id\n  title\n  pin {\n    __typename\n    expirationDate\n  }\n  commentsCount\n  myReaction\n  reactionsCount\n  reactionsTypesCounts {\n    __typename\n    count\n    reaction\n  }\n  text\n  insertedAt\n  images {\n    __typename\n    ...imageFragment\n  }\n  videos {\n    __typename\n    duration\n    height\n    id\n    thumbUrl\n    url\n    width\n  }\n  notifyUsers\n  mentions {\n    __typename\n    length\n    offset\n    user {\n      __typename\n      ...memberFragment\n    }\n  }\n  link {\n    __typename\n    url\n    image\n    title\n    description\n  }\n  isConnection\n  topic {\n    __typename\n    ...topicFragment\n  }\n  network {\n    __typename\n    ...networkFragment\n  }\n  user {\n    __typename\n    ...memberFragment\n  }\n}"

    /**
     * Builds a PostFragment from the reader's current object, one descriptor at a time. Each !!
     * turns a null for a required field into an exception, so a response lacking, say,
     * commentsCount fails here rather than yielding a default.
     */
    operator fun invoke(reader: ResponseReader): PostFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = readString(RESPONSE_FIELDS[2])
      val pin = readObject<Pin>(RESPONSE_FIELDS[3]) { reader ->
          Pin.invoke(reader)
      }
      val commentsCount = readInt(RESPONSE_FIELDS[4])!!
      // An absent or null myReaction stays null without calling safeValueOf; only a present string
      // is converted.
      val myReaction = readString(RESPONSE_FIELDS[5])?.let { ReactionPost.safeValueOf(it) }
      val reactionsCount = readInt(RESPONSE_FIELDS[6])!!
      // The outer !! rejects a null list, and map { it!! } rejects any null element. For example,
      // a list of three objects whose second is null throws on that item, while an empty list
      // yields an empty List.
      val reactionsTypesCounts = readList<ReactionsTypesCount>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject { reader ->
              ReactionsTypesCount.invoke(reader)
          }
      }!!.map { it!! }
      val text = readString(RESPONSE_FIELDS[8])
      // The custom-typed timestamp is requested as String, so the property holds that String value
      // rather than a date object.
      val insertedAt = readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)!!
      val images = readList<Image>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject { reader ->
              Image.invoke(reader)
          }
      }!!.map { it!! }
      val videos = readList<Video>(RESPONSE_FIELDS[11]) { reader ->
          reader.readObject { reader ->
              Video.invoke(reader)
          }
      }!!.map { it!! }
      // A missing notifyUsers (and likewise isConnection below) throws instead of falling back to
      // false.
      val notifyUsers = readBoolean(RESPONSE_FIELDS[12])!!
      val mentions = readList<Mention>(RESPONSE_FIELDS[13]) { reader ->
          reader.readObject { reader ->
              Mention.invoke(reader)
          }
      }!!.map { it!! }
      val link = readObject<Link>(RESPONSE_FIELDS[14]) { reader ->
          Link.invoke(reader)
      }
      val isConnection = readBoolean(RESPONSE_FIELDS[15])!!
      val topic = readObject<Topic>(RESPONSE_FIELDS[16]) { reader ->
          Topic.invoke(reader)
      }
      val network = readObject<Network>(RESPONSE_FIELDS[17]) { reader ->
          Network.invoke(reader)
      }
      // user is the only required object field here, so a null user aborts the whole PostFragment
      // rather than leaving a null property.
      val user = readObject<User1>(RESPONSE_FIELDS[18]) { reader ->
          User1.invoke(reader)
      }!!
      // Named arguments keep each value tied to its property regardless of the constructor's
      // parameter order.
      PostFragment(__typename = __typename, id = id, title = title, pin = pin, commentsCount =
          commentsCount, myReaction = myReaction, reactionsCount = reactionsCount, reactionsTypesCounts =
          reactionsTypesCounts, text = text, insertedAt = insertedAt, images = images, videos =
          videos, notifyUsers = notifyUsers, mentions = mentions, link = link, isConnection =
          isConnection, topic = topic, network = network, user = user)
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that take a mapper instead of a reader.
     * Every nested class below offers the same adapter.
     */
    fun Mapper(): ResponseFieldMapper<PostFragment> = ResponseFieldMapper { PostFragment.invoke(it) }
  }

  /**
   * expirationDate is required whenever a pin object is present, even though pin itself is
   * optional on the post.
   */
  data class Pin(
    val __typename: String = "Pin",
    val expirationDate: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Cast because expirationDate is declared with CustomType.PARSEDDATETIME; like insertedAt,
      // it is stored and written as a String.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, expirationDate)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	      "__typename", null, false, null),
	      ResponseField.forCustomType("expirationDate", "expirationDate", null, false, CustomType.PARSEDDATETIME, null))

      operator fun invoke(reader: ResponseReader): Pin = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val expirationDate = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        Pin(__typename = __typename, expirationDate = expirationDate)
      }

      fun Mapper(): ResponseFieldMapper<Pin> = ResponseFieldMapper { Pin.invoke(it) }
    }
  }

  /**
   * One tally from reactionsTypesCounts; unlike the post's myReaction, reaction is required here.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	      "__typename", null, false, null),
	      ResponseField.forInt("count", "count", null, false, null),
	      ResponseField.forEnum("reaction", "reaction", null, false, null))

      operator fun invoke(reader: ResponseReader): ReactionsTypesCount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readInt(RESPONSE_FIELDS[1])!!
        // readString!! throws on a missing reaction before safeValueOf runs, so reaction is never
        // null.
        val reaction = ReactionPost.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        ReactionsTypesCount(__typename = __typename, count = count, reaction = reaction)
      }

      fun Mapper(): ResponseFieldMapper<ReactionsTypesCount> = ResponseFieldMapper {
	      ReactionsTypesCount.invoke(it) }
    }
  }

  /**
   * An element of images whose only own field is __typename; everything else comes from
   * ImageFragment through Fragments.
   */
  data class Image(
    val __typename: String = "UploadImage",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go to the same writer after __typename, so they land in this object
      // rather than in a nested one.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageFragment: ImageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageFragment.marshaller())
      }

      companion object {
        /**
         * Single descriptor handed to readFragment; the !! in invoke turns a null fragment result
         * into an exception.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
		        "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val imageFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
              ImageFragment.invoke(reader)
          }!!
          Fragments(imageFragment = imageFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	      "__typename", null, false, null),
	      ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename, then passes the same reader to Fragments.invoke, so ImageFragment is
       * parsed from this object rather than from a child object.
       */
      operator fun invoke(reader: ResponseReader): Image = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Image(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { Image.invoke(it) }
    }
  }

  /**
   * Every video field is required, so any missing value makes invoke throw. id uses the same
   * CustomType.UUID4 custom scalar as the post id.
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
    /**
     * Index 3 is the custom-typed id and needs the CustomTypeField cast; the other fields use
     * plain typed writes.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], duration)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[4], thumbUrl)
      writer.writeString(RESPONSE_FIELDS[5], url)
      writer.writeInt(RESPONSE_FIELDS[6], width)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	      "__typename", null, false, null),
	      ResponseField.forInt("duration", "duration", null, false, null),
	      ResponseField.forInt("height", "height", null, false, null),
	      ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
	      ResponseField.forString("thumbUrl", "thumbUrl", null, false, null),
	      ResponseField.forString("url", "url", null, false, null),
	      ResponseField.forInt("width", "width", null, false, null))

      operator fun invoke(reader: ResponseReader): Video = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val duration = readInt(RESPONSE_FIELDS[1])!!
        val height = readInt(RESPONSE_FIELDS[2])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val thumbUrl = readString(RESPONSE_FIELDS[4])!!
        val url = readString(RESPONSE_FIELDS[5])!!
        val width = readInt(RESPONSE_FIELDS[6])!!
        Video(__typename = __typename, duration = duration, height = height, id = id, thumbUrl =
            thumbUrl, url = url, width = width)
      }

      fun Mapper(): ResponseFieldMapper<Video> = ResponseFieldMapper { Video.invoke(it) }
    }
  }

  /**
   * The user of a mention: only __typename plus a MemberFragment read from the same object.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the spread memberFragment; invoke requires the fragment to be present, and
     * marshaller writes it back through writeFragment.
     */
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(memberFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
		        "__typename", null))

        /**
         * Reads MemberFragment from the reader it is given, which User.invoke passes unchanged, so
         * no nested object is entered.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val memberFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
              MemberFragment.invoke(reader)
          }!!
          Fragments(memberFragment = memberFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	      "__typename", null, false, null),
	      ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        User(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { User.invoke(it) }
    }
  }

  /**
   * length and offset are taken from the response as required Ints with no range check, and user
   * is required as well.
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
      // The nested user is written as an object, giving it its own __typename followed by its
      // member fields.
      writer.writeObject(RESPONSE_FIELDS[3], user.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	      "__typename", null, false, null),
	      ResponseField.forInt("length", "length", null, false, null),
	      ResponseField.forInt("offset", "offset", null, false, null),
	      ResponseField.forObject("user", "user", null, false, null))

      operator fun invoke(reader: ResponseReader): Mention = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val length = readInt(RESPONSE_FIELDS[1])!!
        val offset = readInt(RESPONSE_FIELDS[2])!!
        // A mention whose user is null throws here, which in turn fails the whole mentions list of
        // the post.
        val user = readObject<User>(RESPONSE_FIELDS[3]) { reader ->
            User.invoke(reader)
        }!!
        Mention(__typename = __typename, length = length, offset = offset, user = user)
      }

      fun Mapper(): ResponseFieldMapper<Mention> = ResponseFieldMapper { Mention.invoke(it) }
    }
  }

  /**
   * All four fields are optional, so a link may arrive with only __typename. PostFragment.link is
   * null only when the link object itself is absent.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	      "__typename", null, false, null),
	      ResponseField.forString("url", "url", null, true, null),
	      ResponseField.forString("image", "image", null, true, null),
	      ResponseField.forString("title", "title", null, true, null),
	      ResponseField.forString("description", "description", null, true, null))

      /**
       * Only __typename is required; the remaining reads pass nulls through unchanged.
       */
      operator fun invoke(reader: ResponseReader): Link = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])
        val image = readString(RESPONSE_FIELDS[2])
        val title = readString(RESPONSE_FIELDS[3])
        val description = readString(RESPONSE_FIELDS[4])
        Link(__typename = __typename, url = url, image = image, title = title, description =
            description)
      }

      fun Mapper(): ResponseFieldMapper<Link> = ResponseFieldMapper { Link.invoke(it) }
    }
  }

  /**
   * Same shape as Image, with TopicFragment as the spread fragment.
   */
  data class Topic(
    val __typename: String = "Topic",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val topicFragment: TopicFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(topicFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
		        "__typename", null))

        /**
         * A null TopicFragment throws, so a present topic object always carries its fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val topicFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
              TopicFragment.invoke(reader)
          }!!
          Fragments(topicFragment = topicFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	      "__typename", null, false, null),
	      ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Topic = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Topic(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Topic> = ResponseFieldMapper { Topic.invoke(it) }
    }
  }

  /**
   * Same shape as Topic, wrapping NetworkFragment. An absent network leaves PostFragment.network
   * null and never reaches this class.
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
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
		        "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val networkFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
              NetworkFragment.invoke(reader)
          }!!
          Fragments(networkFragment = networkFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	      "__typename", null, false, null),
	      ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Network = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Network(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Network> = ResponseFieldMapper { Network.invoke(it) }
    }
  }

  /**
   * The post's own user. It is structurally identical to User, including its MemberFragment, but
   * as a separate class a change to one does not affect the other.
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
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
		        "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val memberFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
              MemberFragment.invoke(reader)
          }!!
          Fragments(memberFragment = memberFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
	      "__typename", null, false, null),
	      ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reached only through the non-null user read in PostFragment.invoke, so a successful parse
       * always carries a User1 with a MemberFragment.
       */
      operator fun invoke(reader: ResponseReader): User1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        User1(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<User1> = ResponseFieldMapper { User1.invoke(it) }
    }
  }

}
