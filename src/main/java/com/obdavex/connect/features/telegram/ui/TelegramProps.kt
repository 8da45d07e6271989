/*
 * Immutable view props for a Telegram screen: plain data plus Command callbacks the view invokes
 * to send user input back. The top-level class holds the nickname, its change callback and the
 * connect flow's state. The nested TelegramPropsState instead splits the screen into Disconnected,
 * repeating those three values, and Connected, whose member list state is a further sealed
 * hierarchy, so a renderer can switch exhaustively on each level.
 */
package com.obdavex.connect.features.telegram.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData

class TelegramProps(
  val telegramNickname: String?,
  val telegramNicknameChanged: CommandWith<String>,
  val propsState: ConnectTelegramPropsState,
  val close: Command
) {

  sealed class ConnectTelegramPropsState {
    object Loading : ConnectTelegramPropsState()
    object Invalid : ConnectTelegramPropsState()
    object Success : ConnectTelegramPropsState()

    /**
     * Data is the only connect state that carries a save command.
     */
    class Data(
      val save: Command
    ) : ConnectTelegramPropsState()

  }

  sealed class TelegramPropsState {

    class Disconnected(
      val telegramNickname: String?,
      val telegramNicknameChanged: CommandWith<String>,
      val propsState: ConnectTelegramPropsState
    ) : TelegramPropsState()


    class Connected(
      val currentUser: CurrentUser,
      val membersRefresh: Command,
      val searchQueryChanged: CommandWith<String>,
      val searchQuery: String?,
      val clearQuery: Command,
      val membersProps: ConnectedTelegramStateProps
    ) : TelegramPropsState() {

      /**
       * Loaded and Search hold separate PaginationData, so browsing and search results page
       * independently; Loading and Empty carry no data.
       */
      sealed class ConnectedTelegramStateProps {
        object Loading : ConnectedTelegramStateProps()
        class Loaded(
          val membersPagination: PaginationData<TelegramMember>
        ) : ConnectedTelegramStateProps()

        class Search(
          val searchPagination: PaginationData<TelegramMember>
        ) : ConnectedTelegramStateProps()
        object Empty : ConnectedTelegramStateProps()
      }

      class CurrentUser(
        val name: String,
        val avatar: String?,
        val telegramNickname: String?,
        val disconnect: Command
      )

      class TelegramMember(
        val id: String,
        val avatar: String?,
        val name: String,
        val jobDescription: String?,
        val isFriend: Boolean,
        val message: Command,
        val open: Command
      )
    }

  }
}
