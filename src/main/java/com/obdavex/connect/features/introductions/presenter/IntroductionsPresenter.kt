/*
 * Builds IntroductionsProps from the current user's friends, read from core.system on each build
 * call. Every friend becomes one item holding its photos, joined languages and professions, bio
 * and mutual-friend data. Commands bind to that friend's image pager and mutual-friends opener.
 */
package com.obdavex.connect.features.introductions.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.introductions.ui.IntroductionsProps
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps
import com.obdavex.connect.utils.Command

class IntroductionsPresenter(
    val core: Core
) : BasePresenter<IntroductionsProps>(core) {

    override fun build(): IntroductionsProps {
        return IntroductionsProps(
            list = core.system.currentUser.friends.users.map {

                // Inside this lambda, it still means the friend, so every photo of one friend
                // shares the same swipe commands on that friend's images.
                val images = it.images.items.map { img ->
                    CurrentUserProfileProps.ProfileImageProps(
                        id = img.id,
                        url = img.url,
                        swipeNext = Command(it.images::swipeNext),
                        swipePrev = Command(it.images::swipePrev)
                    )
                }

                IntroductionsProps.IntroductionItemProps(
                    id = it.id,
                    name = it.fullname,
                    language = it.languages?.joinToString { lan -> lan.name },
                    profession = it.professions.joinToString{ pro -> pro.profession.profession.name },
                    photos = images,
                    bio = it.bio,
                    mutualFriendsAvatars = it.mutualFriendsAvatars,
                    mutualFriendsCount = it.mutualFriendsCount,
                    openMutualFriends = Command(it.mutualFriends::open)
                )
            }
        )
    }
}
