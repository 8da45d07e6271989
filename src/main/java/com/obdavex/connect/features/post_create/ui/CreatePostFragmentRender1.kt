package com.obdavex.connect.features.post_create.ui

/**
 * The owner of the CreatePostFragmentRender1LambdaN parts is one render pass, which holds the
 * fragment and the props being drawn.
 */
internal typealias CreatePostFragmentRender1 = CreatePostRenderAction
