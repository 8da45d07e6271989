/*
 * Captures NotificationService as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.services.notifications.service.NotificationService
import org.kodein.di.TypeReference

@Suppress("unused")
class NotificationServiceTypeReference : TypeReference<NotificationService>()
