/*
 * Maps raw notification entity type strings onto enum constants.
 */
package com.obdavex.connect.type

enum class NotificationEntityTypes(
  val rawValue: String
) {
  ANNOUNCEMENT("ANNOUNCEMENT"),
  EVENT("EVENT"),
  POST("POST"),
  USER("USER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matches rawValue exactly and case-sensitively, so "event" yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): NotificationEntityTypes = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
