/*
 * Captures Core as a runtime type, the same type that CoreTypeReference captures.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.Core
import org.kodein.di.TypeReference

@Suppress("unused")
class NetworkMembersCoreTypeReference : TypeReference<Core>()
