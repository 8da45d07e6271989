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
		// Returns null when no event is opened, so no props are built.
		val event = core.system.openedEvent ?: return null
		val onlineLink = event.conferenceLink
		val eventStarted = event.isEventStarted
		val isPastEvent = event.isPast

		// Past wins over the online link, so a finished online event renders as Past and never
		// exposes its conference link or sub-type.
		val eventType = when {
			isPastEvent -> EventDetailsProps.EventType.Past()
			onlineLink != null -> EventDetailsProps.EventType.Online(
				onlineLink,
				when {
					// Ownership is checked before premium, so the creator of a premium event gets
					// the invite action instead of the premium link and RSVP.
					event.isMy -> EventDetailsProps.EventType.EventSubType.CreatedByMe(Command { event.openInvites() })
					event.isPremium -> EventDetailsProps.EventType.EventSubType.Premium(
						event.premiumLink,
						event.rsvpButton
					)
					else -> EventDetailsProps.EventType.EventSubType.CreatedByUser(event.rsvpButton)
				},
				event.isEventStarted
			)

			else -> EventDetailsProps.EventType.Offline(
				when {
					// Same precedence as the online branch: own event first, then premium, then an
					// RSVP for anyone else's event.
					event.isMy -> EventDetailsProps.EventType.EventSubType.CreatedByMe(Command { event.openInvites() })
					event.isPremium -> EventDetailsProps.EventType.EventSubType.Premium(
						event.premiumLink,
						event.rsvpButton
					)
					else -> EventDetailsProps.EventType.EventSubType.CreatedByUser(event.rsvpButton)
				}
			)
		}

		// A missing review shows rating 0, and missing invited networks count as 0.
		return EventDetailsProps(
			id = event.id,
			eventTimeZone = event.formattedTimeZone,
			title = event.title,
			image = event.image.url,
			avatars = event.acceptedUsersAvatars,
			date = event.formatEventDate(),
			eventStarted = eventStarted,
			isPastEvent = isPastEvent,
			locationModel = event.location,
			descriptionExpanded = event.isDescriptionExpanded,
			onDescriptionExpandPressed = Command { event.expandDescription() },
			descriptionText = event.text,
			hostName = event.hostNameIfNotMe,
			membersCount = event.acceptedUsersCount,
			invitedMembersCount = event.invitedUsersCount,
			networksList = event.invitedNetworks?.size ?: 0,
			onHostAvatarClick = Command { event.author.open() },
			onMembersAvatarClick = CommandWith(core.eventMembersPresenter::openEventUsers).bind(event.model),
			onEdit = event.editIfMy,
			onDeletePressed = event.deleteAndCloseIfMy,
			onReportPressed = when {
				// Reporting is offered only for events that are neither your own nor premium; null
				// hides the action.
				event.isMy -> null
				event.isPremium -> null
				else -> CommandWith<ReportModel>(event::report)
			},
			onLocationClick = event.location?.let { CommandWith<EventLocation> { openLocationInMaps(it) }.bind(it) },
			myAvatar = me.user?.avatar,
			eventType = eventType,
			eventComments = EventDetailsProps.EventComments(
				onShowAllCommentsPressed = Command { event.openComments() },
				comments = buildComments(event.featureComments)
			),
			reviewProps = EventDetailsProps.ReviewProps(
				rating = event.review?.rating ?: 0,
				reviewText = event.review?.text,
				onRatingChanged =
				if (event.isPremium && event.isPast) {
					// Rating can change only on premium events that are already past; every other
					// event gets no handler.
					CommandWith<Int>(event::reviewRatingChanged)
				} else {
					null
				},
				onKnowMorePressed = Command { event.openEventReview() }
			),
			onClose = Command {
				core.popCurrentScreen()
			}
		)
	}

	private fun showReportEventSuccessPopup() {
		core.dispatch(EventDetailsReportSuccessWasShown())
		core.popCurrentScreen()
	}

	private fun openLocationInMaps(eventLocation: EventLocation) {
		core.intentOperations.openGoogleMapsDirections(
			eventLocation.lat,
			eventLocation.long,
			eventLocation.locationName
		)
	}

	/**
	 * One item per comment, in the given order; an empty list yields no items.
	 */
	private fun buildComments(comments: List<EventComment>): List<CommentsProps.ItemProps> =
		comments
			.map { comment ->
				CommentsProps.ItemProps.CommentItem(
					data =
					CommentsProps.CommentData(
						id = comment.id,
						parentId = comment.parentId,
						avatarId = comment.author.id,
						avatar = comment.author.avatar,
						senderIsYou = comment.author.isCurrentUser,
						userBadge = when {
							// Only friends get a badge; every other author gets NONE.
							comment.author.isFriend -> UserBadgeProps.FRIEND
							else -> UserBadgeProps.NONE
						},
						name = comment.author.fullname,
						text = comment.text,
						date = DateUtils.formatPostDate(comment.time),
						mentions = comment.mentions,
						onAvatarClick = Command { comment.author.open() },
						onLongClick = Command { comment.openCommentsAndStartReplying() },
						onDeletePressed = if (comment.author.isCurrentUser || comment.event.author.isCurrentUser) {
							// Deletion is allowed for the comment's author or the event's author;
							// anyone else gets no handler.
							Command { comment.deleteComment() }
						} else {
							null
						},
						attributes = CommentsProps.CommentData.ReactionProps(
							selectedReaction = comment.reaction,
							reactionsCount = comment.reactionsCount,
							reactionsAvatars = comment.reactedMembers.featuredReactions,
							onLikeCommentClick = Command { comment.reactWithLike() },
							onReactWith = CommandWith<Reaction>(comment::reactWith),
							onReactionsClick = Command { comment.reactedMembers.open() }
						)
					)
				)
			}
}
