/*
 * Captures LinkedInService as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.network.service.LinkedInService
import org.kodein.di.TypeReference

@Suppress("unused")
class LinkedInServiceTypeReference : TypeReference<LinkedInService>()
