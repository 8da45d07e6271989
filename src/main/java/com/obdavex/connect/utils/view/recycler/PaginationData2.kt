/*
 * Holds the loaded items and the command that asks for more; a null command stops scroll-triggered
 * loading.
 */
package com.obdavex.connect.utils.view.recycler

import com.obdavex.connect.utils.Command

class PaginationData2<T>(
    val list: List<T>,
    val loadMore: Command?
)
