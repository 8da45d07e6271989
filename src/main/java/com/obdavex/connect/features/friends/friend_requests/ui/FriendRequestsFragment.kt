/*
 * Shows pending friend requests in a paged list fed from an injected props LiveData, with
 * swipe-to-refresh, a back button and a title showing the request count. Each props emission runs
 * render. render builds the adapter and paged list once, then invalidates the current data source.
 * The factory then creates a fresh source whose loadInitial hands over the whole item list from
 * the latest props. Scrolling to the end calls loadMore, and the next props emission repeats the
 * cycle with the longer list.
 */
package com.obdavex.connect.features.friends.friend_requests.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import kotlinx.android.synthetic.main.fragment_friend_requests.*
import org.kodein.di.generic.instance

class FriendRequestsFragment : BaseFragment() {

  private val props: LiveData<FriendRequestsProps> by instance()
  /**
   * Assigned in setFriendRequestsAdapter, which render calls before reading this field.
   */
  private lateinit var pagedList: LiveData<PagedList<FriendRequestsProps.FriendRequestProps>>
  private val pageConfig = PagedList.Config.Builder()
      .setInitialLoadSizeHint(20)
      .setPageSize(20)
      .setEnablePlaceholders(false)
      .build()

  private val dataSourceFactory = object : DataSource.Factory<String, FriendRequestsProps.FriendRequestProps>() {
    override fun create(): DataSource<String, FriendRequestsProps.FriendRequestProps> {
      return object : PageKeyedDataSource<String, FriendRequestsProps.FriendRequestProps>() {
        override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, FriendRequestsProps.FriendRequestProps>) {
          // The previous key is null, so loadBefore is never requested. The next key is the props
          // cursor, so loadAfter is requested only while a cursor exists.
          callback.onResult(props.value?.items ?: listOf(), null, props.value?.nextCursor)
        }

        // Further pages arrive through new props, which invalidate this source
        override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, FriendRequestsProps.FriendRequestProps>) {
          props.value?.loadMore?.invoke()
        }

        override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, FriendRequestsProps.FriendRequestProps>) {}
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
    return doInflate(inflater, container, R.layout.fragment_friend_requests)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    props.observe(viewLifecycleOwner, Observer { props ->
      props?.let { render(it) }
    })
  }

  private fun render(props: FriendRequestsProps) {
    setFriendRequestsAdapter()
    // Invalidating is how new props reach the list: the factory creates a fresh source, which
    // reads props.value again.
    pagedList.value?.dataSource?.invalidate()

    swipeLayout.isRefreshing = false

    // Listeners are reassigned on each render so they call the latest props.
    backArrowImageView.click(props.back)

    swipeLayout.setOnRefreshListener { props.swipeToRefresh.invoke() }
    // The number shown is props.items.size, which counts the items currently loaded. It is passed
    // as text into an HTML-formatted string resource.
    friendRequestsTitle.setText(Html.fromHtml(getString(R.string.friends_requests_toolbar_title, props.items.size.toString())), TextView.BufferType.SPANNABLE)
  }

  private fun setFriendRequestsAdapter() {
    val recyclerView = friendRequestsRecyclerView

    // A freshly created view has no adapter, so the paged list and its observer are built once per
    // view.
    if (recyclerView.adapter == null) {
      recyclerView.adapter = FriendRequestsAdapter()
      pagedList = LivePagedListBuilder(dataSourceFactory, pageConfig).build()
      pagedList.observe(viewLifecycleOwner, Observer {
        (friendRequestsRecyclerView.adapter as FriendRequestsAdapter).submitList(it)
      })
    }
  }
}
