/*
 * Base scroll listener that asks for the next page when the list is near its end. Subclasses
 * supply canLoadMore, isLoading and loadMoreItems. It checks only when the scroll state changes,
 * not on every scroll offset.
 */
package com.obdavex.connect.utils.view.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
    var layoutManager: LinearLayoutManager
): RecyclerView.OnScrollListener() {
    abstract val canLoadMore: Boolean
    protected abstract fun loadMoreItems()
    abstract fun isLoading() : Boolean

    private var lastLoadedTime: Long = System.currentTimeMillis()

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!canLoadMore) return

        if (isLoading()) return

        // Start loading when the end of the list is within a few items
        if ((visibleItemCount + firstVisibleItemPosition + 5) >= totalItemCount) {
            loadMoreItems()
        }

    }
}

private const val SCROLL_THRESHOLD = 300L
