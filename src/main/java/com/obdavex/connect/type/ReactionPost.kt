/*
 * Names post reaction kinds, the same five as announcements, and maps raw strings onto them.
 */
package com.obdavex.connect.type

enum class ReactionPost(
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
     * Returns the constant whose rawValue equals the input, else UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ReactionPost = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
