/*
 * Exposes the event parts of the shared State as getter methods: discovery, event details and
 * comments, accepted and invited members, the invitation flow, the user's own events, event lists,
 * the calendar, the new-event form, place search, reviews and an Unsplash image choice. Most
 * methods return one field of a per-screen sub-state unchanged. A few resolve ids through the
 * global events, comments or members maps, and eventPlaces replaces a missing list with an empty
 * one. The class keeps nothing but the State reference, so each call reflects whatever State holds
 * at that moment.
 */
package com.obdavex.connect.core.state.read

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.obdavex.connect.core.state.State
import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.features.event_reviews.state.EventReviewsState
import com.obdavex.connect.features.events.state.EventsState
import com.obdavex.connect.features.events_discover.state.DiscoverEventsState
import com.obdavex.connect.features.events_list.state.EventsListState
import com.obdavex.connect.network.api.EventLocation
import com.obdavex.connect.network.api.EventMember
import com.obdavex.connect.network.api.EventResponse
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.feed.PostDetails
import com.obdavex.connect.utils.CommandWith
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * No caching or copying happens here, so two calls in a row can return different values if State
 * was written between them.
 */
class EventsRead(private val state: State) {

   //Returns [[MutableMap]] with keys as [[String]]s and value as [[DiscoverEventsState.CategoryState]]
   fun discoverCategories(): MutableMap<String, DiscoverEventsState.CategoryState> {
      return state.discoverEventsState.categories
   }

   //Returns [[Int]] from DiscoverEventsState
   fun discoverInvitedAmount(): Int {
      return state.discoverEventsState.invitedAmount
   }

   //Returns [[Boolean]] from DiscoverEventsState
   fun discoverEventsLoading(): Boolean {
      return state.discoverEventsState.isLoading
   }

   //Returns [[EventResponse]] from Global State
   fun eventDetails(): EventResponse? {
      // Resolves in two steps: take the id held by the details screen state, then look it up in
      // the global events map; the result is null whenever that map has no entry for the id.
      return state.globalEventsState.events[state.eventDetailsState.eventId]
   }

   //Returns [[String]] from EventDetailsState
   fun eventDetailsId(): String? {
      return state.eventDetailsState.eventId
   }

   //Returns [[Boolean]] from EventDetailsState
   fun eventDetailsDescriptionIsExpanded(): Boolean {
      return state.eventDetailsState.isDescriptionExpanded
   }

   // Returns [[String]] from EventDetailsState
   fun openedEvent(): String? {
      // Reads the same eventId field as eventDetailsId, so the two methods always return the same
      // value.
      return state.eventDetailsState.eventId
   }

   // Returns [[MutableList]] of [[String]]s from EventDetailsState
   fun eventDetailsComments(): MutableList<String> {
      return state.eventDetailsState.comments
   }
   /******************** Event Comments  **************************/

   fun eventCommentsEventId(): String? {
      return state.eventCommentsState.eventId
   }

   fun eventReplyingCommentId(): String? {
      // All comment accessors in this section read eventCommentsState, which is separate from
      // eventDetailsState; eventDetailsComments above reads the details state's own list.
      return state.eventCommentsState.replyingCommentId
   }

   fun eventCommentsShouldMentionUser(): Boolean {
      return state.eventCommentsState.shouldMention
   }

   fun eventComments(): MutableList<String> {
      return state.eventCommentsState.comments
   }

   fun eventCommentsAmount(): Int {
      // The count is a stored field of its own, not derived from the comments list, and nothing
      // here keeps it equal to eventComments().size.
      return state.eventCommentsState.commentsAmount
   }

   /**
    * Reads the global comments map, which FeedRead.postComment also reads, so a given id resolves
    * to the same entry through either reader; null when absent.
    */
   fun eventComment(id: String): PostDetails.CommentResponse? {
      return state.globalCommentsState.comments[id]
   }

   fun eventCommentsEndCursor(): String? {
      return state.eventCommentsState.endCursor
   }

   fun eventCommentsHasNextPage(): Boolean {
      return state.eventCommentsState.hasNextPage
   }

   fun eventCommentsIsLoading(): Boolean {
      return state.eventCommentsState.isLoading
   }

   /******************** Event Members **************************/

   fun event(eventId: String): EventResponse? {
      // Looks up any id passed in, unlike eventDetails, which always uses the id held by the
      // details state.
      return state.globalEventsState.events[eventId]
   }

   fun eventsDataState(): EventsState.DataState {
      return state.eventsState.dataState
   }

   fun eventIsEditable(): Boolean {
      // The editable and loading flags and the event id come from eventMembersState, while the
      // accepted and invited lists below each live in their own sub-state with their own paging
      // fields.
      return state.eventMembersState.isEditable
   }

   fun eventMembersId(): String {
      // Declared non-null, unlike eventDetailsId and eventCommentsEventId, so callers get a String
      // here without a null check.
      return state.eventMembersState.eventId
   }

   fun eventMembersIsLoading(): Boolean {
      return state.eventMembersState.isLoading
   }

   fun eventAcceptedMembersIds(): MutableList<String> {
      // Accepted members are tracked as two sets: the unfiltered list (ids, endCursor,
      // hasNextPage, count) and a search set (searchQuery, searchResults, searchEndCursor,
      // searchHasNextPage), each with its own cursor, so advancing one does not move the other.
      return state.eventAcceptedMembersState.ids
   }

   fun eventAcceptedMembersEndCursor(): String? {
      return state.eventAcceptedMembersState.endCursor
   }

   fun eventAcceptedMembersHasNextPage(): Boolean {
      return state.eventAcceptedMembersState.hasNextPage
   }

   fun eventAcceptedMembersCount(): Int {
      // Stored separately from ids, so it is not guaranteed to equal
      // eventAcceptedMembersIds().size.
      return state.eventAcceptedMembersState.count
   }

   fun eventAcceptedMembersSearchQuery(): String? {
      return state.eventAcceptedMembersState.searchQuery
   }

   fun eventAcceptedMembersSearchEndCursor(): String? {
      return state.eventAcceptedMembersState.searchEndCursor
   }

   fun eventAcceptedMembersSearchHasNextPage(): Boolean {
      return state.eventAcceptedMembersState.searchHasNextPage
   }

   fun eventAcceptedMembersSearchResults(): MutableList<String> {
      return state.eventAcceptedMembersState.searchResults
   }

   fun eventInvitedMembersIds(): MutableList<String> {
      // Invited members mirror the accepted-member layout field for field, but every value comes
      // from eventInvitedMembersState.
      return state.eventInvitedMembersState.ids
   }

   fun eventInvitedMembersEndCursor(): String? {
      return state.eventInvitedMembersState.endCursor
   }

   fun eventInvitedMembersHasNextPage(): Boolean {
      return state.eventInvitedMembersState.hasNextPage
   }

   fun eventInvitedMembersCount(): Int {
      return state.eventInvitedMembersState.count
   }

   fun eventInvitedMembersSearchQuery(): String? {
      return state.eventInvitedMembersState.searchQuery
   }

   fun eventInvitedMembersSearchEndCursor(): String? {
      return state.eventInvitedMembersState.searchEndCursor
   }

   fun eventInvitedMembersSearchHasNextPage(): Boolean {
      return state.eventInvitedMembersState.searchHasNextPage
   }

   fun eventInvitedMembersSearchResults(): MutableList<String> {
      return state.eventInvitedMembersState.searchResults
   }

   fun eventInvitedNetworksIds(): MutableList<String> {
      // Reads eventMembersState, not eventInvitedMembersState, even though it sits among the
      // invited-member accessors.
      return state.eventMembersState.invitedNetworksIds
   }

   fun inviteMembersLoading(): Boolean {
      // The invitation flow (loading flag, event id, candidate lists, picked members and network,
      // cursors, query) is read from eventInviteesState, apart from the member lists of an
      // existing event.
      return state.eventInviteesState.isLoading
   }

   fun inviteMembersEventId(): String {
      return state.eventInviteesState.eventId
   }

   fun alreadyInvitedNetworksIds(): ArrayList<String> {
      return state.eventInviteesState.alreadyInvitedNetworks
   }

   fun inviteMemberItems(): MutableList<EventMember> {
      return state.eventInviteesState.membersSearchResultItems
   }

   fun inviteFriendItems(): MutableList<EventMember> {
      return state.eventInviteesState.friends
   }

   fun invitedNetworkId(): String? {
      // Holds at most one network id, while alreadyInvitedNetworksIds returns a list.
      return state.eventInviteesState.invitedNetwork
   }

   fun invitedMembersIds(): MutableList<String> {
      return state.eventInviteesState.invitedMembers
   }

   fun invitedMembersItems(): List<MemberResponse> {
      // Maps each picked id to its MemberResponse in the global members map; mapNotNull drops ids
      // with no entry and keeps order, so ids [a, b, c] with only a and c stored yield two
      // members, a then c.
      return state.eventInviteesState.invitedMembers.mapNotNull {
         state.globalMembersState.members[it]
      }
   }

   fun inviteEndCursor(): String? {
      return state.eventInviteesState.endCursor
   }

   fun inviteHasNextPage(): Boolean {
      return state.eventInviteesState.hasNextPage
   }

   fun inviteFriendsEndCursor(): String? {
      // Friends keep their own cursor and next-page flag, separate from inviteEndCursor and
      // inviteHasNextPage.
      return state.eventInviteesState.friendsEndCursor
   }

   fun inviteFriendsHasNextPage(): Boolean {
      return state.eventInviteesState.friendsHasNextPage
   }

   fun inviteMembersQuery(): String? {
      return state.eventInviteesState.query
   }

   // Returns [[Boolean]] from MyEventsState
   fun isMyEventsLoading(): Boolean {
      return state.myEventState.isLoading
   }

   // Returns [[List]] of [[EventResponse]]s for the accepted event ids in MyEventsState
   fun myEvents(): List<EventResponse> {
      // Same id-to-object pattern as invitedMembersItems: accepted ids missing from the global
      // events map are skipped, so the result can be shorter than acceptedEventIds().
      return state.myEventState.acceptedEventIds.mapNotNull {
         state.globalEventsState.events[it]
      }
   }

   fun acceptedEventIds(): ArrayList<String> {
      return state.myEventState.acceptedEventIds
   }

   fun acceptedEventsEndCursor(): String? {
      return state.myEventState.acceptedEventsEndCursor
   }


   fun acceptedEventsHasNextPage(): Boolean {
      return state.myEventState.acceptedEventsHasNextPage
   }

   fun acceptedEventsIsMoreLoading(): Boolean {
      return state.myEventState.isAcceptedEventsMoreLoading
   }

   fun hostingEventsAmount(): Int {
      return state.myEventState.myEventsAmount
   }

   fun pastEventsAmount(): Int {
      return state.myEventState.pastEventsAmount
   }

   fun eventsListIds(): MutableList<String> {
      return state.eventsListState.eventsIds
   }

   fun eventsListType(): EventsListState.EventListType {
      return state.eventsListState.type
   }

   fun eventsListEndCursor(): String? {
      return state.eventsListState.eventEndCursor
   }

   fun eventsListHasNextPage(): Boolean {
      return state.eventsListState.hasNextPage
   }

   fun eventsListLoadMore(): CommandWith<String?>? {
      // Returns a stored CommandWith taking a nullable String, or null when the list state holds
      // none, so callers must check for null before using it.
      return state.eventsListState.loadMore
   }


   fun eventsCalendarIsLoading(): Boolean {
      return state.eventsCalendarState.isLoading
   }


