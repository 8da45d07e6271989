/*
 * Immutable data for the introductions screen, with one IntroductionItemProps for each card the
 * fragment renders, kept in list order.
 */
package com.obdavex.connect.features.introductions.ui

import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps
import com.obdavex.connect.utils.Command

class IntroductionsProps(val list: List<IntroductionItemProps>) {

    /**
     * A null language, profession or bio means that text is absent. openMutualFriends is the
     * Command handed to that card as its mutual-friends action.
     */
    class IntroductionItemProps(
        val id: String,
        val name: String,
        val photos: List<CurrentUserProfileProps.ProfileImageProps>,
        val language: String?,
        val profession: String?,
        val bio: String?,
        val mutualFriendsAvatars: List<String>,
        val mutualFriendsCount: Int,
        val openMutualFriends:  Command,
    )
}
