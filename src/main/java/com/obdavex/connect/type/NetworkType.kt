package com.obdavex.connect.type

enum class NetworkType(
  val rawValue: String
) {
  LOCATION("LOCATION"),
  PRODUCT("PRODUCT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Anything other than LOCATION or PRODUCT resolves to UNKNOWN__ and never throws.
     */
    fun safeValueOf(rawValue: String): NetworkType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
