/*
 * Renders a mixed list of network rows, one search field row and a no-results row from
 * NetworkItemType items, and hands list diffing to networksDiffer. getItemViewType maps each item
 * variant to an int id, onCreateViewHolder inflates the layout for that id, and onBindViewHolder
 * casts the item back to its variant and calls the matching holder's bind. The no-results row has
 * a fixed layout and is never bound. The search holder keeps a single text watcher across rebinds,
 * so the field's listener is not stacked.
 */
package com.obdavex.connect.features.networks_list.ui

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewNetworkItemBinding
import com.obdavex.connect.databinding.ViewSearchNetworkItemBinding
import com.obdavex.connect.features.networks.ui.NetworksProps.NetworkItemType
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.date_utils.parseZonedDateTime
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class NetworksAdapter :
    ListAdapter<NetworkItemType, NetworksAdapter.NetworkTypeViewHolder>(networksDiffer) {
    /**
     * View type ids. getItemViewType and onCreateViewHolder must use the same values, or a holder
     * gets built for the wrong item.
     */
    private var NETWORK_TYPE = 0
    private val SEARCH_TYPE = 1
    private val NO_RESULTS_TYPE = 2

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NetworkItemType.Item -> NETWORK_TYPE
            is NetworkItemType.Search -> SEARCH_TYPE
            is NetworkItemType.NoResults -> NO_RESULTS_TYPE
        }
    }

    /**
     * Common base so the adapter's holder type can hold all three row holders.
     */
    open class NetworkTypeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class NetworkViewHolder(
        val binding: ViewNetworkItemBinding
    ) : NetworkTypeViewHolder(binding.root) {

        fun bind(props: NetworkItemType.Item) = with(binding) {
            root.click(props.open)
            networkImage.loadCropImage(props.image)
            networkTitle.setTextIfChanged(props.title)
            networkIsNew.visibleIf(props.isNew)
            // The count label is hidden when the count is zero, but its text is still set.
            networknewPostsCount.visibleIf(props.newPostsCount != 0)
            // getQuantityString picks the plural form from the count and also gets the count as a
            // string format argument, so 3 fills in as "3".
            networknewPostsCount.setTextIfChanged(
                root.context.resources.getQuantityString(
                    R.plurals.networks_new_posts_count,
                    props.newPostsCount,
                    props.newPostsCount.toString()
                )
            )

            // A row with an update time shows the "last updated" label. Otherwise it falls back to
            // createTime and shows the "created" label. Either time is parsed, turned into epoch
            // millis and formatted as relative time.
            val dateTimeText = if (props.updateTime != null) {
                root.context.getString(
                    R.string.networks_last_updated_time,
                    DateUtils.formatToRelativeTime(parseZonedDateTime(props.updateTime).toInstant().toEpochMilli())
                )
            } else {
                root.context.getString(
                    R.string.networks_created_time,
                    DateUtils.formatToRelativeTime(parseZonedDateTime(props.createTime).toInstant().toEpochMilli())
                )
            }

            networkLastUpdatedAt.setTextIfChanged(dateTimeText)
        }
    }

    class SearchViewHolder(
        val binding: ViewSearchNetworkItemBinding
    ) : NetworkTypeViewHolder(binding.root) {
        private var textWatcher: TextWatcher? = null

        fun bind(props: NetworkItemType.Search) =
            with(binding) {
                // The watcher is taken off before the text is set, so writing the query back into
                // the field does not notify it.
                searchNetworks.removeTextChangedListener(textWatcher)
                searchNetworks.setTextIfChanged(props.query)
                // The watcher is created only on the first bind, from that bind's queryChanged.
                // Later binds reattach the same watcher.
                if (textWatcher == null) textWatcher = searchNetworks.createAndAddChangeListener(props.queryChanged)
                else searchNetworks.addTextChangedListener(textWatcher)
            }
    }

    class SearchNoResultsViewHolder(view: View) : NetworkTypeViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkTypeViewHolder {
        return when (viewType) {
            NETWORK_TYPE -> {
                NetworkViewHolder(
                    ViewNetworkItemBinding.bind(parent.inflate(R.layout.view_network_item))
                )
            }
            SEARCH_TYPE -> {
                SearchViewHolder(
                    ViewSearchNetworkItemBinding.bind(parent.inflate(R.layout.view_search_network_item))
                )
            }
            NO_RESULTS_TYPE -> {
                SearchNoResultsViewHolder(
                    parent.inflate(R.layout.view_search_empty_item)
                )
            }
            else -> error("Didn't expect another type")
        }
    }

    /**
     * The casts hold because the holder was created from the same item's view type.
     * SearchNoResultsViewHolder lands in the empty else branch.
     */
    override fun onBindViewHolder(holder: NetworkTypeViewHolder, position: Int) =
        when (holder) {
            is NetworkViewHolder -> holder.bind(getItem(position) as NetworkItemType.Item)
            is SearchViewHolder -> holder.bind(getItem(position) as NetworkItemType.Search)
            else -> {
            }
        }
}
