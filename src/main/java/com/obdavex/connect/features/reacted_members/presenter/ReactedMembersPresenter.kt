/*
 * Contract for a reacted-members screen presenter: observable header props, plus one list
 * presenter for each reaction filter.
 */
package com.obdavex.connect.features.reacted_members.presenter

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.ui.ReactedMembersProps
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType

interface ReactedMembersPresenter {
    val props: LiveData<ReactedMembersProps>
    /**
     * Each implementation receives this map ready-made from its caller.
     */
    val reactedMembersListPresenters: Map<ReactionFilterType, ReactedMembersListPresenter>
}
