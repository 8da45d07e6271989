/*
 * Runs action only when a newly set reaction compares greater than the current one.
 */
package com.obdavex.connect.utils.view

class UIReactionHandler(val action: () -> Unit) {
  var reaction: UIReaction = UIReaction()
    set(value) {
      if (value > field) {
        field = value
        action()
      }
    }
}
