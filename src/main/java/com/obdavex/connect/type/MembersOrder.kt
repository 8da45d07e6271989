package com.obdavex.connect.type

enum class MembersOrder(
  val rawValue: String
) {
  NAME("NAME"),
  NEWEST("NEWEST"),
  RANDOM("RANDOM"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unrecognised orders, such as lowercase "name", fall back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): MembersOrder = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
