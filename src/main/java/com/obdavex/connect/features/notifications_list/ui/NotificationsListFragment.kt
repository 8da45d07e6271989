/*
 * Shows the notifications screen, driven by a LiveData of props that Kodein supplies. Each
 * non-null emission goes through render. render hands the paged rows to a PaginationHandler
 * wrapped around the adapter. It then shows the empty view, list, swipe layout or progress bar
 * according to the list state and rewires pull-to-refresh to the current state's command. The
 * adapter is detached from the RecyclerView when the view is destroyed.
 */
package com.obdavex.connect.features.notifications_list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.notifications_list.ui.NotificationsAdapter.NotificationsViewHolder
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationItemType
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationsListType
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import kotlinx.android.synthetic.main.fragment_notifications_activity.*
import org.kodein.di.generic.instance

class NotificationsListFragment : BaseFragment() {

  private val props by instance<LiveData<NotificationsListProps>>()
  private val adapter: NotificationsAdapter by lazy {
    NotificationsAdapter()
  }
  /**
   * Passing adapter here forces the lazy adapter when the fragment is constructed, so one adapter
   * lives across view recreations.
   */
  private val paginationHandler = PaginationHandler<NotificationItemType, NotificationsViewHolder>(
    adapter
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return doInflate(inflater, container, R.layout.fragment_notifications_activity)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Observing with viewLifecycleOwner ties the subscription to the view, so it stops on
    // onDestroyView and starts again with a fresh view.
    props.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        render(it)
      }
    })
  }

  override fun onDestroyView() {
    // Because the adapter outlives the view, nulling it here unregisters the destroyed
    // RecyclerView from it.
    notificationsRecyclerView.adapter = null
    super.onDestroyView()
  }

  private fun render(props: NotificationsListProps) {
    notificationsRecyclerView.let {
      paginationHandler.setup(it)
    }

    // pagination() yields null unless the state is Loaded.
    paginationHandler.update(props.notifications.pagination())

    // Any new props end the pull-to-refresh spinner, whatever the state.
    swipeLayout?.isRefreshing = false
    notificationsEmptyView.visibleIf(props.notifications is NotificationsListType.Empty)
    notificationsRecyclerView.visibleIf(props.notifications is NotificationsListType.Loaded)
    swipeLayout.visibleIf(props.notifications is NotificationsListType.Loaded || props.notifications is NotificationsListType.Empty)
    progressBar.visibleIf(props.notifications is NotificationsListType.Loading)

    // The listener is replaced on every render so it runs the latest state's command; in the
    // Loading state that command is nop().
    swipeLayout.setOnRefreshListener { props.notifications.swipeToRefresh().invoke() }
  }
}
