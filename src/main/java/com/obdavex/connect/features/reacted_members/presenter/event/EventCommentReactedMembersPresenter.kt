/*
 * Produces the reacted-members header props for one comment on an event and resolves that comment
 * through core.system.eventComment. It works like the announcement and post variants. Counts are
 * read again on every build instead of being kept. The caller-supplied map of list presenters is
 * exposed as is.
 */
package com.obdavex.connect.features.reacted_members.presenter.event

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.presenter.ReactedMembersPresenter
import com.obdavex.connect.features.reacted_members.ui.ReactedMembersProps
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.utils.Command

class EventCommentReactedMembersPresenter(
    private val core: Core,
    private val eventId: String,
    private val eventCommentId: String,
    override val reactedMembersListPresenters: Map<ReactionFilterType, ReactedMembersListPresenter>
) : BasePresenter<ReactedMembersProps>(core), ReactedMembersPresenter {

    override fun build() = reactedMembersProps()

    /**
     * This method is public, so code holding this type can get a fresh props object without going
     * through build.
     */
    fun reactedMembersProps(): ReactedMembersProps {
        val currentComment = core.system.eventComment(eventId, eventCommentId)
        return ReactedMembersProps(
            currentComment.reactedMembers.filterTypesCount,
            currentComment.reactionsCount,
            back = Command { core.popCurrentScreen() }
        )
    }
}
