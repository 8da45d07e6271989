/*
 * Exposes the event draft held in shared state and sends it to the network as a new event or as an
 * update to an existing one. Each property reads system.state.events again on every access, so it
 * reflects the latest dispatched action. createEvent and editEvent each dispatch a start action,
 * convert the start and optional end to UTC strings using the timezone, and call the network. They
 * then pass the result to a handler that dispatches a finished or failed action and either
 * navigates or reports errors.
 */
package com.obdavex.connect.features.event_create.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations.Result
import com.obdavex.connect.features.event_create.actions.CreateEventFailed
import com.obdavex.connect.features.event_create.actions.CreateEventFinished
import com.obdavex.connect.features.event_create.actions.CreateEventLoading
import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.features.event_image_unsplash_confirm.graph.UnsplashConfirm
import com.obdavex.connect.network.api.EventLocation
import com.obdavex.connect.network.api.events.UpdateEvent
import com.obdavex.connect.utils.date_utils.getFormattedUTCDate
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class CreateEvent(private val system: ConnectSystem) {

    /**
     * Created once per instance and shares the same system.
     */
    val unsplashConfirm = UnsplashConfirm(system)

    val type: CreateEventState.EventType get() = system.state.events.newEventType()
    val photo: CreateEventState.Photo get() = system.state.events.newEventPhoto()
    val title: String? get() = system.state.events.newEventTitle()
    val isChanged: Boolean get() = system.state.events.newEventChanged()
    val isLoading: Boolean get() = system.state.events.newEventIsLoading()
    val description: String? get() = system.state.events.newEventDescription()
    val startDate: LocalDate? get() = system.state.events.newEventStartDate()
    val startTime: LocalTime? get() = system.state.events.newEventStartTime()
    val endDate: LocalDate? get() = system.state.events.newEventEndDate()
    val endTime: LocalTime? get() = system.state.events.newEventEndTime()
    val timezone: String? get() = system.state.events.newEventTimeZone()
    val location: EventLocation? get() = system.state.events.newEventLocationModel()
    val conferenceLink: String? get() = system.state.events.newEventConferenceLink()

    /**
     * Gates submission. It needs a non-blank title, a start date, a start time and a photo that is
     * not Empty. Description, end, timezone, location and link stay optional. For example, a title
     * of "   " gives false.
     */
    val isRequirementsMet: Boolean
        get() {
            // The local copy lets the getter-backed value be smart-cast after the null check.
            val title = title
            if (title == null || title.isBlank()) return false
            if (startDate == null) return false
            if (startTime == null) return false
            if (photo is CreateEventState.Photo.Empty) return false
            return true
        }

    suspend fun createEvent() {
        // Loading is dispatched before any conversion or network work, so a throw below leaves it
        // set.
        system.core.dispatch(CreateEventLoading())
        val endDate = endDate
        val endTime = endTime
        // An end is sent only when both date and time are present; an end date without a time
        // gives a null end.
        val endDateUTC = if (endDate != null && endTime != null) {
            getFormattedUTCDate(endDate, endTime, timezone)
        } else null

        // The !! operators throw when the start is unset, so callers are expected to check
        // isRequirementsMet first. A null title is sent as an empty string.
        val result = system.core.networkOperations.createEvent(
            title = title ?: "",
            text = description,
            startDate = getFormattedUTCDate(startDate!!, startTime!!, timezone),
            endDate = endDateUTC,
            location = location,
            timeZoneId = timezone,
            photos = photo,
            conferenceLink = conferenceLink
        )

        handleCreateEventResult(result)
    }

    /**
     * On success, navigation runs before CreateEventFinished, and photo is read from state at that
     * moment. Any non-Data result dispatches failure and then goes to handleErrors.
     */
    internal suspend fun handleCreateEventResult(result: Result<com.obdavex.connect.network.api.events.CreateEvent.Response>) {
        when (result) {
            is Result.Data -> {
                system.core.routingOperations.openEventDetailsNoHistory()
                system.core.dispatch(
                    CreateEventFinished(
                        mutationResult = result.value,
                        photo = photo
                    )
                )
            }
            else -> {
                system.core.dispatch(CreateEventFailed())

                system.core.handleErrors(result)
            }
        }
    }

    /**
     * Precondition: type is EditExisting and startDate and startTime are set; otherwise the
     * cast or a !! throws.
     */
    suspend fun editEvent() {
        // Mirrors createEvent, except that it targets the existing event id and sends the photo as
        // uploads.
        system.core.dispatch(EditEventStarted())
        val endDate = endDate
        val endTime = endTime
        val endDateUTC = if (endDate != null && endTime != null) {
            getFormattedUTCDate(endDate, endTime, timezone)
        } else null
        val result = system.core.networkOperations.updateEvent(
            id = (type as CreateEventState.EventType.EditExisting).eventId,
            title = title ?: "",
            text = description,
            startDate = getFormattedUTCDate(startDate!!, startTime!!, timezone),
            endDate = endDateUTC,
            location = location,
            timeZoneId = timezone,
            uploads = photo,
            conferenceLink = conferenceLink
        )

        handleEditEventResult(result)
    }

    /**
     * On success, the updated event from the response is dispatched before the current screen is
     * popped.
     */
    internal suspend fun handleEditEventResult(result: Result<UpdateEvent.Response>) {
        when (result) {
            is Result.Data -> {
                system.core.dispatch(
                    EditEventFinished(eventResponse = result.value.updateEvent)
                )
                system.core.popCurrentScreen()
            }
            else -> {
                // Failure is dispatched before errors are handled, the same order as in creation.
                system.core.dispatch(EditEventFailed())
                system.core.handleErrors(result)
            }
        }
    }
}
