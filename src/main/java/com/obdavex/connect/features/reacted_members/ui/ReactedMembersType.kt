/*
 * Two constants, POST and ANNOUNCEMENT, for telling reacted-member sources apart.
 */
package com.obdavex.connect.features.reacted_members.ui

enum class ReactedMembersType {
    POST, ANNOUNCEMENT
}
