/*
 * Accepts nullable coordinates but returns a non-null String, so callers need no null check on the
 * id.
 */
package com.obdavex.connect.core.operations

interface TimeZoneOperations {
    suspend fun getTimeZoneId(latitude: Double?, longitude: Double?): String
}
