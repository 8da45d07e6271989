/*
 * Captures StorageOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.StorageOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class StorageOperationsTypeReference : TypeReference<StorageOperations>()
