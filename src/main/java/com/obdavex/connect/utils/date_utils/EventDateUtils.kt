/*
 * Formats and checks an `Event`'s schedule, and fills date and time labels. Each `Event` helper
 * first calls `parseZonedDateTime` to move `startDate` or `endDate` into the event's own
 * `timezone`. This means day boundaries and displayed clock times follow that zone, not the
 * device's zone. The `setDate` and `setTime` extensions show a formatted value or a dimmed
 * placeholder. The month converters map between threetenbp's 1-based `Month` and `Calendar`'s
 * 0-based month constants.
 */
package com.obdavex.connect.utils.date_utils

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.obdavex.connect.R
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.utils.extensions.setTextWithPrefetch

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import java.util.Calendar

/**
 * The offset is taken at the start instant, so one zone can give different labels across a
 * daylight-saving change, for example "GMT+1" in winter and "GMT+2" in summer.
 */
fun Event.getFormattedTimeZone(): String? {
    val zoneDateTime = parseZonedDateTime(
        dateTime = this.startDate,
        timeZoneId = this.timezone,
    )
    return timeZoneFormatter.format(zoneDateTime)
}

fun Event.formatEventDate(): String {
    val eventStartDate = parseZonedDateTime(
        dateTime = this.startDate,
        timeZoneId = this.timezone,
    )
    // With no end date, the result shows the start only, for example "Thu, 24 Mar, 15:41".
    val endDate = this.endDate
        ?: return DateTimeFormatter.ofPattern(DATE_TIME_FORMAT_WITHOUT_YEAR).format(eventStartDate)
    val eventEndDate = parseZonedDateTime(
        dateTime = endDate,
        timeZoneId = this.timezone,
    )
    val formatter = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT_WITHOUT_YEAR)
    // Both ends are already in the event's zone, so the day comparison uses that zone's calendar.
    // On the same day only the end time is appended, giving "Thu, 24 Mar, 15:41 - 18:00".
    // Otherwise both ends are shown in full.
    return if (isSameDay(eventStartDate, eventEndDate)) {
        val startDateFormatted = formatter.format(eventStartDate)
        val endDateFormatted = DateTimeFormatter.ofPattern(TIME_FORMAT_UI_PATTERN).format(eventEndDate)
        "$startDateFormatted - $endDateFormatted"
    } else {
        val startDateFormatted = formatter.format(eventStartDate)
        val endDateFormatted = formatter.format(eventEndDate)
        "$startDateFormatted - $endDateFormatted"
    }
}

fun Event.isEventStarted(): Boolean {
    val eventStartDateZonedTime = parseZonedDateTime(
        this.startDate,
        this.timezone,
    )
    // `now()` uses the system zone. `isAfter` compares instants, so the differing zones do not
    // change the result, and a start exactly at this instant gives false.
    val currentDateZoneTime = ZonedDateTime.now()

    return currentDateZoneTime.isAfter(eventStartDateZonedTime)
}

fun Event.isEventFinished(): Boolean {
    // An event with no end date is reported as finished.
    return if (endDate != null) {
        val eventEndDateZonedTime = parseZonedDateTime(endDate, timezone)
        val currentDateZoneTime = ZonedDateTime.now()
        currentDateZoneTime.isAfter(eventEndDateZonedTime)
    } else {
        true
    }
}

/**
 * A null date shows the placeholder text in the `black_two_30` color. A set date shows it as, for
 * example, "24 Mar 2022" in `black_two`.
 */
fun AppCompatTextView.setDate(date: LocalDate?, @StringRes placeholderString: Int) {
    this.setTextWithPrefetch(
        if (date != null) dateFormatter.format(date) else this.context.getString(placeholderString),
    )
    this.setTextColor(
        ContextCompat.getColor(
            this.context,
            if (date != null) R.color.black_two else R.color.black_two_30,
        ),
    )
}

fun AppCompatTextView.setTime(time: LocalTime?, @StringRes placeholderString: Int) {
    this.setTextWithPrefetch(
        if (time != null) timeFormatter.format(time) else this.context.getString(placeholderString),
    )
    this.setTextColor(
        ContextCompat.getColor(
            this.context,
            if (time != null) R.color.black_two else R.color.black_two_30,
        ),
    )
}

/**
 * `Calendar` months start at 0 (`JANUARY` = 0) while `Month` starts at 1. Mapping each value by
 * name avoids an off-by-one error from adding or subtracting.
 */
fun Month.getCalendarCompatMonth(): Int {
    return when (this) {
        Month.JANUARY -> Calendar.JANUARY
        Month.FEBRUARY -> Calendar.FEBRUARY
        Month.MARCH -> Calendar.MARCH
        Month.APRIL -> Calendar.APRIL
        Month.MAY -> Calendar.MAY
        Month.JUNE -> Calendar.JUNE
        Month.JULY -> Calendar.JULY
        Month.AUGUST -> Calendar.AUGUST
        Month.SEPTEMBER -> Calendar.SEPTEMBER
        Month.OCTOBER -> Calendar.OCTOBER
        Month.NOVEMBER -> Calendar.NOVEMBER
        Month.DECEMBER -> Calendar.DECEMBER
    }
}

/**
 * Any integer outside `Calendar`'s month range falls back to `JANUARY`.
 */
fun Int.getLocalDateMonthCompat(): Month {
    return when (this) {
        Calendar.JANUARY -> Month.JANUARY
        Calendar.FEBRUARY -> Month.FEBRUARY
        Calendar.MARCH -> Month.MARCH
        Calendar.APRIL -> Month.APRIL
        Calendar.MAY -> Month.MAY
        Calendar.JUNE -> Month.JUNE
        Calendar.JULY -> Month.JULY
        Calendar.AUGUST -> Month.AUGUST
        Calendar.SEPTEMBER -> Month.SEPTEMBER
        Calendar.OCTOBER -> Month.OCTOBER
        Calendar.NOVEMBER -> Month.NOVEMBER
        Calendar.DECEMBER -> Month.DECEMBER
        else -> Month.JANUARY
    }
}
