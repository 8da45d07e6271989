/*
 * Shows the friend search screen from an injected props LiveData. Each time props emits, the views
 * are drawn again and the paged list's data source is invalidated, so Paging rebuilds it from the
 * newest props. That source serves only what props already holds. loadInitial hands over the
 * current items and next cursor. loadAfter only asks props to load more, and the added items reach
 * the list through the next emission and the invalidation it causes. The text watcher is attached
 * once per view and detached in onDestroyView.
 */
package com.obdavex.connect.features.friends_search.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.data.MemberPropsItem
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.showKeyboard
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.fragment_search_friends.view.*
import kotlinx.android.synthetic.main.layout_search_view_friend.view.*
import org.kodein.di.generic.instance

class FriendsSearchFragment : BaseFragment() {

  private val props: LiveData<FriendsSearchProps> by instance()

  private var searchChangeListener: TextWatcher? = null
  /**
   * These sizes are only hints here, because loadInitial returns every item props holds, whatever
   * the size asked for.
   */
  private val pageConfig = PagedList.Config.Builder()
    .setInitialLoadSizeHint(20)
    .setPageSize(20)
    .setEnablePlaceholders(false)
    .build()
  private lateinit var pagedList: LiveData<PagedList<MemberPropsItem>>
  /**
   * Invalidation throws the old source away, so each create must return a new source that reads
   * the props as they are now.
   */
  private val dataSourceFactory = object : DataSource.Factory<String, MemberPropsItem>() {
    override fun create(): DataSource<String, MemberPropsItem> {
      return object : PageKeyedDataSource<String, MemberPropsItem>() {
        override fun loadBefore(
          params: LoadParams<String>,
          callback: LoadCallback<String, MemberPropsItem>
        ) {
        }

        override fun loadInitial(
          params: LoadInitialParams<String>,
          callback: LoadInitialCallback<String, MemberPropsItem>
        ) {
          // A null previous key means nothing loads before the first item, which is why loadBefore
          // can stay empty. A null nextCursor stops further loadAfter calls.
          callback.onResult(
            props.value?.items ?: listOf(),
            null,
            props.value?.nextCursor
          )
        }

        override fun loadAfter(
          params: LoadParams<String>,
          callback: LoadCallback<String, MemberPropsItem>
        ) {
          // The callback is left uncalled. The next page arrives as new props, which render turns
          // into a fresh source through invalidate.
          props.value?.loadMore?.invoke()
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
    return doInflate(inflater, container, R.layout.fragment_search_friends)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Null emissions are skipped, so the screen keeps its last drawing until real props arrive.
    props.observe(viewLifecycleOwner, Observer { it?.let { render(it) } })
  }

  private fun render(props: FriendsSearchProps) {
    // This must run before the next line, because pagedList is lateinit and is only assigned
    // inside setSearchFriendsAdapter.
    setSearchFriendsAdapter(requireView().searchResultsRecyclerView)
    pagedList.value?.dataSource?.invalidate()
    // A blank query such as "  " shows the hint. The clear button still appears below, since it
    // checks for empty rather than blank.
    requireView().searchHintTextView.visibleIf(props.query == null || props.query.isBlank())
    requireView().noSearchResultsTextView.visibleIf(props.items == null || props.items.isEmpty())
    requireView().clearTextImageView.visibleIf(!props.query.isNullOrEmpty())
    // Creating the watcher only once stops repeated renders from stacking watchers that would each
    // call queryChanged.
    if (searchChangeListener == null) {
      searchChangeListener = createChangeListener(props.queryChanged).also {
        requireView().searchMembersEditText.addTextChangedListener(it)
      }
    }
    requireView().searchMembersEditText.setTextIfChanged(props.query)
    requireView().backArrowImageView.click(props.back)
    requireView().clearTextImageView.click(props.clearQuery)
  }

  private fun setSearchFriendsAdapter(recyclerView: RecyclerView) {
    // The adapter check means the paged list is built only once per RecyclerView. A recreated view
    // has no adapter, so it gets a new adapter and a new list observed on the new view lifecycle.
    if (recyclerView.adapter == null) {
      recyclerView.adapter = SearchFriendsListAdapter()
      pagedList = LivePagedListBuilder(dataSourceFactory, pageConfig).build()
      pagedList.observe(viewLifecycleOwner, Observer { memberPropsItems ->
        (recyclerView.adapter as SearchFriendsListAdapter).submitList(memberPropsItems)
      })
    }
  }

  override fun onResume() {
    super.onResume()
    // The keyboard opens only when the edit text actually took focus.
    if (requireView().searchMembersEditText.requestFocus()) {
      activity?.showKeyboard(requireView().searchMembersEditText)
    }
  }

  override fun onPause() {
    super.onPause()
    activity?.hideKeyboard(requireView().searchMembersEditText)
  }

  override fun onDestroyView() {
    // Clearing the field after removal lets render attach a fresh watcher to the next view.
    requireView().searchMembersEditText?.removeTextChangedListener(searchChangeListener)
    searchChangeListener = null
    super.onDestroyView()
  }
}
