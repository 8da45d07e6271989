/*
 * Names the opened category and carries the command that loads its pages by cursor.
 */
package com.obdavex.connect.features.events_discover.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.utils.CommandWith

class DiscoverCategoryOpened(
    val categoryId: String,
    val loadMore: CommandWith<String?>
) : ReduxAction
