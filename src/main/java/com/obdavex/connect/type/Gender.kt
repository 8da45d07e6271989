package com.obdavex.connect.type

enum class Gender(val rawValue: String) {
  FEMALE("FEMALE"),
  MALE("MALE"),
  NON_BINARY("NON_BINARY"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact, case-sensitive match; unrecognized or empty input yields UNKNOWN__ rather than
     * throwing.
     */
    fun safeValueOf(rawValue: String): Gender = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
