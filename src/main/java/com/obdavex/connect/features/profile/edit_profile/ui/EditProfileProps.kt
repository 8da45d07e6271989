/*
 * Holds the edit-profile form's current field values and, for each editable field, a change
 * callback typed as CommandWith, plus a nullable save, a loading flag and back. It also maps the
 * local Gender enum onto the imported Gender.
 */
package com.obdavex.connect.features.profile.edit_profile.ui

import com.obdavex.connect.type.Country
import com.obdavex.connect.type.Gender
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import org.threeten.bp.LocalDate

class EditProfileProps(
  val firstName: String,
  val lastName: String?,
  val gender: Gender?,
  val birthDate: LocalDate?,
  val showMyAge: Boolean,
  val city: String?,
  val languages: List<SelectedLanguage>,
  val openLanguages: Command,
  val country: Country?,
  val availableCountries: Array<Country>,
  val firstNameChanged: CommandWith<String>,
  val lastNameChanged: CommandWith<String>,
  val genderChanged: CommandWith<Gender?>,
  val birthDateChanged: CommandWith<LocalDate>,
  val showMyAgeChanged: CommandWith<Boolean>,
  val cityChanged: CommandWith<String>,
  val countryChanged: CommandWith<Country?>,
  val save: Command?,
  val isLoading: Boolean,
  val back: Command
) {
  /**
   * Each entry in languages carries its own remove action, so a single language can be removed on
   * its own.
   */
  class SelectedLanguage(
    val name: String,
    val remove: Command
  )

  enum class Gender {
    MALE,
    FEMALE,
    NON_BINARY
  }
}

/**
 * Each local constant maps to the imported constant with the same name. Because this when is an
 * exhaustive expression, adding a local value stops compilation until that value is mapped.
 */
fun EditProfileProps.Gender.toApollo() = when (this) {
  EditProfileProps.Gender.MALE -> Gender.MALE
  EditProfileProps.Gender.FEMALE -> Gender.FEMALE
  EditProfileProps.Gender.NON_BINARY -> Gender.NON_BINARY
}
