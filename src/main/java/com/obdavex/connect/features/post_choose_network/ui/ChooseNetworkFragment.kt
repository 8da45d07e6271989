package com.obdavex.connect.features.post_choose_network.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.databinding.FragmentAudienceNetworksBinding
import com.obdavex.connect.features.audience_networks.ui.AudienceNetworksAdapter
import com.obdavex.connect.features.audience_networks.ui.AudienceNetworksProps
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.utils.extensions.click
import org.kodein.di.generic.instance

/**
 * Picks the network a new post goes to, inside the create-post graph. It shows the same network
 * list as the audience selection (AudienceNetworks presenter, adapter and layout); choosing a
 * network or going back is handled by their commands.
 */
class ChooseNetworkFragment : BaseViewBindingFullScreenFragment<FragmentAudienceNetworksBinding>() {

  private val props by instance<LiveData<AudienceNetworksProps>>()
  private val adapter = AudienceNetworksAdapter()

  override fun bind(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
      FragmentAudienceNetworksBinding.inflate(layoutInflater, container, attachToRoot)

  override fun setupViews() {
    super.setupViews()
    binding?.networkAudiences?.adapter = adapter
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Null emissions are skipped rather than rendered.
    props.observe(viewLifecycleOwner, Observer { it?.let { props -> render(props) } })
  }

  override fun onDestroyView() {
    binding?.networkAudiences?.adapter = null
    super.onDestroyView()
  }

  private fun render(props: AudienceNetworksProps) {
    val binding = binding ?: return
    binding.backArrowImageView.click(props.close)
    adapter.submitList(props.networks)
  }
}
