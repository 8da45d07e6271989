/*
 * Hosts the paged list of members who reacted with one reaction to one entity. Once the activity
 * is created, the entityId and reaction arguments select a LiveData of props from the DI
 * container. Each emission wires the RecyclerView to the PaginationHandler and pushes the new
 * pagination into it. The adapter is detached when the view is destroyed.
 */
package com.obdavex.connect.features.post_reacted_members_list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.utils.view.recycler.PaginationHandler

import org.kodein.di.generic.instance

class ReactedMembersListFragment : BaseFragment() {

    var props: LiveData<ReactedMembersListProps>? = null
    private val usersAdapter by lazy { ReactedMembersListAdapter() }
    /**
     * Built during construction, when props is still null, so the handler starts with no
     * pagination and the lazy adapter is created at once.
     */
    val dataSource =
        PaginationHandler(usersAdapter, props?.value?.pagination)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()

        return doInflate(inflater, container, R.layout.view_reacted_users)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val entityId = arguments?.getString("entityId")
        // The cast throws if the reaction argument is missing or of another type.
        val selectedReaction = arguments?.get("reaction") as ReactionFilterType
        val fetchedProps: LiveData<ReactedMembersListProps> by instance(
            arg = entityId to
                    selectedReaction
        )
        this.props = fetchedProps

        fetchedProps?.observe(viewLifecycleOwner, Observer {
            it?.let { _ ->
                dataSource.apply {
                    setup(view!!.findViewById(R.id.reactedUsersRecyclerView))
                    update(it.pagination)
                }
            }
        })
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is unhooked before the
        // view goes.
        view!!.findViewById<RecyclerView>(R.id.reactedUsersRecyclerView).adapter = null
        super.onDestroyView()
    }
}
