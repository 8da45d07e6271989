/*
 * Builds the mutation that reports an event as inappropriate.
 */
package com.obdavex.connect.network.api.events

import java.util.Locale

object ReportEvent {

  fun mutation(eventId: String, reason: String): String {
    // Turns the reason into an unquoted enum-style token: "not relevant" becomes NOT_RELEVANT.
    // Locale.ROOT keeps uppercasing independent of the device language.
    val squashSpaces = reason.replace(" ", "_").replace("-", "_").uppercase(Locale.ROOT)
    return """
                mutation {
                    inappropriateEvent(entityId: "$eventId", inappropriateReason: $squashSpaces) {
                    id
                  }
                }
              """
  }

  class Response(
    val inappropriateEvent: InappropriateEvent
  ) {
    class InappropriateEvent(
      val id: String
    )
  }
}
