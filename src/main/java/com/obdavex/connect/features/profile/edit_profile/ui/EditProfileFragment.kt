/*
 * Shows an editable profile form whose contents and actions all come from a LiveData of
 * EditProfileProps obtained through Kodein. Each emission re-renders every field and rebinds click
 * handlers to the commands carried by the latest props. User input goes back out through those
 * commands, via text watchers, gender and country dialogs, a date picker and language chips. Text
 * watchers are attached only once per created view and kept in fields, so repeated renders do not
 * stack them.
 */
package com.obdavex.connect.features.profile.edit_profile.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.type.Country
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.BirthDateFormatter
import com.obdavex.connect.utils.date_utils.getCalendarCompatMonth
import com.obdavex.connect.utils.date_utils.getLocalDateMonthCompat
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.dpToPx
import com.obdavex.connect.utils.extensions.getCountryCode
import com.obdavex.connect.utils.extensions.getLocalizedCountryName
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import kotlinx.android.synthetic.main.fragment_edit_profile.*
import kotlinx.android.synthetic.main.view_edit_profile_basic_section.*
import kotlinx.android.synthetic.main.view_edit_profile_location_section.*
import org.kodein.di.generic.instance
import org.threeten.bp.LocalDate
import java.util.Calendar

class EditProfileFragment : BaseFullscreenFragment() {

    private val props by instance<LiveData<EditProfileProps>>()

