/*
 * Small RecyclerView helpers: installing an adapter the first time and refreshing it on later
 * calls, plus a callback for scroll state changes.
 */
package com.obdavex.connect.utils.extensions

import androidx.recyclerview.widget.RecyclerView

fun <V : RecyclerView.ViewHolder, T : RecyclerView.Adapter<V>> RecyclerView.setAdapterOrUpdate(
    newAdapter: T, update: (() -> Unit)? = null
) {
    // newAdapter is used only when no adapter is attached yet, and on every later call the
    // argument is ignored.
    if (this.adapter == null) {
        this.adapter = newAdapter
    } else {
        // update runs before notifyDataSetChanged, so the full rebind sees the data it has just
        // changed.
        update?.invoke()
        this.adapter?.notifyDataSetChanged()
    }
}

fun <V : RecyclerView.ViewHolder, T : RecyclerView.Adapter<V>> RecyclerView.setOrUpdateAdapter(
    newAdapter: T, update: ((RecyclerView) -> Unit)? = null
) {
    if (this.adapter == null) {
        this.adapter = newAdapter
    } else {
        update?.invoke(this)
        this.adapter?.notifyDataSetChanged()
    }
}

/**
 * Each call adds another listener, and nothing here removes one.
 */
fun RecyclerView.addScrollListener(onScrolled: (Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Only scroll state changes are reported, as RecyclerView SCROLL_STATE_* values, while
        // onScrolled itself is not overridden.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            onScrolled.invoke(newState)
        }
    })
}
