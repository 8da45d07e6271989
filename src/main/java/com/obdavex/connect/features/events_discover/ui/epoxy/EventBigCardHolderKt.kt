@file:JvmName("EventBigCardHolderKt")

package com.obdavex.connect.features.events_discover.ui.epoxy

import com.obdavex.connect.features.events_discover.ui.DiscoverEventsProps

/**
 * The model id is the event id, so Epoxy can keep card identity across refreshes. Two items with
 * the same id in one controller clash in diffing. The caller must add the returned model.
 */
fun buildEventBigCardFrom(
  event: DiscoverEventsProps.DiscoverEventItem
): EventBigCardHolder_ =
  EventBigCardHolder_()
    .id(event.id)
    .title(event.name)
    .open(event.open)
    .edit(event.edit)
    .delete(event.delete)
    .premium(event.isPremium)
    .myEvent(event.isMy)
    .newEvent(event.isNew)
    .image(event.image)
    .date(event.date)
    .started(event.isStarted)
    .finished(event.isFinished)
    .hostName(event.hostName)
    .rsvp(event.rsvp)
    .type(event.eventType)
    .acceptedMembersAvatars(event.acceptedMembersAvatars)
    .acceptedMembersAmount(event.acceptedMembersAmount)
    .openAcceptedMembers(event.openAcceptedMembers)
