/*
 * Maps one event object from a GraphQL response into an immutable Kotlin value and writes it back
 * out, using the Apollo response reader and marshaller interfaces. The companion's invoke reads
 * each field in the order of RESPONSE_FIELDS, and marshaller writes the same fields in the same
 * order, so the array is the single schema both directions index into. Nested types (MyReview,
 * Image, EventLocation, Premium, User, InvitedNetwork) repeat this pattern, and four of them hand
 * their body to a Fragments holder that reads a separately defined fragment from the same reader.
 * Required fields are unwrapped with !!, so a missing value throws during parsing rather than
 * producing a partly filled object.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.type.CustomType

/**
 * Nullable properties match fields marked optional (fourth argument true) in RESPONSE_FIELDS;
 * non-null ones are forced with !! in invoke, so changing a property's nullability means changing
 * both the ResponseField flag and the read call.
 */
data class EventFragment(
  val __typename: String = "Event",
  val myReview: MyReview?,
  val commentsCount: Int,
  val conferenceLink: String?,
  val insertedAt: String,
  val timezoneId: String?,
  val endDate: String,
  val id: String,
  val images: List<Image>,
  val eventLocation: EventLocation?,
  val acceptedUsersAvatars: List<String>,
  val invitedUsersCount: Int,
  val acceptedUsersCount: Int,
  val currentUserStatus: String?,
  val startDate: String,
  val text: String?,
  val title: String?,
  val isNew: Boolean,
  val premium: Premium?,
  val user: User,
  val invitedNetworks: List<InvitedNetwork>
) : GraphqlFragment {
  /**
   * Writes fields by position in RESPONSE_FIELDS, mirroring invoke; for example insertedAt is
   * index 4 in both, so inserting a field in the array shifts every later index in both methods.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@EventFragment.__typename)
      // A null myReview passes null to writeObject, so the optional field is written as null
      // instead of being skipped.
      writer.writeObject(RESPONSE_FIELDS[1], this@EventFragment.myReview?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], this@EventFragment.commentsCount)
      writer.writeString(RESPONSE_FIELDS[3], this@EventFragment.conferenceLink)
      // The cast only succeeds because RESPONSE_FIELDS[4] was built with forCustomType; the same
      // holds for indices 6, 7 and 14.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@EventFragment.insertedAt)
      writer.writeString(RESPONSE_FIELDS[5], this@EventFragment.timezoneId)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@EventFragment.endDate)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@EventFragment.id)
      // The list lambda receives the list back as value; each element is written through its own
      // marshaller, so images are serialized with their embedded fragment fields.
      writer.writeList(RESPONSE_FIELDS[8], this@EventFragment.images) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[9], this@EventFragment.eventLocation?.marshaller())
      writer.writeList(RESPONSE_FIELDS[10], this@EventFragment.acceptedUsersAvatars) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
      writer.writeInt(RESPONSE_FIELDS[11], this@EventFragment.invitedUsersCount)
      writer.writeInt(RESPONSE_FIELDS[12], this@EventFragment.acceptedUsersCount)
      writer.writeString(RESPONSE_FIELDS[13], this@EventFragment.currentUserStatus)
      writer.writeCustom(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField, this@EventFragment.startDate)
      writer.writeString(RESPONSE_FIELDS[15], this@EventFragment.text)
      writer.writeString(RESPONSE_FIELDS[16], this@EventFragment.title)
      writer.writeBoolean(RESPONSE_FIELDS[17], this@EventFragment.isNew)
      writer.writeObject(RESPONSE_FIELDS[18], this@EventFragment.premium?.marshaller())
      // user is non-null, so its marshaller is called directly, unlike the optional objects above
      // that use ?. and may write null.
      writer.writeObject(RESPONSE_FIELDS[19], this@EventFragment.user.marshaller())
      writer.writeList(RESPONSE_FIELDS[20], this@EventFragment.invitedNetworks) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }
  }

  companion object {
    /**
     * Query text for this fragment, naming the nested fragments (imageFragment,
     * eventLocationFragment, memberFragment, networkFragment) whose field sets the nested
     * Fragments holders read; its selection must stay in step with RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment eventFragment on Event {\n  __typename\n  myReview {\n    __typename\n    rating\n    text\n  }\n  commentsCount\n  conferenceLink\n  insertedAt\n  timezoneId\n  endDate\n  id\n  images {\n    __typename\n    ...imageFragment\n  }\n  eventLocation {\n    __typename\n    ...eventLocationFragment\n  }\n  acceptedUsersAvatars\n  invitedUsersCount\n  acceptedUsersCount\n  currentUserStatus\n  startDate\n  text\n  title\n  isNew\n  premium {\n    __typename\n    link\n  }\n  user {\n    __typename\n    ...memberFragment\n  }\n  invitedNetworks {\n    __typename\n    ...networkFragment\n  }\n}"

    /**
     * Each entry gives response name, field name, no arguments, the optional flag and no
     * conditions; the three dates use CustomType.PARSEDDATETIME and id uses CustomType.UUID4, so
     * those go through the client's custom scalar adapters.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forObject("myReview", "myReview", null, true,
            null), ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
            ResponseField.forString("conferenceLink", "conferenceLink", null, true, null),
            ResponseField.forCustomType("insertedAt", "insertedAt", null, false,
            CustomType.PARSEDDATETIME, null), ResponseField.forString("timezoneId", "timezoneId",
            null, true, null), ResponseField.forCustomType("endDate", "endDate", null, false,
            CustomType.PARSEDDATETIME, null), ResponseField.forCustomType("id", "id", null, false,
            CustomType.UUID4, null), ResponseField.forList("images", "images", null, false,
            null), ResponseField.forObject("eventLocation", "eventLocation", null, true, null),
            ResponseField.forList("acceptedUsersAvatars", "acceptedUsersAvatars", null, false,
            null), ResponseField.forInt("invitedUsersCount", "invitedUsersCount", null, false,
            null), ResponseField.forInt("acceptedUsersCount", "acceptedUsersCount", null, false,
            null), ResponseField.forString("currentUserStatus", "currentUserStatus", null, true,
            null), ResponseField.forCustomType("startDate", "startDate", null, false,
            CustomType.PARSEDDATETIME, null), ResponseField.forString("text", "text", null, true,
            null), ResponseField.forString("title", "title", null, true, null),
            ResponseField.forBoolean("isNew", "isNew", null, false, null),
            ResponseField.forObject("premium", "premium", null, true, null),
            ResponseField.forObject("user", "user", null, false, null),
            ResponseField.forList("invitedNetworks", "invitedNetworks", null, false, null))

    /**
     * Builds the whole fragment from one reader in a single pass, reading fields in array order
     * and then calling the constructor with every value read, so the property defaults are never
     * used here.
     */
    operator fun invoke(reader: ResponseReader): EventFragment = reader.run {
      // !! turns an absent required field into a NullPointerException; the same applies to every
      // read below that ends in !!.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The lambda parses the nested object with its own reader; a null field yields a null
      // MyReview without calling it.
      val myReview = readObject<MyReview>(RESPONSE_FIELDS[1]) { reader ->
        MyReview.invoke(reader)
      }
      val commentsCount = readInt(RESPONSE_FIELDS[2])!!
      val conferenceLink = readString(RESPONSE_FIELDS[3])
      // The custom scalar is read typed as String, so the configured adapter for PARSEDDATETIME
      // has to yield a String or this read fails.
      val insertedAt = readCustomType<kotlin.String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
      val timezoneId = readString(RESPONSE_FIELDS[5])
      val endDate = readCustomType<kotlin.String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
      val id = readCustomType<kotlin.String>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!
      // Both the list and each element must be present: a null list fails at the first !!, and a
      // list such as [img, null] fails in map { it!! } on the second element.
      val images = readList<Image>(RESPONSE_FIELDS[8]) { reader ->
        reader.readObject<Image> { reader ->
          Image.invoke(reader)
        }
      }!!.map { it!! }
      val eventLocation = readObject<EventLocation>(RESPONSE_FIELDS[9]) { reader ->
        EventLocation.invoke(reader)
      }
      // Avatars are plain strings read one per element, under the same no-null-list,
      // no-null-element rule as images.
      val acceptedUsersAvatars = readList<String>(RESPONSE_FIELDS[10]) { reader ->
        reader.readString()
      }!!.map { it!! }
      val invitedUsersCount = readInt(RESPONSE_FIELDS[11])!!
      val acceptedUsersCount = readInt(RESPONSE_FIELDS[12])!!
      val currentUserStatus = readString(RESPONSE_FIELDS[13])
      val startDate = readCustomType<kotlin.String>(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField)!!
      val text = readString(RESPONSE_FIELDS[15])
      val title = readString(RESPONSE_FIELDS[16])
      val isNew = readBoolean(RESPONSE_FIELDS[17])!!
      val premium = readObject<Premium>(RESPONSE_FIELDS[18]) { reader ->
        Premium.invoke(reader)
      }
      // user is required, so an absent user object throws here, while premium and eventLocation
      // above may come back null.
      val user = readObject<User>(RESPONSE_FIELDS[19]) { reader ->
        User.invoke(reader)
      }!!
      val invitedNetworks = readList<InvitedNetwork>(RESPONSE_FIELDS[20]) { reader ->
        reader.readObject<InvitedNetwork> { reader ->
          InvitedNetwork.invoke(reader)
        }
      }!!.map { it!! }
      // Named arguments keep each value bound to its property regardless of parameter order.
      EventFragment(
        __typename = __typename,
        myReview = myReview,
        commentsCount = commentsCount,
        conferenceLink = conferenceLink,
        insertedAt = insertedAt,
        timezoneId = timezoneId,
        endDate = endDate,
        id = id,
        images = images,
        eventLocation = eventLocation,
        acceptedUsersAvatars = acceptedUsersAvatars,
        invitedUsersCount = invitedUsersCount,
        acceptedUsersCount = acceptedUsersCount,
        currentUserStatus = currentUserStatus,
        startDate = startDate,
        text = text,
        title = title,
        isNew = isNew,
        premium = premium,
        user = user,
        invitedNetworks = invitedNetworks
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper so callers that expect a mapper object can parse this
     * fragment.
     */
    fun Mapper(): ResponseFieldMapper<EventFragment> = ResponseFieldMapper {
        EventFragment.invoke(it)
    }
  }

  /**
   * Review left by the current viewer; rating is required, text may be null.
   */
  data class MyReview(
    val __typename: String = "EventReview",
    val rating: Int,
    val text: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@MyReview.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@MyReview.rating)
        writer.writeString(RESPONSE_FIELDS[2], this@MyReview.text)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forInt("rating", "rating", null, false,
              null), ResponseField.forString("text", "text", null, true, null))

      /**
       * Reads __typename, rating and text in array order; rating absent throws through !!.
       */
      operator fun invoke(reader: ResponseReader): MyReview = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val rating = readInt(RESPONSE_FIELDS[1])!!
        val text = readString(RESPONSE_FIELDS[2])
        MyReview(
          __typename = __typename,
          rating = rating,
          text = text
        )
      }

      fun Mapper(): ResponseFieldMapper<MyReview> = ResponseFieldMapper {
          MyReview.invoke(it)
      }
    }
  }

  /**
   * Wraps one image element; its only content beyond __typename is the imageFragment held in
   * Fragments.
   */
  data class Image(
    val __typename: String = "UploadImage",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
        // Fragments writes into the same writer, so the fragment's fields land in this image's
        // object rather than a nested one.
        this@Image.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
              null, false, null))

      /**
       * The same reader is passed to Fragments after __typename is read, so fragment fields are
       * taken from this image's object.
       */
      operator fun invoke(reader: ResponseReader): Image = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(this)
        Image(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper {
          Image.invoke(it)
      }
    }

    /**
     * Holder for the fragment spread in the image selection; it exists so more fragments could sit
     * beside imageFragment.
     */
    data class Fragments(
      val imageFragment: ImageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.imageFragment.marshaller())
        }
      }

      companion object {
        /**
         * A fragment field keyed on __typename, which readFragment uses to decide whether the
         * fragment applies to this object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // If the reader yields no fragment, the !! in the constructor call below throws, so
          // every image must carry imageFragment data.
          val imageFragment = readFragment<ImageFragment>(RESPONSE_FIELDS[0]) { reader ->
            ImageFragment.invoke(reader)
          }
          Fragments(
            imageFragment = imageFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            Fragments.invoke(it)
        }
      }
    }
  }

  /**
   * Event location, optional on the event; when present its fields come entirely from
   * eventLocationFragment.
   */
  data class EventLocation(
    val __typename: String = "EventLocation",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@EventLocation.__typename)
        this@EventLocation.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
              null, false, null))

      operator fun invoke(reader: ResponseReader): EventLocation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Delegates to Fragments with the same reader, as Image does.
        val fragments = Fragments.invoke(this)
        EventLocation(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<EventLocation> = ResponseFieldMapper {
          EventLocation.invoke(it)
      }
    }

    /**
     * Holds the one eventLocationFragment spread, read and written like Image.Fragments.
     */
    data class Fragments(
      val eventLocationFragment: EventLocationFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.eventLocationFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val eventLocationFragment = readFragment<EventLocationFragment>(RESPONSE_FIELDS[0]) { reader ->
            EventLocationFragment.invoke(reader)
          }
          // A missing eventLocationFragment throws here even though the location itself is
          // optional on the event.
          Fragments(
            eventLocationFragment = eventLocationFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            Fragments.invoke(it)
        }
      }
    }
  }

  /**
   * Premium details of the event; the object is optional on the event and link may be null inside
   * it.
   */
  data class Premium(
    val __typename: String = "EventsPremium",
    val link: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Premium.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Premium.link)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString("link", "link", null, true,
              null))

      operator fun invoke(reader: ResponseReader): Premium = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val link = readString(RESPONSE_FIELDS[1])
        Premium(
          __typename = __typename,
          link = link
        )
      }

      fun Mapper(): ResponseFieldMapper<Premium> = ResponseFieldMapper {
          Premium.invoke(it)
      }
    }
  }

  /**
   * Event owner; required on the event and described only by memberFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
        this@User.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
              null, false, null))

      operator fun invoke(reader: ResponseReader): User = reader.run {
        // After __typename the reader continues into Fragments for the memberFragment fields of
        // this same object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(this)
        User(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper {
          User.invoke(it)
      }
    }

    /**
     * Holds the memberFragment spread; writeFragment in its marshaller merges those fields into
     * the user object being written.
     */
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.memberFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // readFragment returns the parsed MemberFragment or null; null is rejected by the !!
          // below.
          val memberFragment = readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment.invoke(reader)
          }
          Fragments(
            memberFragment = memberFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            Fragments.invoke(it)
        }
      }
    }
  }

  /**
   * One invited network in the event's list; each element carries a networkFragment.
   */
  data class InvitedNetwork(
    val __typename: String = "Network",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@InvitedNetwork.__typename)
        this@InvitedNetwork.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
              null, false, null))

      operator fun invoke(reader: ResponseReader): InvitedNetwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Same reader handed on, so the network's fragment fields are read from this element.
        val fragments = Fragments.invoke(this)
        InvitedNetwork(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<InvitedNetwork> = ResponseFieldMapper {
          InvitedNetwork.invoke(it)
      }
    }

    /**
     * Holds the networkFragment spread for one invited network.
     */
    data class Fragments(
      val networkFragment: NetworkFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.networkFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A network element without networkFragment data makes the !! below throw, which aborts
          // parsing of the whole event.
          val networkFragment = readFragment<NetworkFragment>(RESPONSE_FIELDS[0]) { reader ->
            NetworkFragment.invoke(reader)
          }
          Fragments(
                  networkFragment = networkFragment!!
          )
        }

        /**
         * Mapper form of invoke, matching the other nested types.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            Fragments.invoke(it)
        }
      }
    }
  }
}
