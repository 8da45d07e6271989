/*
 * Tells ListAdapter which rows stand for the same item and whether a row's shown data changed, so
 * only changed rows are rebound.
 */
package com.obdavex.connect.features.networks_list.ui

import com.obdavex.connect.features.networks.ui.NetworksProps.NetworkItemType
import com.obdavex.connect.utils.extensions.buildDiffer

val networksDiffer = buildDiffer<NetworkItemType>(
    areItemsTheSame = { oldItem, newItem ->
        when {
            // Network rows are matched by id.
            oldItem is NetworkItemType.Item &&
                newItem is NetworkItemType.Item -> oldItem.id == newItem.id
            // There is only one search row, so any two Search items match. Their contents also
            // always compare equal, so the row is never rebound while the user types.
            oldItem is NetworkItemType.Search &&
                newItem is NetworkItemType.Search -> true
            else -> false
        }
    },
    areContentsTheSame = { oldItem, newItem ->
        when {
            // Only displayed fields are compared, and the open callback is ignored. NoResults
            // falls to else in both checks.
            oldItem is NetworkItemType.Item &&
                newItem is NetworkItemType.Item -> oldItem.image == newItem.image &&
                oldItem.title == newItem.title &&
                oldItem.newPostsCount == newItem.newPostsCount &&
                oldItem.updateTime == newItem.updateTime &&
                oldItem.createTime == newItem.createTime &&
                oldItem.isNew == newItem.isNew
            oldItem is NetworkItemType.Search &&
                newItem is NetworkItemType.Search -> true
            else -> false
        }
    }
)
