/*
 * Opens a link preview's URL in the browser through the fragment's activity; when the fragment has
 * no activity, nothing happens.
 */
package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.utils.extensions.openLinkInBrowser

internal class RenderOpenLinkAction(
    private val fragment: CreatePostFragment,
    private val preview: LinkPreview
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.openLinkInBrowser(preview.url)
    }
}
