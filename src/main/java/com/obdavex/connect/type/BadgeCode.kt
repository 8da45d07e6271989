package com.obdavex.connect.type

enum class BadgeCode(val rawValue: String) {
  GUIDE("GUIDE"),
  MODERATOR("MODERATOR"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact, case-sensitive match; any unrecognized string, including empty, yields UNKNOWN__
     * rather than throwing.
     */
    fun safeValueOf(rawValue: String): BadgeCode = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
