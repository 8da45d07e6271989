@file:JvmName("InstagramPhotosAdapterKt")

package com.obdavex.connect.features.profile.member_details.ui

import androidx.recyclerview.widget.DiffUtil

import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.InstagramPhotoProps
import com.obdavex.connect.utils.extensions.buildDiffer

internal const val INSTAGRAM_ITEM_PADDING_DP = 60

/**
 * Items match by id, and only an imageUrl change counts as changed content, so other field changes
 * do not rebind.
 */
internal val INSTAGRAM_DIFF_CALLBACK: DiffUtil.ItemCallback<InstagramPhotoProps> = buildDiffer(
    areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
    areContentsTheSame = { oldItem, newItem -> oldItem.imageUrl == newItem.imageUrl }
)
