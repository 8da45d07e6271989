/*
 * Wraps one event, identified by id, as a read-through view over the global state of a
 * ConnectSystem, and turns it into EventProps for the UI. Event itself stores only the id and the
 * system, so each property re-reads the current model on every access. Commands in the props point
 * back at Event's suspend methods. Those methods call NetworkOperations and, on a Data result,
 * dispatch a Redux action or route to a screen; on any other result they hand it to handleErrors.
 * Several actions are gated on whether the current user authored the event, whether the event is
 * premium, and whether it is already past.
 */
package com.obdavex.connect.features.event_details.graph

import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.date_utils.formatEventDate
import com.obdavex.connect.utils.date_utils.isEventFinished
import com.obdavex.connect.utils.date_utils.isEventStarted
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.features.comments.actions.EventCommentsOpened
import com.obdavex.connect.features.comments.actions.EventCommentsRefreshCalled
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.event_details.actions.EventAccepted
import com.obdavex.connect.features.event_details.actions.EventDeleted
import com.obdavex.connect.features.event_details.actions.EventDescriptionExpanded
import com.obdavex.connect.features.event_details.actions.EventDetailsOpened
import com.obdavex.connect.features.event_details.actions.EventLoaded
import com.obdavex.connect.features.event_details.actions.EventRejected
import com.obdavex.connect.features.event_details.actions.EventReported
import com.obdavex.connect.features.event_details.actions.EventReviewed
import com.obdavex.connect.features.event_invitees.actions.EventInviteesOpened
import com.obdavex.connect.features.event_review.actions.EventReviewOpened
import com.obdavex.connect.core.operations.NetworkOperations

/**
 * Named star ratings from one to five; sendRating takes a plain Int, so these are not enforced
 * there.
 */
const val EVENT_1_STAR_RATING = 1

const val EVENT_2_STAR_RATING = 2

const val EVENT_3_STAR_RATING = 3

const val EVENT_4_STAR_RATING = 4

const val EVENT_5_STAR_RATING = 5

/**
 * Builds the UI props from the current state. A null command or rsvp hides that action: rsvp is
 * null for the user's own event, report is null for their own or premium events, and the
 * host-profile command is null for premium events. Edit and delete come from editIfMy and
 * deleteIfMy, so they are also null once the event is past.
 */
fun Event.build() = EventProps(
    open = Command(::open),
    // The members command is pre-bound to this event's model
    openUsers = CommandWith(system.core.eventMembersPresenter::openEventUsers).bind(model),
    edit = editIfMy,
    delete = deleteIfMy,
    isMyEvent = isMy,
    isPremium = isPremium,
    id = id,
    image = Image(
        url = image.url,
        width = image.width,
        height = image.height
    ),
    name = title,
    date = formatEventDate(),
    created = DateUtils.formatPostDate(createdAt),
    isStarted = isEventStarted(),
    isFinished = isEventFinished(),
    locationName = location?.locationName,
    locationAddress = location?.locationAddress,
    respondedAmount = acceptedUsersCount,
    invitedAmount = invitedUsersCount,
    hostName = author.fullname,
    hostAvatar = author.avatar,
    openHostProfile = if (isPremium) null else Command(author::open),
    isFriend = author.isFriend,
    isNew = isNew,
    commentsCount = commentsCount,
    openComments = Command(::openComments),
    openInvites = Command(::openInvites),
    rsvp = if (!isMy) rsvpButton else null,
    acceptedMembersAvatars = acceptedUsersAvatars,
    report = if (isMy || isPremium) null else CommandWith(::report),
    conferenceLink = conferenceLink,
    joinOnline = CommandWith(system.core.activityOperations::openLink)
)

/**
 * Stores no event data itself; every property reads system state at access time, so values reflect
 * the latest dispatched actions.
 */
class Event(val id: String, val system: ConnectSystem) {

    // Throws IllegalStateException if the event id is not in global state, and every model-based
    // property below inherits that failure.
    val model get() = system.state.events.event(id) ?: error("Didn't expect no event in global state")

    val title
        get() = model.title

    val text
        get() = model.text

    // Read from a single event-details state flag, not from this event's model.
    val isDescriptionExpanded get() = system.core.readState.events.eventDetailsDescriptionIsExpanded()

    val author get() = system.user(model.user.id)

    // Only the first image is used; an event with an empty image list throws.
    val image get() = model.images.getOrNull(0) ?: error("Didn't expect event with no image")

    // True only when the end date falls before today, so an event ending today is not yet past.
    val isPast get() = DateUtils.isBeforeToday(model.endDate)
    val isNew get() = model.isNew

    val isPremium get() = model.premium != null

    val premiumLink get() = model.premium?.link

    val createdAt get() = model.insertedAt

    val acceptedUsersAvatars get() = model.acceptedUsersAvatars

    val invitedNetworks get() = model.invitedNetworks

    // Null both for the user's own events and for premium events.
    val hostNameIfNotMe get() = if (!isMy && !isPremium) author.fullname else null

    val timezone get() = model.timezoneId

    val startDate get() = model.startDate

    val endDate get() = model.endDate

    val location get() = model.eventLocation

    val isMy get() = author.isCurrentUser

    // True only for the exact status "rejected"; null or any other status gives false.
    val isIamNotGoing get() = model.currentUserStatus == "rejected"

