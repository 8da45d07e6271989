/*
 * Reads network, topic and feed data from a shared State, using network ids to look up entries in
 * global maps. Most readers are plain lookups that fall back to a default when a network has no
 * entry. Two readers use getOrPut instead. They store a new empty object in the state the first
 * time an unknown key is read, so those calls also write.
 */
package com.obdavex.connect.core.state.read

import com.obdavex.connect.core.state.State
import com.obdavex.connect.features.network_details.state.FeedDetailsState
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.features.networks_list.state.NetworksListState

class NetworksRead(private val state: State) {

    fun newNetworksIds() = state.newNetworks.networksIds

    fun newNetworksCurrentPosition() = state.newNetworks.position

    /**
     * A network whose description was never toggled reads as not unrolled (false).
     */
    fun isNetworkDetailsUnrolled(networkId: String) =
        state.newNetworks.networkDescriptionIsUnrolled[networkId] ?: false

    fun locationChangeNetworks() = state.locationChange.networkItemIds

    /**
     * getOrPut adds a new empty NetworkList under this type when none exists. Later readers and
     * writers then share that same stored object.
     */
    fun networksList(type: NetworksType) =
        state.networksListState.networks.getOrPut(type, { NetworksListState.NetworkList() })

    fun networksTypes() = state.networksListState.availableNetworkTypes

    fun currentInfoNetworkId() = state.networkInfoState.networkId

    /**
     * Ids missing from the global networks map are skipped, so the result can be shorter than
     * availableNetworksIds.
     */
    fun availableNetworks() =
        state.networksState.ids.mapNotNull { state.globalNetworksState.networks[it] }

    fun availableNetworksIds() = state.networksState.ids

    fun network(networkId: String?) = state.globalNetworksState.networks[networkId]

    fun appAccessNoConnection() = state.networksState.isNoConnection

    fun currentlyOpenedNetwork() = state.networkDetailsState.currentlyOpenedNetworkId

    fun currentlyOpenedTopicId() = state.networkDetailsState.currentlyOpenedTopicId

    /**
     * As in networksList, the first read of an unknown feed id stores a fresh FeedDetailsState in
     * the global feeds map.
     */
    fun feedDetails(id: String) =
        state.globalFeedsState.feedState.getOrPut(id, { FeedDetailsState() })

    fun networkTopic(id: String) = state.globalTopicsState.topics[id]

    fun networkIsTopicsOpened(networkId: String) =
        state.networkDetailsState.topicsState[networkId]?.isTopicsOpened ?: false

    /**
     * A network with no topics entry yields an empty list. Its cursor and search query read as
     * null, and hasNextPage and isLoadingMore read as false.
     */
    fun networkTopicIds(networkId: String) =
        state.networkDetailsState.topicsState[networkId]?.items ?: emptyList()

    fun networkTopicsEndCursor(networkId: String) =
        state.networkDetailsState.topicsState[networkId]?.endCursor

    fun networkTopicsHasNextPage(networkId: String) =
        state.networkDetailsState.topicsState[networkId]?.hasNextPage ?: false

    fun networkTopicsIsLoadingMore(networkId: String) =
        state.networkDetailsState.topicsState[networkId]?.isLoadingMore ?: false

    /**
     * The default here is true, so a network whose topics were never requested appears to be
     * loading rather than empty.
     */
    fun networkTopicsIsLoading(networkId: String) =
        state.networkDetailsState.topicsState[networkId]?.isLoading ?: true

    fun networkTopicsSearchQuery(networkId: String) =
        state.networkDetailsState.topicsState[networkId]?.searchQuery
}
