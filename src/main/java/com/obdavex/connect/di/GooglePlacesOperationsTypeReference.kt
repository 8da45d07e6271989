/*
 * Captures GooglePlacesOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.GooglePlacesOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class GooglePlacesOperationsTypeReference : TypeReference<GooglePlacesOperations>()