    /**
     * A null value means no watcher is attached to the current view yet, and render attaches one;
     * a non-null value keeps render from adding another.
     */
    private var firstNameChangeListener: TextWatcher? = null
    private var lastNameChangeListener: TextWatcher? = null
    private var cityChangeListener: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        // A newly inflated view has fresh text fields with no watchers attached, so the old
        // references are cleared to let the next render attach new ones; otherwise the new fields
        // would never report edits.
        firstNameChangeListener = null
        lastNameChangeListener = null
        cityChangeListener = null
        return doInflate(inflater, container, R.layout.fragment_edit_profile)
    }

    override fun onActivityCreated(
        savedInstanceState: Bundle?
    ) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner ties updates to the view's lifetime; null emissions
        // are skipped rather than rendered.
        props.observe(viewLifecycleOwner, Observer {
            it?.let { props -> render(props) }
        })
    }

    /**
     * Called on every props emission, so each click handler is reassigned here to capture the
     * newest props and their commands.
     */
    private fun render(props: EditProfileProps) {
        gender.click {
            val items = arrayOf<CharSequence>(
                getString(R.string.profile_gender_none),
                getString(R.string.profile_male),
                getString(R.string.profile_female),
                getString(R.string.profile_non_binary)
            )

            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.profile_gender_title))
                // Positions follow the items array order above: 0 (none) maps to null, and 1 to 3
                // map to male, female and non-binary; reordering either side breaks the mapping.
                setItems(items) { _, position ->
                    props.genderChanged(
                        when (position) {
                            1 -> EditProfileProps.Gender.MALE
                            2 -> EditProfileProps.Gender.FEMALE
                            3 -> EditProfileProps.Gender.NON_BINARY
                            else -> null
                        }
                    )
                }
            }.show()
        }

        country.click { showCountryPicker(props) }
        birthDate.click {
            // A new dialog is built on each click so its range is computed from the current date.
            val datePickerDialog = buildDatePickerDialog(props.birthDateChanged)
            datePickerDialog.show(childFragmentManager, "BirthDatePicker")
        }

        // The watcher keeps the command from the render that created it; later props emissions do
        // not replace it until the view is recreated.
        if (firstNameChangeListener == null) {
            firstNameChangeListener = firstName.createAndAddChangeListener(
                onTextChanged = props.firstNameChanged
            )
        }

        if (lastNameChangeListener == null) {
            lastNameChangeListener = lastName.createAndAddChangeListener(
                onTextChanged = props.lastNameChanged
            )
        }

        if (cityChangeListener == null) {
            cityChangeListener = city.createAndAddChangeListener(
                onTextChanged = props.cityChanged
            )
        }

        // Set before isChecked is assigned below, so assigning a different value from props also
        // reaches showMyAgeChanged.
        showMyAge.setOnCheckedChangeListener { _, isChecked ->
            props.showMyAgeChanged(isChecked)
        }

        backArrowImageView.click(props.back)

        firstName.setTextIfChanged(props.firstName)
        lastName.setTextIfChanged(props.lastName)
        gender.setTextIfChanged(
            when (props.gender) {
                EditProfileProps.Gender.MALE -> getString(R.string.profile_male)
                EditProfileProps.Gender.FEMALE -> getString(R.string.profile_female)
                EditProfileProps.Gender.NON_BINARY -> getString(R.string.profile_non_binary)
                else -> ""
            }
        )

        showMyAge.isChecked = props.showMyAge
        props.birthDate?.let { birthDate.setTextIfChanged(BirthDateFormatter.format(it)) }

        (languagesChipGroup as ChipGroup).visibleIf(props.languages.isNotEmpty())
        // Chips are rebuilt from scratch on every render, and the add chip is always appended
        // last.
        languagesChipGroup.removeAllViews()

        props.languages.forEach { language ->
            val chip = Chip(requireContext())
            chip.text = language.name
            chip.closeIcon = requireContext().getDrawable(R.drawable.ic_chip_remove)
            chip.isCloseIconVisible = true
            // Each chip's close icon calls the remove command of its own language entry.
            chip.setOnCloseIconClickListener { language.remove() }

            languagesChipGroup.addView(chip)
        }

        val addLanguagesChip = Chip(requireContext())
        addLanguagesChip.chipIcon = requireContext().getDrawable(R.drawable.ic_ico_add)
        addLanguagesChip.textStartPadding = 0.0f
        addLanguagesChip.textEndPadding = 0.0f
        // Start and end padding of 13 dp and a 14 dp icon turn this into a compact icon-only chip,
        // since text padding is zeroed.
        addLanguagesChip.chipStartPadding = requireContext().dpToPx(13).toFloat()
        addLanguagesChip.chipEndPadding = requireContext().dpToPx(13).toFloat()
        addLanguagesChip.chipIconSize = requireContext().dpToPx(14).toFloat()
        addLanguagesChip.click(props.openLanguages)
        languagesChipGroup.addView(addLanguagesChip)

        (addLanguages as MaterialButton).visibleIf(props.languages.isEmpty())
        addLanguages.click(props.openLanguages)

        city.setTextIfChanged(props.city)
        props.country?.let { selectedCountry ->
            country.setTextIfChanged(selectedCountry.rawValue.getLocalizedCountryName())
        }

        // A null save command disables the button and is also passed as its click handler.
        saveButton.isEnabled = props.save != null
        saveButton.click(props.save)

        // While loading, the progress indicator takes the save button's place.
        saveButton.visibleIf(!props.isLoading)
        progress.visibleIf(props.isLoading)
    }

    fun showCountryPicker(props: EditProfileProps) {
        // The placeholder value for unrecognized countries is left out of the list
        val countryList = props.availableCountries.mapNotNull {
            // The list is sorted by localized name, so dialog positions index this sorted list,
            // not the order of availableCountries.
            if (it.rawValue == "UNKNOWN__") null else it.rawValue.getLocalizedCountryName()
        }.toList().sorted()

        val currentSelectedCountry = props.country
        // -1 leaves the dialog with no preselected item when there is no current country or its
        // name is not in the list.
        val globalCountryIndex: Int =
            currentSelectedCountry?.let { countryList.indexOf(it.rawValue.getLocalizedCountryName()) } ?: -1

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(resources.getString(R.string.profile_country_hint))
            .setPositiveButton(resources.getString(R.string.ok_label)) { dialog, _ ->
                val checkedPosition = (dialog as AlertDialog).listView.checkedItemPosition
                // checkedItemPosition is -1 when nothing was chosen, and null is then passed to
                // countryChanged; otherwise the localized name is mapped back to a code and then
                // to a Country.
                val selectedCountry =
                    if (checkedPosition >= 0) countryList[checkedPosition] else null
                props.countryChanged(selectedCountry?.getCountryCode()?.let { Country.safeValueOf(it) })
            }
            .setSingleChoiceItems(countryList.toTypedArray(), globalCountryIndex) { _, _ -> }
            .show()
    }

    /**
     * Limits selection to the range from 100 years before today up to today, with weeks starting
     * on Monday.
     */
    fun buildDatePickerDialog(clickDate: CommandWith<LocalDate>): DatePickerDialog {
        val datePickerDialog = DatePickerDialog.newInstance(createDateClickListener(clickDate))

        val dateMin = LocalDate.now().minusYears(100)
        val dateMax = LocalDate.now()

        val calendarMin = Calendar.getInstance()
        // Only year, month and day are set; the time of day from getInstance is kept, and the
        // month is converted because Calendar and LocalDate number months differently.
        calendarMin[dateMin.year, dateMin.month.getCalendarCompatMonth()] = dateMin.dayOfMonth

        val calendarMax = Calendar.getInstance()
        calendarMax[dateMax.year, dateMax.month.getCalendarCompatMonth()] = dateMax.dayOfMonth

        datePickerDialog.run {
            minDate = calendarMin
            maxDate = calendarMax
            version = DatePickerDialog.Version.VERSION_2
            firstDayOfWeek = Calendar.MONDAY
        }

        return datePickerDialog
    }

    private fun createDateClickListener(
        clickDate: CommandWith<LocalDate>
    ): DatePickerDialog.OnDateSetListener {
        // The picker reports the month in Calendar numbering, so it is converted back before the
        // LocalDate is built; when the command is null the selection is ignored.
        return DatePickerDialog.OnDateSetListener { _, year, month, day ->
            clickDate?.let {
                val date = LocalDate.of(year, month.getLocalDateMonthCompat(), day)
                it.invoke(date)
            }
        }
    }
}
