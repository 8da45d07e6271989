/*
 * Captures LinkedinOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.LinkedinOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class LinkedinOperationsTypeReference : TypeReference<LinkedinOperations>()
