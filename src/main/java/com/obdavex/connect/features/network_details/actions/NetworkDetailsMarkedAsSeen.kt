/*
 * A ReduxAction that carries only a NetworkFragment instance and no other data.
 */
package com.obdavex.connect.features.network_details.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.fragment.NetworkFragment

class NetworkDetailsMarkedAsSeen(
  val networkFragment: NetworkFragment
) : ReduxAction
