/*
 * Captures InstagramService as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.network.service.InstagramService
import org.kodein.di.TypeReference

@Suppress("unused")
class InstagramServiceTypeReference : TypeReference<InstagramService>()
