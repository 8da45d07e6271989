/*
 * A ReduxAction with no data; its type alone marks dropping the link preview.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreatePostLinkPreviewRemoved : ReduxAction
