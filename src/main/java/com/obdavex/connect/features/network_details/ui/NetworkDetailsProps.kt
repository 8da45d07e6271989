/*
 * Holds what the network-details screen displays: header values, commands for its info, posts,
 * topics and back actions, and the feed in one of three states. The extension functions below read
 * fields that only some feed states carry. They return null or false for states that lack the
 * field, so callers need not match on the state themselves.
 */
package com.obdavex.connect.features.network_details.ui

import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class NetworkDetailsProps(
    val image: String?,
    val name: String,
    val type: String,
    val membersAmount: Int,
    val membersAvatars: List<String?>,
    val currentPosition: Int,
    val openInfo: Command,
    val openPosts: Command,
    val openTopics: Command,
    val feed: NetworkDetailsPropsState,
    val back: Command
) {
    /**
     * The extensions below match on these subclasses with no else branch. Adding a subclass
     * therefore stops all three from compiling until each one handles it.
     */
    sealed class NetworkDetailsPropsState {
        class Loaded(
            val items: PaginationData2<FeedProps.FeedPropsItem>,
            val isLoadMoreLoading: Boolean,
            val swipeToRefresh: Command
        ) : NetworkDetailsPropsState()

        class Loading(
            val items: PaginationData2<FeedProps.FeedPropsItem>
        ) : NetworkDetailsPropsState()

        class NoConnection(val noConnectionProps: NoConnectionProps) : NetworkDetailsPropsState()
    }
}

/**
 * Loaded and Loading both carry items, so either state yields a list, while NoConnection yields
 * null.
 */
fun NetworkDetailsProps.NetworkDetailsPropsState.items(): PaginationData2<FeedProps.FeedPropsItem>? =
    when (this) {
        is NetworkDetailsProps.NetworkDetailsPropsState.Loaded -> this.items
        is NetworkDetailsProps.NetworkDetailsPropsState.Loading -> this.items
        is NetworkDetailsProps.NetworkDetailsPropsState.NoConnection -> null
    }

/**
 * Only Loaded can report true, and Loading and NoConnection always give false.
 */
fun NetworkDetailsProps.NetworkDetailsPropsState.isLoadMoreLoading(): Boolean =
    when (this) {
        is NetworkDetailsProps.NetworkDetailsPropsState.Loaded -> this.isLoadMoreLoading
        is NetworkDetailsProps.NetworkDetailsPropsState.Loading -> false
        is NetworkDetailsProps.NetworkDetailsPropsState.NoConnection -> false
    }

/**
 * A null result means neither Loading nor NoConnection offers a refresh action.
 */
fun NetworkDetailsProps.NetworkDetailsPropsState.swipeToRefresh(): Command? =
    when (this) {
        is NetworkDetailsProps.NetworkDetailsPropsState.Loaded -> this.swipeToRefresh
        is NetworkDetailsProps.NetworkDetailsPropsState.Loading -> null
        is NetworkDetailsProps.NetworkDetailsPropsState.NoConnection -> null
    }
