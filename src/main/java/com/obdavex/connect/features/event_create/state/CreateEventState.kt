/*
 * Holds the mutable form data for creating or editing an event, which the screen's methods and
 * reduce change in place. createEventOpened or editEventOpened first resets every field through
 * clear. editEventOpened then fills the fields from an EventResponse and tags the form as
 * EditExisting with that event's id. The date and time setters set isChanged and keep the end from
 * falling before the start, comparing times only when isSameDay reports matching dates. Photo
 * records where the picture came from: server images, a local file, an Unsplash URL, or nothing.
 */
package com.obdavex.connect.features.event_create.state

import com.google.android.libraries.places.api.model.Place
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_create.actions.CreateEventFinished
import com.obdavex.connect.network.api.EventLocation
import com.obdavex.connect.network.api.EventResponse
import com.obdavex.connect.network.api.ImageResponse
import com.obdavex.connect.utils.date_utils.isSameDay
import com.obdavex.connect.utils.date_utils.parseZonedDateTime

import java.io.File

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class CreateEventState(
    var title: String? = null,
    var locationModel: EventLocation? = null,
    var description: String? = null,
    var startDate: LocalDate? = null,
    var startTime: LocalTime? = null,
    var endDate: LocalDate? = null,
    var endTime: LocalTime? = null,
    var photo: Photo = Photo.Empty,
    var isChanged: Boolean = false,
    var type: EventType = EventType.New,
    var isLoading: Boolean = false,
    var timeZoneId: String? = null,
    var conferenceLink: String? = null
) : BaseState {

    /**
     * New marks a blank form; EditExisting carries the id of the event being edited and is set
     * only by editEventOpened.
     */
    sealed class EventType {
        object New : EventType()
        class EditExisting(val eventId: String) : EventType()
    }

    /**
     * Each variant keeps the source of the picture in its own form (an image list, a File or a
     * URL), so code reading photo has to branch on the subtype.
     */
    sealed class Photo {
        class ByUrl(val images: List<ImageResponse>) : Photo()
        class ByFile(val file: File) : Photo()
        class ByUnsplash(val imageUrl: String) : Photo()
        object Empty : Photo()
    }

    /**
     * Puts every field back to its constructor default so no value from an earlier form survives;
     * both opening methods call it before filling anything.
     */
    private fun clear() {
        timeZoneId = null
        title = null
        locationModel = null
        description = null
        startDate = null
        startTime = null
        endDate = null
        endTime = null
        photo = Photo.Empty
        isChanged = false
        type = EventType.New
        isLoading = false
        conferenceLink = null
    }

    fun createEventOpened() {
        clear()
        type = EventType.New
    }

    fun editEventOpened(event: EventResponse) {
        clear()
        conferenceLink = event.conferenceLink
        locationModel = event.eventLocation
        title = event.title
        description = event.text
        // Start and end are parsed with the event's own timezoneId and then split into local date
        // and time parts; a null endDate leaves endDate and endTime null after clear.
        val startDate = parseZonedDateTime(event.startDate, event.timezoneId)
        val endDate = event.endDate?.let { parseZonedDateTime(it, event.timezoneId) }
        timeZoneId = event.timezoneId
        startDate.let {
            this.startDate = it.toLocalDate()
            startTime = it.toLocalTime()
        }
        endDate?.let {
            this.endDate = it.toLocalDate()
            endTime = it.toLocalTime()
        }
        // Only the first server image is kept, wrapped as ByUrl.
        photo = Photo.ByUrl(listOf(event.images.get(0)))
        isChanged = false
        type = EventType.EditExisting(event.id)
        isLoading = false
    }

    /**
     * Only CreateEventFinished is handled, which turns the loading flag off; any other action
     * leaves the state as it is.
     */
    override fun reduce(action: ReduxAction) {
        when (action) {
            is CreateEventFinished -> eventLoading(false)
        }
    }

    fun editEventTimeZoneChanged(timeZoneId: String?) {
        this.timeZoneId = timeZoneId
    }

    fun eventLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /**
     * A null path returns before the assignment, so the current photo is kept, not cleared.
     */
    fun eventPhotoAdded(photoPath: String?) {
        photo = when (photoPath) {
            null -> return
            else -> Photo.ByFile(File(photoPath))
        }
    }

    fun eventUnsplashPhotoAdded(imageUrl: String) {
        photo = Photo.ByUnsplash(imageUrl)
    }

    fun startDateUpdated(newStartDate: LocalDate) {
        startDate = newStartDate
        isChanged = true
        // the end date never stays before the start date
        when {
            endDate == null -> return
            // Example: with the end on day 10, a new start on day 12 moves the end to day 12,
            // while a new start on day 8 leaves it alone.
            newStartDate.isAfter(endDate) -> endDate = newStartDate
        }
    }

    fun endDateUpdated(newEndDate: LocalDate) {
        endDate = newEndDate
        isChanged = true
    }

    fun startTimeUpdated(newStartTime: LocalTime) {
        startTime = newStartTime
        isChanged = true
        // The end time is pulled forward only when both dates fall on the same day; for example, a
        // start of 15:00 against an end of 14:00 sets the end to 15:00. On different days the two
        // times are independent.
        if (isSameDay(startDate, endDate)) {
            when {
                endTime == null -> return
                newStartTime.isAfter(endTime) -> endTime = newStartTime
            }
        }
    }

    fun endTimeUpdated(newEndTime: LocalTime) {
        // The local copy lets the compiler smart-cast the mutable property to non-null for the
        // isAfter check.
        val startTimeTemp: LocalTime? = startTime
        endTime = when {
            // On a same-day event an earlier end is snapped to the start time; for example, start
            // 09:00 and new end 08:00 stores 09:00.
            isSameDay(startDate, endDate)
                && startTimeTemp != null
                && startTimeTemp.isAfter(newEndTime) -> startTime
            else -> newEndTime
        }
        isChanged = true
    }

    fun onTitleChanged(title: String?) {
        // A null title is stored as an empty string, while onDescriptionChanged keeps a null
        // description as null.
        this.title = title ?: ""
        isChanged = true
    }

    fun onDescriptionChanged(description: String?) {
        this.description = description
        isChanged = true
    }

    /**
     * A missing name or address becomes an empty string, and both coordinates stay null when the
     * place has no latLng. Unlike the other setters, this one does not set isChanged.
     */
    fun locationUpdated(place: Place) {
        val id: String = place.id!!
        val name: String = place.name ?: ""
        val address: String = place.address ?: ""
        val lat: Double? = place.latLng?.latitude
        val lng: Double? = place.latLng?.longitude
        locationModel = EventLocation(id, name, address, lat, lng)
    }
}
