/*
 * Captures Context, the same type that ContextTypeReference captures, for container lookups.
 */
package com.obdavex.connect.di

import android.content.Context
import org.kodein.di.TypeReference

@Suppress("unused")
class SegmentAnalyticsContextTypeReference : TypeReference<Context>()
