/*
 * Captures StorageOperations, the same type as StorageOperationsTypeReference, for container
 * lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.StorageOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class TokenRefresherStorageOperationsTypeReference : TypeReference<StorageOperations>()
