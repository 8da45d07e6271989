/*
 * Shows the network members screen by observing an injected LiveData of props. Each non-null
 * emission renders the title and the back, search and refresh actions. It then hands the list's
 * pagination and loading state to a PaginationHandler wrapping the adapter, and stops the
 * pull-to-refresh spinner. Null emissions are ignored.
 */
package com.obdavex.connect.features.members_list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import kotlinx.android.synthetic.main.fragment_members_list.*
import org.kodein.di.generic.instance

class NetworkMembersFragment : BaseFragment() {
  /**
   * Resolved through Kodein.
   */
  private val props by instance<LiveData<NetworkMembersProps?>>()

  /**
   * Lazy because requireContext needs the fragment to be attached; the adapter lives as long as
   * the fragment, not its view.
   */
  private val adapter: NetworkMembersAdapter by lazy {
    NetworkMembersAdapter(context = requireContext())
  }

  private val searchDataSource by lazy {
    PaginationHandler(adapter = adapter)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()

    return doInflate(inflater, container, layoutId = R.layout.fragment_members_list)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Bound to the view lifecycle, so updates stop when the view is destroyed.
    props.observe(viewLifecycleOwner, Observer {
      it?.run {
        render(props = this)

        searchDataSource.run {
          // Setup runs before update on every non-null emission.
          setup(membersListRecyclerView)
          update(pagination = membersPagination, isDataLoading = isLoading)
        }

        // Any non-null emission, including one caused by a refresh, ends the refresh indicator.
        swipeLayout.isRefreshing = false
      }
    })
  }

  override fun onDestroyView() {
    // Detaches the long-lived adapter so it no longer refers to the destroyed RecyclerView.
    membersListRecyclerView.adapter = null
    super.onDestroyView()
  }

  private fun render(props: NetworkMembersProps) {
    memberListTitle.setTextWithPrefetch(props.title)
    backArrowImageView.click(action = props.back)
    searchMembersTextView.click(action = props.openSearch)
    // The listener is replaced on each render, so a refresh always calls the latest props.
    swipeLayout.setOnRefreshListener { props.refresh() }
  }
}
