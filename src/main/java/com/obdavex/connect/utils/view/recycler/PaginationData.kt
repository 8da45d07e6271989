/*
 * Holds the loaded items, the key of the next page (null when there is none) and the command that
 * asks for it.
 */
package com.obdavex.connect.utils.view.recycler

import com.obdavex.connect.utils.Command

class PaginationData<T>(
    val list: List<T>,
    val nextCursor: String?,
    val loadMore: Command?
)
