/*
 * Supplies the diff callback for profile-photo lists: two photos are the same item when their ids
 * match, and need no rebind when their URLs match.
 */
package com.obdavex.connect.features.profile.member_details.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps
import com.obdavex.connect.utils.extensions.buildDiffer

val profileImagesDiffer: DiffUtil.ItemCallback<CurrentUserProfileProps.ProfileImageProps> = buildDiffer(
  areItemsTheSame = { old, new -> old.id == new.id },
  areContentsTheSame = { old, new -> old.url == new.url }
)