    val rsvpButton
        get(): EventProps.RSVP {
            // "accepted" offers decline, "rejected" offers accept, and any other status, including
            // null, yields Pending with both commands.
            return when (model.currentUserStatus) {
                "accepted" -> EventProps.RSVP.Going(Command(::decline))
                "rejected" -> EventProps.RSVP.NotGoing(Command(::accept))
                else -> EventProps.RSVP.Pending(Command(::accept),
                    Command(::decline)
                )
            }
        }
    val acceptedUsersCount
        get() = model.acceptedUsersCount

    val invitedUsersCount
        get() = model.invitedUsersCount

    val conferenceLink get() = model.conferenceLink

    // The same three-part condition gates editIfMy, deleteIfMy and deleteAndCloseIfMy: own event,
    // not past, not premium.
    val editIfMy get() = if (isMy && !isPast && !isPremium) Command(::edit) else null

    val deleteIfMy get() = if (isMy && !isPast && !isPremium) Command(::delete) else null

    val deleteAndCloseIfMy get() = if (isMy && !isPast && !isPremium) Command(::deleteAndClose) else null

    // Maps each comment in event-details state to an eventComment for this event id.
    val featureComments get() = system.core.readState.events.eventDetailsComments().map { system.eventComment(id, it) }

    val commentsCount get() = model.commentsCount

    val review get() = model.myReview

    // Routes to the invitees screen first, then seeds it with the ids of invited networks, falling
    // back to an empty list when there are none, then refreshes friends for this event.
    suspend fun openInvites() {
        system.core.routingOperations.openInvitees()
        system.core.dispatch(
            EventInviteesOpened(
                id,
                invitedNetworks?.map { it.id } ?: emptyList()
            )
        )
        system.eventInvites.refreshFriends(id)
    }

    fun joinOnline() {
        system.core.activityOperations.openLink(conferenceLink)
    }

    // Navigation and the opened action happen before the network fetch, so the screen shows before
    // fresh details arrive.
    suspend fun open() {
        system.core.routingOperations.openEventDetails()
        system.core.dispatch(EventDetailsOpened(this.id))
        refreshAndLoadComments()
    }

    // Dispatches the opened action, which carries the current comments count, before the refresh
    // request.
    fun openComments() {
        system.core.routingOperations.openComments(commentsType = CommentsType.EVENT)
        system.core.dispatch(EventCommentsOpened(this.id, commentsCount))
        system.core.dispatch(EventCommentsRefreshCalled(this.id))
    }

    private fun edit() {
        system.core.newEventPresenter.openEditEvent(model)
    }

    fun expandDescription() {
        system.core.dispatch(EventDescriptionExpanded())
    }

    // Fetches only the event details and dispatches EventLoaded with them; no separate comments
    // request is made here.
    suspend fun refreshAndLoadComments() {
        when (val result = system.core.networkOperations.getEventDetails(id)) {
            is NetworkOperations.Result.Data -> {
                system.core.dispatch(EventLoaded(result.value))
            }
            else -> system.core.handleErrors(result)
        }
    }

    // EventDeleted is dispatched only if the response contains a fragment id, but categories are
    // reloaded and the screen is popped on any Data result, even when that id is null.
    internal suspend fun deleteAndClose() {
        when (val result = system.core.networkOperations.deleteEvent(id)) {
            is NetworkOperations.Result.Data -> {
                result.value.deleteEvent?.fragments?.eventFragment?.id?.let { system.core.dispatch(EventDeleted(it)) }
                system.events.discoverEventsTab.loadCategories()
                system.core.popCurrentScreen()
            }
            else -> system.core.handleErrors(result)
        }
    }

    // Same as deleteAndClose but stays on the current screen.
    suspend fun delete() {
        when (val result = system.core.networkOperations.deleteEvent(id)) {
            is NetworkOperations.Result.Data -> {
                result.value.deleteEvent?.fragments?.eventFragment?.id?.let { system.core.dispatch(EventDeleted(it)) }
                system.events.discoverEventsTab.loadCategories()
            }
            else -> system.core.handleErrors(result)
        }
    }

    // The dispatched action carries the raw mutation data rather than this event's id.
    internal suspend fun accept() {
        when (val result = system.core.networkOperations.acceptEvent(id)) {
            is NetworkOperations.Result.Data -> {
                system.core.dispatch(EventAccepted(result.value))
            }
            else -> system.core.handleErrors(result)
        }
    }

    internal suspend fun decline() {
        when (val result = system.core.networkOperations.rejectEvent(id)) {
            is NetworkOperations.Result.Data -> {
                system.core.dispatch(EventRejected(result.value))
            }
            else -> system.core.handleErrors(result)
        }
    }

    // Reports reportModel.entityId, which need not equal this event's id, and dispatches through
    // system rather than system.core.
    suspend fun report(reportModel: ReportModel) {
        when (val result = system.core.networkOperations.reportEvent(
            reportModel.entityId,
            reportModel.reason
        )) {
            is NetworkOperations.Result.Data -> {
                system.dispatch(EventReported(reportModel.entityId))
            }
            else -> system.core.handleErrors(result)
        }
    }

    // With no existing review, the review screen opens with rating 0 and a null text.
    fun openEventReview() {
        system.dispatch(
            EventReviewOpened(
                id,
                review?.rating ?: 0,
                review?.text
            )
        )
    }

    suspend fun sendRating(rating: Int) {
        when (val result = system.core.networkOperations.reviewEvent(id, rating)) {
            is NetworkOperations.Result.Data -> {
                system.dispatch(EventReviewed(id, result.value))
            }
            else -> system.core.handleErrors(result)
        }
    }

    // Forwards each change straight to sendRating, so every change triggers its own network
    // request.
    suspend fun reviewRatingChanged(rating: Int) {
        sendRating(rating)
    }
}
