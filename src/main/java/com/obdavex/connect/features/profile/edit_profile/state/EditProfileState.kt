/*
 * Holds the edit-profile form values as mutable fields, plus isChanged and isLoading flags.
 * handleEditProfileOpened fills the fields from a member response and clears isChanged. Each field
 * handler overwrites one value and sets isChanged, and handleLoadingChanged only sets isLoading.
 * reduce ignores every action, so the fields change only through these handle methods.
 */
package com.obdavex.connect.features.profile.edit_profile.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.profile.edit_profile.ui.EditProfileProps
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.MemberResponse.LanguageResponse
import com.obdavex.connect.type.Country
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class EditProfileState(
  var firstName: String = "",
  var lastName: String? = null,
  var gender: EditProfileProps.Gender? = null,
  var birthDate: LocalDate? = null,
  var showMyAge: Boolean = false,
  var city: String? = null,
  var country: Country? = null,

  var isChanged: Boolean = false,
  var isLoading: Boolean = false,
  var languages: MutableList<LanguageResponse> = mutableListOf()
) : BaseState {

  /**
   * Every action falls into else and returns Unit, leaving the state unchanged.
   */
  override fun reduce(action: ReduxAction) = when (action) {
    else -> Unit
  }

  fun handleEditProfileOpened(member: MemberResponse?) {
    // A null member returns early and leaves every field as it was, including isChanged and
    // isLoading.
    member ?: return
    isChanged = false
    firstName = member.firstName
    lastName = member.lastName
    // Expects an ISO date such as "1990-05-17", and parse throws for any other format.
    birthDate = member.dateOfBirth?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
    gender = member.gender
    city = member.city
    // A missing showAge counts as false.
    showMyAge = member.showAge ?: false
    country = member.country?.let { Country.safeValueOf(it) }
    isLoading = false
    // Copies into a new list so later adds and removes do not change the member's own list. Null
    // languages give an empty list.
    languages = ArrayList(member.languages.orEmpty())
  }

  fun handleRemoveLanguage(languageResponse: LanguageResponse) {
    // Removes every entry with that code, so duplicates go together. An absent code removes
    // nothing but still sets isChanged.
    languages.removeAll { it.code == languageResponse.code }
    isChanged = true
  }

  fun handleAddLanguage(languageResponse: LanguageResponse) {
    // No duplicate check is made, so the same code can be added twice.
    languages.add(languageResponse)
    isChanged = true
  }

  fun handleFirstNameChanged(newFirstName: String) {
    firstName = newFirstName
    isChanged = true
  }

  fun handleLastNameChanged(newLastName: String) {
    lastName = newLastName
    isChanged = true
  }

  fun handleGenderChanged(newGender: EditProfileProps.Gender?) {
    gender = newGender
    isChanged = true
  }

  fun handleShowMyAgeChanged(showMyAge: Boolean) {
    this.showMyAge = showMyAge
    isChanged = true
  }

  fun handleBirthDateChanged(birthDate: LocalDate) {
    this.birthDate = birthDate
    isChanged = true
  }

  fun handleCityChanged(newCity: String) {
    city = newCity
    isChanged = true
  }

  fun handleCountryChanged(newCountry: Country?) {
    country = newCountry
    isChanged = true
  }

  fun handleLoadingChanged(isLoading: Boolean) {
    // Leaves isChanged untouched.
    this.isLoading = isLoading
  }

}
