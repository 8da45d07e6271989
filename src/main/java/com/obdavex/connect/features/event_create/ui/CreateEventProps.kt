/*
 * Immutable props for the event creation screen. Each editable value comes paired with a command
 * that the UI calls to report a change. Photo captures where the event image comes from. Some
 * setter commands and createEvent are nullable, so the UI must handle them being absent.
 */
package com.obdavex.connect.features.event_create.ui

import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import java.io.File
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class CreateEventProps constructor(
    val eventTitle: String?,
    val titleChanged: CommandWith<String>,
    val eventLocation: EventLocationProps?,
    val searchPlaces: Command,
    val eventDescription: String?,
    val descriptionChanged: CommandWith<String>,
    val startDate: LocalDate?,
    val setStartDate: CommandWith<LocalDate>,
    val startTime: LocalTime?,
    val setStartTime: CommandWith<LocalTime>?,
    val endDate: LocalDate?,
    val setEndDate: CommandWith<LocalDate>?,
    val endTime: LocalTime?,
    val setEndTime: CommandWith<LocalTime>?,
    val conferenceLink: String?,
    val conferenceLinkChanged: CommandWith<String>,
    val eventType: CreateEventState.EventType,
    val photo: Photo,
    val openPhotoPicker: Command,
    val isLoading: Boolean,
    val createEvent: Command?,
    val timeZoneId: String?,
    val close: Command
) {
    /**
     * Exactly one image source applies at a time: a remote URL, a local file (which may itself be
     * null), or none.
     */
    sealed class Photo {
        class ByUrl(val eventImageUrl: String) : Photo()
        class ByFile(val file: File?) : Photo()
        class Empty : Photo()
    }

    /**
     * Display pair for a chosen place: its name and its address.
     */
    class EventLocationProps(
        val name: String,
        val address: String
    )
}
