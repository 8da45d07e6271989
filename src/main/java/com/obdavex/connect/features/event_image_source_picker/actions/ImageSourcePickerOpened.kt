/*
 * Action recording whether the image source picker opens for event creation.
 */
package com.obdavex.connect.features.event_image_source_picker.actions

import com.obdavex.connect.core.base.ReduxAction

class ImageSourcePickerOpened(val isCreatingEvent: Boolean) : ReduxAction
