/*
 * Reducer state for the photo being confirmed. Either selection action overwrites all five fields
 * at once, so no value from an earlier pick survives a new one. The only difference is
 * isCreatingEvent, which is true for the event action and false for the post action. Any other
 * action leaves the state untouched.
 */
package com.obdavex.connect.features.event_image_unsplash_confirm.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_create.actions.CreateEventUnsplashPhotoSelected
import com.obdavex.connect.features.post_create.actions.CreatePostUnsplashPhotoSelected

class UnsplashConfirmState(
    var isCreatingEvent: Boolean = false,
    var selectedImage: String? = null,
    var authorName: String? = null,
    var authorNickname: String? = null,
    var authorProfileLink: String? = null
) : BaseState {

    override fun reduce(action: ReduxAction) {
        when (action) {
            is CreatePostUnsplashPhotoSelected -> {
                // Set explicitly so that a post pick following an event pick does not keep the
                // event flag.
                isCreatingEvent = false
                selectedImage = action.selectedImage
                authorName = action.authorName
                authorNickname = action.authorNickname
                authorProfileLink = action.authorProfileLink
            }
            is CreateEventUnsplashPhotoSelected -> {
                isCreatingEvent = true
                selectedImage = action.selectedImage
                authorName = action.authorName
                authorNickname = action.authorNickname
                authorProfileLink = action.authorProfileLink
            }
        }
    }
}
