/*
 * Shows nearby members or a location-permission prompt, and redraws each time the injected props
 * LiveData emits. Observation starts in onActivityCreated. render then sets visibility, wires the
 * back button and the refresh or permission clicks from the props, and hands loaded items to a
 * single lazily created adapter. That adapter is detached in onDestroyView.
 */
package com.obdavex.connect.features.members_nearby.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.databinding.FragmentMembersNearbyBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf

import kotlinx.android.synthetic.main.fragment_members_nearby.*
import kotlinx.android.synthetic.main.view_no_location_permission.addLocation

import org.kodein.di.generic.instance

class NearbyMembersFragment : BaseViewBindingFullScreenFragment<FragmentMembersNearbyBinding>() {
  private val props: LiveData<NearbyMembersProps> by instance()

  /**
   * Created on first access and seeded with the loaded items if the props already hold any,
   * otherwise empty; later emissions replace its list in render.
   */
  private val adapter by lazy {
    MembersMeetAdapter(
      list = (props.value?.data as? NearbyMembersProps.MembersMeetData.Loaded)?.nearbySectionItems
        ?: emptyList()
    )
  }

  override fun bind(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) = FragmentMembersNearbyBinding.inflate(layoutInflater, container, attachToRoot)

  override fun setupViews() {
    super.setupViews()
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Null emissions are skipped, and observing with the view lifecycle stops updates once the
    // view is destroyed.
    props.observe(viewLifecycleOwner, Observer { it?.let { render(it) } })
    nearbyRecycler.adapter = adapter
  }

  override fun onDestroyView() {
    // Detaching lets the destroyed view drop its reference to the adapter, which lives as long as
    // the fragment.
    nearbyRecycler.adapter = null
    super.onDestroyView()
  }

  fun render(props: NearbyMembersProps) {
    // Every emission ends any refresh spinner, whether or not the data changed.
    swipeLayout.isRefreshing = false

    allowLocation.visibleIf(props.data is NearbyMembersProps.MembersMeetData.NoPermission)

    swipeLayout.visibleIf(props.data is NearbyMembersProps.MembersMeetData.Loaded)

    back.click(props.back)

    when (props.data) {
      is NearbyMembersProps.MembersMeetData.Loaded -> {
        adapter.list = props.data.nearbySectionItems
        // The whole list is redrawn because no item-level difference is computed.
        adapter.notifyDataSetChanged()
        // The listener is replaced on each Loaded render, so a swipe calls the refresh from the
        // latest props.
        swipeLayout.setOnRefreshListener {
          props.data.refresh()
        }
      }
      is NearbyMembersProps.MembersMeetData.NoPermission -> {
        addLocation.click(props.data.getPermission)
      }
    }
  }
}
