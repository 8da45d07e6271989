/*
 * Builds the confirm screen's props from core.system.newEvent.unsplashConfirm. Missing author or
 * image values become empty strings, and the actions are wrapped in Command objects.
 */
package com.obdavex.connect.features.event_image_unsplash_confirm.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.event_image_unsplash_confirm.ui.UnsplashConfirmProps
import com.obdavex.connect.utils.Command

class UnsplashConfirmPresenter(val core: Core) : BasePresenter<UnsplashConfirmProps>(core) {

    override fun build() = core.system.newEvent.unsplashConfirm.let {
        // Arguments are positional, so their order must follow the UnsplashConfirmProps
        // constructor: name, nickname, profile command, image URL, select command, close command.
        UnsplashConfirmProps(
            it.authorName ?: "",
            it.authorNickname ?: "",
            Command(it::openAuthorProfile),
            it.selectedImage ?: "",
            Command(it::selectImage),
            Command(core::popCurrentScreen)
        )
    }
}
