@file:JvmName("CreateChatInfoFragmentKt")

package com.obdavex.connect.features.chats.create.info

/**
 * Argument key under which Kodein supplies CreateChatInfoFragment's props LiveData.
 */
const val CREATE_CHAT_INFO_PROPS_ARG = "create_chat"
