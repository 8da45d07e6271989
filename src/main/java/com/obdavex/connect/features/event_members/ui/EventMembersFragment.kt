/*
 * Shows an event's members in a tabbed ViewPager whose state comes from an injected LiveData of
 * EventMembersProps. Each emitted props value goes through render, which updates the pager
 * adapter's two counts, rebuilds the tabs and toggles the loader, pager and invite views.
 * onViewCreated attaches the adapter before onActivityCreated starts observing, so render finds an
 * adapter already set.
 */
package com.obdavex.connect.features.event_members.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.fragment_event_users.*
import kotlinx.android.synthetic.main.view_private_event_users.*
import org.kodein.di.generic.instance

class EventMembersFragment : BaseFragment() {
  /**
   * Observed with viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
   * view gets the latest value again; null emissions are skipped.
   */
  private val props: LiveData<EventMembersProps> by instance()

  /**
   * Lazy, so one adapter instance serves both onViewCreated and every later render.
   */
  private val membersViewPagerAdapter: EventMembersViewPagerAdapter by lazy {
    EventMembersViewPagerAdapter(requireContext(), childFragmentManager, 0, 0)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = doInflate(inflater, container, R.layout.fragment_event_users)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    props.observe(viewLifecycleOwner, Observer { props ->
      props?.also { render(it) }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    eventUsersViewPager.adapter = membersViewPagerAdapter
  }

  private fun render(props: EventMembersProps) {
    eventUsersViewPager.setOrUpdateAdapter(membersViewPagerAdapter, props)
    eventUsersTabLayout.setupWithViewPager(eventUsersViewPager)
    // Only Loading shows the loader and only Loaded shows the pager; any other state hides both.
    loader.visibleIf(props.eventMembers is EventMembersProps.EventMembers.Loading)
    eventUsersViewPager.visibleIf(props.eventMembers is EventMembersProps.EventMembers.Loaded)

    invite.visibleIf(props.invite != null)
    invite.click(props.invite)
    close.click(props.close)
  }

  private fun ViewPager.setOrUpdateAdapter(
    adapter: EventMembersViewPagerAdapter,
    props: EventMembersProps
  ) {
    // This branch runs only if nothing attached an adapter in onViewCreated.
    if (getAdapter() == null) {
      setAdapter(adapter)
    } else {
      with(adapter) {
        // Any state other than Loaded, or a null member list, gives 0; for example, Loaded with
        // acceptedMembers.count 3 and invitedMembers null sets 3 and 0.
        acceptedUsersCount = (props.eventMembers as? EventMembersProps.EventMembers.Loaded)?.acceptedMembers?.count ?: 0
        invitedUsersCount = (props.eventMembers as? EventMembersProps.EventMembers.Loaded)?.invitedMembers?.count ?: 0
        // Makes the pager re-read its pages so that setupWithViewPager in render builds the tabs
        // from the new counts.
        notifyDataSetChanged()
      }
    }
  }
}
