/*
 * Keeps the draft of a chat being created: name, description, avatar file, mute flag and selected
 * member ids. createChatOpened resets every field to its default, and each other method applies
 * one edit.
 */
package com.obdavex.connect.features.chats.create.create_chat.state

import com.obdavex.connect.network.api.MemberResponse
import java.io.File

class CreateChatState(
  var chatName: String? = null,
  var chatDescription: String? = null,
  var chatAvatarFile: File? = null,
  var isChatMuted: Boolean = false,
  var selectedMembersIds: ArrayList<String> = arrayListOf()
) {

  fun createChatOpened() {
    chatName = null
    chatDescription = null
    chatAvatarFile = null
    isChatMuted = false
    selectedMembersIds = arrayListOf()
  }

  fun chatNameChanged(newChatName: String?) {
    this.chatName = newChatName
  }

  fun chatDescriptionChanged(newChatDescription: String?) {
    this.chatDescription = newChatDescription
  }

  fun chatImageFileChanged(chatImage: File) {
    chatAvatarFile = chatImage
  }

  /**
   * Flips the flag, so two calls restore the earlier value.
   */
  fun chatIsMutedChanged() {
    this.isChatMuted = !this.isChatMuted
  }

  fun memberRemoved(member: MemberResponse) {
    selectedMembersIds.remove(member.id)
  }

  fun memberSelected(member: MemberResponse) {
    // Ids are not deduplicated, and ArrayList.remove in memberRemoved drops only the first
    // matching copy.
    selectedMembersIds.add(member.id)
  }

  fun clearSelectedMembers() {
    selectedMembersIds = arrayListOf()
  }
}
