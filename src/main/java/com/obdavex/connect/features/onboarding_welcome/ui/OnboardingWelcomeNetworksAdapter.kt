/*
 * Supplies a DiffUtil item callback for lists of NetworksProps.NetworkItemType, built with
 * buildDiffer from an identity lambda and a contents lambda.
 */
package com.obdavex.connect.features.onboarding_welcome.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.networks.ui.NetworksProps
import com.obdavex.connect.utils.extensions.buildDiffer

/**
 * Two Item entries are the same row when their ids match, and any two Search entries match each
 * other. An Item never matches a Search, so a change between kinds becomes a remove plus an
 * insert.
 */
val networksDiffer: DiffUtil.ItemCallback<NetworksProps.NetworkItemType> = buildDiffer(
    areItemsTheSame = { oldItem, newItem ->
        if (oldItem is NetworksProps.NetworkItemType.Item && newItem is NetworksProps.NetworkItemType.Item) {
            oldItem.id == newItem.id
        } else oldItem is NetworksProps.NetworkItemType.Search && newItem is NetworksProps.NetworkItemType.Search
    },
    areContentsTheSame = { oldItem, newItem ->
        if (oldItem is NetworksProps.NetworkItemType.Item && newItem is NetworksProps.NetworkItemType.Item) {
            // Only these six fields are compared, so a change in any other Item field does not
            // trigger a rebind. Two Search entries always count as unchanged.
            oldItem.image == newItem.image
                    && oldItem.title == newItem.title
                    && oldItem.newPostsCount == newItem.newPostsCount
                    && oldItem.updateTime == newItem.updateTime
                    && oldItem.createTime == newItem.createTime
                    && oldItem.isNew == newItem.isNew
        } else oldItem is NetworksProps.NetworkItemType.Search && newItem is NetworksProps.NetworkItemType.Search
    }
)
