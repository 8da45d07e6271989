/*
 * Turns the new-event state in core.system into props for the create/edit event screen, and sends
 * user edits back as dispatched actions. initial() gives a blank form with its callbacks already
 * wired. build() reads core.system.newEvent on every call and maps its photo variant. It then
 * enables the date and time setters in a fixed chain, and exposes a submit command only when the
 * state allows it. openCreateEvent and openEditEvent both dispatch their opening action before
 * routing to the same screen.
 */
package com.obdavex.connect.features.event_create.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.event_create.actions.CreateEventConferenceLinkChanged
import com.obdavex.connect.features.event_create.actions.CreateEventEndDateChanged
import com.obdavex.connect.features.event_create.actions.CreateEventEndTimeChanged
import com.obdavex.connect.features.event_create.actions.CreateEventOpened
import com.obdavex.connect.features.event_create.actions.CreateEventStartDateChanged
import com.obdavex.connect.features.event_create.actions.CreateEventStartTimeChanged
import com.obdavex.connect.features.event_create.actions.CreateEventTextChanged
import com.obdavex.connect.features.event_create.actions.CreateEventTitleChanged
import com.obdavex.connect.features.event_create.actions.EditEventOpened
import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.features.event_create.ui.CreateEventProps
import com.obdavex.connect.network.api.EventResponse
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.nop

class CreateEventPresenter(
  private val core: Core
) : BasePresenter<CreateEventProps>(core) {

  /**
   * The blank form has no place search, no photo picker and a null createEvent, so nothing can be
   * submitted. Unlike build(), all four date and time setters are active here.
   */
  override fun initial() = CreateEventProps(
      eventTitle = null,
      titleChanged = CommandWith {
        core.dispatch(CreateEventTitleChanged(it))
      },
      eventLocation = null,
      searchPlaces = nop(),
      eventDescription = null,
      descriptionChanged = CommandWith {
        core.dispatch(CreateEventTextChanged(it))
      },
      startDate = null,
      setStartDate = CommandWith {
        core.dispatch(CreateEventStartDateChanged(it))
      },
      startTime = null,
      setStartTime = CommandWith {
        core.dispatch(CreateEventStartTimeChanged(it))
      },
      endDate = null,
      setEndDate = CommandWith {
        core.dispatch(CreateEventEndDateChanged(it))
      },
      endTime = null,
      setEndTime = CommandWith {
        core.dispatch(CreateEventEndTimeChanged(it))
      },
      conferenceLink = null,
      conferenceLinkChanged = CommandWith {
        core.dispatch(CreateEventConferenceLinkChanged(it))
      },
      eventType = CreateEventState.EventType.New,
      photo = CreateEventProps.Photo.Empty(),
      openPhotoPicker = nop(),
      isLoading = false,
      createEvent = null,
      timeZoneId = null,
      close = Command(::closeNewEvent)
  )

  override fun build(): CreateEventProps {
    val newEvent = core.system.newEvent

    // For ByUrl only the first image's url is shown, so that variant needs a non-empty images
    // list, because first() throws otherwise. An Unsplash photo is shown through the same ByUrl
    // prop.
    val photoProps = when (val photo = newEvent.photo) {
      is CreateEventState.Photo.ByUrl -> CreateEventProps.Photo.ByUrl(eventImageUrl = photo.images.first().url)
      is CreateEventState.Photo.ByFile -> CreateEventProps.Photo.ByFile(file = photo.file)
      is CreateEventState.Photo.Empty -> CreateEventProps.Photo.Empty()
      is CreateEventState.Photo.ByUnsplash -> CreateEventProps.Photo.ByUrl(photo.imageUrl)
    }

    // Both commands are bound to the newEvent instance read at the start of this build, so
    // submitting acts on that state object.
    val sendEventAction = when (newEvent.type) {
      is CreateEventState.EventType.New -> Command(newEvent::createEvent)
      is CreateEventState.EventType.EditExisting -> Command(newEvent::editEvent)
    }

    return CreateEventProps(
        eventTitle = newEvent.title,
        titleChanged = CommandWith {
          core.dispatch(CreateEventTitleChanged(it))
        },
        searchPlaces = Command(core.searchPlacesPresenter::openSearchPlaces),
        eventLocation = newEvent.location?.let {
          CreateEventProps.EventLocationProps(it.locationName, it.locationAddress)
        },
        descriptionChanged = CommandWith {
          core.dispatch(CreateEventTextChanged(it))
        },
        eventDescription = newEvent.description,
        startDate = newEvent.startDate,
        setStartDate = CommandWith {
          core.dispatch(CreateEventStartDateChanged(it))
        },
        startTime = newEvent.startTime,
        setStartTime = if (newEvent.startDate != null) {
          CommandWith {
            core.dispatch(CreateEventStartTimeChanged(it))
          }
        } else {
          null
        },
        endDate = newEvent.endDate,
        setEndDate = if (newEvent.startTime != null) {
          CommandWith {
            core.dispatch(CreateEventEndDateChanged(it))
          }
        } else {
          null
        },
        endTime = newEvent.endTime,
        setEndTime = if (newEvent.endDate != null) {
          CommandWith {
            core.dispatch(CreateEventEndTimeChanged(it))
          }
        } else {
          null
        },
        conferenceLink = newEvent.conferenceLink,
        conferenceLinkChanged = CommandWith {
          core.dispatch(CreateEventConferenceLinkChanged(it))
        },
        eventType = newEvent.type,
        photo = photoProps,
        openPhotoPicker = Command(core.imageSourcePickerPresenter::openForEvent),
        isLoading = newEvent.isLoading,
        createEvent = if (newEvent.isChanged && newEvent.isRequirementsMet)
          sendEventAction
        else
          null,
        timeZoneId = newEvent.timezone,
        close = Command(::closeNewEvent)
    )
  }

  private fun closeNewEvent() {
    // Closing only pops the screen and dispatches no action, so the newEvent state is left as it
    // was.
    core.routingOperations.popCurrentScreen()
  }

  fun openCreateEvent() {
    // Props are cleared before the opening action and the navigation. openEditEvent skips this
    // step and relies on EditEventOpened alone.
    clearProps()
    core.dispatch(CreateEventOpened())
    core.routingOperations.openCreateEditEvent()
  }

  fun openEditEvent(event: EventResponse) {
    core.dispatch(EditEventOpened(event))
    core.routingOperations.openCreateEditEvent()
  }
}
