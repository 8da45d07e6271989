package com.obdavex.connect.features.reacted_members.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Toggles the like locally; sent again to revert when the request fails.
 */
class AnnouncementReactedWithLike(val announcementId: String) : ReduxAction
