/*
 * Builds the access screen's props from core state: a no-connection state carrying a retry command
 * when the network check reports no connection, and the non-member state otherwise, along with the
 * user's name and a logout command.
 */
package com.obdavex.connect.features.onboarding_access.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.AppMainDataRefreshCalled
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.features.onboarding_access.ui.AppAccessProps
import com.obdavex.connect.utils.Command

class AppAccessPresenter(private val core: Core) : BasePresenter<AppAccessProps>(core) {

  override fun build(): AppAccessProps {
    val data = when {
      core.readState.networks.appAccessNoConnection() ->
        AppAccessProps.NoAccessData.NoConnection(
            NoConnectionProps(Command(::refresh))
        )

      !me.hasAppAccess -> AppAccessProps.NoAccessData.NonMember
      else -> AppAccessProps.NoAccessData.NonMember
    }
    return AppAccessProps(
        core.system.currentUser.user?.fullname ?: "",
        data,
        Command(core::logout)
    )
  }

  /**
   * The retry action handed to the no-connection view; it dispatches a main data refresh.
   */
  private fun refresh() {
    core.dispatch(AppMainDataRefreshCalled())
  }
}
