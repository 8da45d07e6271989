/*
 * Describes what the networks list screen shows: either a loading state, or a page of network
 * items with a load-more flag. A refresh command is attached to both states.
 */
package com.obdavex.connect.features.networks_list.ui

import com.obdavex.connect.features.networks.ui.NetworksProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class NetworksListProps(
    val data: NetworksListDataProps,
    val refresh: Command
) {

    sealed class NetworksListDataProps {
        class Loaded(
            val networksPagination: PaginationData2<NetworksProps.NetworkItemType>,
            val isLoadingMore: Boolean
        ) : NetworksListDataProps()

        object Loading : NetworksListDataProps()
    }
}
