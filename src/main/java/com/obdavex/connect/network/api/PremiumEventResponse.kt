/*
 * Carries the optional link of an event's premium part, as selected by premium in EVENT_QUERY.
 */
package com.obdavex.connect.network.api

class PremiumEventResponse(
  val link: String?,
)
