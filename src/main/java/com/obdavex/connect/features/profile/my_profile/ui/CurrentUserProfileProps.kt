/*
 * Immutable snapshot of what the current user's profile screen shows, rebuilt by the presenter
 * each time; actions arrive as Command values. The swipe actions in ProfileImageProps are null
 * when there is no other photo to swipe to.
 */
package com.obdavex.connect.features.profile.my_profile.ui

import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class CurrentUserProfileProps(
    val name: String,
    val images: MemberDetailsProps.ProfileImages,
    val profileDataPagination: PaginationData2<MemberDetailsProps.ProfileDataProps>,
    val isMorePostsLoading: Boolean,
    val logout: Command
) {

    class ProfileImageProps(
        val id: String,
        val url: String,
        val swipeNext: Command?,
        val swipePrev: Command?
    )
}
