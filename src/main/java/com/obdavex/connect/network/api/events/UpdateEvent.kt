/*
 * Builds the updateEvent GraphQL mutation and its variables as JSON, and returns both as a pair:
 * first the query text with typed variable declarations, then the Variables object serialized by
 * Gson. The chosen photo source is turned into at most one UploadsUpdate entry before
 * serialization. Response names the field that the updated event is read back from.
 */
package com.obdavex.connect.network.api.events

import com.google.gson.GsonBuilder
import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.network.api.EventLocation
import com.obdavex.connect.network.api.EventResponse

object UpdateEvent {

    fun mutation(
        id: String,
        title: String,
        text: String?,
        startDate: String,
        endDate: String?,
        location: EventLocation?,
        timezoneId: String?,
        photos: CreateEventState.Photo,
        conferenceLink: String?,
    ): Pair<String, String> {
        // At most one upload entry is built: ByUrl keeps the id of the first image in its list,
        // ByFile sends the file name without extension, ByUnsplash sends the image URL, and any
        // other photo state gives an empty list.
        val images = when (photos) {
            is CreateEventState.Photo.ByUrl -> listOf(UploadsUpdate(id = photos.images.first().id))
            is CreateEventState.Photo.ByFile -> listOf(UploadsUpdate(file = photos.file.nameWithoutExtension))
            is CreateEventState.Photo.ByUnsplash -> listOf(UploadsUpdate(downloadUrl = photos.imageUrl))
            else -> emptyList()
        }
        // Gson's default builder leaves null fields out of the JSON, so an absent text, end date,
        // location, timezone or conference link is not sent as an explicit null.
        val json = GsonBuilder().create().toJson(
            Variables(
                id = id,
                title = title,
                text = text,
                eventLocation = location,
                startDate = startDate,
                endDate = endDate,
                images = images,
                timezoneId = timezoneId,
                conferenceLink = conferenceLink
            )
        )

        val query = """mutation updateEventFunction(${'$'}id: UUID4!, ${'$'}title: String, ${'$'}text: String, ${'$'}eventLocation: EventsLocation, ${'$'}startDate: NaiveDateTime, ${'$'}timezoneId: String ${'$'}endDate: NaiveDateTime, ${'$'}images: [UploadsUpdate], ${'$'}conferenceLink: String) { updateEvent(id: ${'$'}id, title: ${'$'}title, text: ${'$'}text, eventLocation: ${'$'}eventLocation, startDate: ${'$'}startDate, endDate: ${'$'}endDate, images: ${'$'}images, timezoneId: ${'$'}timezoneId, conferenceLink: ${'$'}conferenceLink) {
            ${EventResponse.query}
         } }"""
        return Pair(query, json)
    }

    class UploadsUpdate(
        val file: String? = null,
        val id: String? = null,
        val url: String? = null,
        val downloadUrl: String? = null,
    )


    class Variables(
        val id: String,
        val timezoneId: String?,
        val title: String,
        val text: String?,
        val eventLocation: EventLocation?,
        val startDate: String,
        val endDate: String?,
        val images: List<UploadsUpdate>,
        val conferenceLink: String?
    )

    class Response(val updateEvent: EventResponse)
}
