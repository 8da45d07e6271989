/*
 * Carries the display values and callbacks for showing one post in detail. The commands are
 * nullable, so callers must null-check before invoking edit, delete, editTopic, openProfile or
 * report.
 */
package com.obdavex.connect.features.post_details.ui

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.features.feed.ui.PostProps
import com.obdavex.connect.features.feed.ui.Video
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

/**
 * Plain class, not a data class, so two instances with equal fields still compare unequal.
 */
class PostDetailsModelProps(
    val id: String,
    val username: String,
    val postStatus: String,
    val edit: Command?,
    val delete: Command?,
    val userImage: String?,
    val text: String?,
    val title: String?,
    val linkPreview: LinkPreview?,
    val postImage: Image?,
    val postVideo: Video?,
    val isMyPost: Boolean,
    val audience: PostProps.AudienceProps,
    val editTopic: Command?,

    // Actions
    val openProfile: Command?,
    val report:CommandWith<ReportModel>?,

    val social: SocialInteractionsProps
)
