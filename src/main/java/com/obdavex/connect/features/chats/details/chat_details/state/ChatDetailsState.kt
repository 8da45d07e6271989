/*
 * Holds the URL of the chat whose details screen was last opened, replaced on each open.
 */
package com.obdavex.connect.features.chats.details.chat_details.state

class ChatDetailsState(

    // constructor arguments
    var chatUrl: String? = null

) {

    fun handleChatDetailsOpened(chatUrl: String?) {
        this.chatUrl = chatUrl
    }

}
