/*
 * Holds the state the networks screen renders. The order of networkPages sets both the tab order
 * and the pager positions, and tabChanged is called with the page the user selects.
 * NetworkItemType describes list rows: a search row, a no-results row or a network item.
 */
package com.obdavex.connect.features.networks.ui

import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class NetworksProps(
    val networkPages: List<NetworksType>,
    val tabChanged: CommandWith<NetworksType>
) {
    sealed class NetworkItemType {
        class Search(
            val query: String?,
            val queryChanged: CommandWith<String>
        ) : NetworkItemType()

        class NoResults : NetworkItemType()

        class Item(
            val id: String,
            val image: String?,
            val title: String,
            val isNew: Boolean,
            val newPostsCount: Int,
            val updateTime: String?,
            val createTime: String,
            val open: Command
        ) : NetworkItemType()
    }
}
