/*
 * Keeps whether the picker was opened while creating an event, updating it only on
 * ImageSourcePickerOpened and ignoring every other action.
 */
package com.obdavex.connect.features.event_image_source_picker.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_image_source_picker.actions.ImageSourcePickerOpened

/**
 * The flag stays false until an ImageSourcePickerOpened action is reduced.
 */
class ImageSourcePickerState(var isCreatingEvent : Boolean = false) : BaseState {
    override fun reduce(action: ReduxAction) {
        when (action) {
            is ImageSourcePickerOpened -> {
                isCreatingEvent = action.isCreatingEvent
            }
        }
    }
}
