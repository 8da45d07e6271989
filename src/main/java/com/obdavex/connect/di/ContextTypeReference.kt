/*
 * Captures the Android Context as a runtime generic type for container lookups.
 */
package com.obdavex.connect.di

import android.content.Context
import org.kodein.di.TypeReference

@Suppress("unused")
class ContextTypeReference : TypeReference<Context>()
