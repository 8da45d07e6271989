/*
 * Turns the networks list of one NetworksType, read from core.system, into the props that drive
 * the list screen. build picks one of four shapes in order: loaded rows when items exist, a
 * no-results row when a search query left nothing, a loading marker while the first load runs, or
 * an empty loaded list. Row taps, search input, paging and refresh are wired back to that same
 * list object as commands, so the view only ever calls those commands.
 */
package com.obdavex.connect.features.networks_list.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.networks.ui.NetworksProps
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.features.networks_list.ui.NetworksListProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * Compared against totalCount with >=, so a total of 14 hides the search row and 15 shows it.
 */
private const val MIN_ITEMS_FOR_SEARCH = 15

class NetworksListPresenter(
  val core: Core,
  val type: NetworksType,
) : BasePresenter<NetworksListProps>(core) {

  override fun build(): NetworksListProps {
    val system = core.system
    val networksList = system.networksList(type)
    // Search field is only shown on the "all" list once it has enough items
    val largeEnoughList = networksList.type == NetworksType.all &&
        networksList.totalCount >= MIN_ITEMS_FOR_SEARCH
    // Items win over every other state, so a refresh while data is already shown keeps the rows
    // instead of switching to Loading; the search row, when present, is added first so it sits
    // above the items.
    val list = if (networksList.items.isNotEmpty()) {
      NetworksListProps.NetworksListDataProps.Loaded(
        PaginationData2(buildList {
          if (largeEnoughList) {
            add(
              NetworksProps.NetworkItemType.Search(networksList.searchQuery,
                CommandWith(networksList::search)
              )
            )
          }
          networksList.items.forEach {
            add(
              NetworksProps.NetworkItemType.Item(it.id, it.image?.url, it.name,
                it.isNew, it.newPostsCount, it.lastUpdateTime, it.createTime,
                Command(it::openDetails)
              )
            )
          }
        }, networksList.loadMoreIfCan),
        networksList.isLoadingMore)
    } else if (!networksList.searchQuery.isNullOrEmpty()) {
      NetworksListProps.NetworksListDataProps.Loaded(
        PaginationData2(buildList {
          if (largeEnoughList) {
            add(
              NetworksProps.NetworkItemType.Search(
                networksList.searchQuery,
                CommandWith(networksList::search)
              )
            )
          }
          // Reached only when items are empty but a query is set, so on a large enough "all" list
          // the search row stays available to edit the query above the no-results row.
          add(NetworksProps.NetworkItemType.NoResults())
        }, networksList.loadMoreIfCan),
        networksList.isLoadingMore)
    } else if (networksList.isLoading) {
      // Loading is shown only when there are no items and no active query, so it covers the first
      // load rather than later refreshes.
      NetworksListProps.NetworksListDataProps.Loading
    } else {
      // Empty and idle: a null load-more command and a false loading flag mean no paging is
      // offered.
      NetworksListProps.NetworksListDataProps.Loaded(
        PaginationData2(emptyList(), null), false
      )
    }
    return NetworksListProps(
      data = list,
      refresh = Command(networksList::refresh),
    )
  }
}
