package com.obdavex.connect.network.api.user

import com.obdavex.connect.features.profile.edit_photo.state.EditPhotoState
import com.obdavex.connect.features.profile.edit_profile.ui.EditProfileProps
import com.obdavex.connect.network.api.MemberResponse
import java.io.File

/**
 * An object that contains GraphQL member profile and update profile query strings.
 *
 * @property Response A class that maps to the JSON response returned
 * by executing the GraphQL query [query].
 * @property EditProfileResponse A class that maps to the JSON response returned
 * by executing the GraphQL query [updateProfile].
 *
 */
object MemberProfile {

  /**
   * Maps to the response when a request is made to
   * the GraphQL profile member API.
   */
  class Response(val user: MemberResponse)

  /**
   * Maps to the response when a request is made to
   * the GraphQL edit profile API.
   */
  class EditProfileResponse(val updateProfile: MemberResponse)

  /**
   * Builds the GraphQL query for a given user's profile.
   *
   * @param id The identifier for a user.
   * @return The GraphQL query for the request.
   */
  fun query(id: String) = """
            {
              user(auth0UserId: "$id") {
                ${MemberQuery.BASIC}
              }
            }
            """

  /**
   * Builds the GraphQL mutation to update a user's photo list.
   *
   * @param photos The photos to set; local files are sent by name, remote ones by id and url.
   * @return The GraphQL mutation.
   */
  fun changePhoto(photos: List<EditPhotoState.PhotoState> = emptyList()): String {
    // An empty list still sends "images: []" rather than leaving the argument out.
    val changePhotoQuery: String = if (photos.isNotEmpty()) {
      val photosMapped = photos.map {
        when {
          // A local file takes precedence over a url when both are set. Only the bare file name is
          // sent, so "/tmp/a/photo.jpg" becomes {file: "photo"}.
          it.filePath != null -> "{file: \"${File(it.filePath).nameWithoutExtension}\"}"
          it.url != null -> "{id: \"${it.id}\", url: \"${it.url}\"}"
          else -> ""
        }
      }
      "images: [${photosMapped.joinToString()}]"
    } else {
      "images: []"
    }

    return """
          mutation {
            updateProfile($changePhotoQuery) {
              ${MemberQuery.BASIC}
            }
          }
        """
  }

  /**
   * Builds the GraphQL mutation to update user's info.
   *
   * @param firstName The first name of the user.
   * @param lastName The last name of the user.
   * @param gender The gender of the user.
   * @param showAge Flag for toggling 'show age' option for the user.
   * @param birthDate The birth date of the user.
   * @param profession The profession of the user.
   * @param company The company of the user.
   * @param city The city of the user.
   * @param country The country of the user.
   * @return The GraphQL mutation.
   */
  fun updateProfile(
    firstName: String? = null,
    lastName: String? = null,
    gender: EditProfileProps.Gender? = null,
    showAge: Boolean? = null,
    birthDate: String? = null,
    profession: String? = null,
    company: String? = null,
    city: String? = null,
    country: String? = null
  ): String {
    // A null firstName or showAge leaves that argument out, while every other null field is sent
    // as an explicit null. GraphQL treats commas as whitespace, so a leading ", " is accepted when
    // firstName is absent.
    val firstNameQuery = firstName?.let { "firstName: \"${escape(firstName)}\"" } ?: ""
    val lastNameQuery = lastName?.let { ", lastName: \"${escape(lastName)}\"" } ?: ", lastName: null"
    // Gender is written unquoted, as an enum value taken from its toString().
    val genderQuery = gender?.let { ", gender: ${it}" } ?: ", gender: null"
    val birthDateQuery = birthDate?.let { ", dateOfBirth: \"${it}\"" } ?: ", dateOfBirth: null"
    val showAgeQuery = showAge?.let { ", showAge: ${showAge}" } ?: ""
    val professionQuery = profession?.let { ", profession: \"${escape(profession)}\"" } ?: ", profession: null"
    val companyQuery = company?.let { ", company: \"${escape(company)}\"" } ?: ", company: null"
    val cityQuery = city?.let { ", city: \"${escape(city)}\"" } ?: ", city: null"
    // Country is written unquoted, so the caller must pass a valid enum literal rather than free
    // text.
    val countryQuery = country?.let { ", country: ${country}" } ?: ", country: null"

    // GraphQL arguments are unordered, so this order need not match the parameter list.
    return """
          mutation {
            updateProfile(${firstNameQuery}${lastNameQuery}${showAgeQuery}${genderQuery}${professionQuery}${companyQuery}${cityQuery}${countryQuery}${birthDateQuery}) {
              ${MemberQuery.BASIC}
            }
          }
        """
  }

  /** Escapes backslashes and quotes so free text stays inside a GraphQL string literal. */
  private fun escape(value: String) = value.replace("\\", "\\\\").replace("\"", "\\\"")
}
