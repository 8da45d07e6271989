@file:JvmName("FeedDiscoverNetworksAdapterKt")

package com.obdavex.connect.features.feed.ui.adapter

import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.DiscoverNetworksItem.DiscoverNetworkItem
import com.obdavex.connect.utils.extensions.buildDiffer

/**
 * Networks match by id. Only a change in image or name causes a rebind; other fields are ignored.
 */
val discoverCirclesDiffer = buildDiffer<DiscoverNetworkItem>(
  areItemsTheSame = { oldItem, newItem ->
    oldItem.id == newItem.id
  },
  areContentsTheSame = { oldItem, newItem ->
    oldItem.networkImage == newItem.networkImage &&
        oldItem.networkName == newItem.networkName
  },
)
