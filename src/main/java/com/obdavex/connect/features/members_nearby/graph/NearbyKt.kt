@file:JvmName("NearbyKt")

package com.obdavex.connect.features.members_nearby.graph

/**
 * Used only when the current member cannot be found or has no nearMeRadius.
 */
val DEFAULT_NEARME_RADIUS = 50
