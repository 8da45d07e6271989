package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.databinding.FragmentNewPost1Binding

// The parts CreatePostRenderAction puts together, under the names it uses for them.

/** The chips under the text: topic, gallery and mention. */
internal class RenderChipsAction(
  owner: CreatePostRenderAction,
  binding: FragmentNewPost1Binding
) : () -> Unit by CreatePostChipsAction(
  object : CreatePostFragmentRenderScope {
    override val fragment = owner.fragment
    override val props = owner.props
  },
  binding
)

/** The video section, with [setupVideoPreview] drawing the preview. */
internal class RenderVideoAction(
  private val owner: CreatePostRenderAction,
  private val binding: FragmentNewPost1Binding,
  private val setupVideoPreview: SetupVideoPreviewAction
) : () -> Unit {
  override fun invoke() {
    RenderVideoSectionAction(owner.props, binding, RenderVideoPreviewAction(setupVideoPreview)).invoke()
  }
}

/** Tapping the link preview opens the link. */
internal class LinkPreviewClickAction(
  preview: LinkPreview,
  owner: CreatePostRenderAction,
  binding: FragmentNewPost1Binding
) : () -> Unit by RenderOpenLinkAction(owner.fragment, preview)
