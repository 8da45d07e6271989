/*
 * Supplies the reacted-members header for a single post. Each build fetches the post from
 * core.system by id and copies its per-filter counts and total reaction count into new props. The
 * injected per-filter list presenters are exposed unchanged, and back pops the current screen.
 */
package com.obdavex.connect.features.reacted_members.presenter.post

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.presenter.ReactedMembersPresenter
import com.obdavex.connect.features.reacted_members.ui.ReactedMembersProps
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.utils.Command

class PostReactedMembersPresenter(
    private val core: Core,
    private val postId: String,
    override val reactedMembersListPresenters: Map<ReactionFilterType, ReactedMembersListPresenter>
) : BasePresenter<ReactedMembersProps>(core), ReactedMembersPresenter {

    override fun build() = reactedMembersProps()

    /**
     * Only build calls this method, so the props are computed again for each build and never
     * stored here.
     */
    private fun reactedMembersProps(): ReactedMembersProps {
        val currentPost = core.system.post(postId)
        return ReactedMembersProps(
            currentPost.reactedMembers.filterTypesCount,
            currentPost.reactionsCount,
            back = Command { core.popCurrentScreen() }
        )
    }
}
