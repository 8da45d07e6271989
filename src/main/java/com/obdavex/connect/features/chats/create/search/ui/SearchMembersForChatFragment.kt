/*
 * Shows the member search screen by rendering injected props and feeding their member list into a
 * paged RecyclerView. On each props emission it redraws the views, sets up the adapter once per
 * view, and then invalidates the data source. The data source fetches nothing itself: loadInitial
 * copies the current items and cursor from props, and loadAfter only asks props to load more.
 */
package com.obdavex.connect.features.chats.create.search.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps.MemberProps
import com.obdavex.connect.features.chats.create.create_chat.ui.MemberForChatAdapter
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.showKeyboard
import com.obdavex.connect.utils.extensions.visibleIf

import org.kodein.di.generic.instance

class SearchMembersForChatFragment : BaseFragment() {

  /**
   * The data source also reads the latest value of this stream directly, so the list shows
   * whatever props last emitted.
   */
  private val props by instance<LiveData<SearchMembersForChatProps>>()

  /**
   * Created once per view in render and removed in onDestroyView. Null means the current edit text
   * has no listener yet.
   */
  private var searchChangeListener: TextWatcher? = null

  private val pageConfig = PagedList.Config.Builder()
      .setInitialLoadSizeHint(20)
      .setPageSize(20)
      .setEnablePlaceholders(false)
      .build()

  /**
   * Set in setSearchMembersAdapter, which must run before anything reads this field, or the
   * lateinit access throws.
   */
  private lateinit var pagedList: LiveData<PagedList<MemberProps>>

  private val dataSourceFactory = object : DataSource.Factory<String, MemberProps>() {
    // Called again after each invalidation, so each new source reads a fresh snapshot of
    // props.value.
    override fun create(): DataSource<String, MemberProps> {
      return object : PageKeyedDataSource<String, MemberProps>() {
        override fun loadInitial(
          params: LoadInitialParams<String>,
          callback: LoadInitialCallback<String, MemberProps>
        ) {
          // With no props yet, the list is empty and the next key is null, so loadAfter is never
          // requested.
          callback.onResult(
              props.value?.items ?: listOf(),
              null,
              props.value?.nextCursor
          )
        }

        override fun loadAfter(
          params: LoadParams<String>,
          callback: LoadCallback<String, MemberProps>
        ) {
          // The callback is left uncalled. New rows arrive through props: its next emission
          // invalidates this source, and loadInitial rereads the longer list.
          props.value?.loadMore?.invoke()
        }

        /**
         * Never requested, because loadInitial passes a null previous key.
         */
        override fun loadBefore(
          params: LoadParams<String>,
          callback: LoadCallback<String, MemberProps>
        ) {
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return doInflate(inflater, container, R.layout.fragment_search_members)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    props.observe(
        viewLifecycleOwner,
        Observer { props ->
          if (props != null) {
            render(props)

            val recyclerView = requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView)
            // The order matters here: this call sets pagedList, and the invalidate below reads it.
            setSearchMembersAdapter(recyclerView)

            // Reload the list so it picks up the latest props
            pagedList.value?.dataSource?.invalidate()
          }
        }
    )
  }

  private fun render(props: SearchMembersForChatProps) {
    // The hint shows for a null or blank query. For example, with query "" both the hint and the
    // clear button are visible, because "" is not null.
    requireView().findViewById<AppCompatTextView>(R.id.searchHintTextView).visibleIf(props
        .query
        .isNullOrBlank())

    // Null items count as no results.
    requireView().findViewById<AppCompatTextView>(R.id.noSearchResultsTextView)
        .visibleIf(props.items
            ?.isEmpty() ?: true)
    requireView().findViewById<ImageView>(R.id.clearTextImageView).visibleIf(props.query != null)

    // This guard keeps one listener per view, even though render runs on every emission.
    if (searchChangeListener == null) {
      searchChangeListener = createChangeListener(props.queryChanged)
      requireView().findViewById<AppCompatEditText>(R.id.searchMembersEditText).addTextChangedListener(searchChangeListener)
    }

    requireView().findViewById<AppCompatEditText>(R.id.searchMembersEditText)
        .setTextIfChanged(props.query)
    // The click handlers are rebound on every render, so they always call the latest props
    // callbacks.
    requireView().findViewById<ImageButton>(R.id.backArrowImageView).click(props.back)
    requireView().findViewById<ImageView>(R.id.clearTextImageView).click(props.clearQuery)
  }

  private fun setSearchMembersAdapter(recyclerView: RecyclerView) {
    // Each new view brings a RecyclerView with no adapter, so the adapter and paged list are built
    // once per view.
    if (recyclerView.adapter == null) {
      recyclerView.adapter = MemberForChatAdapter()
      pagedList = LivePagedListBuilder(dataSourceFactory, pageConfig).build()
      pagedList.observe(
          viewLifecycleOwner,
          Observer { memberProps ->
            (recyclerView.adapter as MemberForChatAdapter).submitList(memberProps)
          }
      )
    }
  }

  override fun onResume() {
    super.onResume()

    // The keyboard opens only if the edit text actually took focus.
    if (requireView().findViewById<AppCompatEditText>(R.id.searchMembersEditText).requestFocus()) {
      activity?.showKeyboard(requireView().findViewById(R.id.searchMembersEditText))
    }
  }

  override fun onPause() {
    super.onPause()

    activity?.hideKeyboard(requireView().findViewById(R.id.searchMembersEditText))
  }

  override fun onDestroyView() {
    // The listener is detached and cleared here, so render on the next view attaches a new one.
    requireView().findViewById<AppCompatEditText>(R.id.searchMembersEditText)?.removeTextChangedListener(searchChangeListener)
    searchChangeListener = null
    super.onDestroyView()
  }
}
