/*
 * Shows a pushed PaginationData snapshot through the Paging library so a PagedListAdapter can
 * display it. setup attaches the adapter once and builds LiveData of PagedList from the factory
 * below; the owner observes it and submits each list to the adapter. update stores a new snapshot
 * and invalidates the current source, so a fresh source serves the new list and cursor. Reaching
 * the end calls loadAfter, which fires loadMore, and the caller passes the grown snapshot back
 * through update. update must follow setup, because pagedList is lateinit.
 */
package com.obdavex.connect.utils.view.recycler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

class DataSourceHolder<T>(
    var pagination: PaginationData<T>? = null
) {
    /**
     * Pages of 20 without placeholders, so the adapter's item count equals the number of loaded
     * items.
     */
    val defaultConfig: PagedList.Config = PagedList.Config.Builder()
        .setInitialLoadSizeHint(20)
        .setPageSize(20)
        .setEnablePlaceholders(false)
        .build()

    fun update(pagination: PaginationData<T>?) {
        this.pagination = pagination
        // Invalidation makes the LiveData ask the factory for a new source, which rebuilds the
        // list from the snapshot just stored.
        pagedList.value?.dataSource?.invalidate()
    }

    val dataSource: DataSource.Factory<String, T> = object : DataSource.Factory<String, T>() {
        override fun create(): DataSource<String, T> {
            return object : PageKeyedDataSource<String, T>() {
                override fun loadInitial(
                    params: LoadInitialParams<String>,
                    callback: LoadInitialCallback<String, T>
                ) {
                    // A null snapshot yields an empty list; a null previous key means nothing
                    // loads before the first page, and a null nextCursor means loadAfter is never
                    // reached.
                    callback.onResult(pagination?.list ?: emptyList(), null, pagination?.nextCursor)
                }

                override fun loadBefore(
                    params: LoadParams<String>,
                    callback: LoadCallback<String, T>
                ) { }

                override fun loadAfter(
                    params: LoadParams<String>,
                    callback: LoadCallback<String, T>
                ) {
                    // Only fires the command; rows arrive later through update, which replaces the
                    // whole source, not through this callback.
                    pagination?.loadMore?.invoke()
                }

            }
        }
    }

    lateinit var pagedList: LiveData<PagedList<T>>

    fun <VH : RecyclerView.ViewHolder> setup(
        owner: LifecycleOwner,
        recyclerView: RecyclerView,
        pageListAdapter: PagedListAdapter<T, VH>
    ) {
        // Runs only while no adapter is set, so repeated setup calls keep the first adapter and
        // observer.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = pageListAdapter
            pagedList = LivePagedListBuilder(dataSource, defaultConfig).build().also {
                it.observe(owner, Observer { list -> pageListAdapter.submitList(list) })
            }
        }
    }
}
