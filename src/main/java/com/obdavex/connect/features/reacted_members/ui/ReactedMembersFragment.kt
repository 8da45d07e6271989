/*
 * Shows who reacted to an entity as tabbed pages, one per reaction type, with a title and a back
 * button. The pager and tabs are wired in onViewCreated, while the props LiveData is resolved from
 * the DI container in onActivityCreated using the navigation argument entityId. Each emitted props
 * value is passed to render, which swaps the adapter's data, reapplies the tab icons, and sets the
 * back action and title.
 */
package com.obdavex.connect.features.reacted_members.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import org.kodein.di.generic.instance

class ReactedMembersFragment : BaseFullscreenFragment() {

  /**
   * Null until onActivityCreated resolves it.
   */
  private var props: LiveData<ReactedMembersProps>? = null

  private val args by navArgs<ReactedMembersFragmentArgs>()

  /**
   * First read in onViewCreated, which runs before onActivityCreated, so props is still null and
   * the adapter starts with an empty list until render fills it.
   */
  private val reactedMembersAdapter by lazy {
    ReactedMembersAdapter(requireContext(), args.entityId, props?.value?.reactionTypes ?: emptyList(), childFragmentManager)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
    return doInflate(inflater, container, R.layout.fragment_reacted_users_list)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val entityId = args.entityId
    // Delegated instance lookup keyed by entityId; it is resolved when read on the next line.
    val fetchedProps: LiveData<ReactedMembersProps> by instance(arg = entityId)
    props = fetchedProps
    // The observer is bound to the view lifecycle so it stops with the view, and null emissions
    // are skipped.
    fetchedProps?.observe(
      viewLifecycleOwner,
      Observer<ReactedMembersProps> {
        if (it != null) {
          render(it)
        }
      }
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
    viewPager.adapter = reactedMembersAdapter
    // Keeps up to 10 pages on each side alive instead of recreating them while swiping.
    viewPager.offscreenPageLimit = 10
    val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
    // Tabs are rebuilt from the adapter's page titles whenever its data changes.
    tabLayout.setupWithViewPager(viewPager)
  }

  fun render(props: ReactedMembersProps) {
    // update pager
    val adapter = requireView().findViewById<ViewPager>(R.id.viewPager).adapter as ReactedMembersAdapter
    adapter.reactionTypes = props.reactionTypes
    adapter.entityId = args.entityId
    // This rebuilds the tabs, so icons must be applied after it, not before.
    adapter.notifyDataSetChanged()
    requireView().findViewById<TabLayout>(R.id.tabLayout).apply {
      // Tab count equals the new reactionTypes size after the refresh, so each index is valid in
      // props.reactionTypes.
      for (index in 0 until tabCount) {
        when (props.reactionTypes[index].reactionType) {
          ReactionFilterType.LIKE -> R.drawable.ic_like_solid_small
          ReactionFilterType.LOVE -> R.drawable.ic_emo_love_small
          ReactionFilterType.LAUGH -> R.drawable.ic_emo_laugh_small
          ReactionFilterType.HUG -> R.drawable.ic_emo_hug_small
          ReactionFilterType.SAD -> R.drawable.ic_emo_sad_small
          // The ALL tab gets no icon and shows only its text label.
          ReactionFilterType.ALL -> null
        }?.let {
          getTabAt(index)?.setIcon(it)
        }
      }
    }
    // update navigation back arrow
    requireView().findViewById<ImageButton>(R.id.backArrowImageView).click(props.back)
    // update upper label
    requireView().findViewById<AppCompatTextView>(R.id.reactedUsersListTitle).setTextWithPrefetch(resources.getQuantityString(R.plurals.reacted_users_list_title, props.reactionsAmount, props.reactionsAmount.toString()))

  }


}
