package com.obdavex.connect.features.post_create.ui

/**
 * What a part of the create-post render reads: the screen and the props being drawn.
 */
interface CreatePostFragmentRenderScope {
    val fragment: CreatePostFragment
    val props: CreatePostProps
}
