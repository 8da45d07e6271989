/*
 * Builds the network info screen's props from core.system.networkInfo, or returns null while that
 * is absent, so the fragment renders nothing.
 */
package com.obdavex.connect.features.network_info.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.network_info.ui.NetworkInfoProps
import com.obdavex.connect.utils.Command

class NetworkInfoPresenter(
  val core: Core
) : BasePresenter<NetworkInfoProps>(core) {

  override fun build(): NetworkInfoProps? {
    return core.system.networkInfo
      ?.let {
        NetworkInfoProps(
          it.name,
          it.description,
          it.memberAvatars,
          Command(it::openMembersAndLoad),
          it.usersAmount,
          Command(core::popCurrentScreen)
        )
      }
  }
}
