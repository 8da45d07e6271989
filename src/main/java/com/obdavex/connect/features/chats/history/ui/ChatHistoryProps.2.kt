package com.obdavex.connect.features.chats.history.ui

fun /* ktlint-disable parameter-list-wrapping */
/**
 * Null for every state except Loaded, so only loaded messages are exposed.
 */
ChatHistoryProps.ChatMessagesProps.items() =
    /* ktlint-disable parameter-list-wrapping */
    when (this) {
        is ChatHistoryProps.ChatMessagesProps.Loaded -> messages
        else -> null
    }

fun /* ktlint-disable parameter-list-wrapping */
/**
 * Also null outside Loaded, so paging can only be triggered once messages exist.
 */
ChatHistoryProps.ChatMessagesProps.loadMore() =
    /* ktlint-disable parameter-list-wrapping */
    when (this) {
        is ChatHistoryProps.ChatMessagesProps.Loaded -> loadMore
        else -> null
    }
