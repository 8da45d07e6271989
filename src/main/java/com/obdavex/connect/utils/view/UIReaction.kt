/*
 * Orders reactions by index, ranking one with no index below any other.
 */
package com.obdavex.connect.utils.view

class UIReaction (val index: Int? = null) {
  operator fun compareTo(other: UIReaction): Int = when {
    index == null -> -1
    other.index == null -> 1
    else -> index.minus(other.index)
  }
}
