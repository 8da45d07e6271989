/*
 * Holds a member profile built from the generated MemberFragment type and its nested fragments.
 * The secondary constructor is the single mapping path: it walks the fragment and builds each
 * nested response class through that class's own fragment constructor. Raw enum values are reduced
 * to their rawValue strings, or matched into local enums. The nested classes are plain holders
 * with no shared state, so the mapping needs no particular call order.
 */
package com.obdavex.connect.network.api

import com.obdavex.connect.features.members_nearby.graph.DEFAULT_NEARME_RADIUS
import com.obdavex.connect.features.profile.edit_profile.ui.EditProfileProps
import com.obdavex.connect.fragment.JobFragment
import com.obdavex.connect.fragment.JobTitleFragment
import com.obdavex.connect.fragment.LocationFragment
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.type.Gender
import com.obdavex.connect.utils.extensions.replaceWithNullIfEmpty

/**
 * The default values for mutualFriendsAvatars, mutualFriendsCount and nearMeRadius apply only when
 * the class is built directly, because the fragment constructor passes every argument explicitly.
 */
data class MemberResponse(
  val id: String,
  val avatar: String?,
  val images: List<UserImageResponse>,
  val bio: String?,
  val workBio: String?,
  val auth0UserId: String,
  val firstName: String,
  val lastName: String?,
  val primaryStatus: String?,
  val status: String?,
  val location: LocationResponse?,
  val adminNetworks: List<AdminNetworkId>?,
  val dateOfBirth: String?,
  val city: String?,
  val gender: EditProfileProps.Gender?,
  val languages: List<LanguageResponse>?,
  val country: String?,
  val showAge: Boolean?,
  val showQuests: Boolean?,
  val mutualEventsCount: Int,
  val mutualFriendsAvatars: List<String> = listOf(),
  val mutualFriendsCount: Int = 0,
  val telegram: String?,
  val instagram: String?,
  val instagramUploads: List<InstagramMediaResponse>,
  val nearMeRadius: Int = DEFAULT_NEARME_RADIUS,
  val gcalId: String?,
  val industries: List<IndustryResponse>,
  val primaryJob: ProfessionResponse?,
  val jobs: List<ProfessionResponse>,
  val roles: List<Role>,
) {

  /**
   * Most optional text fields go through replaceWithNullIfEmpty. firstName instead uses orEmpty,
   * so a missing name becomes an empty string and the field stays non-null. telegram, instagram
   * and gcalId are copied as they come.
   */
  constructor(fragment: MemberFragment) : this(
    id = fragment.id,
    avatar = fragment.avatar.replaceWithNullIfEmpty(),
    images = fragment.images.map { UserImageResponse(it.id, it.url) },
    bio = fragment.bio.replaceWithNullIfEmpty(),
    workBio = fragment.workBio.replaceWithNullIfEmpty(),
    auth0UserId = fragment.auth0UserId,
    firstName = fragment.firstName.orEmpty(),
    lastName = fragment.lastName.replaceWithNullIfEmpty(),
    primaryStatus = fragment.primaryStatus.replaceWithNullIfEmpty(),
    status = fragment.status.replaceWithNullIfEmpty(),
    location = fragment.location?.fragments?.locationFragment?.let { LocationResponse(it) },
    adminNetworks = fragment.adminNetworks?.map { AdminNetworkId(it.id) },
    dateOfBirth = fragment.dateOfBirth.replaceWithNullIfEmpty(),
    city = fragment.city.replaceWithNullIfEmpty(),
    gender = when (fragment.gender) {
      Gender.MALE -> EditProfileProps.Gender.MALE
      Gender.FEMALE -> EditProfileProps.Gender.FEMALE
      Gender.NON_BINARY -> EditProfileProps.Gender.NON_BINARY
      // An unrecognised server value (UNKNOWN__) is handled the same as a missing gender, so both
      // leave gender null.
      Gender.UNKNOWN__ -> null
      null -> null
    },
    languages = fragment.languages?.map { language ->
      LanguageResponse(
        language.fragments.languageFragment.name,
        language.fragments.languageFragment.code.rawValue
      )
    },
    country = fragment.country?.rawValue,
    showAge = fragment.showAge,
    showQuests = fragment.showQuests,
    mutualEventsCount = fragment.mutualEventsCount,
    mutualFriendsAvatars = fragment.mutualFriendsAvatars,
    mutualFriendsCount = fragment.mutualFriendsCount,
    telegram = fragment.telegram,
    instagram = fragment.instagram,
    instagramUploads = fragment.instagramUploads.map {
      // Each upload keeps its Instagram id and permalink, and its image comes from the nested
      // imageFragment.
      InstagramMediaResponse(
        it.igId,
        it.permalink,
        ImageResponse(it.upload.fragments.imageFragment)
      )
    },
    nearMeRadius = fragment.nearMeRadius ?: DEFAULT_NEARME_RADIUS,
    gcalId = fragment.gcalId,
    industries = fragment.industries.map { IndustryResponse(it.code.rawValue, it.name) },
    primaryJob = fragment.primaryJob?.let { ProfessionResponse(it.fragments.jobFragment) },
    jobs = fragment.jobs.map { ProfessionResponse(it.fragments.jobFragment) },
    roles = fragment.roles.map { role ->
      Role(
        networkId = role.networkId,
        roleId = role.roleId,
        badge = role.badge?.let { badge ->
          // A raw code that matches no BadgeCode constant is treated the same as a role without a
          // badge, so the badge stays null.
          Role.Badge.BadgeCode.values().firstOrNull { it.name == badge.code.rawValue }
            ?.let { Role.Badge(it, badge.name) }
        },
        permissions = role.permissions.map {
          // Permissions are copied flag by flag with no filtering, so a role keeps every
          // permission entry the server sent, even one where all four flags are false.
          Role.Permission(
            code = it.code,
            create = it.create,
            destroy = it.destroy,
            edit = it.edit,
            view = it.view
          )
        }
      )
    }
  )

  /**
   * The primary flag is kept on each job, while MemberResponse also carries primaryJob as a
   * separate field. Both are built from the same JobFragment shape through this class's
   * constructor.
   */
  class ProfessionResponse(
    val id: String,
    val profession: JobTitleResponse,
    val company: String?,
    val primary: Boolean,
  ) {

    // The profession is resolved through its jobTitleFragment, so each job always carries a
    // JobTitleResponse with both a code and a name.
    constructor(fragment: JobFragment) : this(
      fragment.id,
      JobTitleResponse(fragment.profession.fragments.jobTitleFragment),
      fragment.company,
      fragment.primary,
    )
  }

  /**
   * Pairs a job title code with its display name and is built only through the fragment
   * constructor below or directly.
   */
  class JobTitleResponse(
    val code: String,
    val name: String,
  ) {

    constructor(fragment: JobTitleFragment) : this(fragment.code, fragment.name)
  }

  class AdminNetworkId(
    val id: String
  )

  /**
   * Groups an Instagram media id and permalink with the uploaded image that the member mapping
   * builds for it.
   */
  class InstagramMediaResponse(
    val igId: String,
    val permalink: String,
    val upload: ImageResponse
  )

  class UserImageResponse(
    val id: String,
    val url: String
  )

  class IndustryResponse(
    val code: String,
    val name: String
  )

  class LanguageResponse(
    val name: String,
    val code: String,
  )

  /**
   * networks stays null when the fragment has none, which is distinct from an empty list.
   */
  class LocationResponse(
    val networks: List<NetworkResponse>?,
    val city: String?,
    val isAvailable: Boolean,
    val isConnection: Boolean,
    val lat: Double,
    val `long`: Double
  ) {

    /**
     * mapNotNull drops null entries and entries without a networkFragment. For example, a source
     * list of [networkA, null] yields a one-element list, so its size can be smaller than the
     * fragment's.
     */
    constructor(fragment: LocationFragment) : this(
      networks = fragment.networks?.mapNotNull { network -> network?.fragments?.networkFragment?.let { NetworkResponse(it) } },
      city = fragment.city,
      isAvailable = fragment.isAvailable,
      isConnection = fragment.isConnection,
      lat = fragment.lat,
      `long` = fragment.long_
    )
  }

  data class NetworkId(val value: String)

  /**
   * Ties a role to one network. The badge is null when the server sends none or sends a code that
   * is not in BadgeCode.
   */
  class Role(
    val networkId: String,
    val roleId: String,
    val badge: Badge?,
    val permissions: List<Permission>
  ) {

    /**
     * Pairs the resolved enum code with the display name the server sent.
     */
    class Badge(
      val code: BadgeCode,
      val name: String
    ) {

      /**
       * Constant names must equal the server's badge code strings exactly, because the member
       * mapping resolves them by name.
       */
      enum class BadgeCode {
        GUIDE, MODERATOR,
      }
    }

    /**
     * Each flag answers one action (create, destroy, edit, view) for the permission identified by
     * code.
     */
    class Permission(
      val code: String,
      val create: Boolean,
      val destroy: Boolean,
      val edit: Boolean,
      val view: Boolean
    ) {

      /**
       * Named permission code strings, kept beside the code field they share a form with.
       */
      companion object {

        const val PIN_POST_PERMISSION = "pin_post"
        const val PUSH_PERMISSION = "push_notification"
        const val TOPIC_PERMISSION = "topic"
      }
    }
  }
}
