/*
 * Captures NotificationOperations as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.operations.NotificationOperations
import org.kodein.di.TypeReference

@Suppress("unused")
class NotificationOperationsTypeReference : TypeReference<NotificationOperations>()
