/*
 * Drives the feed screen from an injected LiveData of FeedProps: each non-null value goes through
 * render, which passes the item list and load-more flag to a PaginationHandler around one
 * FeedAdapter. It then sets the notification badge, the no-connection view and the swipe spinner
 * from the FeedType variant. The adapter and handler are fields that outlive any one view, so
 * render re-binds the list each time and onDestroyView detaches the adapter. Link taps go through
 * the hosting MainActivity.
 */
package com.obdavex.connect.features.feed.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.features.main_activity.ui.MainActivity
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.openLinkInBrowser
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.extensions.visibleIfToInvisible
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import kotlinx.android.synthetic.main.fragment_feed.view.*
import org.kodein.di.generic.instance

class FeedFragment : BaseFragment() {

    private val props by instance<LiveData<FeedProps>>()

    private val adapter by lazy {
        // The first callback passes the adapter's Boolean to the list's
        // requestDisallowInterceptTouchEvent, so an item can keep a gesture from being taken by
        // the RecyclerView.
        FeedAdapter(
            { view!!.feedRecyclerView?.requestDisallowInterceptTouchEvent(it) },
            CommandWith { link ->
                (activity as MainActivity).openLinkInBrowser(link)
            }
        )
    }

    /**
     * Reading adapter here creates the lazy adapter while the fragment is being constructed.
     */
    init {
        // Scroll to the top when a single new item arrives at the head of the feed
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Only a single insert at position 0 counts: a first page of, say, 20 items
                // inserted at 0 gives itemCount 20 and does not scroll.
                if (positionStart == 0 && itemCount == 1) {
                    view?.feedRecyclerView?.smoothScrollToPosition(0)
                }
            }
        })
    }

    private val paginationHandler: PaginationHandler<FeedProps.FeedPropsItem, FeedAdapter.FeedViewHolder> =
        PaginationHandler(adapter)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = doInflate(inflater, container, R.layout.fragment_feed)
        .apply { systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so observation stops with the view; null values are
        // skipped.
        props.observe(viewLifecycleOwner, Observer { it?.run { render(it) } })
    }

    override fun onDestroyView() {
        // This runs before super, while the view still exists, and unhooks the long-lived adapter
        // from the old RecyclerView.
        view!!.feedRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun render(props: FeedProps) {
        paginationHandler.setup(view!!.feedRecyclerView)
        paginationHandler.update(props.feed.items(), props.feed.isLoadMoreLoading())

        view!!.notificationsIcon.click(props.feed.openNotifications())
        view!!.notificationsIcon.visibleIf(props.feed is FeedProps.FeedType.Loaded || props.feed is FeedProps.FeedType.Loading)

        // The counter shows only when the feed is Loaded and the count is positive; Loading keeps
        // the icon but hides the counter.
        view!!.notificationsCounter.visibleIf(props.feed is FeedProps.FeedType.Loaded && props.feed.unreadNotificationsCount() > 0)
        view!!.notificationsCounter.setTextWithPrefetch(props.feed.unreadNotificationsCount().toString())

        view!!.noConnectionView.setProps((props.feed as? FeedProps.FeedType.NoConnection)?.noConnectionProps)
        view!!.noConnectionView.visibleIf(props.feed is FeedProps.FeedType.NoConnection)
        view!!.feedRecyclerView.visibleIfToInvisible(props.feed !is FeedProps.FeedType.NoConnection)

        // Each new emission stops the spinner, and the listener is replaced so that a pull uses
        // the latest props; a null swipeToRefresh does nothing.
        view!!.swipeLayout.isRefreshing = false
        view!!.swipeLayout.setOnRefreshListener { props.feed.swipeToRefresh()?.invoke() }
    }
}
