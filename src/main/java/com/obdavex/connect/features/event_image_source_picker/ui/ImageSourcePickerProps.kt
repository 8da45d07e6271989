/*
 * Carries what the picker reads: the video flag and callbacks for a gallery path or a possibly
 * null Unsplash photo.
 */
package com.obdavex.connect.features.event_image_source_picker.ui

import com.obdavex.connect.utils.CommandWith
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto

class ImageSourcePickerProps(
    val videosEnabled : Boolean,
    val addGalleryPhoto : CommandWith<String>,
    val addGalleryVideo : CommandWith<String>,
    val addUnsplashPhoto : CommandWith<UnsplashPhoto?>
)
