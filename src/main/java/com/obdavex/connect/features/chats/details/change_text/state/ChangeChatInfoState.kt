/*
 * Mutable edit state for a chat's name or description: which field is being edited, its current
 * text, and whether an edit has happened.
 */
package com.obdavex.connect.features.chats.details.change_text.state

class ChangeChatInfoState(
        var type: Type = Type.Name,
        var text: String? = null,
        var isChanged: Boolean = false
) {
    enum class Type {
        Name,
        Description
    }

    /**
     * Sets isChanged to true even when newText equals the current text.
     */
    fun infoChanges(newText: String?) {
        isChanged = true
        text = newText
    }

    fun infoTypeChanged(newType: Type) {
        type = newType
    }

    fun isInfoChanged(isChanged: Boolean) {
        this.isChanged = isChanged
    }
}
