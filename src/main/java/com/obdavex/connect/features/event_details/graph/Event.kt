package com.obdavex.connect.features.event_details.graph

import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.date_utils.formatEventDate
import com.obdavex.connect.utils.date_utils.isEventFinished
import com.obdavex.connect.utils.date_utils.isEventStarted

/**
 * Star rating values run from 1 through 5, one constant per star count.
 */
const val EVENT_1_STAR_RATING = 1

const val EVENT_2_STAR_RATING = 2

const val EVENT_3_STAR_RATING = 3

const val EVENT_4_STAR_RATING = 4

const val EVENT_5_STAR_RATING = 5

/**
 * Builds the UI props for this event. Premium events get no author click and no report command.
 * The viewer's own events get no report command and no RSVP button, so consumers must handle these
 * nulls. The image is copied field by field into the feed Image type.
 */
fun Event.build() = EventProps(
    onClick = Command(::open),
    // The members command is pre-bound to this event's model
    onAvatarClick = CommandWith(system.core.eventMembersPresenter::openEventUsers).bind(model),
    editIfMy = editIfMy,
    deleteIfMy = deleteIfMy,
    my = isMy,
    isPremium = isPremium,
    id = id,
    image = Image(
        url = image.url,
        width = image.width,
        height = image.height
    ),
    title = title,
    time = formatEventDate(),
    timeAgo = DateUtils.formatPostDate(createdAt),
    started = isEventStarted(),
    finished = isEventFinished(),
    locationName = location?.locationName,
    locationAddress = location?.locationAddress,
    acceptedUsersCount = acceptedUsersCount,
    invitedUsersCount = invitedUsersCount,
    authorName = author.fullname,
    authorAvatar = author.avatar,
    onAuthorClick = if (isPremium) null else Command(author::open),
    friend = author.isFriend,
    new = isNew,
    commentsCount = commentsCount,
    onCommentClick = Command(::openComments),
    onGoingClick = Command(::openInvites),
    rsvpButton = if (!isMy) rsvpButton else null,
    acceptedUsersAvatars = acceptedUsersAvatars,
    report = if (isMy || isPremium) null else CommandWith(::report),
    conferenceLink = conferenceLink,
    onLinkClick = CommandWith(system.core.activityOperations::openLink)
)
