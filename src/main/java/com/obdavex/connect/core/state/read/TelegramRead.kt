/*
 * Read-only accessors over State for connecting a Telegram account and for the paged Telegram
 * member list and its search. Connection fields come from connectTelegramState. List fields come
 * from telegramListState, where search results keep their own id list and cursor apart from the
 * full list.
 */
package com.obdavex.connect.core.state.read

import com.obdavex.connect.core.state.State

class TelegramRead(private val state: State) {

    // Telegram
    fun telegramNickname(): String {
        // A missing nickname comes back as an empty string, so callers never get null.
        return state.connectTelegramState.telegramNickname ?: ""

    }

    fun telegramNicknameIsValid(): Boolean {
        return state.connectTelegramState.isNicknameValid

    }

    fun telegramIsLoading(): Boolean {
        return state.connectTelegramState.isLoading

    }

    fun telegramIsConnected(): Boolean {
        return state.connectTelegramState.isConnected
    }

    // Telegram List State
    fun telegramListIsLoading(): Boolean {
        return state.telegramListState.isLoading
    }

    fun telegramListEndCursor(): String? {
        return state.telegramListState.endCursor
    }

    fun telegramListMembersIds(): ArrayList<String> {
        return state.telegramListState.ids
    }

    fun telegramListIsNoConnection(): Boolean {
        return state.telegramListState.isNoConnection
    }

    fun telegramSearchList(): ArrayList<String> {
        return state.telegramListState.searchIds
    }

    fun telegramSearchEndCursor(): String? {
        return state.telegramListState.searchEndCursor
    }

    fun telegramSearchQuery(): String? {
        return state.telegramListState.searchQuery
    }
}
