/*
 * Names announcement reaction kinds and maps raw strings onto them.
 */
package com.obdavex.connect.type

enum class ReactionAnnouncement(
  val rawValue: String
) {
  HUG("HUG"),
  LAUGH("LAUGH"),
  LIKE("LIKE"),
  LOVE("LOVE"),
  SAD("SAD"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans values() for an exact rawValue match and returns UNKNOWN__ when none matches.
     */
    fun safeValueOf(rawValue: String): ReactionAnnouncement = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
