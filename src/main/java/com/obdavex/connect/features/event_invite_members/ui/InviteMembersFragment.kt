/*
 * Renders the invite-members screen from an injected LiveData of InviteMembersProps, observed for
 * the lifetime of the fragment's view. Each emission runs render, which attaches the search text
 * watcher once and copies the query into the field. It also shows the already-invited members and
 * shows or hides each view by which InviteUsersTypeProps variant is current. Search results and
 * friend suggestions each page through their own PaginationHandler and adapter. onDestroyView
 * detaches the watcher and the list adapters so the next view starts fresh.
 */
package com.obdavex.connect.features.event_invite_members.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps
import com.obdavex.connect.features.chats.create.search.ui.SelectedMembersAdapter
import com.obdavex.connect.utils.extensions.setAdapterOrUpdate
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import kotlinx.android.synthetic.main.fragment_invite_members.*
import kotlinx.android.synthetic.main.view_friends_suggestion.friendsRecyclerView
import org.kodein.di.generic.instance

class InviteMembersFragment : BaseFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return doInflate(inflater, container, R.layout.fragment_invite_members)
  }

  private val props by instance<LiveData<InviteMembersProps>>()
  /**
   * Non-null only while attached to the current view's search field; kept so it can be removed in
   * onDestroyView.
   */
  private var inputChangeListener: TextWatcher? = null
  private val searchAdapter = InviteMembersAdapter()
  private val friendsAdapter = InviteMembersAdapter()

  /**
   * Two handlers, one per list, each wrapping its own adapter, so search results and friend
   * suggestions never share an adapter.
   */
  private val searchDataSource = PaginationHandler<EventMemberPropsItem, InviteMembersAdapter.InviteMemberItemViewHolder>(searchAdapter)
  private val friendsDataSource = PaginationHandler<EventMemberPropsItem, InviteMembersAdapter.InviteMemberItemViewHolder>(friendsAdapter)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Bound to viewLifecycleOwner so emissions stop when the view is destroyed; a null value
    // renders nothing.
    props.observe(viewLifecycleOwner, Observer { it?.render() })
  }

  private fun InviteMembersProps.render() {
    // Only the first render after the view is created adds the watcher; without this check every
    // emission would stack another listener on the field.
    if (inputChangeListener == null) {
      inputChangeListener = createChangeListener(queryChanged)
      peopleSearch.addTextChangedListener(inputChangeListener)
    }
    peopleSearch.setTextIfChanged(query)

    setSelectedUsersAdapter(selectedUsersRecycler, alreadyInvitedUsers)
    selectedUsersRecycler.visibleIf(alreadyInvitedUsers.isNotEmpty())

    // inviteUsers holds exactly one variant, so only that variant's views are shown: e.g. Loading
    // shows just the indicator, while SearchResultsProps shows both the title and the results
    // list.
    loadingIndicator.visibleIf(inviteUsers is InviteMembersProps.InviteUsersTypeProps.Loading)

    searchEmptyTextView.visibleIf(inviteUsers is InviteMembersProps.InviteUsersTypeProps.Empty)

    noSearchResultsTextView.visibleIf(inviteUsers is InviteMembersProps.InviteUsersTypeProps.NoSearchResults)

    searchResultTitle.visibleIf(inviteUsers is InviteMembersProps.InviteUsersTypeProps.SearchResultsProps)
    inviteResultsRecyclerView.visibleIf(inviteUsers is InviteMembersProps.InviteUsersTypeProps.SearchResultsProps)

    friendsSuggestionsHolder.visibleIf(inviteUsers is InviteMembersProps.InviteUsersTypeProps.FriendsSuggestionsProps)

    // Rebound on every render so the click always runs the clearQuery of the latest props.
    clearSearch.click(clearQuery)

    // The type check smart-casts inviteUsers, which is what allows pagination to be read.
    if (inviteUsers is InviteMembersProps.InviteUsersTypeProps.SearchResultsProps) {
      searchDataSource.setup(inviteResultsRecyclerView)
      searchDataSource.update(inviteUsers.pagination)
    }
    if (inviteUsers is InviteMembersProps.InviteUsersTypeProps.FriendsSuggestionsProps) {
      friendsDataSource.setup(friendsRecyclerView)
      friendsDataSource.update(inviteUsers.pagination)
    }
  }

  private fun setSelectedUsersAdapter(
      recyclerView: RecyclerView,
      selectedMembers: List<CreateChatProps.SelectedMemberProps>
  ) {
    // The first call installs a new SelectedMembersAdapter; later calls only replace its members,
    // relying on the existing adapter being that type.
    recyclerView.setAdapterOrUpdate(
        newAdapter = SelectedMembersAdapter(selectedMembers),
        update = {
          (recyclerView.adapter as SelectedMembersAdapter).members = selectedMembers
        }
    )
  }

  override fun onDestroyView() {
    // Safe calls because the synthetic views may already be gone; nulling the listener lets render
    // attach a fresh one to the next view.
    peopleSearch?.removeTextChangedListener(inputChangeListener)
    inputChangeListener = null
    inviteResultsRecyclerView?.adapter = null
    friendsRecyclerView?.adapter = null
    super.onDestroyView()
  }
}
