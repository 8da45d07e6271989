/*
 * A ReduxAction with no data; its type alone marks clearing the earlier mentions.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreatePostPreviousMentionsRemoved : ReduxAction
