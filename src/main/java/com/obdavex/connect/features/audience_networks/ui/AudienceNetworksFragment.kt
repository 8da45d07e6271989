/*
 * Renders audience-network props from injected LiveData. Each emission rebinds the back arrow to
 * the close command and submits the network list to the adapter. The adapter lives as long as the
 * fragment, but it is detached from the RecyclerView when the view is destroyed and attached again
 * on the next render.
 */
package com.obdavex.connect.features.audience_networks.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.click
import kotlinx.android.synthetic.main.fragment_audience_networks.*
import org.kodein.di.generic.instance

class AudienceNetworksFragment : BaseFullscreenFragment() {

  val adapter = AudienceNetworksAdapter()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return doInflate(inflater, container, R.layout.fragment_audience_networks)
  }

  private val props by instance<LiveData<AudienceNetworksProps>>()

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Null emissions are skipped, and tying the observer to the view lifecycle stops updates once
    // the view is gone.
    props.observe(viewLifecycleOwner, Observer { it?.apply(::render) })
  }

  override fun onDestroyView() {
    // Clearing the adapter drops the RecyclerView's hold on it, because the adapter outlives the
    // view.
    networkAudiences.adapter = null
    super.onDestroyView()
  }

  fun render(props: AudienceNetworksProps) {
    backArrowImageView.click(props.close)

    if (networkAudiences.adapter == null) networkAudiences.adapter = adapter
    adapter.submitList(props.networks)
  }
}
