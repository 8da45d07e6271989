@file:JvmName("AdapterForTopicSelectionKt")

package com.obdavex.connect.features.topic_selection.ui

import com.obdavex.connect.utils.extensions.buildDiffer

/**
 * Identity check. Topics match by id. Any two None rows, or any two Search rows, count as the same
 * item. Rows of different kinds never match.
 */
val selectTopicDiffer = buildDiffer<TopicSelectionProps.SelectTopicItems>(
    areItemsTheSame = { oldItem, newItem ->
        when {
            oldItem is TopicSelectionProps.SelectTopicItems.TopicProps
                    && newItem is TopicSelectionProps.SelectTopicItems.TopicProps -> {
                oldItem.id == newItem.id
            }
            oldItem is TopicSelectionProps.SelectTopicItems.NoneProps && newItem is TopicSelectionProps.SelectTopicItems.NoneProps -> {
                true
            }
            oldItem is TopicSelectionProps.SelectTopicItems.SearchProps && newItem is TopicSelectionProps.SelectTopicItems.SearchProps -> {
                true
            }
            else -> false
        }
    },
    areContentsTheSame = { oldItem, newItem ->
        when {
            // Only name and selection are compared; id equality was already settled by areTheSame.
            oldItem is TopicSelectionProps.SelectTopicItems.TopicProps
                    && newItem is TopicSelectionProps.SelectTopicItems.TopicProps -> {
                oldItem.name == newItem.name
                        && oldItem.isSelected == newItem.isSelected
            }
            oldItem is TopicSelectionProps.SelectTopicItems.NoneProps && newItem is TopicSelectionProps.SelectTopicItems.NoneProps -> {
                oldItem.isSelected == newItem.isSelected
            }
            // Search rows always compare equal, so a list update never rebinds the search field.
            oldItem is TopicSelectionProps.SelectTopicItems.SearchProps
                    && newItem is TopicSelectionProps.SelectTopicItems.SearchProps -> true
            else -> false
        }
    }
)
