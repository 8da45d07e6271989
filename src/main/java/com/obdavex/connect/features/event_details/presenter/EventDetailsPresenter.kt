/*
 * Builds the event details screen state from the event currently opened in core.system, or null
 * when no event is open. build reads the event, classifies it as past, online or offline with a
 * creator subtype, and wraps each user action in a Command or CommandWith that calls back into the
 * event, its comments or core. Featured comments are turned into comment list items by
 * buildComments. Opening the location in maps goes through core.intentOperations.
 */
package com.obdavex.connect.features.event_details.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.features.comments.graph.events.EventComment
import com.obdavex.connect.features.comments.ui.CommentsProps
import com.obdavex.connect.features.event_details.actions.EventDetailsReportSuccessWasShown
import com.obdavex.connect.features.event_details.ui.EventDetailsProps
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.network.api.EventLocation
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.date_utils.formatEventDate
import com.obdavex.connect.utils.date_utils.formattedTimeZone
import com.obdavex.connect.utils.date_utils.isEventStarted

class EventDetailsPresenter(private val core: Core) : BasePresenter<EventDetailsProps>(core) {
	override fun build(): EventDetailsProps? {
		// With no opened event no props are produced, so the caller gets null instead of a partly
		// filled screen.
		val event = core.system.openedEvent ?: return null
		val onlineLink = event.conferenceLink
		val eventStarted = event.isEventStarted()
		val isPastEvent = event.isPast

		// Past is checked first, so a finished event with a conference link is still Past. Online
		// is chosen only for a non-past event whose conferenceLink is non-null.
		val eventType = when {
			isPastEvent -> EventDetailsProps.EventType.Past()
			onlineLink != null -> EventDetailsProps.EventType.Online(
				onlineLink,
				when {
					// Ownership is checked before premium, so the user's own premium event gets
					// CreatedByMe with the invites command instead of the premium link and RSVP
					// button.
					event.isMy -> EventDetailsProps.EventType.EventSubType.CreatedByMe(Command(event::openInvites))
					event.isPremium -> EventDetailsProps.EventType.EventSubType.Premium(
						event.premiumLink,
						event.rsvpButton
					)
					else -> EventDetailsProps.EventType.EventSubType.CreatedByUser(event.rsvpButton)
				},
				event.isEventStarted()
			)

			else -> EventDetailsProps.EventType.Offline(
				when {
					event.isMy -> EventDetailsProps.EventType.EventSubType.CreatedByMe(Command(event::openInvites))
					event.isPremium -> EventDetailsProps.EventType.EventSubType.Premium(
						event.premiumLink,
						event.rsvpButton
					)
					else -> EventDetailsProps.EventType.EventSubType.CreatedByUser(event.rsvpButton)
				}
			)
		}

		return EventDetailsProps(
			id = event.id,
			timeZoneId = event.formattedTimeZone,
			title = event.title,
			image = event.image.url,
			acceptedMembersAvatars = event.acceptedUsersAvatars,
			date = event.formatEventDate(),
			isStarted = eventStarted,
			isFinished = isPastEvent,
			eventLocation = event.location,
			isDescriptionExpanded = event.isDescriptionExpanded,
			expandDescription = Command { event.expandDescription() },
			description = event.text,
			username = event.hostNameIfNotMe,
			acceptedAmount = event.acceptedUsersCount,
			invitedPeopleAmount = event.invitedUsersCount,
			invitedNetworksAmount = event.invitedNetworks?.size ?: 0,
			openProfile = Command { event.author.open() },
			openUsers = CommandWith(core.eventMembersPresenter::openEventUsers).bind(event.model),
			edit = event.editIfMy,
			delete = event.deleteAndCloseIfMy,
			report = when {
				// Reporting is offered only for events that are neither the user's own nor
				// premium. For the others report is null.
				event.isMy -> null
				event.isPremium -> null
				else -> CommandWith<ReportModel>(event::report)
			},
			openLocationInMaps = event.location?.let { CommandWith<EventLocation> { openLocationInMaps(it) }.bind(it) },
			currentUserAvatar = me.user?.avatar,
			eventType = eventType,
			eventComments = EventDetailsProps.EventComments(
				openComments = Command { event.openComments() },
				featuredComments = buildComments(event.featureComments)
			),
			review = EventDetailsProps.ReviewProps(
				rating = event.review?.rating ?: 0,
				text = event.review?.text,
				ratingChanged =
				if (event.isPremium && event.isPast) {
					// The rating can be changed only on a premium event that is already past;
					// every other event gets a null ratingChanged. The rating shown falls back to
					// 0 when there is no review.
					CommandWith<Int>(event::reviewRatingChanged)
				} else {
					null
				},
				openFullReview = Command { event.openEventReview() }
			),
			back = Command {
				core.popCurrentScreen()
			}
		)
	}

	private fun showReportEventSuccessPopup() {
		core.dispatch(EventDetailsReportSuccessWasShown())
		core.popCurrentScreen()
	}

	/**
	 * Passes the location's latitude, longitude and name to the maps directions intent. build
	 * binds this only when event.location is non-null, otherwise openLocationInMaps is null.
	 */
	private fun openLocationInMaps(eventLocation: EventLocation) {
		core.intentOperations.openGoogleMapsDirections(
			eventLocation.lat,
			eventLocation.long,
			eventLocation.locationName
		)
	}

	/**
	 * Maps each featured comment one to one into a CommentItem, keeping the input order. An empty
	 * list gives an empty list.
	 */
	private fun buildComments(comments: List<EventComment>): List<CommentsProps.ItemProps> =
		comments
			.map { comment ->
				CommentsProps.ItemProps.CommentItem(
					data =
					CommentsProps.CommentData(
						id = comment.id,
						parentId = comment.parentId,
						authorId = comment.author.id,
						avatar = comment.author.avatar,
						isCurrentUser = comment.author.isCurrentUser,
						badge = when {
							// Only authors flagged as friends get the FRIEND badge; every other
							// author gets NONE.
							comment.author.isFriend -> UserBadgeProps.FRIEND
							else -> UserBadgeProps.NONE
						},
						name = comment.author.fullname,
						comment = comment.text,
						time = DateUtils.formatPostDate(comment.time),
						mentions = comment.mentions,
						openProfile = Command { comment.author.open() },
						reply = Command { comment.openCommentsAndStartReplying() },
						delete = if (comment.author.isCurrentUser || comment.event.author.isCurrentUser) {
							// Deleting is allowed when the current user wrote the comment or is
							// the author of the event it belongs to. For example, a comment by
							// someone else on the user's own event can still be deleted. Otherwise
							// delete is null.
							Command(comment::deleteComment)
						} else {
							null
						},
						reactionData = CommentsProps.CommentData.ReactionProps(
							reaction = comment.reaction,
							usersReactedAmount = comment.reactionsCount,
							featuredReactions = comment.reactedMembers.featuredReactions,
							like = Command { comment.reactWithLike() },
							react = CommandWith<Reaction>(comment::reactWith),
							showReactedUsersList = Command { comment.reactedMembers.open() }
						)
					)
				)
			}
}
