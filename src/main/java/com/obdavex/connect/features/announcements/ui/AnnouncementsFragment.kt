/*
 * Hosts the announcements screen. It observes injected LiveData of AnnouncementsProps for the
 * lifetime of the view and redraws on each non-null value. Each render feeds the pagination
 * handler, shows or hides the empty view, list, refresh layout and progress bar by state, and
 * rebinds the swipe gesture to the current state's refresh command.
 */
package com.obdavex.connect.features.announcements.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import kotlinx.android.synthetic.main.fragment_announcements.*
import org.kodein.di.generic.instance

class AnnouncementsFragment : BaseFragment() {

  private val props by instance<LiveData<AnnouncementsProps>>()

  /**
   * The callback lets the social block stop the RecyclerView from intercepting touches, and the
   * safe call covers a view that is already gone.
   */
  private val adapter by lazy {
    AnnouncementsAdapter {
      announcementsRecyclerView?.requestDisallowInterceptTouchEvent(it)
    }
  }
  /**
   * Referencing adapter here evaluates the lazy adapter as soon as the fragment is constructed.
   */
  private val paginationHandler = PaginationHandler(adapter)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return doInflate(inflater, container, R.layout.fragment_announcements)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    props.observe(viewLifecycleOwner, Observer {
      it?.let { render(it) }
    })
  }

  override fun onDestroyView() {
    // The adapter lives as long as the fragment, so detaching it lets the old RecyclerView be
    // released.
    announcementsRecyclerView.adapter = null
    super.onDestroyView()
  }

  private fun render(props: AnnouncementsProps) {
    paginationHandler.setup(announcementsRecyclerView)
    paginationHandler.update(props.announcements.pagination())
    swipeLayout?.isRefreshing = false
    announcementsEmptyView.visibleIf(props.announcements is AnnouncementsProps.AnnouncementsType.Empty)
    announcementsRecyclerView.visibleIf(props.announcements is AnnouncementsProps.AnnouncementsType.Loaded)
    swipeLayout.visibleIf(props.announcements is AnnouncementsProps.AnnouncementsType.Loaded ||
      props.announcements is AnnouncementsProps.AnnouncementsType.Empty )
    progressBar.visibleIf(props.announcements is AnnouncementsProps.AnnouncementsType.Loading)
    // The Command is looked up and invoked only when a refresh happens; in the Loading state this
    // gives the fallback.
    swipeLayout.setOnRefreshListener { props.announcements.swipeToRefresh()() }
  }
}
