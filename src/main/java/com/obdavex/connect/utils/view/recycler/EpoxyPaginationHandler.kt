/*
 * Drives an Epoxy list that loads more on scroll and shows a progress row while loading. setup
 * stores the view and adds the scroll listener, which needs a LinearLayoutManager already set.
 * update stores the snapshot and rebuilds the models through the caller's lambda, adding the
 * progress row after them. setup must run before update, since recycler is lateinit.
 */
package com.obdavex.connect.utils.view.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obdavex.connect.features.base.ProgressHolder_

class EpoxyPaginationHandler<T>(
) {
    var data: EpoxyPaginationData<T>? = null
        set(value) {
            // Each new snapshot resets the loading flag from its own isLoadingMore, clearing the
            // flag that loadMoreItems set.
            isDataLoading = value?.isLoadingMore ?: false
            field = value
        }
    var isDataLoading = false

    lateinit var recycler: EpoxyRecyclerView

    fun setup(recyclerView: EpoxyRecyclerView) {
        this.recycler = recyclerView
        setScrollListener()
    }

    fun update(paginationData: EpoxyPaginationData<T>?, buildModels: EpoxyController.(EpoxyPaginationData<T>?) -> Unit) {
        data = paginationData
        recycler.withModels {
            buildModels.invoke(this, paginationData)
            if (isDataLoading) {
                // Fixed id, so at most one progress row and Epoxy treats it as the same model on
                // every rebuild.
                add(ProgressHolder_().id("progress"))
            }
        }
    }

    private fun setScrollListener() {
        val lm = recycler.layoutManager as LinearLayoutManager
        recycler.addOnScrollListener(object : PaginationScrollListener(lm) {
            override val canLoadMore: Boolean
                get() = data?.loadMore != null

            override fun isLoading(): Boolean = isDataLoading

            override fun loadMoreItems() {
                // Set before invoking the command so further scroll events are ignored until the
                // next snapshot arrives.
                isDataLoading = true
                data?.loadMore?.invoke()
            }

        })
    }
}
