/*
 * Feeds a ListAdapter from PaginationData2 snapshots and asks for more when scrolling nears the
 * end. update stores the snapshot and loading flag, then runs submitList. By default submitList
 * hands the list to the constructor adapter; the three-argument setup replaces it with the
 * caller's own refresh. The scroll listener reads pagination and isDataLoading, which update
 * rewrites.
 */
package com.obdavex.connect.utils.view.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class PaginationHandler<T, VH: RecyclerView.ViewHolder>(
    val adapter: ListAdapter<T, VH>,
    var pagination: PaginationData2<T>? = null
) {
    /**
     * Reads pagination when run, not when created, so it always submits the latest snapshot.
     */
    private var submitList: () -> Unit

    init {
        submitList = {
            adapter.submitList(pagination?.list)
        }
    }

    var isDataLoading = false

    /**
     * A null flag counts as false, so any update without one ends the loading state set by a
     * scroll.
     */
    fun update(pagination: PaginationData2<T>?, isDataLoading: Boolean? = null) {
        if (isDataLoading != null) {
            this.isDataLoading = isDataLoading
        } else {
            this.isDataLoading = false
        }
        this.pagination = pagination
        submitList.invoke()
    }

    /**
     * Uses the caller's adapter and refresh lambda in place of the constructor adapter; update
     * then calls that lambda.
     */
    fun <VH : RecyclerView.ViewHolder> setup(recyclerView: RecyclerView, listAdapter: RecyclerView.Adapter<VH>, update: () -> Unit) {
        if (recyclerView.adapter == null) {
            recyclerView.adapter = listAdapter
            submitList = update
            recyclerView.setScrollListener()
        }
    }

    fun setup(recyclerView: RecyclerView) {
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
            recyclerView.setScrollListener()
        }
    }

    /**
     * The view's layout manager must already be a LinearLayoutManager, or the cast throws.
     */
    private fun RecyclerView.setScrollListener() {
        val lm = layoutManager as LinearLayoutManager
        addOnScrollListener(object : PaginationScrollListener(lm) {
            override val canLoadMore: Boolean
                get() = pagination?.loadMore != null

            override fun isLoading(): Boolean = isDataLoading

            override fun loadMoreItems() {
                isDataLoading = true
                pagination?.loadMore?.invoke()
            }

        })
    }
}
