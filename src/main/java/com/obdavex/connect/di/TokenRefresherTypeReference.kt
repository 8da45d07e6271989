/*
 * Captures TokenRefresher as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import com.obdavex.connect.network.service.TokenRefresher
import org.kodein.di.TypeReference

@Suppress("unused")
class TokenRefresherTypeReference : TypeReference<TokenRefresher>()
