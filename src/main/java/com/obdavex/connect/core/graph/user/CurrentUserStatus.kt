/*
 * Saves the user's status. It dispatches a loading action, sends the status from the main read
 * state to the network, and on success stores the returned value and pops the screen. Otherwise it
 * hands the result to error handling.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.actions.StatusLoading
import com.obdavex.connect.core.actions.StatusSaved
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations

class CurrentUserStatus(
  private val system: ConnectSystem
) {
  val status: String? get() = system.core.readState.main.currentStatus()

  fun getStatusChanged(): Boolean = system.core.readState.main.statusChanged()

  fun isLoading(): Boolean = system.core.readState.main.statusIsLoading()

  suspend fun save() {
    system.core.dispatch(StatusLoading())

    // status is read after StatusLoading is dispatched, and a null status is passed unchanged.
    when (val result = system.core.networkOperations.updateStatus(status)) {
      is NetworkOperations.Result.Data -> {
        system.dispatch(StatusSaved(result.value))
        system.core.routingOperations.popCurrentScreen()
      }
      else -> system.core.handleErrors(result)
    }
  }
}
