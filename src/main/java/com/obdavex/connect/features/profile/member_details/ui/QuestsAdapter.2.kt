package com.obdavex.connect.features.profile.member_details.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.QuestProps
import com.obdavex.connect.utils.extensions.buildDiffer

private const val ITEM_PADDING_DP = 50

/**
 * Items match by id; only changes to authors, title or image cause a rebind.
 */
internal val QUESTS_DIFF_CALLBACK: DiffUtil.ItemCallback<QuestProps> =
  buildDiffer(
    { old: QuestProps, new: QuestProps -> old.id == new.id },
    { old: QuestProps, new: QuestProps ->
      old.authors == new.authors
        && old.title == new.title
        && old.image == new.image
    }
  )
