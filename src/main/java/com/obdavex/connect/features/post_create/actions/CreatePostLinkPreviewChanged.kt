/*
 * A ReduxAction that carries a LinkPreview, which may be null, so it can also carry no preview.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.data.LinkPreview

class CreatePostLinkPreviewChanged(val preview: LinkPreview?) : ReduxAction
