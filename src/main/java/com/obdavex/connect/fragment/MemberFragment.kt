/*
 * Converts one user object, as selected by the GraphQL text in FRAGMENT_DEFINITION, into a tree of
 * Kotlin data classes, and writes that tree back out. Reading goes through Mapper() or invoke,
 * which walk the companion's RESPONSE_FIELDS by index and hand each nested object to the nested
 * class's own invoke. Writing goes through marshaller(), which walks the same indices with a
 * ResponseWriter and calls each child's marshaller in turn. Every class keeps a private
 * RESPONSE_FIELDS array. Its positions must line up with the indices used in both invoke and
 * marshaller, and with the property's Kotlin nullability.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.type.BadgeCode
import com.obdavex.connect.type.Country
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.Gender
import com.obdavex.connect.type.IndustryCode

/**
 * Each property matches one entry of the companion's RESPONSE_FIELDS, and its nullability matches
 * that entry's optional flag. For example, gcalId is String? and its field is built with optional
 * true, while auth0UserId is String and is built with false. The "User" default for __typename
 * applies only when the class is constructed directly, because invoke always passes the value it
 * read.
 */
data class MemberFragment(
  val __typename: String = "User",
  val roles: List<Role>,
  val gcalId: String?,
  val hasNeverLoggedIn: Boolean,
  val auth0UserId: String,
  val telegram: String?,
  val instagram: String?,
  val instagramUploads: List<InstagramUpload>,
  val nearMeRadius: Int?,
  val id: String,
  val avatar: String?,
  val images: List<Image>,
  val firstName: String?,
  val lastName: String?,
  val primaryStatus: String?,
  val industries: List<Industry>,
  val status: String?,
  val workBio: String?,
  val bio: String?,
  val gender: Gender?,
  val city: String?,
  val languages: List<Language>?,
  val country: Country?,
  val dateOfBirth: String?,
  val showAge: Boolean?,
  val showQuests: Boolean?,
  val mutualEventsCount: Int,
  val mutualFriendsAvatars: List<String>,
  val mutualFriendsCount: Int,
  val primaryJob: PrimaryJob?,
  val jobs: List<Job>,
  val location: Location?,
  val adminNetworks: List<AdminNetwork>?
) : GraphqlFragment {
  /**
   * The returned marshaller writes all 33 fields, indices 0 through 32, in array order, and only
   * does so when its marshal is run. The writer stores each value under the ResponseField it is
   * given. An index that points at the wrong array entry therefore puts a value under another
   * field's name without any error.
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Each Role is written as a nested object through Role's own marshaller. roles is non-null
    // here, so the value?.forEach guard only matters for the nullable lists further down.
    writer.writeList(RESPONSE_FIELDS[1], roles) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
          }
    }
    // Nullable scalars such as gcalId are passed on as they are, null included; their entries in
    // RESPONSE_FIELDS are marked optional.
    writer.writeString(RESPONSE_FIELDS[2], gcalId)
    writer.writeBoolean(RESPONSE_FIELDS[3], hasNeverLoggedIn)
    writer.writeString(RESPONSE_FIELDS[4], auth0UserId)
    writer.writeString(RESPONSE_FIELDS[5], telegram)
    writer.writeString(RESPONSE_FIELDS[6], instagram)
    // Each InstagramUpload writes its own nested upload object in turn, so one call here can reach
    // down to the ImageFragment fields of every item.
    writer.writeList(RESPONSE_FIELDS[7], instagramUploads) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
          }
    }
    writer.writeInt(RESPONSE_FIELDS[8], nearMeRadius)
    // id is declared as a UUID4 custom scalar but held as a String, so it goes through
    // writeCustom. The cast to CustomTypeField holds only because index 9 was built with
    // forCustomType; turning that entry into a plain string field would make this cast throw.
    writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[10], avatar)
    writer.writeList(RESPONSE_FIELDS[11], images) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
          }
    }
    writer.writeString(RESPONSE_FIELDS[12], firstName)
    writer.writeString(RESPONSE_FIELDS[13], lastName)
    writer.writeString(RESPONSE_FIELDS[14], primaryStatus)
    writer.writeList(RESPONSE_FIELDS[15], industries) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
          }
    }
    writer.writeString(RESPONSE_FIELDS[16], status)
    writer.writeString(RESPONSE_FIELDS[17], workBio)
    writer.writeString(RESPONSE_FIELDS[18], bio)
    // An enum is written as its rawValue string, and the safe call turns a null gender into a
    // written null instead of a failure.
    writer.writeString(RESPONSE_FIELDS[19], gender?.rawValue)
    writer.writeString(RESPONSE_FIELDS[20], city)
    writer.writeList(RESPONSE_FIELDS[21], languages) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
          }
    }
    // country follows the same rawValue pattern as gender at index 19.
    writer.writeString(RESPONSE_FIELDS[22], country?.rawValue)
    // dateOfBirth is a DATE custom scalar held as a nullable String. The cast relies on index 23
    // having been built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[23] as ResponseField.CustomTypeField, dateOfBirth)
    writer.writeBoolean(RESPONSE_FIELDS[24], showAge)
    writer.writeBoolean(RESPONSE_FIELDS[25], showQuests)
    writer.writeInt(RESPONSE_FIELDS[26], mutualEventsCount)
    // The avatar entries are plain strings, so each one is written directly with writeString
    // instead of through a nested marshaller.
    writer.writeList(RESPONSE_FIELDS[27], mutualFriendsAvatars) { value, listItemWriter ->
          value?.forEach { value_ -> listItemWriter.writeString(value_) }
    }
    writer.writeInt(RESPONSE_FIELDS[28], mutualFriendsCount)
    // primaryJob is optional. When it is null, the safe call passes a null marshaller and no
    // nested fields are produced for it.
    writer.writeObject(RESPONSE_FIELDS[29], primaryJob?.marshaller())
    writer.writeList(RESPONSE_FIELDS[30], jobs) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
          }
    }
    writer.writeObject(RESPONSE_FIELDS[31], location?.marshaller())
    // adminNetworks is the second nullable list, after languages. When it is null, the forEach
    // body never runs.
    writer.writeList(RESPONSE_FIELDS[32], adminNetworks) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
          }
    }
  }

  /**
   * Holds one role as read from the roles list. networkId and roleId are UUID4 custom scalars kept
   * as Strings, and badge is the only nullable member.
   */
  data class Role(
    val __typename: String = "UserRole",
    val name: String,
    val networkId: String,
    val roleId: String,
    val permissions: List<Permission>,
    val badge: Badge?
  ) {
    /**
     * Inside Role, the name RESPONSE_FIELDS resolves to Role's own companion array, not the outer
     * one, so indices 0 to 5 here refer to Role's six fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, networkId)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, roleId)
      writer.writeList(RESPONSE_FIELDS[4], permissions) { value, listItemWriter ->
            value?.forEach { value_ ->
              listItemWriter.writeObject(value_.marshaller())
            }
      }
      writer.writeObject(RESPONSE_FIELDS[5], badge?.marshaller())
    }

    companion object {
      /**
       * Only badge is built with optional true, which matches its being the only nullable property
       * of Role. Both UUID4 entries must stay custom-type fields because the marshaller and invoke
       * cast them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("networkId", "networkId", null, false, CustomType.UUID4, null),
        ResponseField.forCustomType("roleId", "roleId", null, false, CustomType.UUID4, null),
        ResponseField.forList("permissions", "permissions", null, false, null),
        ResponseField.forObject("badge", "badge", null, true, null)
        )

      /**
       * Reads the six fields in array order. Each required value gets !!, so a null from the
       * reader throws NullPointerException, and that aborts the read of the enclosing
       * MemberFragment as well.
       */
      operator fun invoke(reader: ResponseReader): Role = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val networkId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val roleId = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        // The list is read item by item as nested objects. The !! on the list rejects a missing
        // list, and map { it!! } turns List<Permission?> into List<Permission>. For example, items
        // [p1, null] throw on the second element, while an empty list passes as an empty list.
        val permissions = readList<Permission>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Permission> { reader ->
            Permission(reader)
          }
        }!!.map { it!! }
        // There is no !! here, so a null badge is kept as null.
        val badge = readObject<Badge>(RESPONSE_FIELDS[5]) { reader ->
          Badge(reader)
        }
        Role(
          __typename = __typename,
          name = name,
          networkId = networkId,
          roleId = roleId,
          permissions = permissions,
          badge = badge
        )
      }

      /**
       * Wraps invoke in the ResponseFieldMapper interface; each call builds a new mapper object.
       */
      fun Mapper(): ResponseFieldMapper<Role> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one permission entry: a code string, four boolean flags and the UUID4 roleId held as a
   * String. All seven fields are required.
   */
  data class Permission(
    val __typename: String = "RolePermission",
    val code: String,
    val create: Boolean,
    val destroy: Boolean,
    val edit: Boolean,
    val view: Boolean,
    val roleId: String
  ) {
    /**
     * Writes fields 0 to 6 of Permission's own array. The four booleans go through writeBoolean in
     * the same order as in the array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeBoolean(RESPONSE_FIELDS[2], create)
      writer.writeBoolean(RESPONSE_FIELDS[3], destroy)
      writer.writeBoolean(RESPONSE_FIELDS[4], edit)
      writer.writeBoolean(RESPONSE_FIELDS[5], view)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, roleId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forBoolean("create", "create", null, false, null),
        ResponseField.forBoolean("destroy", "destroy", null, false, null),
        ResponseField.forBoolean("edit", "edit", null, false, null),
        ResponseField.forBoolean("view", "view", null, false, null),
        ResponseField.forCustomType("roleId", "roleId", null, false, CustomType.UUID4, null)
        )

      /**
       * Every read carries !!, so a single null among the seven values throws, and the role, and
       * with it the whole member, fails to load.
       */
      operator fun invoke(reader: ResponseReader): Permission = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])!!
        val create = readBoolean(RESPONSE_FIELDS[2])!!
        val destroy = readBoolean(RESPONSE_FIELDS[3])!!
        val edit = readBoolean(RESPONSE_FIELDS[4])!!
        val view = readBoolean(RESPONSE_FIELDS[5])!!
        val roleId = readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
        Permission(
          __typename = __typename,
          code = code,
          create = create,
          destroy = destroy,
          edit = edit,
          view = view,
          roleId = roleId
        )
      }

      fun Mapper(): ResponseFieldMapper<Permission> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds a badge whose code is kept as the BadgeCode enum but travels on the wire as a string.
   */
  data class Badge(
    val __typename: String = "UserBadge",
    val code: BadgeCode,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The entry at index 1 is built with forEnum, but the value is written as the enum's
      // rawValue string.
      writer.writeString(RESPONSE_FIELDS[1], code.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("code", "code", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
        )

      /**
       * The code is read as a plain string first. Its !! rejects a missing code before the string
       * reaches BadgeCode.safeValueOf. What a string that matches no constant turns into is
       * decided by safeValueOf, not here.
       */
      operator fun invoke(reader: ResponseReader): Badge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])!!
        val code_ = BadgeCode.safeValueOf(code)
        val name = readString(RESPONSE_FIELDS[2])!!
        Badge(
          __typename = __typename,
          code = code_,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Badge> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one uploaded item with two required strings and a required nested upload object.
   */
  data class InstagramUpload(
    val __typename: String = "InstagramUpload",
    val igId: String,
    val permalink: String,
    val upload: Upload
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], igId)
      writer.writeString(RESPONSE_FIELDS[2], permalink)
      // upload is non-null, so its marshaller is called directly, with no safe call.
      writer.writeObject(RESPONSE_FIELDS[3], upload.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("igId", "igId", null, false, null),
        ResponseField.forString("permalink", "permalink", null, false, null),
        ResponseField.forObject("upload", "upload", null, false, null)
        )

      /**
       * All four fields are required. The nested upload is read through Upload's invoke, and its
       * result gets !! like the scalar fields.
       */
      operator fun invoke(reader: ResponseReader): InstagramUpload = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val igId = readString(RESPONSE_FIELDS[1])!!
        val permalink = readString(RESPONSE_FIELDS[2])!!
        val upload = readObject<Upload>(RESPONSE_FIELDS[3]) { reader ->
          Upload(reader)
        }!!
        InstagramUpload(
          __typename = __typename,
          igId = igId,
          permalink = permalink,
          upload = upload
        )
      }

      fun Mapper(): ResponseFieldMapper<InstagramUpload> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps an object whose only selection, besides __typename, is a spread of imageFragment. The
   * spread's fields sit in the same JSON object as __typename rather than under a key of their
   * own.
   */
  data class Upload(
    val __typename: String = "UploadImage",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then runs the Fragments marshaller on the same writer. Because of
     * that, the fragment's fields land in this object and are not nested one level deeper.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the spread ImageFragment, parsed from the same object as the Upload around it.
     */
    data class Fragments(
      val imageFragment: ImageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(imageFragment.marshaller())
      }

      companion object {
        /**
         * The single entry is built with forFragment, with __typename as its names and no
         * conditions. It only serves as the field argument that readFragment needs.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * The !! makes the fragment required: if readFragment yields null, the read of the upload,
         * and of every object above it, throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val imageFragment = readFragment<ImageFragment>(RESPONSE_FIELDS[0]) { reader ->
            ImageFragment(reader)
          }!!
          Fragments(
            imageFragment = imageFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads __typename first and then passes the same reader, not a child reader, to Fragments.
       * That is how the fragment's fields are taken from this object level.
       */
      operator fun invoke(reader: ResponseReader): Upload = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Upload(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Upload> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one profile image: a UUID4 id kept as a String and a url.
   */
  data class Image(
    val __typename: String = "UploadImage",
    val id: String,
    val url: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Relies on index 1 being a custom-type field; the cast would throw if that entry were built
      // any other way.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
        ResponseField.forString("url", "url", null, false, null)
        )

      /**
       * Both the id and the url are required, so an image without either one fails the whole
       * member read through !!.
       */
      operator fun invoke(reader: ResponseReader): Image = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val url = readString(RESPONSE_FIELDS[2])!!
        Image(
          __typename = __typename,
          id = id,
          url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds an industry entry with the same shape as Badge: the code is kept as IndustryCode and
   * written as its rawValue.
   */
  data class Industry(
    val __typename: String = "IndustryListItem",
    val code: IndustryCode,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The entry at index 1 is built with forEnum, yet the code is written out as its rawValue
      // string.
      writer.writeString(RESPONSE_FIELDS[1], code.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("code", "code", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
        )

      /**
       * The code string is checked with !! before IndustryCode.safeValueOf sees it, so only a
       * missing code fails here.
       */
      operator fun invoke(reader: ResponseReader): Industry = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])!!
        val code_ = IndustryCode.safeValueOf(code)
        val name = readString(RESPONSE_FIELDS[2])!!
        Industry(
          __typename = __typename,
          code = code_,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Industry> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps a spread of languageFragment, following the same same-level pattern as Upload.
   */
  data class Language(
    val __typename: String = "LanguageListItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The LanguageFragment fields are written into this object right after __typename, not under
      // a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val languageFragment: LanguageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(languageFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * Throws through !! if no LanguageFragment can be read from this object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val languageFragment = readFragment<LanguageFragment>(RESPONSE_FIELDS[0]) { reader ->
            LanguageFragment(reader)
          }!!
          Fragments(
            languageFragment = languageFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads __typename, then parses the fragment from the same reader, so both come from one
       * object.
       */
      operator fun invoke(reader: ResponseReader): Language = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Language(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Language> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Used for the single optional primaryJob field. It wraps a spread of jobFragment exactly as Job
   * does for the entries of jobs.
   */
  data class PrimaryJob(
    val __typename: String = "Job",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val jobFragment: JobFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(jobFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * A missing JobFragment throws here, which fails primaryJob even though primaryJob itself
         * is optional. Only a null primaryJob object is tolerated.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val jobFragment = readFragment<JobFragment>(RESPONSE_FIELDS[0]) { reader ->
            JobFragment(reader)
          }!!
          Fragments(
            jobFragment = jobFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads __typename, then passes the same reader to Fragments so that the job fields come
       * from this object level.
       */
      operator fun invoke(reader: ResponseReader): PrimaryJob = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        PrimaryJob(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PrimaryJob> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Used for each entry of the required jobs list. Its shape matches PrimaryJob, but it is a
   * separate type with its own arrays.
   */
  data class Job(
    val __typename: String = "Job",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val jobFragment: JobFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(jobFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * Throws if an entry of jobs carries no readable JobFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val jobFragment = readFragment<JobFragment>(RESPONSE_FIELDS[0]) { reader ->
            JobFragment(reader)
          }!!
          Fragments(
            jobFragment = jobFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads __typename, then parses the fragment from the same reader; the outer map { it!! }
       * then rejects any null entry.
       */
      operator fun invoke(reader: ResponseReader): Job = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Job(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Job> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps a spread of locationFragment for the optional location field, following the same-level
   * pattern.
   */
  data class Location(
    val __typename: String = "UsersLocation",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The location fields are written next to __typename in one object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val locationFragment: LocationFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(locationFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * A location object that is present but has no readable fragment throws here.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val locationFragment = readFragment<LocationFragment>(RESPONSE_FIELDS[0]) { reader ->
            LocationFragment(reader)
          }!!
          Fragments(
            locationFragment = locationFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads __typename, then hands the same reader to Fragments, in that order.
       */
      operator fun invoke(reader: ResponseReader): Location = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Location(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Location> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one network entry with only __typename and a UUID4 id kept as a String.
   */
  data class AdminNetwork(
    val __typename: String = "Network",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null)
        )

      /**
       * Both values are required. A null id in any entry throws, even though the adminNetworks
       * list itself may be null.
       */
      operator fun invoke(reader: ResponseReader): AdminNetwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        AdminNetwork(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<AdminNetwork> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Parsing and serialisation entry points for the top-level fragment, together with its field
   * table and GraphQL text.
   */
  companion object {
    /**
     * 33 entries, indices 0 to 32, in the same order as the fragment's selection. The fourth
     * argument is the optional flag, and it mirrors Kotlin nullability. For example, index 21
     * (languages) is true and maps to List<Language>?, while index 15 (industries) is false and
     * maps to List<Industry>. Inserting an entry shifts every later index used in invoke and
     * marshaller.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("roles", "roles", null, false, null),
      ResponseField.forString("gcalId", "gcalId", null, true, null),
      ResponseField.forBoolean("hasNeverLoggedIn", "hasNeverLoggedIn", null, false, null),
      ResponseField.forString("auth0UserId", "auth0UserId", null, false, null),
      ResponseField.forString("telegram", "telegram", null, true, null),
      ResponseField.forString("instagram", "instagram", null, true, null),
      ResponseField.forList("instagramUploads", "instagramUploads", null, false, null),
      ResponseField.forInt("nearMeRadius", "nearMeRadius", null, true, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
      ResponseField.forString("avatar", "avatar", null, true, null),
      ResponseField.forList("images", "images", null, false, null),
      ResponseField.forString("firstName", "firstName", null, true, null),
      ResponseField.forString("lastName", "lastName", null, true, null),
      ResponseField.forString("primaryStatus", "primaryStatus", null, true, null),
      ResponseField.forList("industries", "industries", null, false, null),
      ResponseField.forString("status", "status", null, true, null),
      ResponseField.forString("workBio", "workBio", null, true, null),
      ResponseField.forString("bio", "bio", null, true, null),
      ResponseField.forEnum("gender", "gender", null, true, null),
      ResponseField.forString("city", "city", null, true, null),
      ResponseField.forList("languages", "languages", null, true, null),
      ResponseField.forEnum("country", "country", null, true, null),
      ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, true, CustomType.DATE, null),
      ResponseField.forBoolean("showAge", "showAge", null, true, null),
      ResponseField.forBoolean("showQuests", "showQuests", null, true, null),
      ResponseField.forInt("mutualEventsCount", "mutualEventsCount", null, false, null),
      ResponseField.forList("mutualFriendsAvatars", "mutualFriendsAvatars", null, false, null),
      ResponseField.forInt("mutualFriendsCount", "mutualFriendsCount", null, false, null),
      ResponseField.forObject("primaryJob", "primaryJob", null, true, null),
      ResponseField.forList("jobs", "jobs", null, false, null),
      ResponseField.forObject("location", "location", null, true, null),
      ResponseField.forList("adminNetworks", "adminNetworks", null, true, null)
      )

    /**
     * Reads every field by its index. Required values get !!, and optional ones are left nullable.
     * If auth0UserId is null, for example, the !! on index 4 throws and no MemberFragment is
     * returned at all; there is no partial result.
     */
    operator fun invoke(reader: ResponseReader): MemberFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // Each role is parsed by Role's invoke. The list must be present, and map { it!! } rejects
      // null items.
      val roles = readList<Role>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Role> { reader ->
          Role(reader)
        }
      }!!.map { it!! }
      val gcalId = readString(RESPONSE_FIELDS[2])
      val hasNeverLoggedIn = readBoolean(RESPONSE_FIELDS[3])!!
      val auth0UserId = readString(RESPONSE_FIELDS[4])!!
      val telegram = readString(RESPONSE_FIELDS[5])
      val instagram = readString(RESPONSE_FIELDS[6])
      val instagramUploads = readList<InstagramUpload>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<InstagramUpload> { reader ->
          InstagramUpload(reader)
        }
      }!!.map { it!! }
      // nearMeRadius is optional and is kept as null when the response gives none.
      val nearMeRadius = readInt(RESPONSE_FIELDS[8])
      val id = readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)!!
      val avatar = readString(RESPONSE_FIELDS[10])
      val images = readList<Image>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<Image> { reader ->
          Image(reader)
        }
      }!!.map { it!! }
      val firstName = readString(RESPONSE_FIELDS[12])
      val lastName = readString(RESPONSE_FIELDS[13])
      val primaryStatus = readString(RESPONSE_FIELDS[14])
      val industries = readList<Industry>(RESPONSE_FIELDS[15]) { reader ->
        reader.readObject<Industry> { reader ->
          Industry(reader)
        }
      }!!.map { it!! }
      val status = readString(RESPONSE_FIELDS[16])
      val workBio = readString(RESPONSE_FIELDS[17])
      val bio = readString(RESPONSE_FIELDS[18])
      // The enum arrives as a string, and the conversion happens on the next line.
      val gender = readString(RESPONSE_FIELDS[19])
      // let skips the conversion for null, so a missing gender stays null. A non-null string is
      // handed to Gender.safeValueOf.
      val gender_ = gender?.let { Gender.safeValueOf(it) }
      val city = readString(RESPONSE_FIELDS[20])
      // The safe call keeps a null list as null, and an empty list maps to an empty list. A null
      // item inside a present list still throws through it!!.
      val languages = readList<Language>(RESPONSE_FIELDS[21]) { reader ->
        reader.readObject<Language> { reader ->
          Language(reader)
        }
      }?.map { it!! }
      val country = readString(RESPONSE_FIELDS[22])
      // Same pattern as gender: null stays null, and only a non-null string reaches
      // Country.safeValueOf.
      val country_ = country?.let { Country.safeValueOf(it) }
      // Read as a String even though the field is declared as a DATE custom scalar. Unlike the
      // UUID4 id at index 9, there is no !!, so null is allowed.
      val dateOfBirth = readCustomType<String>(RESPONSE_FIELDS[23] as ResponseField.CustomTypeField)
      val showAge = readBoolean(RESPONSE_FIELDS[24])
      val showQuests = readBoolean(RESPONSE_FIELDS[25])
      // Both counts are required Ints. A missing count throws instead of defaulting to zero.
      val mutualEventsCount = readInt(RESPONSE_FIELDS[26])!!
      // Each item is read as a plain string. As with the object lists, the list itself and every
      // item in it must be non-null.
      val mutualFriendsAvatars = readList<String>(RESPONSE_FIELDS[27]) { reader ->
        reader.readString()
      }!!.map { it!! }
      val mutualFriendsCount = readInt(RESPONSE_FIELDS[28])!!
      // There is no !! on the object, so a null primaryJob is kept. A present one still needs its
      // JobFragment.
      val primaryJob = readObject<PrimaryJob>(RESPONSE_FIELDS[29]) { reader ->
        PrimaryJob(reader)
      }
      val jobs = readList<Job>(RESPONSE_FIELDS[30]) { reader ->
        reader.readObject<Job> { reader ->
          Job(reader)
        }
      }!!.map { it!! }
      val location = readObject<Location>(RESPONSE_FIELDS[31]) { reader ->
        Location(reader)
      }
      // Like languages: the list may be null, but any null entry inside it throws.
      val adminNetworks = readList<AdminNetwork>(RESPONSE_FIELDS[32]) { reader ->
        reader.readObject<AdminNetwork> { reader ->
          AdminNetwork(reader)
        }
      }?.map { it!! }
      // Passes the converted enums gender_ and country_, not the raw strings read above, and fills
      // every other property from the matching local.
      MemberFragment(
        __typename = __typename,
        roles = roles,
        gcalId = gcalId,
        hasNeverLoggedIn = hasNeverLoggedIn,
        auth0UserId = auth0UserId,
        telegram = telegram,
        instagram = instagram,
        instagramUploads = instagramUploads,
        nearMeRadius = nearMeRadius,
        id = id,
        avatar = avatar,
        images = images,
        firstName = firstName,
        lastName = lastName,
        primaryStatus = primaryStatus,
        industries = industries,
        status = status,
        workBio = workBio,
        bio = bio,
        gender = gender_,
        city = city,
        languages = languages,
        country = country_,
        dateOfBirth = dateOfBirth,
        showAge = showAge,
        showQuests = showQuests,
        mutualEventsCount = mutualEventsCount,
        mutualFriendsAvatars = mutualFriendsAvatars,
        mutualFriendsCount = mutualFriendsCount,
        primaryJob = primaryJob,
        jobs = jobs,
        location = location,
        adminNetworks = adminNetworks
      )
    }

    /**
     * Wraps invoke in the ResponseFieldMapper interface; a new mapper is created on every call.
     */
    fun Mapper(): ResponseFieldMapper<MemberFragment> = ResponseFieldMapper { invoke(it) }

    /**
     * GraphQL text of the fragment. Its selections match the RESPONSE_FIELDS arrays field by
     * field, so a field added here also needs an array entry, a read in invoke and a write in
     * marshaller. It spreads imageFragment, languageFragment, jobFragment and locationFragment, so
     * any document that sends this text must also carry those definitions.
     */
    val FRAGMENT_DEFINITION: String = "fragment memberFragment on User {\n" +
        "  __typename\n" +
        "  roles {\n" +
        "    __typename\n" +
        "    name\n" +
        "    networkId\n" +
        "    roleId\n" +
        "    permissions {\n" +
        "      __typename\n" +
        "      code\n" +
        "      create\n" +
        "      destroy\n" +
        "      edit\n" +
        "      view\n" +
        "      roleId\n" +
        "    }\n" +
        "    badge {\n" +
        "      __typename\n" +
        "      code\n" +
        "      name\n" +
        "    }\n" +
        "  }\n" +
        "  gcalId\n" +
        "  hasNeverLoggedIn\n" +
        "  auth0UserId\n" +
        "  telegram\n" +
        "  instagram\n" +
        "  instagramUploads {\n" +
        "    __typename\n" +
        "    igId\n" +
        "    permalink\n" +
        "    upload {\n" +
        "      __typename\n" +
        "      ...imageFragment\n" +
        "    }\n" +
        "  }\n" +
        "  nearMeRadius\n" +
        "  id\n" +
        "  avatar\n" +
        "  images {\n" +
        "    __typename\n" +
        "    id\n" +
        "    url\n" +
        "  }\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  primaryStatus\n" +
        "  industries {\n" +
        "    __typename\n" +
        "    code\n" +
        "    name\n" +
        "  }\n" +
        "  status\n" +
        "  workBio\n" +
        "  bio\n" +
        "  gender\n" +
        "  city\n" +
        "  languages {\n" +
        "    __typename\n" +
        "    ...languageFragment\n" +
        "  }\n" +
        "  country\n" +
        "  dateOfBirth\n" +
        "  showAge\n" +
        "  showQuests\n" +
        "  mutualEventsCount\n" +
        "  mutualFriendsAvatars\n" +
        "  mutualFriendsCount\n" +
        "  primaryJob {\n" +
        "    __typename\n" +
        "    ...jobFragment\n" +
        "  }\n" +
        "  jobs {\n" +
        "    __typename\n" +
        "    ...jobFragment\n" +
        "  }\n" +
        "  location {\n" +
        "    __typename\n" +
        "    ...locationFragment\n" +
        "  }\n" +
        "  adminNetworks {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "}"
  }
}
