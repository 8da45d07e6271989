/*
 * Holds the shared patterns and formatters, plus the zone, parsing and comparison helpers that the
 * event code builds on. `getZoneId` falls back to the system zone when no id is given.
 * `parseZonedDateTime` and `getFormattedUTCDate` convert in opposite directions: an ISO string
 * becomes a zoned wall-clock time, and a local date and time become a UTC ISO instant string. The
 * remaining functions format short labels, compare dates and produce epoch milliseconds.
 */
package com.obdavex.connect.utils.date_utils

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

const val TIME_FORMAT_UI_PATTERN = "HH:mm"
const val DATE_FORMAT_UI_PATTERN = "d MMM yyyy"
const val DATE_TIME_FORMAT_WITHOUT_YEAR = "EEE, d MMM, HH:mm"
const val DATE_FORMAT_WITHOUT_YEAR = "EEE, d MMM"
const val TIMESTAMP_FORMAT_UI_PATTERN = "mm:ss"
const val TIMEZONE_FORMAT = "O"
const val BIRTH_DATE_FORMAT = "d/MM/yyyy"
/**
 * `DateTimeFormatter` is immutable and thread-safe, so one shared instance serves every caller.
 * `ofPattern` captures the default locale when this value is first created.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT_UI_PATTERN)
val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(TIME_FORMAT_UI_PATTERN)
val timeZoneFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(TIMEZONE_FORMAT)
val timestampFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(TIMESTAMP_FORMAT_UI_PATTERN)
val birthDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(BIRTH_DATE_FORMAT)
val isoLocalDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE

fun getZoneId(timeZoneId: String?): ZoneId {
    // `ZoneId.of` throws `DateTimeException` for an unrecognized id.
    return if (timeZoneId != null) ZoneId.of(timeZoneId) else ZoneId.systemDefault()
}

fun getVideoTimestamp(seconds: Int?): String? {
    return seconds?.let {
        // `ofSecondOfDay` accepts 0 to 86,399. Only minutes and seconds are printed, so 3725 s
        // (01:02:05) shows as "02:05".
        val time = LocalTime.ofSecondOfDay(it.toLong())
        timestampFormatter.format(time)
    }
}

fun getDiffBetweenNowAnd(date: String): String {
    val startDate = Instant.from(DateTimeFormatter.ISO_INSTANT.parse(date))
    val endDate = Instant.now()
    // Duration runs from now to `date`, so future dates give positive parts. A date 1 day, 3 h, 20
    // m and 30 s ahead gives "1d 3h 20m" with the seconds dropped. Past dates give negative parts.
    val diff = Duration.between(endDate, startDate)
    val days = diff.toDays()
    val reminderDiff = diff.minusDays(days)
    val hours = reminderDiff.toHours()
    val reminderDiff2 = reminderDiff.minusHours(hours)
    val minutes = reminderDiff2.toMinutes()
    return "${days}d ${hours}h ${minutes}m"
}

fun parseZonedDateTime(
    dateTime: String?,
    timeZoneId: String? = null
): ZonedDateTime {
    // The instant is kept and only the wall clock changes. For example, "2022-03-24T15:41:27Z"
    // with "Europe/Paris" becomes 16:41:27+01:00.
    return ZonedDateTime.parse(dateTime).withZoneSameInstant(getZoneId(timeZoneId))
}

fun getFormattedUTCDate(
    date: LocalDate,
    time: LocalTime,
    timeZoneId: String?
): String {
    // Reads `date` and `time` as wall-clock time in the given zone, then converts to UTC. For
    // example, 24 Mar 2022 16:41 in "Europe/Paris" gives "2022-03-24T15:41:00Z".
    return DateTimeFormatter.ISO_INSTANT.format(
        LocalDateTime.of(date, time)
            .atZone(getZoneId(timeZoneId))
            .withZoneSameInstant(ZoneOffset.UTC)
    )
}

fun getFormattedTimeZone(date: LocalDate?, time: LocalTime?, timeZoneId: String?): String? {
    return if (date != null && time != null && timeZoneId != null) {
        val zoneDateTime = LocalDateTime.of(date, time)
            .atZone(getZoneId(timeZoneId))
        timeZoneFormatter.format(zoneDateTime)
    } else null
}

/**
 * `truncatedTo` keeps each value's zone, and equality also compares offset and zone. Values in
 * different zones are therefore unequal even on the same date.
 */
fun isSameDay(
    date1: ZonedDateTime,
    date2: ZonedDateTime
) = date1.truncatedTo(ChronoUnit.DAYS) == date2.truncatedTo(ChronoUnit.DAYS)

fun isSameDay(date: LocalDate?, otherDate: LocalDate?): Boolean {
    return when {
        date == null -> false
        otherDate == null -> false
        else -> date.isEqual(otherDate)
    }
}

fun isSameYear(date: LocalDate?, otherDate: LocalDate?): Boolean {
    // Two nulls compare as equal, so this returns true. Exactly one null returns false.
    return date?.year == otherDate?.year
}

fun getEpochMillis(date: LocalDate?): Long {
    return if (date != null) {
        // Builds the start of the day in the system zone, so the same date gives different millis
        // on devices in different zones.
        LocalDateTime.of(date.year, date.month, date.dayOfMonth, 0, 0, 0)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    } else {
        // A null date gives the current time instead of a day boundary.
        System.currentTimeMillis()
    }
}
