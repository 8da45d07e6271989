/*
 * Holds quest responses in a mutable map keyed by string.
 */
package com.obdavex.connect.features.profile.member_details.state

import com.obdavex.connect.data.QuestResponse

class GlobalQuestsState(
    var quests: MutableMap<String, QuestResponse> = mutableMapOf()
)
