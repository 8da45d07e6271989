/*
 * Captures InstagramOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.InstagramOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class InstagramOperationsTypeReference : TypeReference<InstagramOperations>()
