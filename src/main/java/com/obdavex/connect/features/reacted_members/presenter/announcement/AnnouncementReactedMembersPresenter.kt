/*
 * Supplies the reacted-members header for a single announcement. Each build fetches the
 * announcement from core.system by id and copies its per-filter counts and total reaction count
 * into new props. The injected list presenters are returned unchanged, so this class never creates
 * or alters them.
 */
package com.obdavex.connect.features.reacted_members.presenter.announcement

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.presenter.ReactedMembersPresenter
import com.obdavex.connect.features.reacted_members.ui.ReactedMembersProps
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.utils.Command

class AnnouncementReactedMembersPresenter(
    private val core: Core,
    private val announcementId: String,
    override val reactedMembersListPresenters: Map<ReactionFilterType, ReactedMembersListPresenter>
) : BasePresenter<ReactedMembersProps>(core), ReactedMembersPresenter {

    override fun build() = reactedMembersProps()

    fun reactedMembersProps(): ReactedMembersProps {
        val currentAnnouncement = core.system.announcement(announcementId)
        return ReactedMembersProps(
            currentAnnouncement.reactedMembers.filterTypesCount,
            currentAnnouncement.reactionsCount,
            back = Command { core.popCurrentScreen() }
        )
    }
}
