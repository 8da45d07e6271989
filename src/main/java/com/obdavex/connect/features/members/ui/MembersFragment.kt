/*
 * Renders the members screen from a LiveData stream of MembersProps resolved through Kodein. Each
 * emission rewires the chip and search click handlers, switches between the no-connection view and
 * the app bar, and rebuilds the newMembersInNetworks Epoxy list. A Loading state shows one big
 * progress model. A Loaded state passes its items to an EpoxyPaginationHandler, whose builder
 * turns each section item into titles, carousels and spacers. The handler is set up on the list
 * before props are observed, so every update reaches a handler that is already attached.
 */
package com.obdavex.connect.features.members.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentMembersBinding
import com.obdavex.connect.features.base.bigProgressHolder
import com.obdavex.connect.features.base.titleHolder
import com.obdavex.connect.features.base.addSpacer
import com.obdavex.connect.features.base.BaseViewBindingFragment
import com.obdavex.connect.features.events_discover.ui.epoxy.eventCategoryTitleHolder
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.dpToPx
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationHandler
import com.airbnb.epoxy.carousel
import org.kodein.di.generic.instance

class MembersFragment : BaseViewBindingFragment<FragmentMembersBinding>() {

  /**
   * Kodein's delegate resolves this on first access, which happens when observation starts in
   * onActivityCreated.
   */
  private val props by instance<LiveData<MembersProps>>()
  /**
   * Holds paging state across renders; each Loaded emission passes its items to update instead of
   * building the list directly.
   */
  val paginationHandler =
    EpoxyPaginationHandler<MembersProps.MembersType.Loaded.MembersSectionItem>()

  override fun bind(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentMembersBinding =
    FragmentMembersBinding.inflate(layoutInflater, container, attachToRoot)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // If the binding is null, setup is skipped and later updates go to a handler with no list
    // attached.
    binding?.newMembersInNetworks?.let { paginationHandler.setup(it) }

    // Tied to the view lifecycle so the observer is dropped when the view is destroyed; null
    // emissions are ignored.
    props.observe(viewLifecycleOwner, Observer {
      it?.let { render(it) }
    })

  }

  private fun render(props: MembersProps) = withBinding {
    // Every emission stops the pull-to-refresh spinner, including the one that follows a
    // swipe-triggered refresh.
    swipeLayout.isRefreshing = false

    friendsChip.click(props.openFriends)
    nearbyChip.click(props.openNearby)
    introductionChip.click(props.openIntroductions)
    // The introductions chip gets a click handler but stays hidden whatever the props contain.
    introductionChip.visibleIf(false)

    searchPeople.click(props.searchMembers)

    membersAppBarLayout.visibleIf(props.members !is MembersProps.MembersType.NoConnection)

    // Any state other than NoConnection passes null here, and the view is hidden on the next line.
    noConnectionView.setProps((props.members as? MembersProps.MembersType.NoConnection)?.noConnectionProps)
    noConnectionView.visibleIf(props.members is MembersProps.MembersType.NoConnection)

    // States other than Loading and Loaded fall to the empty else branch, so the list keeps
    // whatever models it last had.
    when (val members = props.members) {
      is MembersProps.MembersType.Loading -> {

        newMembersInNetworks.withModels {
          bigProgressHolder {
            id("bigProgress")
          }
        }

      }
      is MembersProps.MembersType.Loaded -> {

        swipeLayout.setOnRefreshListener {
          (props.members as? MembersProps.MembersType.Loaded)?.refresh?.invoke()
        }

        // The builder runs for each section item and adds a 30dp spacer first, even when the item
        // or its list is null.
        paginationHandler.update(members.items) { sectionItem ->
          addSpacer(root.context.dpToPx(30))

          sectionItem?.list?.forEach {
            when (it) {
              is MembersProps.MembersType.Loaded.MembersSectionItem.NewMembersTitle -> {
                titleHolder {
                  id("titleHolder")
                  title(root.context.getString(R.string.members_all_new_people_in))
                }
              }
              is MembersProps.MembersType.Loaded.MembersSectionItem.FriendRequestsProps -> {
                eventCategoryTitleHolder {
                  id("friendsTitle")
                  title(
                    root.context.resources.getQuantityString(
                      R.plurals.members_all_friend_request_count,
                      it.amount,
                      it.amount.toString()
                    )
                  )
                  openSeeAll(it.seeAll)
                }

                carousel {
                  id("friendsCarousel")
                  // Shows one full friend-request card plus 15% of the next, which hints that the
                  // row scrolls.
                  numViewsToShowOnScreen(1.15f)
                  models(it.requests.map {
                    FriendRequestCardHolder_()
                      .id(it.id)
                      .avatar(it.avatar)
                      .userName(it.name)
                      .userProfession(it.profession)
                      .open(it.openProfile)
                      .accept(it.accept)
                      .decline(it.decline)
                  })
                }
              }
              is MembersProps.MembersType.Loaded.MembersSectionItem.NewMembersNetworksProps -> {
                eventCategoryTitleHolder {
                  // Combining the id with the name gives the title a model id that differs from
                  // the carousel below, which uses the network id alone.
                  id(it.networkId + it.networkName)
                  title(it.networkName)
                  openSeeAll(it.seeAll)
                }

                carousel {
                  id(it.networkId)
                  models(it.newPeople.map {

                    MemberCardHolder_()
                      .id(it.id)
                      .avatar(it.avatar)
                      .userName(it.name)
                      .userProfession(it.profession)
                      .open(it.openProfile)
                  })
                }

                // Each network block ends with its own spacer, so two spacers separate it from the
                // next section.
                addSpacer(root.context.dpToPx(30))
              }
              is MembersProps.MembersType.Loaded.MembersSectionItem.NearbyMembersData -> {
                // Nearby content is drawn only once items.loadMore is null; while more pages can
                // load, this entry adds no models.
                if ((props.members as MembersProps.MembersType.Loaded).items.loadMore == null) {
                  when (it) {
                    is MembersProps.MembersType.Loaded.MembersSectionItem.NearbyMembersData.Loading -> {
                      bigProgressHolder {
                        id("nearby_big_progress")
                      }
                    }
                    is MembersProps.MembersType.Loaded.MembersSectionItem.NearbyMembersData.Loaded -> {
                      nearbyMembersTitleHolder {
                        id("nearby_title")
                        seeAll(it.meetMembers.seeAll)
                      }

                      // An empty member list gets a dedicated empty-state model instead of an
                      // empty carousel.
                      if (it.meetMembers.members.isEmpty()) {
                        nearbyMembersEmptyHolder {
                          id("nearby_empty")
                        }
                      } else {

                        carousel {
                          id("nearby_carousel")

                          models(it.meetMembers.members.map {

                            MemberCardHolder_()
                              .id(it.id)
                              .avatar(it.avatar)
                              .friend(it.isFriend)
                              .open(it.openProfile)
                              .userName(it.name)
                              .userProfession(it.profession)
                          })

                        }
                      }
                    }
                    is MembersProps.MembersType.Loaded.MembersSectionItem.NearbyMembersData.NoPermission -> {
                      nearbyMembersNoPermissionHolder {
                        id("nearby_no_permission")
                        // The permission callback from the props is handed to the holder's
                        // allow-location action.
                        allowLocation(it.getPermission)
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      else -> {}
    }
  }
}
