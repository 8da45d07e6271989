package com.obdavex.connect.features.comments.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.utils.extensions.buildDiffer

/**
 * Both lambdas return false for any pair of different subtypes, so a comment never matches a reply
 * even when their ids are equal.
 */
val commentsDiffer: DiffUtil.ItemCallback<CommentsProps.ItemProps> =
    buildDiffer({ oldItem, newItem ->
        when {
            oldItem is CommentsProps.ItemProps.CommentItem &&
                    newItem is CommentsProps.ItemProps.CommentItem -> {
                oldItem.data.id == newItem.data.id
            }
            oldItem is CommentsProps.ItemProps.CommentReplyItem &&
                    newItem is CommentsProps.ItemProps.CommentReplyItem -> {
                oldItem.data.id == newItem.data.id
            }
            // Any two ViewMoreItem values match each other, so several of them in one list could
            // not be told apart.
            oldItem is CommentsProps.ItemProps.ViewMoreItem &&
                    newItem is CommentsProps.ItemProps.ViewMoreItem -> {
                true
            }
            else -> false
        }
    }, { oldItem, newItem ->
        when {
            oldItem is CommentsProps.ItemProps.CommentItem &&
                    newItem is CommentsProps.ItemProps.CommentItem -> {
                oldItem.data.comment == newItem.data.comment &&
                        oldItem.data.avatar == newItem.data.avatar &&
                        oldItem.data.name == newItem.data.name &&
                        oldItem.data.time == newItem.data.time &&
                        oldItem.data.reactionData.usersReactedAmount == newItem.data.reactionData.usersReactedAmount &&
                        oldItem.data.reactionData.featuredReactions[0] === newItem.data.reactionData.featuredReactions[0] &&
                        oldItem.data.reactionData.featuredReactions[1] === newItem.data.reactionData.featuredReactions[1] &&
                        oldItem.data.reactionData.featuredReactions[2] === newItem.data.reactionData.featuredReactions[2] &&
                        oldItem.data.reactionData.reaction == newItem.data.reactionData.reaction
            }
            oldItem is CommentsProps.ItemProps.CommentReplyItem &&
                    newItem is CommentsProps.ItemProps.CommentReplyItem -> {
                oldItem.data.comment == newItem.data.comment &&
                        oldItem.data.avatar == newItem.data.avatar &&
                        oldItem.data.name == newItem.data.name &&
                        oldItem.data.time == newItem.data.time &&
                        oldItem.data.reactionData.usersReactedAmount == newItem.data.reactionData.usersReactedAmount &&
                        oldItem.data.reactionData.featuredReactions[0] === newItem.data.reactionData.featuredReactions[0] &&
                        oldItem.data.reactionData.featuredReactions[1] === newItem.data.reactionData.featuredReactions[1] &&
                        oldItem.data.reactionData.featuredReactions[2] === newItem.data.reactionData.featuredReactions[2] &&
                        oldItem.data.reactionData.reaction == newItem.data.reactionData.reaction
            }
            // ViewMoreItem content is always equal, so a content change alone never rebinds that
            // row.
            oldItem is CommentsProps.ItemProps.ViewMoreItem &&
                    newItem is CommentsProps.ItemProps.ViewMoreItem -> {
                true
            }
            else -> false
        }
    })
