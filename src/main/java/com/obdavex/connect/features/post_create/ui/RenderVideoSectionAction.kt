/*
 * Draws the video part of the post form from props.video. The container shows only for a ByFile or
 * ByUrl video. The delete button and preview are always passed the current value so they can
 * update themselves. The compress progress indicator shows only while the video is Compressing.
 */
package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.databinding.FragmentNewPost1Binding
import com.obdavex.connect.utils.extensions.visibleIf

internal class RenderVideoSectionAction(
    private val props: CreatePostProps,
    private val binding: FragmentNewPost1Binding,
    private val setupVideoPreview: RenderVideoPreviewAction,
) : () -> Unit {
    override fun invoke() {
        binding.apply {
            // During Compressing the container is hidden, and only the progress indicator stays
            // visible.
            postVideoContainer.root.visibleIf(props.video is CreatePostProps.VideoProps.ByFile || props.video is CreatePostProps.VideoProps.ByUrl)

            RenderVideoDeleteAction.invoke(
                postVideoContainer.deleteVideo,
                props.video
            )

            with(postVideoContainer.postVideoPreview) {
                setupVideoPreview.invoke(this, props.video)
            }

            videoCompressProgress.visibleIf(props.video is CreatePostProps.VideoProps.Compressing)
        }
    }
}
