/*
 * Shows a chat search screen driven by an injected LiveData of SearchChatsProps. Each emission
 * updates the hint, empty-state and clear-button visibility, syncs the query text, rebinds the
 * back and clear clicks, and diffs the new results into the fragment's adapter. Typing goes out
 * through a TextWatcher built from the first props seen for the current view. onResume shows the
 * keyboard and onPause hides it. onDestroyView detaches the watcher and adapter, so a recreated
 * view gets a fresh watcher and reattaches the same adapter.
 */
package com.obdavex.connect.features.chats.list.search.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.chats.list.ui.ChatListDiffUtilCallback
import com.obdavex.connect.features.chats.list.ui.ChatsAdapter
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.showKeyboard
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.fragment_search_chats.view.*
import kotlinx.android.synthetic.main.layout_search_view_chat.view.*
import org.kodein.di.generic.instance

class SearchChatsFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = doInflate(inflater, container, R.layout.fragment_search_chats)

    /**
     * Resolved through Kodein's instance() delegate on first access, which is the observe call in
     * onActivityCreated.
     */
    private val props: LiveData<SearchChatsProps> by instance()
    private val adapter: ChatsAdapter by lazy { ChatsAdapter() }
    private var searchChangeListener: TextWatcher? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        // onActivityCreated runs after onViewCreated, so the adapter is already attached when the
        // first items arrive.
        props.observe(viewLifecycleOwner, Observer {
            it?.let { props -> render(props) }
            it?.let(this::setSearchChatsAdapter)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter field outlives the view, so a recreated view reattaches it and shows the
        // items it still holds.
        if (requireView().searchResultsRecyclerView.adapter == null)
            requireView().searchResultsRecyclerView.adapter = adapter
    }

    private fun render(props: SearchChatsProps) {
        requireView().searchHintTextView.visibleIf(props.query.isNullOrBlank())
        requireView().noSearchResultsTextView.visibleIf(props.items.isNullOrEmpty())
        // A non-null empty query shows the clear button while the hint is also visible, because
        // the hint checks for blank and this checks only for null.
        requireView().clearTextImageView.visibleIf(props.query != null)
        // Only the first props after a view is created supply queryChanged. onDestroyView resets
        // this to null so the next view wires its own watcher.
        if (searchChangeListener == null) {
            searchChangeListener = createChangeListener(props.queryChanged)
            requireView().searchChatsEditText.addTextChangedListener(searchChangeListener)
        }

        requireView().searchChatsEditText.setTextIfChanged(props.query)

        requireView().backArrowImageView.click(props.back)
        requireView().clearTextImageView.click(props.clearQuery)
    }

    private fun setSearchChatsAdapter(props: SearchChatsProps) {
        // The diff compares the adapter's current list with the incoming one, and null items count
        // as an empty list. The diff is calculated here on the calling thread.
        val diffCallback = ChatListDiffUtilCallback(adapter.chats, props.items ?: listOf())
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list is copied so the adapter never shares the props' list. It is assigned before
        // the dispatch so the adapter's counts match the new data when it is notified.
        adapter.chats = props.items?.toMutableList() ?: mutableListOf()
        diffResult.dispatchUpdatesTo(adapter)
    }

    override fun onResume() {
        super.onResume()

        // The keyboard opens only if the edit text actually took focus.
        if (requireView().searchChatsEditText.requestFocus())
            activity?.showKeyboard(requireView().searchChatsEditText)
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard(requireView().searchChatsEditText)
    }

    override fun onDestroyView() {
        // The watcher is removed and cleared, and the adapter is detached, before the view goes
        // away.
        requireView().searchChatsEditText.removeTextChangedListener(searchChangeListener)
        searchChangeListener = null
        requireView().searchResultsRecyclerView.adapter = null
        super.onDestroyView()
    }
}
