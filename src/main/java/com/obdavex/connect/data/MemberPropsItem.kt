/*
 * Holds what a member row shows, such as avatar, name, friend flag, status and job details, along
 * with the command that opens that member's profile.
 */
package com.obdavex.connect.data

import com.obdavex.connect.utils.Command

class MemberPropsItem(
    val id: String,
    val avatar: String?,
    val auth0UserId: String,
    val fullName: String,
    val isFriend: Boolean,
    val status: String?,
    val profession: String?,
    val company: String?,
    val openProfile: Command
)
