/*
 * Four fixed badge values, with NONE standing for no badge.
 */
package com.obdavex.connect.features.post_create.ui

enum class UserBadgeProps {
    FRIEND,
    MODERATOR,
    GUIDE,
    NONE
}
