/*
 * Captures TimeZoneOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.TimeZoneOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class TimeZoneOperationsTypeReference : TypeReference<TimeZoneOperations>()
