/*
 * Read-only view over the photo picked for confirmation, plus the two actions the confirm screen
 * can take on it. Every property is a getter that queries system.state.events again on each read,
 * so nothing is cached and each read sees the current state. selectImage dispatches one of two add
 * actions, chosen by isForEvent.
 */
package com.obdavex.connect.features.event_image_unsplash_confirm.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.event_create.actions.CreateEventUnsplashPhotoAdded
import com.obdavex.connect.features.post_create.actions.CreatePostUnsplashPhotoAdded

class UnsplashConfirm(val system: ConnectSystem) {

    val selectedImage: String?
        get() = system.state.events.unsplashSelectedImage()

    val isForEvent: Boolean
        get() = system.state.events.unsplashIsSelectedImageForEvent()

    val authorNickname: String?
        get() = system.state.events.unsplashAuthorNickname()

    val authorName: String?
        get() = system.state.events.unsplashAuthorName()

    /**
     * Kept private, so callers reach the link only through openAuthorProfile.
     */
    private val authorProfileLink: String?
        get() = system.state.events.unsplashAuthorProfileLink()

    fun openAuthorProfile() {
        // The link is passed exactly as read, including when it is null.
        system.core.activityOperations.openLink(authorProfileLink)
    }

    /**
     * Hands the selected image over to the event or the post flow,
     * depending on where it was picked from.
     */
    fun selectImage() {
        // When no image is selected, nothing is dispatched, so a confirm tap does nothing at all.
        selectedImage?.let {
            when (isForEvent) {
                true -> system.dispatch(CreateEventUnsplashPhotoAdded(it))
                false -> system.dispatch(CreatePostUnsplashPhotoAdded(it))
            }
        }
    }
}
