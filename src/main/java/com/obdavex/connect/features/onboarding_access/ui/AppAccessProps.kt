/*
 * Holds the access screen's data: the user name, a logout command, and a sealed reason that is
 * either NonMember or NoConnection with its retry props.
 */
package com.obdavex.connect.features.onboarding_access.ui

import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.utils.Command

class AppAccessProps(
  val userName: String,
  val noAccessData: NoAccessData,
  val logout: Command
) {
  sealed class NoAccessData {
    object NonMember : NoAccessData()
    class NoConnection(val noConnectionProps: NoConnectionProps) : NoAccessData()
  }
}