   fun eventsCalendarIds(): ArrayList<String> {
      // The calendar keeps its own id list, cursor and two loading flags, independent of
      // eventsListState and myEventState.
      return state.eventsCalendarState.eventIds
   }

   fun eventsCalendarEndCursor(): String? {
      return state.eventsCalendarState.endCursor
   }

   fun eventsCalendarHasNextPage(): Boolean {
      return state.eventsCalendarState.hasNextPage
   }

   fun eventsCalendarIsLoadingMore(): Boolean {
      return state.eventsCalendarState.isLoadingMore
   }

   fun newEventTitle(): String? {
      return state.newEventState.title
   }

   fun newEventLocationModel(): EventLocation? {
      return state.newEventState.locationModel
   }

   fun newEventDescription(): String? {
      return state.newEventState.description
   }

   fun newEventStartDate(): LocalDate? {
      return state.newEventState.startDate
   }

   fun newEventStartTime(): LocalTime? {
      return state.newEventState.startTime
   }

   fun newEventEndDate(): LocalDate? {
      return state.newEventState.endDate
   }

   fun newEventEndTime(): LocalTime? {
      return state.newEventState.endTime
   }

   fun newEventPhoto(): CreateEventState.Photo {
      // Unlike the other new-event fields, photo is declared non-null, so the form always has a
      // Photo value to read.
      return state.newEventState.photo
   }

   fun newEventChanged(): Boolean {
      return state.newEventState.isChanged
   }

   fun newEventType(): CreateEventState.EventType {
      return state.newEventState.type
   }

   fun newEventIsLoading(): Boolean {
      return state.newEventState.isLoading
   }

   fun newEventTimeZone(): String? {
      // The time zone is a nullable String id kept beside the separate date and time fields;
      // nothing here combines them into one instant.
      return state.newEventState.timeZoneId
   }

   fun newEventConferenceLink(): String? {
      return state.newEventState.conferenceLink
   }

   fun eventPlaces(): List<AutocompletePrediction> {
      // The only accessor here that substitutes a value: a null items list becomes an empty list,
      // so callers can iterate without a null check.
      return state.searchPlacesState.items ?: emptyList()
   }

   fun eventPlacesQuery(): String? {
      return state.searchPlacesState.query
   }

   fun eventIdForReview(): String? {
      return state.eventReviewState.eventId
   }

   fun eventStarRating(): Int {
      return state.eventReviewState.starRating
   }

   fun eventReviewMessage(): String? {
      return state.eventReviewState.reviewMessage
   }

   fun eventReviewIsLoading(): Boolean {
      return state.eventReviewState.isLoading
   }

   fun eventReviewIsFinished(): Boolean {
      return state.eventReviewState.isFinished
   }

   fun eventReviewIsEditing(): Boolean {
      return state.eventReviewState.isEditing
   }

   fun eventReviewsItems(): MutableMap<String, EventReviewsState.ReviewState> {
      return state.eventReviewsState.eventReviews
   }

   fun eventReviewsPosition(): Int {
      return state.eventReviewsState.position
   }

   fun eventReviewRating(eventId: String): EventReviewsState.ReviewState? {
      // Looks up the same map eventReviewsItems returns, keyed by event id; null when that event
      // has no review entry.
      return state.eventReviewsState.eventReviews[eventId]
   }

   fun unsplashSelectedImage(): String? {
      // The Unsplash image, event flag and author fields are read one by one from
      // unsplashConfirmState; nothing here checks that they were written together.
      return state.unsplashConfirmState.selectedImage
   }

   fun unsplashIsSelectedImageForEvent(): Boolean {
      return state.unsplashConfirmState.isCreatingEvent
   }

   fun unsplashAuthorName(): String? {
      return state.unsplashConfirmState.authorName
   }

   fun unsplashAuthorNickname(): String? {
      return state.unsplashConfirmState.authorNickname
   }

   fun unsplashAuthorProfileLink(): String? {
      return state.unsplashConfirmState.authorProfileLink
   }
}
