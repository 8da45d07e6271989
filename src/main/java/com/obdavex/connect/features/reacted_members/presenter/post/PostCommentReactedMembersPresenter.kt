/*
 * Builds the reacted-members header props for one post comment, looking it up by post id and
 * comment id in core.system on each build. The list presenters keyed by reaction filter are passed
 * in and exposed untouched. This class adds only the two counts and the back command.
 */
package com.obdavex.connect.features.reacted_members.presenter.post

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.presenter.ReactedMembersPresenter
import com.obdavex.connect.features.reacted_members.ui.ReactedMembersProps
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.utils.Command

class PostCommentReactedMembersPresenter(
    private val core: Core,
    private val postId: String,
    private val postCommentId: String,
    override val reactedMembersListPresenters: Map<ReactionFilterType, ReactedMembersListPresenter>
) : BasePresenter<ReactedMembersProps>(core), ReactedMembersPresenter {

    override fun build() = reactedMembersProps()

    /**
     * Because this method is private, build is the only way to get these props from this class.
     */
    private fun reactedMembersProps(): ReactedMembersProps {
        val currentComment = core.system.postComment(postId, postCommentId)
        return ReactedMembersProps(
            currentComment.reactedMembers.filterTypesCount,
            currentComment.reactionsCount,
            back = Command { core.popCurrentScreen() }
        )
    }
}
