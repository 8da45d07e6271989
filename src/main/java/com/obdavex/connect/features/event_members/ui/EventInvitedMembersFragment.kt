/*
 * Shows an event's invited members as a paged list, and a separate paged list of search results
 * while a search page is active. Each non-null emission of the injected props LiveData goes
 * through render. render passes each recycler view to its PaginationHandler, pushes the new pages,
 * and, once members are loaded, wires the search field to the props' callbacks. The text listener
 * is added in render and removed in onPause.
 */
package com.obdavex.connect.features.event_members.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler

import kotlinx.android.synthetic.main.fragment_event_invited_users.view.*

import org.kodein.di.generic.instance

class EventInvitedMembersFragment : BaseFragment() {

    private val props by instance<LiveData<EventMembersProps>>()

    /**
     * Null means no listener is attached. render adds one only while this is null, so the search
     * field never gets a second copy.
     */
    private var inputChangeListener : TextWatcher? = null

    private val invitedMembersAdapter by lazy { EventMembersCombinedAdapter() }
    private val searchMembersAdapter by lazy { EventMembersAdapter() }

    /**
     * Handing the lazy adapter to the handler creates it when the fragment is constructed. Both
     * adapters therefore live as long as the fragment, not its view.
     */
    private val invitedMembersDataSource = PaginationHandler(
        invitedMembersAdapter
    )
    private val searchMembersDataSource = PaginationHandler(
        searchMembersAdapter
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return doInflate(inflater, container, R.layout.fragment_event_invited_users)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, so render only
        // runs while requireView() has a view.
        props.observe(viewLifecycleOwner, Observer { it?.apply { render(this) } })
    }

    override fun onPause() {
        super.onPause()
        activity?.apply { hideKeyboard(requireView().invitedPeopleSearch) }
        // Removing and nulling the listener pairs with the null check in render, which attaches a
        // new listener on the first emission after resume.
        requireView().invitedPeopleSearch.removeTextChangedListener(inputChangeListener)
        inputChangeListener = null
    }

    override fun onDestroyView() {
        // Nulling the adapters unregisters the recycler views from adapters that outlive this view
        // as fragment fields.
        requireView().recyclerView.adapter = null
        requireView().invitedMembersSearchRecycler.adapter = null
        super.onDestroyView()
    }

    private fun render(props : EventMembersProps) {
        // Every emission ends a pull-to-refresh, whatever state it carries.
        requireView().swipeLayout.isRefreshing = false

        invitedMembersDataSource.setup(requireView().recyclerView)
        // Both lists are updated on every emission, before and after the Loaded state.
        invitedMembersDataSource.update(props.eventMembers.invitedMembersPagination())

        searchMembersDataSource.setup(requireView().invitedMembersSearchRecycler)
        searchMembersDataSource.update(props.eventMembers.invitedMembersSearchPagination())

        if (props.eventMembers is EventMembersProps.EventMembers.Loaded) {
            if (inputChangeListener == null) {
                inputChangeListener = createChangeListener(props.eventMembers.invitedMembers.queryChanged)
                requireView().invitedPeopleSearch.addTextChangedListener(inputChangeListener)
            }
            requireView().invitedPeopleSearch.setTextIfChanged(props.eventMembers.invitedMembers.query)
            requireView().clearInvitedPeopleSearch.click(props.eventMembers.invitedMembers.clearQuery)

            // Only the recycler matching the page type is shown. A page type that is neither
            // SearchData nor MembersData hides both.
            requireView().invitedMembersSearchRecycler.visibleIf(props.eventMembers.invitedMembers.type is EventMembersProps.EventMembersListProps.PageType.SearchData)
            requireView().recyclerView.visibleIf(props.eventMembers.invitedMembers.type is EventMembersProps.EventMembersListProps.PageType.MembersData)

            // True only for a SearchData page whose list is empty. A null pagination or list, or a
            // MembersData page, gives false.
            requireView().noSearchResultsTextView.visibleIf(
                (props.eventMembers.invitedMembers.type as? EventMembersProps.EventMembersListProps.PageType.SearchData)?.pagination?.list?.isEmpty() ?: false
            )
        }

        // The refresh listener is set again on each render, so it calls refresh on the latest
        // props.
        requireView().swipeLayout.setOnRefreshListener { props.refresh() }
    }

}
