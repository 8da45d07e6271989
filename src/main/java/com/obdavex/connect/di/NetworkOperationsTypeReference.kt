/*
 * Captures NetworkOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.NetworkOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class NetworkOperationsTypeReference : TypeReference<NetworkOperations>()
