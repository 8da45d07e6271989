/*
 * Shows the friends screen from an injected LiveData of FriendsProps. onActivityCreated attaches
 * the pagination handler to the recycler first and then observes the props, and each non-null
 * emission goes through render. render hands the friend items to the pagination handler, switches
 * the views by the data's state, sets the request title, and then rebinds click and refresh
 * actions in handleClicks to the newest props.
 */
package com.obdavex.connect.features.friends.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentFriendsBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.features.friends.ui.FriendsProps.FriendsData.Loaded
import com.obdavex.connect.features.friends.ui.FriendsProps.FriendsData.Loading
import com.obdavex.connect.features.friends.ui.FriendsProps.FriendsLoadedDataType.EmptyFriends
import com.obdavex.connect.features.friends.ui.FriendsProps.FriendsLoadedDataType.NewFriendRequests
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationHandler
import org.kodein.di.generic.instance

class FriendsFragment : BaseViewBindingFullScreenFragment<FragmentFriendsBinding>() {

    /**
     * Resolved through Kodein's instance() delegate; its emissions are the only input that render
     * works from.
     */
    private val props: LiveData<FriendsProps> by instance()

    /**
     * Typed on FriendItemData, so update's block receives lists of the two item kinds matched in
     * render.
     */
    private val paginationHandler =
        EpoxyPaginationHandler<FriendsProps.FriendsLoadedDataType.Loaded.FriendItemData>()

    override fun bind(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) =
        FragmentFriendsBinding.inflate(layoutInflater, container, attachToRoot)

    override fun setupViews() {
        super.setupViews()
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    /**
     * The handler must be set up on the recycler before observing starts, so the first render's
     * update call already has its view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        withBinding {
            paginationHandler.setup(friendsRecyclerView)
        }

        // Scoped to viewLifecycleOwner, so observation ends with the view; null values are skipped
        // rather than rendered.
        props.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                render(it)
            }
        })
    }

    private fun render(props: FriendsProps) = withBinding {
        // Each emission clears the pull-to-refresh spinner, so a refresh started in handleClicks
        // ends when the next props arrive.
        swipeLayout.isRefreshing = false

        back.click(props.back)

        val friends = props.data.friends()
        // friends may be null, for example while Loading, so both the items and the block's
        // argument are nullable and the forEach is skipped on null.
        paginationHandler.update(friends?.items()) {

            it?.list?.forEach { friendsDataType ->
                when (friendsDataType) {
                    is FriendsProps.FriendsLoadedDataType.Loaded.FriendItemData.FriendPropsItem -> {

                        FriendsHolder_()
                            .id(friendsDataType.id)
                            .avatar(friendsDataType.avatar)
                            .fullName(friendsDataType.fullName)
                            .friend(friendsDataType.isFriend)
                            .additionalInfo(friendsDataType.additionalInfo)
                            .openProfile(friendsDataType.openProfile)
                            .sendMessage(friendsDataType.sendMessage)
                            .addTo(this)
                    }
                    is FriendsProps.FriendsLoadedDataType.Loaded.FriendItemData.FriendRequestsItem -> {

                        // The id is a fixed string, so unlike friend rows it does not change with
                        // the data.
                        FriendRequestsHolder_()
                            .id("friendRequestsHolder")
                            .friendRequestsAmount(friendsDataType.friendRequestsAmount)
                            .reviewFriendRequests(friendsDataType.reviewFriendRequests)
                            .addTo(this)
                    }
                }
            }
        }

        val loaded = props.data.friends()

        // Example: with data Loading only the progress view passes its check; with Loaded the
        // swipe layout and list pass, and the two groups depend on the loaded subtype.
        progress.visibleIf(props.data is Loading)

        swipeLayout.visibleIf(props.data is Loaded)

        friendsRecyclerView.visibleIf(props.data is Loaded)

        emptyFriendsGroup.visibleIf(loaded is EmptyFriends)

        friendRequestGroup.visibleIf(loaded is NewFriendRequests)

        // Inside loaded.run, this refers to loaded, so the binding is captured here to reach the
        // title view.
        val binding = this
        loaded?.run {
            // getQuantityString picks the plural form from the count and also formats the count as
            // text, so 3 requests selects the form for 3 and fills in "3".
            binding.newFriendRequestsTitle.setTextWithPrefetch(
                resources.getQuantityString(
                    R.plurals.members_friend_requests_title,
                    friendRequestsAmount(),
                    friendRequestsAmount().toString()
                )
            )
        }

        // Listeners are rebound on every render, so they call the actions of the latest props and
        // not older ones.
        handleClicks(props)
    }

    private fun handleClicks(props: FriendsProps) = withBinding {
        // When friends() or swipeToRefresh() is null, a pull does nothing, and the spinner stays
        // on until the next render clears it.
        swipeLayout.setOnRefreshListener {
            props.data.friends()?.swipeToRefresh()?.invoke()
        }

        emptyFriendsDiscoverButton.click(props.data.friends()?.openMembersList())

        reviewButton.click(props.data.friends()?.reviewFriendRequests())
    }

}
