/*
 * Mention list rows: a user with a friend flag, a loading row, or an empty row.
 */
package com.obdavex.connect.features.post_details.ui

sealed class MentionItemProps {
    class MentionItem(val mentionData: UserMentionProps, val isFriend: Boolean) : MentionItemProps()
    class LoadingItem : MentionItemProps()
    class EmptyItem : MentionItemProps()
}
