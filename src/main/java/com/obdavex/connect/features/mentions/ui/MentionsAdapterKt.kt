@file:JvmName("MentionsAdapterKt")

package com.obdavex.connect.features.mentions.ui

import androidx.recyclerview.widget.DiffUtil

import com.obdavex.connect.features.post_details.ui.MentionItemProps
import com.obdavex.connect.utils.extensions.buildDiffer

// First lambda decides whether two items are the same entry, the second whether their contents match.
val mentionsDiffer: DiffUtil.ItemCallback<MentionItemProps> =
    buildDiffer<MentionItemProps>({ oldItem, newItem ->
      when {
        // Mentions are the same entry when their ids match, so a reordered list moves rows instead
        // of rebuilding them.
        oldItem is MentionItemProps.MentionItem && newItem is MentionItemProps.MentionItem -> {
          oldItem.mentionData.id == newItem.mentionData.id
        }
        // Two placeholders of the same kind count as one entry, so a loading or empty row stays in
        // place across updates.
        oldItem is MentionItemProps.LoadingItem && newItem is MentionItemProps.LoadingItem -> {
          true
        }
        oldItem is MentionItemProps.EmptyItem && newItem is MentionItemProps.EmptyItem -> true
        else -> false
      }
    }, { oldItem, newItem ->
      when {
        // Only avatar and name are compared. A change to any other field alone does not rebind the
        // row.
        oldItem is MentionItemProps.MentionItem && newItem is MentionItemProps.MentionItem -> {
          oldItem.mentionData.avatar == newItem.mentionData.avatar &&
              oldItem.mentionData.name == newItem.mentionData.name
        }
        oldItem is MentionItemProps.LoadingItem && newItem is MentionItemProps.LoadingItem -> {
          true
        }
        oldItem is MentionItemProps.EmptyItem && newItem is MentionItemProps.EmptyItem -> true
        else -> false
      }
    })
