/*
 * Backs the edit-profile screen. Every draft field is read from the members slice of the shared
 * read state each time it is accessed, and user actions are sent back as dispatched actions.
 * Saving runs from trySaveProfile to saveProfile: it marks the screen as loading, sends the
 * current draft to updateProfile, then either dispatches the saved result and pops the screen or
 * hands the failure to handleErrors. The nested Language and Industry wrappers turn add and remove
 * taps into list actions. No values are cached, and each child graph is built anew on every get.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.actions.EditProfileLoading
import com.obdavex.connect.core.actions.EditProfileSaved
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.location_change.graph.LocationChange
import com.obdavex.connect.features.profile.add_profession.graph.AddProfession
import com.obdavex.connect.features.profile.edit_profile.ui.EditProfileProps
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustryAdded
import com.obdavex.connect.features.profile.multiple_selection.actions.IndustryRemoved
import com.obdavex.connect.features.profile.multiple_selection.actions.LanguagesOpened
import com.obdavex.connect.features.profile.multiple_selection.actions.UserAddedLanguage
import com.obdavex.connect.features.profile.multiple_selection.actions.UserRemovedLanguage
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.type.Country
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class EditProfile(
    private val system: ConnectSystem
) {
    val firsName: String
        get() = system.core.readState.members.editProfileFirstName()
    val lastName: String?
        get() = system.core.readState.members.editProfileLastName()
    val gender: EditProfileProps.Gender?
        get() = system.core.readState.members.editProfileGender()
    val birthDate: LocalDate?
        get() = system.core.readState.members.editProfileBirthDate()
    val showMyAge: Boolean
        get() = system.core.readState.members.editProfileShowMyAge()
    val city: String?
        get() = system.core.readState.members.editProfileCity()
    val country: Country?
        get() = system.core.readState.members.editProfileCountry()
    val isChanged: Boolean
        get() = system.core.readState.members.editProfileIsChanged()
    val isLoading: Boolean
        get() = system.core.readState.members.editProfileIsLoading()

    /**
     * Both conditions must hold: a changed draft with an empty first name gives false, and a
     * non-empty unchanged draft also gives false.
     */
    val canSave: Boolean
        get() = this.firsName.length > 0 && this.isChanged

    /**
     * Offers every Country constant; values() returns a fresh array on each access.
     */
    val availableCountries: Array<Country>
        get() = Country.values()

    val industriesSearchQuery: String?
        get() = system.core.readState.main.industriesSearchQuery()

    val languagesSearchQuery: String?
        get() = system.core.readState.main.languagesSearchQuery()

    /**
     * New wrappers are built on each read, so two reads never share Industry instances.
     */
    val availableIndustries: List<Industry>
        get() = system.core.readState.main.availableIndustries().map {
            Industry(it, system)
        }

    val availableLanguages: List<Language>
        get() = system.core.readState.main.availableLanguages().map {
            Language(it, system)
        }

    val languages: List<Language>
        get() = system.core.readState.members.editProfileLanguages().map {
            Language(it, system)
        }

    val addProfession: AddProfession
        get() = AddProfession(system)

    val editJobTitle: EditJobTitle
        get() = EditJobTitle(system)

    val locationChange: LocationChange
        get() = LocationChange(system)

    fun openLanguages() {
        system.dispatch(LanguagesOpened())
    }

    suspend fun trySaveProfile() {
        // The getter builds a new LocationChange, so this reads networks at the moment of the
        // call.
        val networks = locationChange.networks

        // Pending network changes must be confirmed on the location change screen first
        if (networks.isEmpty()) {
            saveProfile()
        } else {
            system.core.routingOperations.openLocationChange()
        }
    }

    suspend fun saveProfile() {
        // Dispatched before the suspending request so that isLoading reads the loading flag from
        // state while the call is pending.
        system.dispatch(EditProfileLoading())

        when (
            val result = system.core.networkOperations.updateProfile(
                firstName = firsName,
                lastName = lastName,
                gender = gender,
                birthdate = birthDate?.let {
                    // Serialises as yyyy-MM-dd, so 7 March 1990 becomes "1990-03-07"; a null birth
                    // date sends null.
                    DateTimeFormatter.ISO_LOCAL_DATE.format(it)
                },
                showAge = showMyAge,
                location = city,
                country = country,
                languages = system.core.readState.members.editProfileLanguages()
            )
        ) {
            is NetworkOperations.Result.Data -> {
                // The member fragment is null if any link in
                // updateProfile?.fragments?.memberFragment is null; the networks come from
                // system.state, not readState.
                system.dispatch(
                    EditProfileSaved(
                        result.value.updateProfile?.fragments?.memberFragment,
                        system.state.networks.locationChangeNetworks()
                    )
                )
                // The screen is left only on the Data branch; any other result stays on screen
                // through handleErrors.
                system.core.popCurrentScreen()
            }
            else -> system.core.handleErrors(result)
        }
    }

    class Language(
        val languageResponse: MemberResponse.LanguageResponse,
        private val system: ConnectSystem
    ) {
        fun remove() {
            system.dispatch(UserRemovedLanguage(languageResponse))
        }

        fun add() {
            system.dispatch(UserAddedLanguage(languageResponse))
        }
    }

    class Industry(
        val industryResponse: MemberResponse.IndustryResponse,
        val system: ConnectSystem
    ) {
        fun remove() {
            // The base list comes from the current user's saved industries, not from the
            // edit-profile draft; a null user or null industries gives an empty list.
            val newList = (system.currentUser.user?.industries?.map {
                it.industryResponse
            } ?: emptyList()).toMutableList()
            // Matches by code, so every entry with that code is dropped, including duplicates.
            newList.removeAll { it.code == industryResponse.code }
            // The !! throws if there is no current user, even though the list above tolerated
            // null.
            system.dispatch(IndustryRemoved(system.currentUser.user!!.id, newList))
        }

        fun add() {
            val newList = (system.currentUser.user?.industries?.map {
                it.industryResponse
            } ?: emptyList()).toMutableList()
            // Appends without a duplicate check, so adding the same industry twice yields two
            // entries.
            newList.add(industryResponse)
            system.dispatch(IndustryAdded(system.currentUser.user!!.id, newList))
        }
    }
}
