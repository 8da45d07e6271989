/*
 * Shows the features in a horizontal RecyclerView that snaps one page at a time, kept in step with
 * props.position both ways. A swipe that settles reports its page through positionChanged. A new
 * props value re-renders buttons and counter and, once the adapter has the list, scrolls to
 * props.position if another page shows. Each side compares before acting, so a page reached one
 * way does not start the other.
 */
package com.obdavex.connect.features.whats_new.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.databinding.FragmentWhatsNewBinding
import com.obdavex.connect.features.base.BaseViewBindingFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.generic.instance

/**
 * The new features of this version, one page each. Swiping or the next/previous buttons move
 * between pages; the page shown always follows props.position.
 */
class WhatsNewFragment : BaseViewBindingFragment<FragmentWhatsNewBinding>() {

  /**
   * Observed from onActivityCreated with the view lifecycle owner.
   */
  private val props by instance<LiveData<WhatsNewProps>>()
  private val adapter = WhatsNewAdapter()
  /**
   * Shared by the scroll listener and render to find the snapped page.
   */
  private val snapHelper = PagerSnapHelper()

  override fun bind(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
      FragmentWhatsNewBinding.inflate(layoutInflater, container, attachToRoot)

  override fun setupViews() {
    super.setupViews()
    // Without a binding nothing is set up and no scroll listener is added.
    val recycler = binding?.featuresRecycler ?: return
    recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    recycler.adapter = adapter
    snapHelper.attachToRecyclerView(recycler)
    // A swipe reports the page it settled on, so the state and the buttons follow it.
    recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only an idle recycler has settled; during a drag or fling the snap view can still
        // change.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        val current = props.value ?: return
        // Skips the callback when state already holds this page, e.g. after a scroll render
        // started.
        if (position != current.position) current.positionChanged(position)
      }
    })
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    props.observe(viewLifecycleOwner, Observer { it?.let { props -> render(props) } })
  }

  override fun onDestroyView() {
    // The adapter and snap helper are fields that outlive the view, so both are detached from it
    // here.
    binding?.featuresRecycler?.adapter = null
    snapHelper.attachToRecyclerView(null)
    super.onDestroyView()
  }

  private fun render(props: WhatsNewProps) {
    val binding = binding ?: return
    binding.closeButton.click(props.close)
    binding.next.click(props.next)
    binding.previous.visibleIf(props.previous != null)
    binding.previous.click(props.previous)
    // Position is zero-based: position 0 of three features reads "1/3"; a single feature hides the
    // counter.
    binding.position.setTextIfChanged("${props.position + 1}/${props.features.size}")
    binding.position.visibleIf(props.features.size > 1)

    adapter.submitList(props.features) {
      // After the list is in place, the page follows the position from state (next/previous).
      val layoutManager = binding.featuresRecycler.layoutManager as? LinearLayoutManager ?: return@submitList
      val shown = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) }
      // An empty list or out-of-range position skips scrolling; a null shown (nothing snapped yet)
      // scrolls.
      if (props.position in props.features.indices && shown != props.position) {
        binding.featuresRecycler.smoothScrollToPosition(props.position)
      }
    }
  }
}
