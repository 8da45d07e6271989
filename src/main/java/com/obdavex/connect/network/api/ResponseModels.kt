/*
 * Builds a display name from a member that may be null.
 */
package com.obdavex.connect.network.api

/**
 * Missing parts become empty strings and the space between them is always kept. A null member
 * gives a single space, and firstName Ann with a null lastName gives Ann followed by a trailing
 * space.
 */
fun MemberResponse?.fullname(): String = "${this?.firstName ?: ""} ${this?.lastName ?: ""}"
