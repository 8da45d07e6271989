/*
 * Prepares an event-creation request as GraphQL text plus a separate JSON variables body, rather
 * than putting the values into the text. The caller's fields, including the chosen photo, are
 * mapped into Variables and serialized by Gson. They are then paired with a mutation whose
 * declared variables match those field names, and the reply is read into Response.
 */
package com.obdavex.connect.network.api.events

import com.google.gson.GsonBuilder
import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.network.api.EventLocation
import com.obdavex.connect.network.api.EventResponse

object CreateEvent {

  fun mutation(
    title: String,
    text: String?,
    startDate: String,
    endDate: String?,
    location: EventLocation?,
    timeZoneId: String?,
    photos: CreateEventState.Photo,
    conferenceLink: String?
  ): Pair<String, String> {
    // serializeNulls writes absent optional fields as explicit null, so every declared variable is
    // present in the JSON body.
    val body = GsonBuilder()
      .serializeNulls()
      .create()
      .toJson(
        Variables(
          title = title,
          text = text,
          eventLocation = location,
          startDate = startDate,
          endDate = endDate,
          timezoneId = timeZoneId,
          images = when (photos) {
            is CreateEventState.Photo.ByFile -> {
              // Only the file's base name is sent, e.g. photo.jpg becomes photo.
              listOf(photos.file)
                .map { Variables.File(file = it.nameWithoutExtension) }
            }
            is CreateEventState.Photo.ByUnsplash -> {
              // An Unsplash pick is sent by its URL in downloadUrl, leaving file null.
              listOf(photos.imageUrl)
                .map { Variables.File(downloadUrl = it) }
            }
            else -> {
              // Any other Photo case sends an empty images list.
              emptyList()
            }
          },
          conferenceLink = conferenceLink
        )
      )
    // First is the query text, second the variables JSON. ${'$'} yields a literal dollar sign in
    // the raw string, so $title and the rest are GraphQL variables, not Kotlin templates.
    return Pair(
      """mutation createEventFunction(${'$'}title: String, ${'$'}text: String, ${'$'}eventLocation: EventsLocation, ${'$'}startDate: NaiveDateTime, ${'$'}endDate: NaiveDateTime, ${'$'}images: [UploadsCreate], ${'$'}timezoneId: String, ${'$'}conferenceLink: String) { createEvent(title: ${'$'}title, text: ${'$'}text, eventLocation: ${'$'}eventLocation, startDate: ${'$'}startDate, endDate: ${'$'}endDate, images: ${'$'}images, timezoneId: ${'$'}timezoneId, conferenceLink: ${'$'}conferenceLink) {
            myReview {
                text
                rating
            }
            commentsCount
            insertedAt
            timezoneId
            conferenceLink
            endDate
            id
            images {
              height
              width
              url
              id
            }
            eventLocation {
                lat
                long
                locationName
                locationId
                locationAddress
            }
            acceptedUsersAvatars
            invitedUsersCount
            acceptedUsersCount
            currentUserStatus
            startDate
            text
            title
            isNew
            premium {
                link    
            }
            user {
              ${User.gqlSelectionSet}
            }
            invitedNetworks {
                    ${Network.gqlSelectionSet}
                }
         } }""",
      body
    )
  }

  class Response(
    val createEvent: EventResponse
  )

  /**
   * Gson uses these property names as the JSON keys, so each must match a variable declared in the
   * mutation; renaming one unbinds it.
   */
  class Variables(
    val title: String,
    val text: String?,
    val eventLocation: EventLocation?,
    val startDate: String,
    val endDate: String?,
    val timezoneId: String?,
    val images: List<File>,
    val conferenceLink: String?
  ) {
    /**
     * mutation sets exactly one of the two; with serializeNulls the other is written as null.
     */
    class File(
      val file: String? = null,
      val downloadUrl: String? = null
    )
  }
}
