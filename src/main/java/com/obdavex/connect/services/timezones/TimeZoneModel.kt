/*
 * Holds the timeZoneId that Gson parses from the Time Zone API reply.
 */
package com.obdavex.connect.services.timezones

class TimeZoneModel(
    val timeZoneId: String
)
