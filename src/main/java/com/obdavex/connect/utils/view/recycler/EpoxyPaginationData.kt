/*
 * Holds the loaded items, whether a further page is in flight, and the command that asks for more.
 */
package com.obdavex.connect.utils.view.recycler

import com.obdavex.connect.utils.Command

class EpoxyPaginationData<T>(
    val list: List<T>,
    val isLoadingMore: Boolean,
    val loadMore: Command?
)
