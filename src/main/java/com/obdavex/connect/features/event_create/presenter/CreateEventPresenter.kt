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
   * Until build runs, there is no submit action, the photo is empty, and the place-search and
   * image-picker handlers do nothing.
   */
  override fun initial() = CreateEventProps(
      eventTitle = null,
      onTitleChanged = CommandWith {
        core.dispatch(CreateEventTitleChanged(it))
      },
      eventLocation = null,
      onSearchPlacesPressed = nop(),
      eventDescription = null,
      onDescriptionChanged = CommandWith {
        core.dispatch(CreateEventTextChanged(it))
      },
      startDate = null,
      onStartDateChanged = CommandWith {
        core.dispatch(CreateEventStartDateChanged(it))
      },
      startTime = null,
      onStartTimeChanged = CommandWith {
        core.dispatch(CreateEventStartTimeChanged(it))
      },
      endDate = null,
      onEndDateChanged = CommandWith {
        core.dispatch(CreateEventEndDateChanged(it))
      },
      endTime = null,
      onEndTimeChanged = CommandWith {
        core.dispatch(CreateEventEndTimeChanged(it))
      },
      conferenceLink = null,
      onConferenceLinkChanged = CommandWith {
        core.dispatch(CreateEventConferenceLinkChanged(it))
      },
      eventType = CreateEventState.EventType.New,
      eventPhoto = CreateEventProps.Photo.Empty(),
      onImageUrlPressed = nop(),
      isSendingToServer = false,
      onSubmitEventPressed = null,
      timeZone = null,
      closeNewEvent = Command(::closeNewEvent)
  )

  /**
   * All props are rebuilt from core.system.newEvent on each call, so every field reflects the
   * current state.
   */
  override fun build(): CreateEventProps {
    val newEvent = core.system.newEvent

    val photoProps = when (val photo = newEvent.photo) {
      is CreateEventState.Photo.ByUrl -> CreateEventProps.Photo.ByUrl(imageUrl = photo.images.first().url)
      is CreateEventState.Photo.ByFile -> CreateEventProps.Photo.ByFile(photoUri = photo.file)
      is CreateEventState.Photo.Empty -> CreateEventProps.Photo.Empty()
      is CreateEventState.Photo.ByUnsplash -> CreateEventProps.Photo.ByUrl(photo.imageUrl)
    }

    // Bound references capture the newEvent read at this build, so the command acts on that
    // object. The event type decides between create and edit.
    val sendEventAction = when (newEvent.type) {
      is CreateEventState.EventType.New -> Command(newEvent::createEvent)
      is CreateEventState.EventType.EditExisting -> Command(newEvent::editEvent)
    }

    return CreateEventProps(
        eventTitle = newEvent.title,
        onTitleChanged = CommandWith {
          core.dispatch(CreateEventTitleChanged(it))
        },
        onSearchPlacesPressed = Command(core.searchPlacesPresenter::openSearchPlaces),
        eventLocation = newEvent.location?.let {
          CreateEventProps.EventLocationProps(it.locationName, it.locationAddress)
        },
        onDescriptionChanged = CommandWith {
          core.dispatch(CreateEventTextChanged(it))
        },
        eventDescription = newEvent.description,
        startDate = newEvent.startDate,
        onStartDateChanged = CommandWith {
          core.dispatch(CreateEventStartDateChanged(it))
        },
        startTime = newEvent.startTime,
        onStartTimeChanged = if (newEvent.startDate != null) {
          CommandWith {
            core.dispatch(CreateEventStartTimeChanged(it))
          }
        } else {
          null
        },
        endDate = newEvent.endDate,
        onEndDateChanged = if (newEvent.startTime != null) {
          CommandWith {
            core.dispatch(CreateEventEndDateChanged(it))
          }
        } else {
          null
        },
        endTime = newEvent.endTime,
        onEndTimeChanged = if (newEvent.endDate != null) {
          CommandWith {
            core.dispatch(CreateEventEndTimeChanged(it))
          }
        } else {
          null
        },
        conferenceLink = newEvent.conferenceLink,
        onConferenceLinkChanged = CommandWith {
          core.dispatch(CreateEventConferenceLinkChanged(it))
        },
        eventType = newEvent.type,
        eventPhoto = photoProps,
        onImageUrlPressed = Command(core.imageSourcePickerPresenter::openForEvent),
        isSendingToServer = newEvent.isLoading,
        onSubmitEventPressed = if (newEvent.isChanged && newEvent.isRequirementsMet)
          sendEventAction
        else
          null,
        timeZone = newEvent.timezone,
        closeNewEvent = Command(::closeNewEvent)
    )
  }

  private fun closeNewEvent() {
    core.routingOperations.popCurrentScreen()
  }

  fun openCreateEvent() {
    // Only the create path calls clearProps before dispatching. The edit path goes straight to
    // EditEventOpened.
    clearProps()
    core.dispatch(CreateEventOpened())
    core.routingOperations.openCreateEditEvent()
  }

  fun openEditEvent(event: EventResponse) {
    core.dispatch(EditEventOpened(event))
    core.routingOperations.openCreateEditEvent()
  }
}
