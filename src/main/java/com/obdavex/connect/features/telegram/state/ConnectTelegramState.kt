/*
 * Keeps the Telegram connection state: on login or a main-data refresh it takes the member's
 * Telegram nickname, if any, checks its format and marks the account connected. A missing nickname
 * leaves every field unchanged, so isConnected is never reset here.
 */
package com.obdavex.connect.features.telegram.state

import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn

class ConnectTelegramState(
        var telegramNickname: String? = null,
        var isLoading: Boolean = false,
        var isNicknameValid: Boolean = true,
        var isConnected: Boolean = false
) : BaseState {
    override fun reduce(action: ReduxAction) {
        when (action) {
            is UserLoggedIn -> {
                if(action.memberResponse.telegram != null) {
                    setNickname(action.memberResponse.telegram)
                    isConnected = true
                }
            }
            is AppMainDataRefreshed -> {
                if(action.memberResponse.telegram != null) {
                    setNickname(action.memberResponse.telegram)
                    isConnected = true
                }
            }
        }
    }

    fun setNickname(newNickname: String) {
        telegramNickname = newNickname
        // Must start and end with a letter or digit, with 3 to 30 characters between, so 5 to 32
        // in total. Single underscores are allowed inside, but two in a row are not: "ab_cd"
        // passes, while "a__bc" and "abcd_" fail.
        isNicknameValid = "^[a-zA-Z0-9](_(?!_)|[a-zA-Z0-9]){3,30}[a-zA-Z0-9]\$".toRegex().matches(newNickname)
    }
}
