/*
 * Captures Core as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.Core
import org.kodein.di.TypeReference

@Suppress("unused")
class CoreTypeReference : TypeReference<Core>()
