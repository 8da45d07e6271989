/*
 * Hosts the screen for creating or editing an event and acts as a pure view over a LiveData of
 * CreateEventProps injected through Kodein. Each emitted props value goes through render, which
 * refreshes every field and re-binds click handlers to the callbacks carried in that props value.
 * User input flows back only through those callbacks: text watchers, date and time pickers, place
 * search, photo picker and the create or save action. The three text watchers are attached once
 * per view and detached in onDestroyView, so a recreated view gets fresh ones.
 */
package com.obdavex.connect.features.event_create.ui

import android.os.Bundle
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.getCalendarCompatMonth
import com.obdavex.connect.utils.date_utils.getEpochMillis
import com.obdavex.connect.utils.date_utils.getFormattedTimeZone
import com.obdavex.connect.utils.date_utils.getLocalDateMonthCompat
import com.obdavex.connect.utils.date_utils.isSameDay
import com.obdavex.connect.utils.date_utils.setDate
import com.obdavex.connect.utils.date_utils.setTime
import com.obdavex.connect.utils.extensions.calculateScreenWidthIncludingPadding
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.dpToPx
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.image.ImageLoaderManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_new_event.*
import kotlinx.android.synthetic.main.fragment_new_event.view.*
import kotlinx.android.synthetic.main.layout_new_event_toolbar.*
import org.kodein.di.generic.instance
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class CreateEventFragment : BaseFullscreenFragment() {

    /**
     * Single source of screen state; every UI change comes from a new value emitted here.
     */
    private val props by instance<LiveData<CreateEventProps>>()
    /**
     * Kept so the watcher can be removed in onDestroyView; a non-null value also stops render from
     * attaching a second watcher.
     */
    private var titleChangeListener: TextWatcher? = null
    private var descriptionChangeListener: TextWatcher? = null
    private var conferenceLinkChangeListener: TextWatcher? = null
    /**
     * Built on first use and reused for the fragment's lifetime, so the same dialog and its views
     * are shown on every create tap.
     */
    private val termsBottomSheetDialog: BottomSheetDialog by lazy {
        val sheetView = layoutInflater.inflate(R.layout.fragment_dialog_event_terms, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(sheetView)
        dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both transitions are set before inflation so they apply to this fragment's entry and
        // exit.
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        return doInflate(inflater, container, R.layout.fragment_new_event)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to the view lifecycle, so the observer stops when the view is destroyed; null
        // emissions are skipped.
        props.observe(viewLifecycleOwner, Observer {
            it?.let {
                render(it)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the event image a square as wide as the screen, with zero extra padding.
        val imageSize = calculateScreenWidthIncludingPadding(requireContext(), 0)
        view.eventImageView.apply {
            layoutParams.height = imageSize
            layoutParams.width = imageSize
            // Reassigning the params makes the view apply the new size on its next layout.
            layoutParams = layoutParams
        }
    }

    private fun render(props: CreateEventProps) {
        timeZoneOffset.visibleIf(props.timeZoneId != null)
        // The offset label is formatted from the start date, start time and zone together.
        timeZoneOffset.setTextIfChanged(getFormattedTimeZone(props.startDate, props.startTime, props.timeZoneId))

        // Re-bound on every render so the click always uses the latest props and its createEvent
        // callback.
        createEventButton.click { handleCreateEventClick(props) }
        // A null createEvent means the event can't be submitted yet, so the button is disabled.
        createEventButton.isEnabled = props.createEvent != null
        createEventButton.setTextIfChanged(
                if (props.eventType is CreateEventState.EventType.New) R.string.new_event_post_button_text
                else R.string.new_event_edit_button_text
        )
        // Both conditions pick the same text as the button above: post text for a new event, edit
        // text otherwise.
        progressBarHolder.setTextIfChanged(
                if (props.eventType !is CreateEventState.EventType.New) R.string.new_event_edit_button_text
                else R.string.new_event_post_button_text
        )
        progressBarHolder.visibleIf(props.isLoading)
        saveEventProgressBar.visibleIf(props.isLoading)

        address.visibleIf(props.eventLocation != null)
        loadEventPhoto(eventImageView, props.photo)
        addPhotoImageView.visibleIf(props.photo !is CreateEventProps.Photo.Empty)

        // Watchers are created only when none is attached, so they keep the callbacks from the
        // first render after the view was created.
        if (titleChangeListener == null) eventEditText.createAndAddChangeListener(props.titleChanged).also { titleChangeListener = it }
        if (descriptionChangeListener == null) descriptionEditText.createAndAddChangeListener(props.descriptionChanged).also { descriptionChangeListener = it }
        if (conferenceLinkChangeListener == null) conferenceLinkEditText.createAndAddChangeListener(props.conferenceLinkChanged).also { conferenceLinkChangeListener = it }
        // setTextIfChanged avoids resetting text that already matches, which would move the cursor
        // while typing.
        conferenceLinkEditText.setTextIfChanged(props.conferenceLink)

        locationEditText.click(props.searchPlaces)
        address.click(props.searchPlaces)

        // Text is set after the watchers are attached.
        eventEditText.setTextIfChanged(props.eventTitle)
        locationEditText.setTextWithPrefetch(props.eventLocation?.name)
        address.setTextWithPrefetch(props.eventLocation?.address)
        descriptionEditText.setTextIfChanged(props.eventDescription)

        placeholderEventImage.visibleIf(props.photo is CreateEventProps.Photo.Empty)

        startDate.setDate(props.startDate, R.string.new_event_start_date_hint)
        endDate.setDate(props.endDate, R.string.new_event_end_date_hint)
        startTime.setTime(props.startTime, R.string.new_event_start_time_hint)
        endTime.setTime(props.endTime, R.string.new_event_end_time_hint)

        handleClicks(props)
    }

    /**
     * Edits submit at once; new events first need the terms sheet to be accepted.
     */
    private fun handleCreateEventClick(props: CreateEventProps) {
        if (props.eventType is CreateEventState.EventType.EditExisting) {
            props.createEvent?.invoke()
            return
        }
        // The sheet's buttons are looked up after show, and their listeners are bound again on
        // each tap so they use the current props.
        termsBottomSheetDialog.show()
        val agreeButton = termsBottomSheetDialog.findViewById<MaterialButton>(R.id.agreeButton)
        // Agreeing closes the sheet before submitting the event.
        agreeButton?.click {
            termsBottomSheetDialog.dismiss()
            props.createEvent?.invoke()
        }

        val dismissButton = termsBottomSheetDialog.findViewById<View>(R.id.dismissButton)
        dismissButton?.click {
            termsBottomSheetDialog.dismiss()
        }

        val termsCheckBox = termsBottomSheetDialog.findViewById<CheckBox>(R.id.termsCheckBox)
        termsCheckBox?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // The agree button follows the checkbox state, but it is not reset here when the
                // sheet is opened again.
                agreeButton?.isEnabled = isChecked
            }
        })
    }

    /**
     * A null photo leaves the image view untouched.
     */
    private fun loadEventPhoto(imageView: ImageView, photo: CreateEventProps.Photo?) {
        when (photo) {
            is CreateEventProps.Photo.ByUrl -> ImageLoaderManager.loadCropImage(imageView, photo.eventImageUrl)
            is CreateEventProps.Photo.ByFile -> ImageLoaderManager.loadBitmapFromFile(imageView, photo.file)
            is CreateEventProps.Photo.Empty -> imageView.minimumHeight = imageView.context.dpToPx(360)
            else -> {}
        }
    }

    private fun handleClicks(props: CreateEventProps) {
        backArrowImageView.click(props.close)
        startDate.click {
            buildDatePickerDialog(props.setStartDate, props.startDate).apply {
                // Dates before today can't be picked as the start.
                minDate = Calendar.getInstance()
            }.show(childFragmentManager, "StartDatePicker")
        }
        // End date can only be picked once setEndDate is provided.
        endDate.isEnabled = props.setEndDate != null
        endDate.click {
            buildDatePickerDialog(props.setEndDate, props.endDate).apply {
                minDate = Calendar.getInstance().apply {
                    // The end date can't be earlier than the start date.
                    timeInMillis = getEpochMillis(props.startDate)
                }
                // The end date may be at most one day after the start date
                props.startDate?.plusDays(1)?.let {
                    maxDate = Calendar.getInstance().apply {
                        timeInMillis = getEpochMillis(it)
                    }
                }

            }.show(childFragmentManager, "EndDatePicker")
        }
        startTime.isEnabled = props.setStartTime != null
        startTime.click {
            val currentTime = LocalTime.now()
            // Proposes the next whole hour: at 14:37 it suggests 15:00, and at 23:20 adding an
            // hour wraps to 00:20, which becomes 00:00.
            val selectedTime = currentTime
                    .plusHours(1)
                    .let {
                        currentTime
                                .withHour(it.hour)
                                .withMinute(0)
                    }
            buildTimePickerDialog(props.setStartTime, props.startTime).apply {
                // The initial selection here replaces the previous start time passed to the
                // builder.
                setInitialSelection(selectedTime.hour, selectedTime.minute)
                // When the event starts today, times that have already passed are blocked.
                if (isSameDay(props.startDate, LocalDate.now())) {
                    LocalTime.now().let {
                        setMinTime(Timepoint(it.hour, it.minute))
                    }
                }
            }.show(childFragmentManager, "StartTimePicker")
        }
        endTime.isEnabled = props.setEndTime != null
        endTime.click {
            buildTimePickerDialog(props.setEndTime, props.endTime).apply {
                // When start and end share a day, the earliest end is the start time;
                // otherwise the end time can't be later than the start time of day.
                if (isSameDay(props.startDate, props.endDate)) {
                    props.startTime?.let {
                        setMinTime(Timepoint(it.hour, it.minute))
                    }
                } else {
                    props.startTime?.let {
                        setMaxTime(Timepoint(it.hour, it.minute))
                    }
                }

            }.show(childFragmentManager, "EndTimePicker")
        }

        eventImageView.click(props.openPhotoPicker)
    }

    /**
     * The picker's month goes through getLocalDateMonthCompat before LocalDate.of builds the date.
     */
    private fun createDateClickListener(clickDate: CommandWith<LocalDate>?) = DatePickerDialog.OnDateSetListener { dialog, pickerYear, pickerMonth, pickerDayOfMonth ->
        clickDate?.invoke(LocalDate.of(pickerYear, pickerMonth.getLocalDateMonthCompat(), pickerDayOfMonth))
    }

    /**
     * The picker's seconds are dropped; only hour and minute reach the callback.
     */
    private fun createTimeClickListener(clickTime: CommandWith<LocalTime>?) = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute, second ->
        clickTime?.invoke(LocalTime.of(hourOfDay, minute))
    }

    private fun buildTimePickerDialog(
        clickTime: CommandWith<LocalTime>?,
        previouslySelectedTime: LocalTime?
    ): TimePickerDialog {
        // With no earlier choice the picker opens at the current time.
        val previousTime = previouslySelectedTime ?: LocalTime.now()
        return TimePickerDialog.newInstance(
            createTimeClickListener(clickTime),
            previousTime.hour,
            previousTime.minute,
            DateFormat.is24HourFormat(context)
        ).apply {
            // Hours in steps of one and minutes in steps of five.
            setTimeInterval(1, 5)
            version = TimePickerDialog.Version.VERSION_2

        }
    }

    private fun buildDatePickerDialog(
        clickDate: CommandWith<LocalDate>?,
        previouslySelectedDate: LocalDate?
    ): DatePickerDialog {
        // With no earlier choice the picker opens on today.
        val previousDate = previouslySelectedDate ?: LocalDate.now()
        return DatePickerDialog.newInstance(
            createDateClickListener(clickDate),
            previousDate.year,
            previousDate.month.getCalendarCompatMonth(),
            previousDate.dayOfMonth
        ).apply {
            version = DatePickerDialog.Version.VERSION_2
            // Weeks in the calendar start on Monday.
            firstDayOfWeek = Calendar.MONDAY

        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the screen leaves the foreground.
        context?.hideKeyboard(view)
    }

    override fun onDestroyView() {
        // Safe calls allow for views that are already gone; removal happens before
        // super.onDestroyView.
        eventEditText?.removeTextChangedListener(titleChangeListener)
        descriptionEditText?.removeTextChangedListener(descriptionChangeListener)
        conferenceLinkEditText?.removeTextChangedListener(conferenceLinkChangeListener)
        // Clearing the fields lets render attach new watchers to the next view.
        titleChangeListener = null
        descriptionChangeListener = null
        conferenceLinkChangeListener = null
        super.onDestroyView()
    }
}
