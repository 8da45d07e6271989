/*
 * Renders the create-chat screen from a LiveData of CreateChatProps supplied by Kodein. Each
 * non-null emission toggles the visibility of the selected-members strip, the suggestions, the
 * empty view and the start button, binds click commands and sets the button label. Friend
 * suggestions go through a Paging LivePagedList whose data source reads the latest props. render
 * invalidates that source so the list reloads from them. The adapter and paged list are built on
 * the first render, before render reads pagedList.
 */
package com.obdavex.connect.features.chats.create.create_chat.ui

import android.os.Bundle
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
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.chats.create.search.ui.SelectedMembersAdapter
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setAdapterOrUpdate
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.fragment_create_chat.*
import kotlinx.android.synthetic.main.view_friends_suggestion.friendsRecyclerView
import org.kodein.di.generic.instance

class CreateChatFragment : BaseFragment() {
  /**
   * Assigned in setFriendsAdapter, which render calls before it reads this, so the lateinit is set
   * by then.
   */
  private lateinit var pagedList: LiveData<PagedList<CreateChatProps.MemberProps>>
  private var friendsPagedList: LiveData<PagedList<CreateChatProps.MemberProps>>? = null

  private val pageConfig = PagedList.Config.Builder()
    .setInitialLoadSizeHint(20)
    .setPageSize(20)
    .setEnablePlaceholders(false)
    .build()

  private val friendsSourceFactory = object : DataSource.Factory<String, CreateChatProps.MemberProps>() {
    override fun create(): DataSource<String, CreateChatProps.MemberProps> {
      return object : PageKeyedDataSource<String, CreateChatProps.MemberProps>() {
        override fun loadInitial(
          params: LoadInitialParams<String>,
          callback: LoadInitialCallback<String, CreateChatProps.MemberProps>
        ) {
          // Sends the whole current suggestions list as one page, with no previous key and the end
          // cursor as the next key. A null cursor tells Paging there is nothing more to load.
          callback.onResult(
            props.value?.friendsSuggestions ?: emptyList(), null,
            props.value?.friendsEndCursor
          )
        }

        override fun loadAfter(
          params: LoadParams<String>,
          callback: LoadCallback<String, CreateChatProps.MemberProps>
        ) {
          // Never calls callback. It only triggers loadMoreFriends, and the longer list comes back
          // through a new props emission, which invalidates this source so that loadInitial
          // returns it.
          props.value?.loadMoreFriends?.invoke()
        }

        override fun loadBefore(
          params: LoadParams<String>,
          callback: LoadCallback<String, CreateChatProps.MemberProps>
        ) {

        }
      }
    }
  }
  private val props: LiveData<CreateChatProps> by instance()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = doInflate(inflater, container, R.layout.fragment_create_chat)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Null emissions are ignored, so the last rendered state stays on screen.
    props.observe(viewLifecycleOwner, Observer { props -> if (props != null) render(props) })
  }

  private fun render(props: CreateChatProps) {

    selected_users_recycler.visibleIf(props.selectedMembers.isNotEmpty())
    friendsRecyclerView.visibleIf(props.friendsSuggestions.isNotEmpty())

    friendsRecyclerView.run {
      setFriendsAdapter(this)
    }

    selected_users_recycler.run {
      setSelectedUsersAdapter(this, props.selectedMembers)
    }

    searchUsers.click(props.search)
    backArrowImageView.click(props.back)
    startChatButton.click(props.startChat)
    emptyView.visibleIf(props.friendsSuggestions.isEmpty())
    friends_suggestions_holder.visibleIf(props.friendsSuggestions.isNotEmpty())
    startChatButton.visibleIf(props.selectedMembers.isNotEmpty())

    // Exactly one selected member gives a label naming that member. Zero or several give the group
    // label. A null context leaves the text null.
    val cta = when (props.selectedMembers.size) {
      1 -> context?.getString(R.string.messaging_start_chat, props.selectedMembers.first().name)
      else -> context?.getString(R.string.messaging_create_group_chat)
    }

    startChatButton.text = cta

    // Makes Paging build a fresh data source, so the suggestions match the props just rendered.
    pagedList.value?.dataSource?.invalidate()
  }

  private fun setSelectedUsersAdapter(
    recyclerView: RecyclerView,
    selectedMembers: List<CreateChatProps.SelectedMemberProps>
  ) {
    recyclerView.setAdapterOrUpdate(SelectedMembersAdapter(selectedMembers)) {
      (recyclerView.adapter as SelectedMembersAdapter).members = selectedMembers
    }
  }

  private fun setFriendsAdapter(recyclerView: RecyclerView) {
    // The null check means the paged list and its observer are set up once per adapter, not on
    // every render.
    if (recyclerView.adapter == null) {
      recyclerView.adapter = MemberForChatAdapter()
      pagedList = LivePagedListBuilder(friendsSourceFactory, pageConfig).build()

      pagedList.observe(viewLifecycleOwner, Observer {
        (recyclerView.adapter as MemberForChatAdapter).submitList(it)
      })
    }
  }
}
