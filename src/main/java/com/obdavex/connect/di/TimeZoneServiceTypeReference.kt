/*
 * Captures TimeZoneService as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.services.timezones.TimeZoneService
import org.kodein.di.TypeReference

@Suppress("unused")
class TimeZoneServiceTypeReference : TypeReference<TimeZoneService>()
