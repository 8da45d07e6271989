/*
 * Captures GooglePlacesService as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.services.google_places.GooglePlacesService
import org.kodein.di.TypeReference

@Suppress("unused")
class GooglePlacesServiceTypeReference : TypeReference<GooglePlacesService>()
