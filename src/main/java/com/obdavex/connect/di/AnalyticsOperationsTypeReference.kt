/*
 * Captures AnalyticsOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.services.analytics.AnalyticsOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class AnalyticsOperationsTypeReference : TypeReference<AnalyticsOperations>()
