/*
 * Builds the edit-profile screen's props from core.system.editProfile, pairing each editable field
 * with a callback. Name, gender, birth date, show-age, city and country callbacks dispatch a
 * matching action through core and do not write the state themselves. Language removal, opening
 * the language list and saving are bound straight to that state object, and back pops the current
 * screen through core. The props reflect the state as read when build runs.
 */
package com.obdavex.connect.features.profile.edit_profile.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.UserBirthDateChanged
import com.obdavex.connect.core.actions.UserCityChanged
import com.obdavex.connect.core.actions.UserCountryChanged
import com.obdavex.connect.core.actions.UserFirstNameChanged
import com.obdavex.connect.core.actions.UserGenderChanged
import com.obdavex.connect.core.actions.UserLastNameChanged
import com.obdavex.connect.core.actions.UserShowAgeChanged
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.profile.edit_profile.ui.EditProfileProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EditProfilePresenter(val core: Core) : BasePresenter<EditProfileProps>(core) {

  override fun build(): EditProfileProps {
    // The state is read once per build, so values captured in the callbacks come from this moment
    // and not from when a callback fires. For example, the previous country sent with
    // UserCountryChanged is the one seen during this build.
    val editProfileState = core.system.editProfile
    return EditProfileProps(
        firstName = editProfileState.firsName,
        lastName = editProfileState.lastName,
        gender = editProfileState.gender,
        birthDate = editProfileState.birthDate,
        showMyAge = editProfileState.showMyAge,
        city = editProfileState.city,
        languages = editProfileState.languages.map {
          // Each selected language becomes its display name plus a remove command bound to that
          // list entry.
          EditProfileProps.SelectedLanguage(
              name = it.languageResponse.name,
              remove = Command(it::remove)
          )
        },
        openLanguages = Command(editProfileState::openLanguages),
        country = editProfileState.country,
        availableCountries = editProfileState.availableCountries,
        firstNameChanged = CommandWith { newFirstName ->
          core.dispatch(UserFirstNameChanged(newFirstName))
        },
        lastNameChanged = CommandWith { newName ->
          core.dispatch(UserLastNameChanged(newName))
        },
        genderChanged = CommandWith { gender ->
          core.dispatch(UserGenderChanged(gender))
        },
        birthDateChanged = CommandWith { newBirthDate ->
          core.dispatch(UserBirthDateChanged(newBirthDate))
        },
        showMyAgeChanged = CommandWith { showAge ->
          core.dispatch(UserShowAgeChanged(showAge))
        },
        cityChanged = CommandWith { newCity ->
          core.dispatch(UserCityChanged(newCity))
        },
        countryChanged = CommandWith { country ->
          core.dispatch(UserCountryChanged(country, editProfileState.country))
        },
        save = if (editProfileState.canSave) {
          // When canSave is false, save is null, so the props offer no save command at all.
          Command(editProfileState::trySaveProfile)
        } else null,
        isLoading = editProfileState.isLoading,
        back = Command(core::popCurrentScreen)
    )
  }

  /**
   * Only hands navigation to core.routingOperations and does not touch the props built above.
   */
  fun openEditProfile() {
    core.routingOperations.openEditProfile()
  }

}
