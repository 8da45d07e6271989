/*
 * Resolves a time zone ID for a coordinate pair through the Google Time Zone API, parsing the JSON
 * into TimeZoneModel. It falls back to the device's default zone on missing coordinates, a null
 * parse or any exception.
 */
package com.obdavex.connect.services.timezones

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.obdavex.connect.core.operations.TimeZoneOperations
import java.net.URL
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TimeZoneService: TimeZoneOperations {
    /**
     * Read once when the service is built and sent as the request's key parameter.
     */
    val apiKey: String = FirebaseRemoteConfig.getInstance().getString("placesAPIKey")

    override suspend fun getTimeZoneId(latitude: Double?, longitude: Double?): String {
        val timeZoneId: String
        // If either coordinate is null, no request is made.
        if (latitude != null && longitude != null) {
            val result = CompletableDeferred<String>()
            // A separate coroutine does the blocking read. Every path completes result, so the
            // await below resumes.
            GlobalScope.launch {
              try {
                val latitudeStr = latitude.toString()
                val longitudeStr = longitude.toString()
                val date = Calendar.getInstance()
                // The Time Zone API expects the timestamp in seconds
                val seconds = (date.timeInMillis / 1000).toInt()
                val urlString =
                    "https://maps.googleapis.com/maps/api/timezone/json?location=$latitudeStr,$longitudeStr&timestamp=$seconds&key=$apiKey"
                val timeZoneJson = URL(urlString).readText()
                val timeZoneObject = Gson().fromJson(timeZoneJson, TimeZoneModel::class.java)
                // A null parse result also falls back to the default zone.
                result.complete(timeZoneObject?.timeZoneId ?: TimeZone.getDefault().id)
              } catch (e: Exception) {
                result.complete(TimeZone.getDefault().id)
              }
            }
            timeZoneId = result.await()
        } else timeZoneId = TimeZone.getDefault().id

        return timeZoneId
    }
}
