/*
 * Shows the posts of one topic under a header with the topic and network titles, an options menu,
 * pull-to-refresh and paging. Injected LiveData props are observed for the view's lifetime, and
 * each emission passes through render, which rebinds the whole screen from that snapshot. One
 * FeedAdapter lives as long as the fragment. The init block creates it early by registering a
 * scroll observer, and the PaginationHandler wraps that same instance.
 */
package com.obdavex.connect.features.topic_feed.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentTopicFeedBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.features.main_activity.ui.MainActivity
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.openLinkInBrowser
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper
import com.obdavex.connect.utils.popup.PopupWindowHelper.PopupItem
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import org.kodein.di.generic.instance

class TopicFeedFragment : BaseViewBindingFullScreenFragment<FragmentTopicFeedBinding>() {

  private val props by instance<LiveData<TopicFeedProps>>()
  private val adapter: FeedAdapter by lazy {
    FeedAdapter({
      // The adapter hands over a flag; true stops the recycler's parents from intercepting
      // touches.
      binding?.topicsFeedRecycler?.requestDisallowInterceptTouchEvent(it)
    }, CommandWith { url -> (activity as MainActivity).openLinkInBrowser(url) })
  }

  init {
    // Scroll back to the top when a single item is added at the start of the feed
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Page loads and appends insert several items or start further down, so they leave the
        // scroll position alone.
        if (positionStart == 0 && itemCount == 1) {
          binding?.topicsFeedRecycler?.smoothScrollToPosition(0)
        }
      }
    })
  }

  internal val paginationHandler = PaginationHandler(adapter)

  override fun bind(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
    FragmentTopicFeedBinding.inflate(layoutInflater, container, attachToRoot)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Tying observation to the view lifecycle stops renders once the view is gone, and null props
    // are skipped.
    props.observe(viewLifecycleOwner, Observer { props -> if (props != null) render(props) })
  }

  override fun setupViews() {
    super.setupViews()

    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
  }

  override fun onDestroyView() {
    // The adapter outlives the view, so it is detached here to keep it from holding the destroyed
    // RecyclerView.
    binding?.topicsFeedRecycler?.adapter = null
    super.onDestroyView()
  }

  fun render(props: TopicFeedProps) {

    // The quantity picks the plural form and also fills the message, so 1 and 3 posts give
    // different wording. removeTopic runs only as the dialog's yes action.
    val openDeleteConfirmation: () -> Unit = {
      DialogUtils.createTitleMessageYesNoDialog(requireContext(),
        resources.getString(R.string.topics_delete_title),
        resources.getQuantityString(R.plurals.topics_delete_message, props.topicPostsAmount, props.topicPostsAmount.toString()),
        props.removeTopic,
        R.color.vermillion,
        R.string.topics_delete_yes_button,
        R.string.topics_delete_no_button
      ).show()
    }

    withBinding(null).apply {
      back.click(props.back)
      // The button is hidden when neither action is available, so the popup is never empty.
      topicOptions.visibleIf(props.removeTopic != null || props.editTopic != null)
      topicOptions.click {
        val popupItems = mutableListOf<PopupItem>()
        if (props.removeTopic != null) {
          // Removal is wrapped so it always goes through the confirmation dialog first.
          popupItems.add(PopupItem(command = Command(openDeleteConfirmation), label = R.string.topic_remove, drawable = R.drawable.ic_trash))
        }

        if (props.editTopic != null) {
          popupItems.add(PopupItem(command = props.editTopic, label = R.string.topic_edit, drawable = R.drawable.ic_edit_solid))
        }

        PopupWindowHelper.showListPopup(topicOptions, popupItems, Gravity.END)
      }
      topicTitle.setTextIfChanged(props.topicTitle)
      networkTitle.setTextIfChanged(props.networkTitle)
      toolbarNetworkImage.loadImage(props.networkImage)

      // Any new props end the refresh spinner, and a null swipeToRefresh command turns a swipe
      // into a no-op.
      swipeLayout.isRefreshing = false
      swipeLayout.setOnRefreshListener { props.feed.swipeToRefresh()?.invoke() }
      paginationHandler.setup(topicsFeedRecycler)
      paginationHandler.update(props.feed.items(), props.feed.isLoadMoreLoading())
    }
  }
}
