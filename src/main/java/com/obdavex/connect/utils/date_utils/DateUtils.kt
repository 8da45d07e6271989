/*
 * Parses and compares timestamp strings and turns them into display text. Post and notification
 * times become relative or short forms, and the remaining helpers test whether a timestamp is
 * today, tomorrow, earlier than now or later than now. `formatNotificationDate` reuses
 * `formatToRelativeTime` for same-day items. Every helper measures against the device clock at the
 * moment it is called.
 */
package com.obdavex.connect.utils.date_utils

import com.obdavex.connect.utils.extensions.toDate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    // 2022-03-24T15:41:27Z
    const val DATEFORMAT_UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    // 2022-03-24
    const val DATE_FORMAT_PATTERN = "yyyy-MM-dd"

    /**
     * The pattern quotes 'Z' as a literal, so the string carries no zone information. Setting GMT
     * makes "2022-03-24T15:41:27Z" parse as 15:41:27 UTC rather than local time. A malformed
     * string makes `parse` throw `ParseException` before the `!!` is reached.
     */
    fun formatPostDate(date: String): String {
        val formatter = SimpleDateFormat(DATEFORMAT_UTC_PATTERN, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        return formatter.parse(date)!!.let { formatToRelativeTime(it.time) }
    }

    /**
     * Anything less than 60,000 ms (one minute) old gives "Just now". A timestamp in the future
     * gives a negative difference, so it also gives "Just now". Older times go to Android's
     * relative span text, such as "5 minutes ago".
     */
    fun formatToRelativeTime(date: Long): String {
        val postTimeInMillis = Date(date).time

        return if (System.currentTimeMillis() - postTimeInMillis < 60_000) {
            "Just now"
        } else {
            android.text.format.DateUtils.getRelativeTimeSpanString(postTimeInMillis).toString()
        }
    }

    fun isToday(timestamp: String, dateFormat: String = DATEFORMAT_UTC_PATTERN) =
        android.text.format.DateUtils.isToday(timestamp.toDate(dateFormat).time)

    /**
     * Subtracting one day and asking `isToday` is true only when the timestamp falls on tomorrow's
     * date. For example, tomorrow at 10:00 minus 24 hours is today at 10:00.
     */
    fun isTomorrow(timestamp: String, dateFormat: String = DATEFORMAT_UTC_PATTERN) =
        android.text.format.DateUtils.isToday(timestamp.toDate(dateFormat).time - android.text.format.DateUtils.DAY_IN_MILLIS)

    /**
     * Compares against the current instant, not the start of the day. An earlier time today
     * therefore already counts as before, and a null timestamp gives false.
     */
    fun isBeforeToday(timestamp: String?, dateFormat: String = DATEFORMAT_UTC_PATTERN): Boolean {
        val eventDate = timestamp?.toDate(dateFormat)
        val calendar = Calendar.getInstance()
        return if (eventDate != null) {
            eventDate.before(calendar.time)
        } else false
    }

    /**
     * Like `isBeforeToday`, this compares against the current instant. A later time today counts,
     * and a null timestamp gives false.
     */
    fun isAfterToday(timestamp: String?, dateFormat: String = DATEFORMAT_UTC_PATTERN): Boolean {
        val eventDate = timestamp?.toDate(dateFormat)
        val calendar = Calendar.getInstance()
        return if (eventDate != null) {
            eventDate.after(calendar.time)
        } else false
    }

    fun formatNotificationDate(timestamp: String): String {
        val notificationTime = timestamp.toDate()

        val notificationTimeInMillis = notificationTime.time
        val currentTimeInMillis = System.currentTimeMillis()
        val diffInMillis = currentTimeInMillis - notificationTimeInMillis
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. The `L` on the last factor makes the product a
        // Long.
        val oneWeekInMillis = 7 * 24 * 60 * 60 * 1000L // 1 week in milliseconds

        // The order of the branches matters. Today's items get relative text first. Items under a
        // week old (which includes future ones) get weekday and time, such as "Mon at 14:05".
        // Anything older gets a form such as "3 Apr at 14:05".
        val relativeTime = when {
            android.text.format.DateUtils.isToday(notificationTime.time) -> formatToRelativeTime(notificationTime.time)
            diffInMillis < oneWeekInMillis -> {
                SimpleDateFormat("EEE 'at' HH:mm", Locale.getDefault()).format(Date(notificationTime.time))
            }
            else -> { SimpleDateFormat("d MMM 'at' HH:mm", Locale.getDefault()).format(Date(notificationTime.time)) }
        }
        return relativeTime
    }

}
