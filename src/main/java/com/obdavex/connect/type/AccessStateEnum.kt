package com.obdavex.connect.type

enum class AccessStateEnum(val rawValue: String) {
  NO_PRODUCTS("NO_PRODUCTS"),
  OK("OK"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact, case-sensitive match; unrecognized or empty input yields UNKNOWN__ instead of
     * throwing like valueOf.
     */
    fun safeValueOf(rawValue: String): AccessStateEnum = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
