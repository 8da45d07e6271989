/*
 * Captures AuthOperations, the same type as AuthOperationsTypeReference, for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.AuthOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class TokenRefresherAuthOperationsTypeReference : TypeReference<AuthOperations>()
