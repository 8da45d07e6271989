/*
 * Captures AuthOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.AuthOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class AuthOperationsTypeReference : TypeReference<AuthOperations>()
