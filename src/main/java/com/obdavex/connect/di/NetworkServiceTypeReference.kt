/*
 * Captures NetworkService as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.network.service.NetworkService
import org.kodein.di.TypeReference

@Suppress("unused")
class NetworkServiceTypeReference : TypeReference<NetworkService>()
