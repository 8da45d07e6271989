/*
 * Exposes the Telegram nickname state read from the store and runs the save and disconnect flows
 * against the network. Each flow runs a network operation, then either dispatches an action
 * carrying the result or passes the failure to handleErrors. On success, save also reloads the
 * members list.
 */
package com.obdavex.connect.features.telegram.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.telegram.actions.TelegramDisconnected
import com.obdavex.connect.features.telegram.actions.TelegramNicknameSaveStarted
import com.obdavex.connect.features.telegram.actions.TelegramNicknameSaveSuccessful

class Telegram internal constructor(private val system: ConnectSystem) {

  val nickname: String
    get() = system.core.readState.telegram.telegramNickname()

  val isLoading: Boolean
    get() = system.core.readState.telegram.telegramIsLoading()

  val nicknameIsValid: Boolean
    get() = system.core.readState.telegram.telegramNicknameIsValid()

  val isConnected: Boolean
    get() = system.core.readState.telegram.telegramIsConnected()

  val membersList: TelegramMembersList
    get() = TelegramMembersList(system)

  suspend fun save() {
    system.dispatch(TelegramNicknameSaveStarted())
    val result = system.core.networkOperations.run {
      // This reads the nickname from store state at call time, after the save-started action has
      // been dispatched.
      updateTelegramNickname(nickname)
    }
    if (result is NetworkOperations.Result.Data) {
      system.core.dispatch(
        TelegramNicknameSaveSuccessful(result.value)
      )

      // Each access to membersList builds a new wrapper over the same system. Refresh then reloads
      // the list from a null cursor.
      membersList.refresh()
    } else {
      system.core.handleErrors(result)
    }
  }

  suspend fun disconnect() {
    val result = system.core.networkOperations.run {
      // Disconnecting sends an empty nickname through the same mutation that saving uses.
      updateTelegramNickname("")
    }
    if (result is NetworkOperations.Result.Data) {
      system.dispatch(TelegramDisconnected(result.value))
    } else {
      system.core.handleErrors(result)
    }
  }
}
