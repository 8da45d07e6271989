/*
 * Renders the discover-events screen by watching injected LiveData props and rebuilding an Epoxy
 * list each time a non-null value arrives. Each render adds an invitations section first. Then,
 * for each category item, it adds a spacer, a title row, and either a location-permission prompt
 * or a horizontal carousel of big event cards. Swipe-to-refresh calls back into the props and its
 * spinner is cleared after every render.
 */
package com.obdavex.connect.features.events_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.carousel
import com.obdavex.connect.databinding.FragmentDiscoverEventsBinding
import com.obdavex.connect.features.base.BaseViewBindingFragment
import com.obdavex.connect.features.base.spacerHolder
import com.obdavex.connect.features.events_discover.ui.epoxy.allowLocationHolder
import com.obdavex.connect.features.events_discover.ui.epoxy.buildEventBigCardFrom
import com.obdavex.connect.features.events_discover.ui.epoxy.eventCategoryTitleHolder
import com.obdavex.connect.features.events_discover.ui.epoxy.eventTypeSectionHolder
import com.obdavex.connect.utils.extensions.dpToPx
import org.kodein.di.generic.instance

class DiscoverEventsFragment : BaseViewBindingFragment<FragmentDiscoverEventsBinding>() {

  private val props by instance<LiveData<DiscoverEventsProps>>()

  override fun bind(
    layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
  ): FragmentDiscoverEventsBinding {
    return FragmentDiscoverEventsBinding.inflate(layoutInflater, container, attachToRoot)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Observing with viewLifecycleOwner stops updates once the view is destroyed, and null
    // emissions are skipped.
    props.observe(viewLifecycleOwner, { state -> if (state != null) render(state) })
  }

  private fun render(props: DiscoverEventsProps) = withBinding {
    // withModels rebuilds the whole model list on each render, so every section below is re-added
    // from the current props.
    discoverEventsRecycler.withModels {
      eventTypeSectionHolder {
        id("invitations")
        count(props.discover.invitedAmount())
        loading(props.discover is DiscoverEventsProps.DiscoverPropsState.Loading)
        openSection(props.discover.openInvited())
      }

      props.discover.items().forEach {
        spacerHolder {
          id("spacer${Math.random()}")
          size(root.context.dpToPx(30))
        }

        eventCategoryTitleHolder {
          // The id hashes the category id joined to its title, so id "a" with title "b" hashes the
          // string "ab".
          id("${it.id}${it.title}".hashCode())
          title(it.title)
          // The see-all action is passed only when the category has at least 10 events, so with 9
          // events it gets null.
          openSeeAll(if (it.events.size >= 10) it.seeAll else null)
        }
        // A "near_me" category with a non-null permission callback shows the location prompt
        // instead of its carousel.
        if (it.staticEventType == "near_me"
          && props.discover.getLocationPermissions() != null
        ) {
          allowLocationHolder {
            id(it.id)
            getLocationPermissions(props.discover.getLocationPermissions())
          }
        } else {
          carousel {
            id(it.id)
            // dpToPx turns the 20 dp and 16 dp values into pixels before they go to
            // Carousel.Padding.
            padding(Carousel.Padding(requireContext().dpToPx(20), requireContext().dpToPx(16)))
            models(it.events.map { event -> buildEventBigCardFrom(event) })
          }
        }
      }
    }

    // The listener is set again on every render, so it always calls refresh on the latest props.
    swipeLayout.setOnRefreshListener { props.refresh() }
    // The spinner is hidden once new props have been rendered.
    swipeLayout.isRefreshing = false
  }
}
