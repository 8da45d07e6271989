/*
 * Renders the chat list screen from a LiveData of ChatsProps obtained through Kodein. Each emitted
 * value decides which of four state views is visible, rebinds every click and refresh handler to
 * that value's commands, diffs loaded items into the adapter and stops the refresh spinner. The
 * adapter lives as long as the fragment, so it is attached in onViewCreated and detached in
 * onDestroyView. Observation uses viewLifecycleOwner, so updates stop when the view is destroyed.
 */
package com.obdavex.connect.features.chats.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.chats.list.ui.ChatsProps.ChatsType.Empty
import com.obdavex.connect.features.chats.list.ui.ChatsProps.ChatsType.Loaded
import com.obdavex.connect.features.chats.list.ui.ChatsProps.ChatsType.Loading
import com.obdavex.connect.features.chats.list.ui.ChatsProps.ChatsType.NoConnection
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.fragment_chats.*
import kotlinx.android.synthetic.main.view_empty_messages.meetSomeoneButton
import org.kodein.di.generic.instance

class ChatsFragment : BaseFragment() {
    private val props by instance<LiveData<ChatsProps>>()
    private val adapter by lazy { ChatsAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return doInflate(inflater, container, R.layout.fragment_chats)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        props.observe(viewLifecycleOwner, Observer {
            // Null emissions are skipped entirely, so the views and spinner keep their previous
            // state.
            if (it != null) {
                render(it)
                setChatsAdapter(it.chats)
                // Any non-null emission ends pull-to-refresh, even when the new state is Loading
                // or NoConnection.
                swipe_layout.isRefreshing = false
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lazy adapter is one instance per fragment and is reused when the view is recreated.
        if(chatsRecyclerView.adapter == null) {
            chatsRecyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        // The fragment field outlives the view, so the adapter is detached here and the old
        // RecyclerView is not kept attached to it.
        chatsRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun render(props: ChatsProps) {
        // ChatsType has four cases, so exactly one state shows; Loaded shows both the search field
        // and the list.
        no_connection_view.visibleIf(props.chats is NoConnection)
        progressBar.visibleIf(props.chats is Loading)
        chatsSearchTextView.visibleIf(props.chats is Loaded)
        chatsRecyclerView.visibleIf(props.chats is Loaded)
        empty_messages.visibleIf(props.chats is Empty)

        // The safe casts give null for handlers that belong to another state.
        no_connection_view.setProps((props.chats as? NoConnection)?.noConnectionProps)
        chatsSearchTextView.click((props.chats as? Loaded)?.openSearch)
        // The listener is replaced on every render, so a refresh calls the latest props' command.
        swipe_layout.setOnRefreshListener {
            props.swipeToRefresh()
        }
        meetSomeoneButton.click((props.chats as? Empty)?.meetSomeone)
        create_chat.click(props.createChat)
    }

    private fun setChatsAdapter(chats: ChatsProps.ChatsType) {
        // When items are loaded, we calculate a DiffUtil to update the adapter
        if (chats is Loaded) {
            // The old adapter list is compared with the new items; for example, one row inserted
            // into three gives a single insert notification.
            val result = DiffUtil.calculateDiff(ChatListDiffUtilCallback((adapter).chats, chats.items))
            // The list is swapped before dispatching, so the adapter already reports the new count
            // when notified.
            adapter.chats = chats.items.toMutableList()
            result.dispatchUpdatesTo(adapter)
        }
    }
}
