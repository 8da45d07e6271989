/*
 * Builds the reacted-members header for one announcement comment and reads its counts from
 * core.system again on every build. The per-filter list presenters come from the caller and are
 * exposed as given. This class supplies only the two counts and the back action.
 */
package com.obdavex.connect.features.reacted_members.presenter.announcement

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.presenter.ReactedMembersPresenter
import com.obdavex.connect.features.reacted_members.ui.ReactedMembersProps
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.utils.Command

class AnnouncementCommentReactedMembersPresenter(
    private val core: Core,
    private val announcementId: String,
    private val announcementCommentId: String,
    override val reactedMembersListPresenters: Map<ReactionFilterType, ReactedMembersListPresenter>
) : BasePresenter<ReactedMembersProps>(core), ReactedMembersPresenter {

    override fun build() = reactedMembersProps()

    fun reactedMembersProps(): ReactedMembersProps {
        // The lookup takes both ids, announcement first, in the same order as the constructor
        // parameters.
        val currentComment = core.system.announcementComment(announcementId, announcementCommentId)
        return ReactedMembersProps(
            currentComment.reactedMembers.filterTypesCount,
            currentComment.reactionsCount,
            back = Command { core.popCurrentScreen() }
        )
    }
}
