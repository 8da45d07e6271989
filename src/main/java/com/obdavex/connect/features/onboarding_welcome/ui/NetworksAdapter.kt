/*
 * Shows a list that can hold a search field, network rows and a no-results placeholder, and leaves
 * list diffing to networksDiffer through ListAdapter. Each item's subtype is mapped to an int view
 * type, which picks the layout and holder to create. When a holder is bound, the item is cast back
 * to the subtype that holder expects. The search holder keeps one text watcher across binds, so
 * the shown query can be refreshed without feeding back into the change callback.
 */
package com.obdavex.connect.features.onboarding_welcome.ui

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewNetworkItemBinding
import com.obdavex.connect.databinding.ViewSearchNetworkItemBinding
import com.obdavex.connect.features.networks.ui.NetworksProps
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.date_utils.parseZonedDateTime
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class NetworksAdapter : ListAdapter<NetworksProps.NetworkItemType, NetworksAdapter.NetworkTypeViewHolder>(networksDiffer) {

  private var NETWORK_ITEM: Int = 0
  private val SEARCH_ITEM = 1
  private val NO_RESULTS_ITEM = 2

  /**
   * This `when` has no else branch and is used as a value, so every item subtype must map to one
   * of the three view types.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is NetworksProps.NetworkItemType.Search -> SEARCH_ITEM
    is NetworksProps.NetworkItemType.Item -> NETWORK_ITEM
    is NetworksProps.NetworkItemType.NoResults -> NO_RESULTS_ITEM
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkTypeViewHolder = when (viewType) {
    NETWORK_ITEM -> NetworkViewHolder(ViewNetworkItemBinding.bind(parent.inflate(R.layout.view_network_item)))
    SEARCH_ITEM -> SearchViewHolder(ViewSearchNetworkItemBinding.bind(parent.inflate(R.layout.view_search_network_item)))
    NO_RESULTS_ITEM -> SearchNoResultsViewHolder(parent.inflate(R.layout.view_search_empty_item))
    else -> throw IllegalStateException("Didn't expect another type")
  }

  override fun onBindViewHolder(holder: NetworkTypeViewHolder, position: Int) {
    // The casts hold because this position's view type is what chose the holder class. No-results
    // holders match neither branch and stay as inflated.
    if (holder is NetworkViewHolder) holder.bind(getItem(position) as NetworksProps.NetworkItemType.Item)
    else if (holder is SearchViewHolder) holder.bind(getItem(position) as NetworksProps.NetworkItemType.Search)
  }

  open class NetworkTypeViewHolder(view: View) : RecyclerView.ViewHolder(view)

  class SearchViewHolder(val binding: ViewSearchNetworkItemBinding) : NetworkTypeViewHolder(binding.root) {
    private var textWatcher: TextWatcher? = null

    fun bind(props: NetworksProps.NetworkItemType.Search) = with(binding) {
      // The watcher is detached before the text is set, so writing props.query does not call
      // queryChanged. It is then re-attached so that user typing still does.
      searchNetworks.removeTextChangedListener(textWatcher)

      searchNetworks.setTextIfChanged(props.query)

      // The watcher is built from the first bind's queryChanged, and that same instance is
      // re-attached on every later bind.
      if (textWatcher == null) {
        textWatcher = searchNetworks.createAndAddChangeListener(props.queryChanged)
      } else {
        searchNetworks.addTextChangedListener(textWatcher)
      }
    }
  }

  class NetworkViewHolder(val binding: ViewNetworkItemBinding) : NetworkTypeViewHolder(binding.root) {
    fun bind(props: NetworksProps.NetworkItemType.Item) = with(binding) {
      root.click { props.open() }
      networkImage.loadCropImage(props.image)
      networkTitle.setTextIfChanged(props.title)
      networkIsNew.visibleIf(props.isNew)
      // A count of zero hides the label. For 3, the plural is chosen with quantity 3 and "3" is
      // passed as its format argument.
      networknewPostsCount.visibleIf(props.newPostsCount != 0)
      networknewPostsCount.setTextIfChanged(root.context.resources.getQuantityString(R.plurals.networks_new_posts_count,
        props.newPostsCount, props.newPostsCount.toString()))
      // When updateTime is null, the label falls back to the created-time string built from
      // createTime. Either timestamp is parsed as a zoned date-time and turned into epoch
      // milliseconds for relative formatting.
      networkLastUpdatedAt.setTextIfChanged(if (props.updateTime != null) root.context.getString(R.string.networks_last_updated_time,
        DateUtils.formatToRelativeTime(parseZonedDateTime(props.updateTime).toInstant().toEpochMilli())) else
        root.context.getString(R.string.networks_created_time,
          DateUtils.formatToRelativeTime(parseZonedDateTime(props.createTime).toInstant().toEpochMilli())))
    }
  }

  class SearchNoResultsViewHolder(view: View) : NetworkTypeViewHolder(view)
}
