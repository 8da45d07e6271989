/*
 * Carries the refresh command that NoConnectionView binds to its refresh button.
 */
package com.obdavex.connect.features.no_connection

import com.obdavex.connect.utils.Command

class NoConnectionProps(
  val refresh: Command
)
