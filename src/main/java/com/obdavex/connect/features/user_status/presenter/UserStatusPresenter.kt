/*
 * Builds user status props from the current user's status in core.system on each build call. Typed
 * and predefined choices both dispatch UserStatusChanged, and clear dispatches UserStatusCleared.
 * Save calls status.save directly and close pops the current screen.
 */
package com.obdavex.connect.features.user_status.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.user_status.actions.UserStatusChanged
import com.obdavex.connect.features.user_status.actions.UserStatusCleared
import com.obdavex.connect.features.user_status.actions.UserStatusOpened
import com.obdavex.connect.features.user_status.ui.UserStatusProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class UserStatusPresenter(
  private val core: Core
) : BasePresenter<UserStatusProps>(core) {
  override fun build(): UserStatusProps {
    val status = core.system.currentUser.status
    return UserStatusProps(
        status.status, status.getStatusChanged(), status.isLoading(),
        currentStatusChanged = CommandWith { newStatus -> core.dispatch(UserStatusChanged(newStatus)) },
        choosePredefined = CommandWith { newStatus -> core.dispatch(UserStatusChanged(newStatus)) },
        clear = Command { core.dispatch(UserStatusCleared()) },
        save = Command(status::save),
        close = Command(core::popCurrentScreen)
    )
  }

  /**
   * Routing runs first, then UserStatusOpened is dispatched.
   */
  fun openEditStatus() {
    core.routingOperations.openEditStatus()
    core.dispatch(UserStatusOpened())
  }
}
