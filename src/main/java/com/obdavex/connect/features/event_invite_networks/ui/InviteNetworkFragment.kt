/*
 * Displays the invite-networks list from props supplied as LiveData through dependency injection.
 * Each non-null value replaces the adapter's networks and redraws the whole list. The single
 * lazily created adapter is attached to the RecyclerView in onViewCreated and detached in
 * onDestroyView. Because of this, it can be reused by a later view of the same fragment.
 */
package com.obdavex.connect.features.event_invite_networks.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.hideKeyboard

import org.kodein.di.generic.instance

class InviteNetworkFragment : BaseFragment() {
    private val props : LiveData<InviteNetworksProps> by instance()
    /**
     * Created once per fragment instance and reused across view recreations. It holds an empty
     * list until the first props arrive.
     */
    private val adapter : InviteNetworksAdapter by lazy { InviteNetworksAdapter(emptyList()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return doInflate(inflater, container, R.layout.fragment_invite_networks)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so render
        // is not called without a live view.
        props.observe(viewLifecycleOwner, Observer { props ->
            if (props != null) {
                render(props)
            }
        })
    }

    fun render(props: InviteNetworksProps) {
        adapter.networks = props.networks
        // A full notify is used because no diff is computed between the old and new lists.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.inviteNetworksRecyclerView).adapter = adapter
    }

    override fun onDestroyView() {
        // Clearing the adapter before the view goes away breaks the link between the retained
        // adapter and the destroyed RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.inviteNetworksRecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and passes the list view to hideKeyboard.
        activity?.hideKeyboard(requireView().findViewById<RecyclerView>(R.id.inviteNetworksRecyclerView))
    }
}
