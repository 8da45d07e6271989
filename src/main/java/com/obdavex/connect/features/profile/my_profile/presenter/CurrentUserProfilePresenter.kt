/*
 * Builds the props for the signed-in user's own profile screen, or returns null while
 * core.system.currentUser.user is null. The image gallery, paginated profile data, post-loading
 * flag and logout are all read from or bound to the user's images, posts and core. Each action is
 * a Command holding a bound method reference, so the UI can trigger state changes without holding
 * those objects.
 */
package com.obdavex.connect.features.profile.my_profile.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.profile.member_details.presenter.buildMemberDetailsProps
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class CurrentUserProfilePresenter(
    private val core: Core
) : BasePresenter<CurrentUserProfileProps>(core) {

    override fun build(): CurrentUserProfileProps? {
        return core.system.currentUser.user?.let { user ->
            val imagesProps =
                MemberDetailsProps.ProfileImages(
                    items = user.images.items.map {
                        CurrentUserProfileProps.ProfileImageProps(
                            id = it.id,
                            url = it.url,
                            swipeNext = if (user.images.items.size > 1) Command(user.images::swipeNext) else null,
                            swipePrev = if (user.images.items.size > 1) Command(user.images::swipePrev) else null
                        )
                    },
                    openEditPhotos = Command(core.system.currentUser::openEditPhotos),
                    position = user.images.position,
                    positionChanged = CommandWith(user.images::positionChanged)
                )

            // The profile data list from buildMemberDetailsProps is paired with
            // user.posts.loadMoreIfCan, so scrolling can ask for the next page of posts.
            // isMorePostsLoading reflects that request.
            return@let CurrentUserProfileProps(
                name = user.fullname,
                images = imagesProps,
                profileDataPagination = PaginationData2(
                    list = buildMemberDetailsProps(user, core),
                    loadMore = user.posts.loadMoreIfCan
                ),
                isMorePostsLoading = user.posts.isLoadingMore,
                logout = Command(core::logout)
            )
        }
    }
}
