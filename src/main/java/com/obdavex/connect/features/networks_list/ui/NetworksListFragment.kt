/*
 * Shows one page of networks. On activity creation it reads a NetworksType from the arguments,
 * gets a LiveData of props from Kodein for that type, and observes it with the view lifecycle
 * owner. render runs on each non-null emission: it stops the refresh spinner, attaches pagination
 * to the recycler, passes loaded data and the loading-more flag to the handler, shows progress
 * while loading, and wires pull-to-refresh to the latest props.
 */
package com.obdavex.connect.features.networks_list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.databinding.ViewNetworksPageBinding
import com.obdavex.connect.features.base.BaseViewBindingFragment
import com.obdavex.connect.features.networks.ui.NetworksProps.NetworkItemType
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.features.networks_list.ui.NetworksListProps.NetworksListDataProps
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import org.kodein.di.generic.instance

class NetworksListFragment : BaseViewBindingFragment<ViewNetworksPageBinding>() {

    override fun bind(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = ViewNetworksPageBinding.inflate(layoutInflater, container, attachToRoot)

    /**
     * Created once per fragment instance, so it outlives each view and is detached in
     * onDestroyView.
     */
    val adapter = NetworksAdapter()

    val paginationHandler =
        PaginationHandler<NetworkItemType, NetworksAdapter.NetworkTypeViewHolder>(adapter)

    private var props: LiveData<NetworksListProps>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the argument is missing or is not a NetworksType, nothing is observed and the page
        // never renders.
        val type: NetworksType? = arguments?.get("network_type") as? NetworksType

        type?.also {
            // The props source is provided by the DI graph for the given network type
            val fetchedProps: LiveData<NetworksListProps> by instance(arg = it)
            props = fetchedProps

            props?.observe(viewLifecycleOwner, Observer { networksListProps ->
                networksListProps?.let {
                    render(props = it)
                }
            })
        }
    }

    override fun onDestroyView() {
        // Runs before super, while the binding still exists, to drop the recycler's reference to
        // the adapter.
        binding?.networksRecycler?.adapter = null
        super.onDestroyView()
    }

    fun render(props: NetworksListProps) {
        withBinding {
            // Runs on every emission, so any new props end the pull-to-refresh spinner.
            swipeLayout.isRefreshing = false

            paginationHandler.setup(networksRecycler)

            // Only the Loaded state updates the handler. Other states leave its last data in
            // place.
            if (props.data is NetworksListDataProps.Loaded) {
                paginationHandler.update(
                    props.data.networksPagination,
                    props.data.isLoadingMore
                )
            }

            progress.isVisible = props.data is NetworksListDataProps.Loading
            // The listener is replaced on every render, so a refresh always calls the newest
            // props' refresh.
            swipeLayout.setOnRefreshListener {
                props.refresh()
            }
        }
    }
}
