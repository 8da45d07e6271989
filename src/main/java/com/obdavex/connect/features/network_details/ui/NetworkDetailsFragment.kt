/*
 * Shows a network's details screen: a collapsing header with the network image, name, up to three
 * member avatars and a member count, two tabs, and a paginated feed inside a swipe-to-refresh
 * layout. An injected LiveData of NetworkDetailsProps drives everything: each non-null value goes
 * through render, and a null value clears the pagination. The adapter, pagination handler and
 * collapsed flag are fragment fields, so they outlive any single view. The app bar offset listener
 * keeps isToolbarCollapsed current, and the adapter callback, onResume and render read it to
 * restore the header. Tab selections are forwarded to the props' openPosts or openTopics
 * callbacks.
 */
package com.obdavex.connect.features.network_details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentNetworkDetailsBinding
import com.obdavex.connect.features.base.BaseViewBindingFragment
import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.features.main_activity.ui.MainActivity
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.clickWithAnim
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.openLinkInBrowser
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.toShortNumber
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import org.kodein.di.generic.instance

class NetworkDetailsFragment :
    BaseViewBindingFragment<FragmentNetworkDetailsBinding>() {
  private val props by instance<LiveData<NetworkDetailsProps>>()
  /**
   * Set by the offset listener when the app bar is fully scrolled away; render and onResume use it
   * to put the header back in the same state without animation.
   */
  var isToolbarCollapsed: Boolean = false

  private val adapter by lazy {
    FeedAdapter(
        disableRecyclerScroll = { isDragging ->
          binding?.dataRecycler?.requestDisallowInterceptTouchEvent(isDragging)
        },
        openLink = CommandWith<String> { uri -> (activity as MainActivity).openLinkInBrowser(uri) },
        collapseAppBar = {
          if (!isToolbarCollapsed) {
            // Collapses with animation only when the bar is not already collapsed.
            view!!.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, true)
          }
        }
    )
  }

  /**
   * Init blocks and property initializers run in declaration order, so this first touch of the
   * lazy adapter creates it, and paginationHandler below receives that same instance.
   */
  init {
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Scroll back to the top when a single item is added at the start of the feed
        if (positionStart == 0 && itemCount == 1) {
          // This only runs when an insert is reported, which needs a created view and its binding,
          // so binding is normally set here.
          binding?.dataRecycler?.smoothScrollToPosition(0)
        }
      }
    })
  }

  /**
   * Bound to a RecyclerView only in render, through setup.
   */
  private val paginationHandler =
      PaginationHandler<FeedProps.FeedPropsItem, FeedAdapter.FeedViewHolder>(adapter)

  override fun bind(
      layoutInflater: LayoutInflater,
      container: ViewGroup?,
      attachToRoot: Boolean
  ): FragmentNetworkDetailsBinding {
    val binding =
        FragmentNetworkDetailsBinding.inflate(layoutInflater, container, attachToRoot)
    // Lets the layout draw behind the system bars while keeping insets stable.
    binding.root.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    return binding
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Observing with viewLifecycleOwner drops the observer when the view is destroyed; a null
    // value resets pagination to nothing loaded and not loading.
    props.observe(viewLifecycleOwner, Observer { props ->
      if (props == null) {
        paginationHandler.update(pagination = null, isDataLoading = false)
      } else {
        render(props)
      }
    })
  }

  override fun setupViews() {
    super.setupViews()
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
    binding?.appBarLayout?.addOnOffsetChangedListener(
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
          if (appBarLayout.totalScrollRange != 0) {
            isToolbarCollapsed = (appBarLayout.totalScrollRange + verticalOffset) == 0
            binding?.toolbarName?.visibleIf(
                (appBarLayout.totalScrollRange + verticalOffset) == 0)
            binding?.networkImageCardView?.visibleIf(
                (appBarLayout.totalScrollRange + verticalOffset) == 0)
          }
        })
    binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
      }

      override fun onTabSelected(tab: TabLayout.Tab) {
        // Reads the position from the layout rather than the tab argument; positions other than
        // the two constants do nothing, and so does a null props value.
        val tabPosition = binding?.tabLayout?.selectedTabPosition

        when (tabPosition) {
          FEEDS_TAB -> props.value?.openPosts?.invoke()
          TOPICS_TAB -> props.value?.openTopics?.invoke()
        }
      }
    })
  }

  override fun onDestroyView() {
    // The adapter lives longer than the view, so it is detached from the old RecyclerView here.
    binding?.dataRecycler?.adapter = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Applied without animation so the header reappears as it was left.
    binding?.appBarLayout?.setExpanded(!isToolbarCollapsed, false)
  }

  fun render(props: NetworkDetailsProps) = withBinding {
    val binding = this
    // Selecting a tab that is already selected only reaches the empty onTabReselected; selecting a
    // different one triggers the open callback.
    binding.tabLayout.getTabAt(props.currentPosition)?.select()
    paginationHandler.setup(binding.dataRecycler)
    paginationHandler.update(
        pagination = props.feed.items(),
        isDataLoading = props.feed.isLoadMoreLoading()
    )
    binding.membersContainer.clickWithAnim(props.openInfo)
    // With fewer than three avatars, getOrNull passes null and the placeholder is used.
    binding.firstUser.loadCircularImage(
        props.membersAvatars.getOrNull(0),
        R.drawable.ic_user_placeholder)
    binding.secondUser.loadCircularImage(
        props.membersAvatars.getOrNull(1),
        R.drawable.ic_user_placeholder)
    binding.thirdUser.loadCircularImage(
        props.membersAvatars.getOrNull(2),
        R.drawable.ic_user_placeholder)
    binding.appBarLayout.setExpanded(!isToolbarCollapsed, false)

    binding.networkImage.loadImage(props.image)
    binding.toolbarNetworkImage.loadCropImage(props.image)
    binding.name.setTextIfChanged(props.name)
    binding.toolbarName.setTextIfChanged(props.name)
    binding.backArrowImageView.click(props.back)
    binding.shortDescription.setTextIfChanged(getString(R.string.feed_members_amount,
        props.type))
    binding.membersAmount.setTextIfChanged(
        getString(R.string.networks_users_count, props.membersAmount.toShortNumber()))
    // Each render stops the refresh spinner; the listener calls the refresh command only if
    // swipeToRefresh returns one.
    binding.swipeLayout.isRefreshing = false
    binding.swipeLayout.setOnRefreshListener { props.feed.swipeToRefresh()?.invoke() }
  }

  /**
   * Indices must match the order of the tabs in the TabLayout.
   */
  companion object {
    private const val FEEDS_TAB = 0
    private const val TOPICS_TAB = 1
  }
}
