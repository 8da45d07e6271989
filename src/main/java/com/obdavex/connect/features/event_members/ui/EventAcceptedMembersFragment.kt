/*
 * Shows an event's accepted members in a paginated list, with a search box that switches to a
 * second paginated list of search results. Each emission of the injected LiveData goes to render,
 * which feeds both PaginationHandlers, keeps the search text in sync and picks which list is
 * visible. The text watcher is attached on the first Loaded render and removed in onPause, so the
 * next render after resume attaches a new one.
 */
package com.obdavex.connect.features.event_members.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import kotlinx.android.synthetic.main.fragment_event_accepted_users.view.*
import org.kodein.di.generic.instance

class EventAcceptedMembersFragment : BaseFragment() {
    private val props by instance<LiveData<EventMembersProps>>()
    /**
     * Non-null while a watcher is attached to acceptedPeopleSearch; reset to null in onPause so
     * that render attaches a fresh one.
     */
    private var inputChangeListener: TextWatcher? = null

    private val acceptedMembersAdapter by lazy { EventMembersCombinedAdapter() }
    private val searchMembersAdapter by lazy { EventMembersAdapter() }

    /**
     * Reading the lazy adapter here creates it as soon as the fragment is constructed.
     */
    private val acceptedMembersDataSource =
        PaginationHandler<EventMembersProps.InvitedItemsProps, EventMembersCombinedAdapter.InvitedItemViewHolder>(
            acceptedMembersAdapter
        )
    private val searchMembersDataSource = PaginationHandler<EventMembersProps.GuestMemberProps, EventMembersAdapter.EventMemberViewHolder>(
        searchMembersAdapter
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        doInflate(inflater, container, R.layout.fragment_event_accepted_users)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops renders once the view is destroyed; null
        // emissions are skipped.
        props.observe(viewLifecycleOwner, Observer { it?.let { props -> render(props) } })
    }

    override fun onPause() {
        super.onPause()
        activity?.apply {
            hideKeyboard(view)
        }
        requireView().findViewById<EditText>(R.id.acceptedPeopleSearch).removeTextChangedListener(inputChangeListener)
        inputChangeListener = null
    }

    override fun onDestroyView() {
        // The adapters are fields of the fragment and outlive its view, so they are detached here.
        requireView().acceptedMembersRecycler.adapter = null
        requireView().searchAcceptedMembersRecycler.adapter = null
        super.onDestroyView()
    }

    private fun render(props: EventMembersProps) {
        with(requireView()) {
            // Any new props end the pull-to-refresh spinner.
            swipe_layout.isRefreshing = false

            with(acceptedMembersDataSource) {
                setup(acceptedMembersRecycler)
                update(props.eventMembers.acceptedMembersPagination())
            }

            with(searchMembersDataSource) {
                setup(searchAcceptedMembersRecycler)
                update(props.eventMembers.acceptedMembersSearchPagination())
            }

            if (props.eventMembers is EventMembersProps.EventMembers.Loaded) {

                // This guard stops repeated renders from stacking duplicate watchers on the same
                // field.
                if (inputChangeListener == null) {
                    inputChangeListener = createChangeListener(props.eventMembers.acceptedMembers.queryChanged)
                    acceptedPeopleSearch.addTextChangedListener(inputChangeListener)
                }

                acceptedPeopleSearch.setTextIfChanged(props.eventMembers.acceptedMembers.query)
                clearAcceptedPeopleSearch.click(props.eventMembers.acceptedMembers.clearQuery)
                // Exactly one of the two lists is visible for a SearchData or MembersData page
                // type; any other type hides both.
                searchAcceptedMembersRecycler.visibleIf(props.eventMembers.acceptedMembers.type is EventMembersProps.EventMembersListProps.PageType.SearchData)
                swipe_layout.visibleIf(props.eventMembers.acceptedMembers.type is EventMembersProps.EventMembersListProps.PageType.MembersData)

                // Shown only when a search returned an empty list
                noSearchResults.visibleIf(
                    (props.eventMembers.acceptedMembers.type as? EventMembersProps.EventMembersListProps.PageType.SearchData)?.pagination?.list?.isEmpty()
                        ?: false
                )
            }

            // This is set again on each render, so a refresh always calls the latest props.
            swipe_layout.setOnRefreshListener { props.refresh() }
        }
    }
}
