/*
 * Builds the props for the Telegram screen from the state held in core.system.telegram and its
 * members list. build() first picks how the member list should look: loading, search results, a
 * loaded page or empty. It then picks a connect state from the loading flag, nickname validity and
 * connection flag. Each UI action is passed as a Command bound to a method of the telegram or
 * members-list object, or, for nickname edits, as a dispatch of TelegramNicknameChanged through
 * core.
 */
package com.obdavex.connect.features.telegram.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.features.telegram.actions.TelegramNicknameChanged
import com.obdavex.connect.features.telegram.ui.TelegramProps
import com.obdavex.connect.features.telegram.ui.TelegramProps.ConnectTelegramPropsState.Invalid
import com.obdavex.connect.features.telegram.ui.TelegramProps.ConnectTelegramPropsState.Success
import com.obdavex.connect.features.telegram.ui.TelegramProps.TelegramPropsState.Connected
import com.obdavex.connect.features.telegram.ui.TelegramProps.TelegramPropsState.Connected.ConnectedTelegramStateProps.Empty
import com.obdavex.connect.features.telegram.ui.TelegramProps.TelegramPropsState.Connected.ConnectedTelegramStateProps.Loaded
import com.obdavex.connect.features.telegram.ui.TelegramProps.TelegramPropsState.Connected.ConnectedTelegramStateProps.Loading
import com.obdavex.connect.features.telegram.ui.TelegramProps.TelegramPropsState.Connected.ConnectedTelegramStateProps.Search
import com.obdavex.connect.features.telegram.ui.TelegramProps.TelegramPropsState.Connected.CurrentUser
import com.obdavex.connect.features.telegram.ui.TelegramProps.TelegramPropsState.Connected.TelegramMember
import com.obdavex.connect.features.telegram.ui.TelegramProps.TelegramPropsState.Disconnected
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData

/**
 * Keeps no state of its own beyond core, so every build() reads the current values and reflects
 * state at call time.
 */
class TelegramPresenter(private val core: Core) : BasePresenter<TelegramProps>(core) {

    override fun build(): TelegramProps {
        val telegram = core.system.telegram
        val membersList = core.system.telegram.membersList

        // Branch order matters: isLoading wins over an active search, and a non-blank query shows
        // Search even when searchMembers is empty. For example, a query "ab" with no matches
        // yields Search with an empty list, not Empty.
        val connectedState = when {
            membersList.isLoading -> Loading
            // isNullOrEmpty treats both a null and an empty query as no search.
            membersList.searchQuery.isNullOrEmpty().not() -> {
                Search(
                    PaginationData(
                        buildTelegramMembers(membersList.searchMembers),
                        membersList.searchEndCursor,
                        Command(membersList::loadMoreSearchMembers)
                    )
                )
            }
            // Reached only when not loading and no query is set; an empty members list falls
            // through to Empty.
            membersList.members.isNotEmpty() -> {
                Loaded(
                    PaginationData(
                        buildTelegramMembers(membersList.members),
                        membersList.endCursor,
                        Command(membersList::loadMore)
                    )
                )
            }
            else -> Empty
        }

        val telegramState = when {
            // A missing user or fullname falls back to an empty name, while avatar and telegram
            // pass through as nullable values.
            telegram.isConnected -> {
                Connected(
                    CurrentUser(me.user?.fullname ?: "", me.user?.avatar, me.user?.telegram, Command(telegram::disconnect)),
                    Command(membersList::refresh),
                    CommandWith(membersList::telegramMembersQueryChanged),
                    membersList.searchQuery,
                    Command(membersList::clearSearchQuery),
                    connectedState
                )
            }
            else -> {
                // Loading is checked before validity, so an invalid nickname still shows Loading
                // while a request runs.
                val connectTelegram = when {
                    telegram.isLoading -> TelegramProps.ConnectTelegramPropsState.Loading
                    telegram.nicknameIsValid.not() -> Invalid
                    telegram.isConnected -> Success
                    else -> TelegramProps.ConnectTelegramPropsState.Data(Command(telegram::save))
                }

                Disconnected(
                    telegram.nickname,
                    CommandWith<String> { newNickname -> core.dispatch(TelegramNicknameChanged(newNickname)) },
                    connectTelegram
                )
            }
        }

        // Precedence is Loading, then Invalid, then Success, and only otherwise Data carrying the
        // save command. For example, not loading, a valid nickname and not connected gives
        // Data(save).
        val connectTelegram = when {
            telegram.isLoading -> TelegramProps.ConnectTelegramPropsState.Loading
            telegram.nicknameIsValid.not() -> Invalid
            telegram.isConnected -> Success
            else -> TelegramProps.ConnectTelegramPropsState.Data(Command(telegram::save))
        }

        // Nickname edits go through core.dispatch rather than changing telegram directly, and the
        // last command closes the screen via popCurrentScreen.
        return TelegramProps(
            telegram.nickname,
            CommandWith<String> { newNickname -> core.dispatch(TelegramNicknameChanged(newNickname)) },
            connectTelegram,
            Command(core::popCurrentScreen)
        )
    }

    /**
     * Maps users one to one in list order. The profession name is null when either the primary
     * profession or its profession is missing, and each row's two commands are bound to that user
     * instance.
     */
    private fun buildTelegramMembers(members: List<User>): List<TelegramMember> = members.map {
        TelegramMember(
            it.id,
            it.avatar,
            it.fullname,
            it.primaryProfession?.profession?.name,
            it.isFriend,
            Command(it::startMessaging),
            Command(it::open)
        )
    }
}
